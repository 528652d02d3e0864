/*
 * Pairs the current wireless flash setting with its candidate array and converts both to and from
 * JSON through the nested Converter. Unlike the wind noise and zoom structs, it reads with the
 * two-argument JsonUtil getters and writes with putRequired instead of putOptional.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class WirelessFlashSettingAvailableParams {
    public String wirelessFlashSetting;
    public String[] candidate;

    public static class Converter implements JsonConverter<WirelessFlashSettingAvailableParams> {
        public static final Converter REF;

        public Converter() {
        }

        static {
            REF = new Converter();
        }

        public WirelessFlashSettingAvailableParams fromJson(JSONObject obj) {
            if (obj == null) return null;

            WirelessFlashSettingAvailableParams ret = new WirelessFlashSettingAvailableParams();

            ret.wirelessFlashSetting = JsonUtil.getString(obj, "wirelessFlashSetting");
            ret.candidate = JsonUtil.getStringArray(obj, "candidate");
            return ret;
        }

        public JSONObject toJson(WirelessFlashSettingAvailableParams obj) {
            if (obj == null) return null;

            JSONObject ret = new JSONObject();
            // Writes the same two keys that fromJson reads, so passing the output of toJson back
            // into fromJson fills both fields again.
            JsonUtil.putRequired(ret, "wirelessFlashSetting", obj.wirelessFlashSetting);
            JsonUtil.putRequired(ret, "candidate", obj.candidate);
            return ret;
        }
    }
}
