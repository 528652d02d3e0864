/*
 * Holds one settings-menu update from an event and converts it to and from a JSONObject. The
 * update has a title and help text with their text IDs, a type, a nested API mapping and an
 * availability flag. fromJson passes "" as the fallback for each string and reads the mapping
 * through its own converter. toJson writes every field with putOptional.
 */
package com.draratro.scalar.webapi.service.system.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

/** 設定メニュー情報の更新情報 */
public class AppSpecificEventSettingsUpdate {
  /** タイトル */
  public String title;
  /** タイトルID */
  public String titleTextID;
  /** ヘルプテキスト */
  public String guide;
  /** ヘルプテキストID */
  public String guideTextID;
  /** 設定項目のType */
  public String type;
  /** 設定項目の機能 */
  public AppSpecificEventApiMapping apiMapping;
  /** 設定項目の有効度 */
  public Boolean isAvailable;

  public static class Converter implements JsonConverter<AppSpecificEventSettingsUpdate> {
    public static final Converter REF = new Converter();

    public AppSpecificEventSettingsUpdate fromJson(JSONObject json) {
      if (json == null) {
        return null;
      }
      final AppSpecificEventSettingsUpdate dest = new AppSpecificEventSettingsUpdate();
      dest.title = JsonUtil.getString(json, "title", "");
      dest.titleTextID = JsonUtil.getString(json, "titleTextID", "");
      dest.guide = JsonUtil.getString(json, "guide", "");
      dest.guideTextID = JsonUtil.getString(json, "guideTextID", "");
      dest.type = JsonUtil.getString(json, "type", "");
      // getObject is given a null fallback here, and the result goes straight to
      // AppSpecificEventApiMapping's converter.
      dest.apiMapping = AppSpecificEventApiMapping.Converter.REF.fromJson(JsonUtil.getObject(json, "apiMapping", null));
      // The fallback passed for isAvailable is true, not false, the same as in the other settings
      // structs.
      dest.isAvailable = JsonUtil.getBoolean(json, "isAvailable", true);
      return dest;
    }

    public JSONObject toJson(AppSpecificEventSettingsUpdate src) {
      if (src == null) {
        return null;
      }
      final JSONObject dest = new JSONObject();
      JsonUtil.putOptional(dest, "title", src.title);
      JsonUtil.putOptional(dest, "titleTextID", src.titleTextID);
      JsonUtil.putOptional(dest, "guide", src.guide);
      JsonUtil.putOptional(dest, "guideTextID", src.guideTextID);
      JsonUtil.putOptional(dest, "type", src.type);
      JsonUtil.putOptional(dest, "apiMapping", AppSpecificEventApiMapping.Converter.REF.toJson(src.apiMapping));
      JsonUtil.putOptional(dest, "isAvailable", src.isAvailable);
      return dest;
    }
  }
}
