/*
 * Carries only the integer candidate list for auto power off and converts it to and from a
 * JSONObject with the nested Converter and its field-free shared REF.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class AutoPowerOffSupportedParams
{
  public int[] candidate = null;

  public static class Converter
    implements JsonConverter<AutoPowerOffSupportedParams>
  {
    public static final Converter REF = new Converter();

    public AutoPowerOffSupportedParams fromJson(JSONObject from)
    {
      if (from == null) {
        return null;
      }
      AutoPowerOffSupportedParams params = new AutoPowerOffSupportedParams();

      // Read with getIntArray and a null default; toJson writes it back with putOptional under the
      // same candidate key, and a null argument to either method returns null.
      params.candidate = JsonUtil.getIntArray(from, "candidate", null);

      return params;
    }

    public JSONObject toJson(AutoPowerOffSupportedParams from)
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
