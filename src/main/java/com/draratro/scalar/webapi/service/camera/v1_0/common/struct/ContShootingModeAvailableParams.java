/*
 * Pairs a continuous-shooting mode string with its candidate list and converts both to and from a
 * JSONObject via the nested Converter, whose shared REF declares no fields.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class ContShootingModeAvailableParams
{
  public String contShootingMode = null;
  public String[] candidate = null;

  public static class Converter
    implements JsonConverter<ContShootingModeAvailableParams>
  {
    public static final Converter REF = new Converter();

    public ContShootingModeAvailableParams fromJson(JSONObject from)
    {
      if (from == null) {
        return null;
      }
      ContShootingModeAvailableParams params = new ContShootingModeAvailableParams();

      // Both keys are read with null as the default; a null JSONObject returns null before either
      // is read.
      params.contShootingMode = JsonUtil.getString(from, 
        "contShootingMode", null);
      params.candidate = JsonUtil.getStringArray(from, "candidate", null);

      return params;
    }

    public JSONObject toJson(ContShootingModeAvailableParams from)
    {
      if (from == null) {
        return null;
      }
      JSONObject params = new JSONObject();

      // putOptional is used for both keys, which pairs with the null defaults in fromJson, and the
      // key names match those read there.
      JsonUtil.putOptional(params, "contShootingMode", from.contShootingMode);
      JsonUtil.putOptional(params, "candidate", from.candidate);

      return params;
    }
  }
}
