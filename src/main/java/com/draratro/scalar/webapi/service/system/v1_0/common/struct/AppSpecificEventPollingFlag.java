/*
 * Wraps the single polling flag sent as event params and converts it to and from a JSONObject,
 * returning null for null input in each direction.
 */
package com.draratro.scalar.webapi.service.system.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

/** ポーリング指示 (eventのparams) */
public class AppSpecificEventPollingFlag {
  /** ポーリング指示のフラグ */
  public Boolean polling;

  public static class Converter implements JsonConverter<AppSpecificEventPollingFlag> {
    public static final Converter REF = new Converter();

    public AppSpecificEventPollingFlag fromJson(JSONObject json) {
      if (json == null) {
        return null;
      }
      final AppSpecificEventPollingFlag dest = new AppSpecificEventPollingFlag();
      // polling is read with the getBoolean overload that takes no fallback and written with
      // putRequired, not putOptional. Any change to the key has to be made on both sides.
      dest.polling = JsonUtil.getBoolean(json, "polling");
      return dest;
    }

    public JSONObject toJson(AppSpecificEventPollingFlag src) {
      if (src == null) {
        return null;
      }
      final JSONObject dest = new JSONObject();
      JsonUtil.putRequired(dest, "polling", src.polling);
      return dest;
    }
  }
}
