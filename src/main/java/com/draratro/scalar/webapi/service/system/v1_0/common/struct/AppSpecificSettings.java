/*
 * Pairs a settings-item ID with the value to apply, and converts the pair to and from a
 * JSONObject.
 */
package com.draratro.scalar.webapi.service.system.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

/** 反映する設定値 */
public class AppSpecificSettings {
  /** 設定項目のid */
  public String target;
  /** 設定値 */
  public String value;

  public static class Converter implements JsonConverter<AppSpecificSettings> {
    public static final Converter REF = new Converter();

    public AppSpecificSettings fromJson(JSONObject json) {
      if (json == null) {
        return null;
      }
      final AppSpecificSettings dest = new AppSpecificSettings();
      // target uses the getString overload with no fallback and is written with putRequired. value
      // passes "" and is written with putOptional. The two keys are handled differently in both
      // directions.
      dest.target = JsonUtil.getString(json, "target");
      dest.value = JsonUtil.getString(json, "value", "");
      return dest;
    }

    public JSONObject toJson(AppSpecificSettings src) {
      if (src == null) {
        return null;
      }
      final JSONObject dest = new JSONObject();
      JsonUtil.putRequired(dest, "target", src.target);
      JsonUtil.putOptional(dest, "value", src.value);
      return dest;
    }
  }
}
