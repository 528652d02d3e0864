/*
 * Pairs an auto-power-off integer with its integer candidate list and converts both to and from a
 * JSONObject via the nested Converter. Its shared REF declares no fields.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class AutoPowerOffAvailableParams
{
  /**
   * Boxed Integer, so an instance built directly holds null here until fromJson fills it.
   */
  public Integer autoPowerOff = null;
  public int[] candidate = null;

  public static class Converter
    implements JsonConverter<AutoPowerOffAvailableParams>
  {
    public static final Converter REF = new Converter();

    public AutoPowerOffAvailableParams fromJson(JSONObject from)
    {
      if (from == null) {
        return null;
      }
      AutoPowerOffAvailableParams params = new AutoPowerOffAvailableParams();

      // Unlike the string-valued classes, the default passed here is 0 rather than null, while the
      // candidate array still falls back to null.
      params.autoPowerOff = JsonUtil.getInt(from, 
        "autoPowerOff", 0);
      params.candidate = JsonUtil.getIntArray(from, "candidate", null);

      return params;
    }

    public JSONObject toJson(AutoPowerOffAvailableParams from)
    {
      if (from == null) {
        return null;
      }
      JSONObject params = new JSONObject();

      JsonUtil.putOptional(params, "autoPowerOff", from.autoPowerOff);
      JsonUtil.putOptional(params, "candidate", from.candidate);

      return params;
    }
  }
}
