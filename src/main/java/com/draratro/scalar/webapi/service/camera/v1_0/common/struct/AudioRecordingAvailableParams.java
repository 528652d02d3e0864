/*
 * Holds a current audio-recording value together with its candidate list, and converts both to and
 * from a JSONObject. The nested Converter does the conversion. Its shared REF instance declares no
 * fields, so every caller can use the same one.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class AudioRecordingAvailableParams
{
  public String audioRecording = null;
  public String[] candidate = null;

  public static class Converter
    implements JsonConverter<AudioRecordingAvailableParams>
  {
    public static final Converter REF = new Converter();

    public AudioRecordingAvailableParams fromJson(JSONObject from)
    {
      if (from == null) {
        return null;
      }
      AudioRecordingAvailableParams params = new AudioRecordingAvailableParams();

      // Null is passed as the default for both keys. A missing key does not make fromJson return
      // null: the params object is still built, and fromJson returns null only when the whole
      // JSONObject is null.
      params.audioRecording = JsonUtil.getString(from, "audioRecording", null);
      params.candidate = JsonUtil.getStringArray(from, "candidate", null);

      return params;
    }

    public JSONObject toJson(AudioRecordingAvailableParams from)
    {
      if (from == null) {
        return null;
      }
      JSONObject params = new JSONObject();

      // Both keys are written with putOptional, which pairs with the null defaults used when
      // reading.
      JsonUtil.putOptional(params, "audioRecording", from.audioRecording);
      JsonUtil.putOptional(params, "candidate", from.candidate);

      return params;
    }
  }
}
