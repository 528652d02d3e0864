/*
 * Wraps a single audio-recording string and converts it to and from a JSONObject through the
 * nested Converter. Its REF instance has no fields and can be shared.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class AudioRecordingParams
{
  public String audioRecording = null;

  public static class Converter
    implements JsonConverter<AudioRecordingParams>
  {
    public static final Converter REF = new Converter();

    public AudioRecordingParams fromJson(JSONObject from)
    {
      if (from == null) {
        return null;
      }
      AudioRecordingParams params = new AudioRecordingParams();

      // Null is given as the default, the same way this key is read in the Available variant; a
      // null JSONObject or null params object maps to null in either direction.
      params.audioRecording = JsonUtil.getString(from, "audioRecording", 
        null);

      return params;
    }

    public JSONObject toJson(AudioRecordingParams from)
    {
      if (from == null) {
        return null;
      }
      JSONObject params = new JSONObject();

      JsonUtil.putOptional(params, "audioRecording", from.audioRecording);

      return params;
    }
  }
}
