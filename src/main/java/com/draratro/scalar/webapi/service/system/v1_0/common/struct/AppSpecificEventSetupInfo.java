/*
 * Holds the initial-screen string of a setup event and converts it to and from a JSONObject, with
 * null giving null in each direction.
 */
package com.draratro.scalar.webapi.service.system.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

/** セットアップ情報 */
public class AppSpecificEventSetupInfo {
  /** セットアップ */
  public String initialScreen;

  public static class Converter implements JsonConverter<AppSpecificEventSetupInfo> {
    public static final Converter REF = new Converter();

    public AppSpecificEventSetupInfo fromJson(JSONObject json) {
      if (json == null) {
        return null;
      }
      final AppSpecificEventSetupInfo dest = new AppSpecificEventSetupInfo();
      // "" is passed as the fallback, not the null used by AppSpecificEventTriggeredError.
      dest.initialScreen = JsonUtil.getString(json, "initialScreen", "");
      return dest;
    }

    public JSONObject toJson(AppSpecificEventSetupInfo src) {
      if (src == null) {
        return null;
      }
      final JSONObject dest = new JSONObject();
      JsonUtil.putOptional(dest, "initialScreen", src.initialScreen);
      return dest;
    }
  }
}
