/*
 * Carries only the continuous-shooting mode candidate list and converts it to and from a
 * JSONObject with the nested Converter and its field-free shared REF.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class ContShootingModeSupportedParams
{
  public String[] candidate = null;

  public static class Converter
    implements JsonConverter<ContShootingModeSupportedParams>
  {
    public static final Converter REF = new Converter();

    public ContShootingModeSupportedParams fromJson(JSONObject from)
    {
      if (from == null) {
        return null;
      }
      ContShootingModeSupportedParams params = new ContShootingModeSupportedParams();

      // Read with a null default and written back with putOptional under the same candidate key;
      // null input to either method returns null.
      params.candidate = JsonUtil.getStringArray(from, "candidate", null);

      return params;
    }

    public JSONObject toJson(ContShootingModeSupportedParams from)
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
