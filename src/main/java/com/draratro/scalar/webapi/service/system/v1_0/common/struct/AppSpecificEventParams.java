/*
 * Converts an event's params object to and from a JSONObject: four nested info objects (setup,
 * error, shooting, editing) and an array of settings updates. fromJson hands each key to that
 * type's Converter.REF, and toJson writes the same keys back through the same converters. Both
 * methods must use the same key names for a field to survive a round trip.
 */
package com.draratro.scalar.webapi.service.system.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import java.util.List;

import org.json.JSONObject;

/** パラメータ (eventのparams) */
public class AppSpecificEventParams {
  /** セットアップ情報 */
  public AppSpecificEventSetupInfo setup;
  /** エラー情報 */
  public AppSpecificEventErrorInfo error;
  /** 撮影情報 */
  public AppSpecificEventShootingInfo shooting;
  /** 編集情報 */
  public AppSpecificEventEditingInfo editing;
  /** 設定メニュー情報の更新情報 */
  public AppSpecificEventSettingsUpdate[] settingsUpdate;

  /**
   * Has no fields, so the one REF instance serves every caller.
   */
  public static class Converter implements JsonConverter<AppSpecificEventParams> {
    public static final Converter REF = new Converter();

    public AppSpecificEventParams fromJson(JSONObject json) {
      if (json == null) {
        return null;
      }
      final AppSpecificEventParams dest = new AppSpecificEventParams();
      // The setup and shooting converters return null for a null input, so when getObject gives
      // null, the field stays null instead of holding an empty object.
      dest.setup = AppSpecificEventSetupInfo.Converter.REF.fromJson(JsonUtil.getObject(json, "setup", null));
      dest.error = AppSpecificEventErrorInfo.Converter.REF.fromJson(JsonUtil.getObject(json, "error", null));
      dest.shooting = AppSpecificEventShootingInfo.Converter.REF.fromJson(JsonUtil.getObject(json, "shooting", null));
      dest.editing = AppSpecificEventEditingInfo.Converter.REF.fromJson(JsonUtil.getObject(json, "editing", null));
      {
        final List<AppSpecificEventSettingsUpdate> list = JsonUtil.fromJsonArray(JsonUtil.getArray(json, "settingsUpdate", null), AppSpecificEventSettingsUpdate.Converter.REF);
        // A null list leaves settingsUpdate null rather than a zero-length array, so readers of
        // the field need a null check.
        dest.settingsUpdate = (list != null) ? list.toArray(new AppSpecificEventSettingsUpdate[list.size()]) : null;
      }
      return dest;
    }

    public JSONObject toJson(AppSpecificEventParams src) {
      if (src == null) {
        return null;
      }
      final JSONObject dest = new JSONObject();
      JsonUtil.putOptional(dest, "setup", AppSpecificEventSetupInfo.Converter.REF.toJson(src.setup));
      JsonUtil.putOptional(dest, "error", AppSpecificEventErrorInfo.Converter.REF.toJson(src.error));
      JsonUtil.putOptional(dest, "shooting", AppSpecificEventShootingInfo.Converter.REF.toJson(src.shooting));
      JsonUtil.putOptional(dest, "editing", AppSpecificEventEditingInfo.Converter.REF.toJson(src.editing));
      // Mirrors the fromJsonArray step above: each element goes through the same
      // AppSpecificEventSettingsUpdate converter.
      JsonUtil.putOptional(dest, "settingsUpdate", JsonUtil.toJsonArray(src.settingsUpdate, AppSpecificEventSettingsUpdate.Converter.REF));
      return dest;
    }
  }
}
