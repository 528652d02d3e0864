/*
 * Wraps one wireless flash setting string for JSON transfer. The nested Converter maps it to the
 * "wirelessFlashSetting" key in both directions and exposes a shared instance with no fields as
 * REF.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class WirelessFlashSettingParams {
    public String wirelessFlashSetting;

    public static class Converter implements JsonConverter<WirelessFlashSettingParams> {
        public static final Converter REF;

        public Converter() {}

        static {
            REF = new Converter();
        }

        public WirelessFlashSettingParams fromJson(JSONObject obj) {
            if (obj == null) return null;

            WirelessFlashSettingParams ret = new WirelessFlashSettingParams();

            // Uses the two-argument getter with no trailing null, matching how the
            // available-params struct reads this key.
            ret.wirelessFlashSetting = JsonUtil.getString(obj, "wirelessFlashSetting");
            return ret;
        }

        public JSONObject toJson(WirelessFlashSettingParams obj) {
            if (obj == null) return null;

            JSONObject ret = new JSONObject();
            JsonUtil.putRequired(ret, "wirelessFlashSetting", obj.wirelessFlashSetting);
            return ret;
        }
    }
}
