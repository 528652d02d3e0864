/*
 * Wraps the ID of a settings item to fetch, and converts it to and from a JSONObject.
 */
package com.draratro.scalar.webapi.service.system.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

/**
 * Single-key request naming which settings item to fetch.
 */
public class AppSpecificSettingsTarget {
  /** 取得対象のID */
  public String target;

  public static class Converter implements JsonConverter<AppSpecificSettingsTarget> {
    public static final Converter REF = new Converter();

    public AppSpecificSettingsTarget fromJson(JSONObject json) {
      if (json == null) {
        return null;
      }
      final AppSpecificSettingsTarget dest = new AppSpecificSettingsTarget();
      // target is the only field, read with the no-fallback getString and written with
      // putRequired.
      dest.target = JsonUtil.getString(json, "target");
      return dest;
    }

    public JSONObject toJson(AppSpecificSettingsTarget src) {
      if (src == null) {
        return null;
      }
      final JSONObject dest = new JSONObject();
      JsonUtil.putRequired(dest, "target", src.target);
      return dest;
    }
  }
}
