/*
 * Wraps one continuous-shooting mode string and converts it to and from a JSONObject through the
 * nested Converter; a null argument to either method returns null.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class ContShootingModeParams
{
  public String contShootingMode = null;

  public static class Converter
    implements JsonConverter<ContShootingModeParams>
  {
    public static final Converter REF = new Converter();

    public ContShootingModeParams fromJson(JSONObject from)
    {
      if (from == null) {
        return null;
      }
      ContShootingModeParams params = new ContShootingModeParams();

      // Read with a null default and written with putOptional, the same pairing as the Available
      // and Supported mode variants, under one key in both directions.
      params.contShootingMode = JsonUtil.getString(from, 
        "contShootingMode", null);

      return params;
    }

    public JSONObject toJson(ContShootingModeParams from)
    {
      if (from == null) {
        return null;
      }
      JSONObject params = new JSONObject();

      JsonUtil.putOptional(params, "contShootingMode", from.contShootingMode);

      return params;
    }
  }
}
