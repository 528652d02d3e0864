/*
 * Holds the list of settings to apply and converts it to and from a JSONObject. Each element
 * passes through AppSpecificSettings.Converter, and the list is copied into an array.
 */
package com.draratro.scalar.webapi.service.system.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import java.util.List;

import org.json.JSONObject;

/** 反映する設定値 */
public class AppSpecificSettingsValue {
  /** 設定項目 */
  public AppSpecificSettings[] settings;

  public static class Converter implements JsonConverter<AppSpecificSettingsValue> {
    public static final Converter REF = new Converter();

    public AppSpecificSettingsValue fromJson(JSONObject json) {
      if (json == null) {
        return null;
      }
      final AppSpecificSettingsValue dest = new AppSpecificSettingsValue();
      {
        // This array is read with the getArray overload that takes no fallback, unlike the other
        // arrays here, which pass null. A null list still leaves settings null.
        final List<AppSpecificSettings> list = JsonUtil.fromJsonArray(JsonUtil.getArray(json, "settings"), AppSpecificSettings.Converter.REF);
        dest.settings = (list != null) ? list.toArray(new AppSpecificSettings[list.size()]) : null;
      }
      return dest;
    }

    public JSONObject toJson(AppSpecificSettingsValue src) {
      if (src == null) {
        return null;
      }
      final JSONObject dest = new JSONObject();
      // The array is written with putRequired, matching the no-fallback read in fromJson.
      JsonUtil.putRequired(dest, "settings", JsonUtil.toJsonArray(src.settings, AppSpecificSettings.Converter.REF));
      return dest;
    }
  }
}
