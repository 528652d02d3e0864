/*
 * Holds an error report made of a kind, a title and a detail string, and converts it to and from a
 * JSONObject.
 */
package com.draratro.scalar.webapi.service.system.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

/** エラー内容 */
public class AppSpecificEventTriggeredError {
  /** エラーの種類。本情報を見たユーザがエラーの内容と原因を理解できるような文字列 */
  public String error;
  /** エラーの内容。本情報を見たユーザが解決方法を理解できるような文字列 */
  public String title;
  /** エラーの詳細。本情報を見たユーザが解決方法を理解できるような文字列 */
  public String detail;

  public static class Converter implements JsonConverter<AppSpecificEventTriggeredError> {
    public static final Converter REF = new Converter();

    public AppSpecificEventTriggeredError fromJson(JSONObject json) {
      if (json == null) {
        return null;
      }
      final AppSpecificEventTriggeredError dest = new AppSpecificEventTriggeredError();
      // All three strings pass null as the fallback, unlike the "" used by most structs beside it.
      // After fromJson, error, title and detail each have to be null-checked before use.
      dest.error = JsonUtil.getString(json, "error", null);
      dest.title = JsonUtil.getString(json, "title", null);
      dest.detail = JsonUtil.getString(json, "detail", null);
      return dest;
    }

    public JSONObject toJson(AppSpecificEventTriggeredError src) {
      if (src == null) {
        return null;
      }
      final JSONObject dest = new JSONObject();
      JsonUtil.putOptional(dest, "error", src.error);
      JsonUtil.putOptional(dest, "title", src.title);
      JsonUtil.putOptional(dest, "detail", src.detail);
      return dest;
    }
  }
}
