/*
 * Describes one settings item and converts it to and from a JSONObject. The item has its ID,
 * current value, UI type, title and text ID, type, availability and a list of candidate values.
 * The candidate array is built by passing each element of the JSON array through
 * AppSpecificSettingsCandidate.Converter and copying the resulting list into an array. toJson
 * converts it back with JsonUtil.toJsonArray. Every key is written with putOptional.
 */
package com.draratro.scalar.webapi.service.system.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import java.util.List;

import org.json.JSONObject;

/** 設定情報 */
public class AppSpecificSettingsInfo {
  /** 取得対象のID */
  public String target;
  /** 設定項目の現在の値 */
  public String currentValue;
  /** 設定項目のUIのタイプ */
  public String deviceUIInfo;
  /** 設定項目のタイトル */
  public String title;
  /** 設定項目のタイトルID */
  public String titleTextID;
  /** 設定項目のタイプ */
  public String type;
  /** 設定項目の有効度 */
  public Boolean isAvailable;
  /** 候補値のリスト */
  public AppSpecificSettingsCandidate[] candidate;

  public static class Converter implements JsonConverter<AppSpecificSettingsInfo> {
    public static final Converter REF = new Converter();

    public AppSpecificSettingsInfo fromJson(JSONObject json) {
      if (json == null) {
        return null;
      }
      final AppSpecificSettingsInfo dest = new AppSpecificSettingsInfo();
      // target and currentValue pass null as the fallback, while the other strings pass "". These
      // two are the string fields here that may come back null.
      dest.target = JsonUtil.getString(json, "target", null);
      dest.currentValue = JsonUtil.getString(json, "currentValue", null);
      dest.deviceUIInfo = JsonUtil.getString(json, "deviceUIInfo", "");
      dest.title = JsonUtil.getString(json, "title", "");
      dest.titleTextID = JsonUtil.getString(json, "titleTextID", "");
      dest.type = JsonUtil.getString(json, "type", "");
      // true is the fallback for isAvailable.
      dest.isAvailable = JsonUtil.getBoolean(json, "isAvailable", true);
      {
        final List<AppSpecificSettingsCandidate> list = JsonUtil.fromJsonArray(JsonUtil.getArray(json, "candidate", null), AppSpecificSettingsCandidate.Converter.REF);
        // A null list leaves candidate null, not an empty array, so loops over it need a null
        // check.
        dest.candidate = (list != null) ? list.toArray(new AppSpecificSettingsCandidate[list.size()]) : null;
      }
      return dest;
    }

    public JSONObject toJson(AppSpecificSettingsInfo src) {
      if (src == null) {
        return null;
      }
      final JSONObject dest = new JSONObject();
      JsonUtil.putOptional(dest, "target", src.target);
      JsonUtil.putOptional(dest, "currentValue", src.currentValue);
      JsonUtil.putOptional(dest, "deviceUIInfo", src.deviceUIInfo);
      JsonUtil.putOptional(dest, "title", src.title);
      JsonUtil.putOptional(dest, "titleTextID", src.titleTextID);
      JsonUtil.putOptional(dest, "type", src.type);
      JsonUtil.putOptional(dest, "isAvailable", src.isAvailable);
      JsonUtil.putOptional(dest, "candidate", JsonUtil.toJsonArray(src.candidate, AppSpecificSettingsCandidate.Converter.REF));
      return dest;
    }
  }
}
