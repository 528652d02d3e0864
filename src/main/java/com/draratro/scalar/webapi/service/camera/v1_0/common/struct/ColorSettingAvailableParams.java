/*
 * Pairs a color-setting string with its candidate list and converts both to and from a JSONObject
 * through the nested Converter, returning null for null input.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class ColorSettingAvailableParams
{
  public String colorSetting = null;
  public String[] candidate = null;

  public static class Converter
    implements JsonConverter<ColorSettingAvailableParams>
  {
    public static final Converter REF = new Converter();

    public ColorSettingAvailableParams fromJson(JSONObject from)
    {
      if (from == null) {
        return null;
      }
      ColorSettingAvailableParams params = new ColorSettingAvailableParams();

      // Null is the default for both keys, and toJson uses putOptional. This is the same lenient
      // pairing seen in the audio-recording classes.
      params.colorSetting = JsonUtil.getString(from, "colorSetting", null);
      params.candidate = JsonUtil.getStringArray(from, "candidate", null);

      return params;
    }

    public JSONObject toJson(ColorSettingAvailableParams from)
    {
      if (from == null) {
        return null;
      }
      JSONObject params = new JSONObject();

      // The key names written here are the same strings fromJson reads, and the converter's shared
      // REF declares no fields.
      JsonUtil.putOptional(params, "colorSetting", from.colorSetting);
      JsonUtil.putOptional(params, "candidate", from.candidate);

      return params;
    }
  }
}
