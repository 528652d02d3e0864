/*
 * Wraps the progress of a shooting operation as one nested AppSpecificEventProgress and converts
 * it both ways by delegating to that type's converter.
 */
package com.draratro.scalar.webapi.service.system.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

/** 撮影情報 */
public class AppSpecificEventShootingInfo {
  /** 撮影処理の進捗状況 */
  public AppSpecificEventProgress progress;

  public static class Converter implements JsonConverter<AppSpecificEventShootingInfo> {
    public static final Converter REF = new Converter();

    public AppSpecificEventShootingInfo fromJson(JSONObject json) {
      if (json == null) {
        return null;
      }
      final AppSpecificEventShootingInfo dest = new AppSpecificEventShootingInfo();
      // AppSpecificEventProgress.Converter returns null for null, so when getObject gives null,
      // progress stays null instead of an object filled with -1 fallbacks.
      dest.progress = AppSpecificEventProgress.Converter.REF.fromJson(JsonUtil.getObject(json, "progress", null));
      return dest;
    }

    public JSONObject toJson(AppSpecificEventShootingInfo src) {
      if (src == null) {
        return null;
      }
      final JSONObject dest = new JSONObject();
      // A null progress makes the inner toJson return null, which is then handed to putOptional.
      JsonUtil.putOptional(dest, "progress", AppSpecificEventProgress.Converter.REF.toJson(src.progress));
      return dest;
    }
  }
}
