/*
 * Pairs a continuous-shooting speed string with its candidate list and converts both to and from a
 * JSONObject via the nested Converter, returning null for null input in either direction.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class ContShootingSpeedAvailableParams
{
  public String contShootingSpeed = null;
  public String[] candidate = null;

  public static class Converter
    implements JsonConverter<ContShootingSpeedAvailableParams>
  {
    public static final Converter REF = new Converter();

    public ContShootingSpeedAvailableParams fromJson(JSONObject from)
    {
      if (from == null) {
        return null;
      }
      ContShootingSpeedAvailableParams params = new ContShootingSpeedAvailableParams();

      // Both keys are read with null as the default passed to JsonUtil, as in the mode classes.
      params.contShootingSpeed = JsonUtil.getString(from, 
        "contShootingSpeed", null);
      params.candidate = JsonUtil.getStringArray(from, "candidate", null);

      return params;
    }

    public JSONObject toJson(ContShootingSpeedAvailableParams from)
    {
      if (from == null) {
        return null;
      }
      JSONObject params = new JSONObject();

      // putOptional writes both keys under the same names fromJson reads, and the converter's
      // shared REF declares no fields.
      JsonUtil.putOptional(params, "contShootingSpeed", from.contShootingSpeed);
      JsonUtil.putOptional(params, "candidate", from.candidate);

      return params;
    }
  }
}
