/*
 * Carries only the candidate string list for audio recording and converts it to and from a
 * JSONObject with the nested Converter. A null JSONObject or null params object maps to null in
 * either direction.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class AudioRecordingSupportedParams
{
  public String[] candidate = null;

  public static class Converter
    implements JsonConverter<AudioRecordingSupportedParams>
  {
    public static final Converter REF = new Converter();

    public AudioRecordingSupportedParams fromJson(JSONObject from)
    {
      if (from == null) {
        return null;
      }
      AudioRecordingSupportedParams params = new AudioRecordingSupportedParams();

      // Read with a null default and written back with putOptional, as in the other
      // audio-recording classes.
      params.candidate = JsonUtil.getStringArray(from, "candidate", null);

      return params;
    }

    public JSONObject toJson(AudioRecordingSupportedParams from)
    {
      if (from == null) {
        return null;
      }
      JSONObject params = new JSONObject();

      JsonUtil.putOptional(params, "candidate", from.candidate);

      return params;
    }
  }
}
