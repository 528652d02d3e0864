/*
 * Carries only the beep-volume candidate list and converts it to and from a JSONObject with the
 * nested Converter; null input to either method gives null.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class BeepVolumeSupportedParams
{
  public String[] candidate = null;

  public static class Converter
    implements JsonConverter<BeepVolumeSupportedParams>
  {
    public static final Converter REF = new Converter();

    public BeepVolumeSupportedParams fromJson(JSONObject from)
    {
      if (from == null) {
        return null;
      }
      BeepVolumeSupportedParams params = new BeepVolumeSupportedParams();

      // Read without a default and written back with putRequired, the same pairing as the other
      // beep-volume classes use for this key.
      params.candidate = JsonUtil.getStringArray(from, "candidate");

      return params;
    }

    public JSONObject toJson(BeepVolumeSupportedParams from)
    {
      if (from == null) {
        return null;
      }
      JSONObject params = new JSONObject();

      JsonUtil.putRequired(params, "candidate", from.candidate);

      return params;
    }
  }
}
