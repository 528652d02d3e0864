/*
 * Wraps one continuous-shooting speed string and converts it to and from a JSONObject through the
 * nested Converter, whose REF instance declares no fields and is shared.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class ContShootingSpeedParams
{
  public String contShootingSpeed = null;

  public static class Converter
    implements JsonConverter<ContShootingSpeedParams>
  {
    public static final Converter REF = new Converter();

    public ContShootingSpeedParams fromJson(JSONObject from)
    {
      if (from == null) {
        return null;
      }
      ContShootingSpeedParams params = new ContShootingSpeedParams();

      // Read with a null default and written with putOptional, matching the Available speed
      // variant; a null argument to either method returns null.
      params.contShootingSpeed = JsonUtil.getString(from, 
        "contShootingSpeed", null);

      return params;
    }

    public JSONObject toJson(ContShootingSpeedParams from)
    {
      if (from == null) {
        return null;
      }
      JSONObject params = new JSONObject();

      JsonUtil.putOptional(params, "contShootingSpeed", from.contShootingSpeed);

      return params;
    }
  }
}
