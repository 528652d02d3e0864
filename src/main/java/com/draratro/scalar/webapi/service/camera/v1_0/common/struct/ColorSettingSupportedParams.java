/*
 * Carries only the color-setting candidate list and converts it to and from a JSONObject with the
 * nested Converter; null input gives null output for both methods.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class ColorSettingSupportedParams
{
  public String[] candidate = null;

  public static class Converter
    implements JsonConverter<ColorSettingSupportedParams>
  {
    public static final Converter REF = new Converter();

    public ColorSettingSupportedParams fromJson(JSONObject from)
    {
      if (from == null) {
        return null;
      }
      ColorSettingSupportedParams params = new ColorSettingSupportedParams();

      // Read with a null default; toJson writes the same key back through putOptional, and its
      // shared REF declares no fields.
      params.candidate = JsonUtil.getStringArray(from, "candidate", null);

      return params;
    }

    public JSONObject toJson(ColorSettingSupportedParams from)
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
