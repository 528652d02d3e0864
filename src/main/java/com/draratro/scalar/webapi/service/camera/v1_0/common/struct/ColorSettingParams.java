/*
 * Wraps one color-setting string and converts it to and from a JSONObject via the nested
 * Converter, whose REF instance declares no fields.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class ColorSettingParams
{
  public String colorSetting = null;

  public static class Converter
    implements JsonConverter<ColorSettingParams>
  {
    public static final Converter REF = new Converter();

    public ColorSettingParams fromJson(JSONObject from)
    {
      if (from == null) {
        return null;
      }
      ColorSettingParams params = new ColorSettingParams();

      // Read with a null default and written with putOptional, as in the other color-setting
      // classes; a null argument to either method returns null.
      params.colorSetting = JsonUtil.getString(from, "colorSetting", null);

      return params;
    }

    public JSONObject toJson(ColorSettingParams from)
    {
      if (from == null) {
        return null;
      }
      JSONObject params = new JSONObject();

      JsonUtil.putOptional(params, "colorSetting", from.colorSetting);

      return params;
    }
  }
}
