/*
 * Wraps one auto-power-off integer and converts it to and from a JSONObject through the nested
 * Converter; null input to either method gives null.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class AutoPowerOffParams
{
  public Integer autoPowerOff = null;

  public static class Converter
    implements JsonConverter<AutoPowerOffParams>
  {
    public static final Converter REF = new Converter();

    public AutoPowerOffParams fromJson(JSONObject from)
    {
      if (from == null) {
        return null;
      }
      AutoPowerOffParams params = new AutoPowerOffParams();

      // A default of 0 is passed here, matching the Available variant, while toJson hands the
      // boxed value to putOptional under the same key.
      params.autoPowerOff = JsonUtil.getInt(from, 
        "autoPowerOff", 0);

      return params;
    }

    public JSONObject toJson(AutoPowerOffParams from)
    {
      if (from == null) {
        return null;
      }
      JSONObject params = new JSONObject();

      JsonUtil.putOptional(params, "autoPowerOff", from.autoPowerOff);

      return params;
    }
  }
}
