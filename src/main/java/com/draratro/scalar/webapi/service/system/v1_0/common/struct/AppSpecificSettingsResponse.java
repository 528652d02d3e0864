/*
 * Holds the result of applying one settings item and converts it to and from a JSONObject. The
 * result has the item ID, a title and guide text, and an error ID and message.
 */
package com.draratro.scalar.webapi.service.system.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

/**
 * Per-item outcome of a settings change, carrying both result text and error fields.
 */
public class AppSpecificSettingsResponse {
  /** 設定項目のID */
  public String target;
  /** 設定項目のタイトル。アプリが提供する実行結果 */
  public String title;
  /** アプリが提供する実行結果に対してのガイドテキスト */
  public String guide;
  /** 設定対象に対して発生したエラーの種類 */
  public String errorID;
  /** エラーの内容。title, guideを見たユーザが解決方法を理解できるような文字列 */
  public String errorMessage;

  public static class Converter implements JsonConverter<AppSpecificSettingsResponse> {
    public static final Converter REF = new Converter();

    public AppSpecificSettingsResponse fromJson(JSONObject json) {
      if (json == null) {
        return null;
      }
      final AppSpecificSettingsResponse dest = new AppSpecificSettingsResponse();
      // All five strings pass "" as the fallback. This differs from
      // AppSpecificEventTriggeredError, whose error fields pass null.
      dest.target = JsonUtil.getString(json, "target", "");
      dest.title = JsonUtil.getString(json, "title", "");
      dest.guide = JsonUtil.getString(json, "guide", "");
      dest.errorID = JsonUtil.getString(json, "errorID", "");
      dest.errorMessage = JsonUtil.getString(json, "errorMessage", "");
      return dest;
    }

    public JSONObject toJson(AppSpecificSettingsResponse src) {
      if (src == null) {
        return null;
      }
      final JSONObject dest = new JSONObject();
      JsonUtil.putOptional(dest, "target", src.target);
      JsonUtil.putOptional(dest, "title", src.title);
      JsonUtil.putOptional(dest, "guide", src.guide);
      JsonUtil.putOptional(dest, "errorID", src.errorID);
      JsonUtil.putOptional(dest, "errorMessage", src.errorMessage);
      return dest;
    }
  }
}
