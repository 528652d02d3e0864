/*
 * Describes one candidate value of a settings item and converts it to and from a JSONObject. It
 * holds display text and its text ID, an icon address, the value itself, an availability flag and
 * three numeric bounds. Strings fall back to "", isAvailable to true and the numbers to -1.0.
 * toJson writes all eight keys with putOptional.
 */
package com.draratro.scalar.webapi.service.system.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

/**
 * One selectable value for a settings item, listed inside AppSpecificSettingsInfo.candidate.
 */
public class AppSpecificSettingsCandidate {
  /** 候補値のタイトル */
  public String title;
  /** 候補値のタイトルID */
  public String titleTextID;
  /** 候補値のアイコンアドレス */
  public String iconUrl;
  /** 候補値 */
  public String value;
  /** 候補値の有効度 */
  public Boolean isAvailable;

  /**
   * Upper bound, read as a Double with -1.0 as the fallback.
   */
  public Double max;

  /**
   * Lower bound, read as a Double with -1.0 as the fallback.
   */
  public Double min;

  /**
   * Increment, read as a Double with -1.0 as the fallback. With min 0, max 10 and step 2, the
   * three fields hold 0.0, 10.0 and 2.0.
   */
  public Double step;

  public static class Converter implements JsonConverter<AppSpecificSettingsCandidate> {
    public static final Converter REF = new Converter();

    public AppSpecificSettingsCandidate fromJson(JSONObject json) {
      if (json == null) {
        return null;
      }
      final AppSpecificSettingsCandidate dest = new AppSpecificSettingsCandidate();
      dest.title = JsonUtil.getString(json, "title", "");
      dest.titleTextID = JsonUtil.getString(json, "titleTextID", "");
      dest.iconUrl = JsonUtil.getString(json, "iconUrl", "");
      dest.value = JsonUtil.getString(json, "value", "");
      dest.isAvailable = JsonUtil.getBoolean(json, "isAvailable", true);
      dest.max = JsonUtil.getDouble(json, "max", -1.0);
      dest.min = JsonUtil.getDouble(json, "min", -1.0);
      dest.step = JsonUtil.getDouble(json, "step", -1.0);
      return dest;
    }

    public JSONObject toJson(AppSpecificSettingsCandidate src) {
      if (src == null) {
        return null;
      }
      final JSONObject dest = new JSONObject();
      JsonUtil.putOptional(dest, "title", src.title);
      JsonUtil.putOptional(dest, "titleTextID", src.titleTextID);
      JsonUtil.putOptional(dest, "iconUrl", src.iconUrl);
      JsonUtil.putOptional(dest, "value", src.value);
      JsonUtil.putOptional(dest, "isAvailable", src.isAvailable);
      JsonUtil.putOptional(dest, "max", src.max);
      JsonUtil.putOptional(dest, "min", src.min);
      JsonUtil.putOptional(dest, "step", src.step);
      return dest;
    }
  }
}
