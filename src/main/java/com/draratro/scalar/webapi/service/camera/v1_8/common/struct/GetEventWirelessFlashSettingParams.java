/*
 * Converts between a JSON object and a struct holding the current wireless flash setting string
 * and a string array named candidate. Converter.fromJson fills a new instance through JsonUtil
 * getters, and toJson builds a new JSONObject with putRequired for both keys.
 */
package com.draratro.scalar.webapi.service.camera.v1_8.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

/**
 * One struct of the camera web API; each field holds the JSON key of the same name.
 */
public class GetEventWirelessFlashSettingParams {
    /**
     * Filled from the JSON key candidate by getStringArray; several other structs in this package
     * use the same key name for their option lists.
     */
    public String[] candidate;
    public String wirelessFlashSetting;

    public static class Converter implements JsonConverter<GetEventWirelessFlashSettingParams> {
        public static final Converter REF = new Converter();

        @Override
        public GetEventWirelessFlashSettingParams fromJson(JSONObject jsonObj) {
            if (jsonObj == null) {
                return null;
            }
            GetEventWirelessFlashSettingParams instance = new GetEventWirelessFlashSettingParams();
            instance.candidate = JsonUtil.getStringArray(jsonObj, "candidate");
            instance.wirelessFlashSetting = JsonUtil.getString(jsonObj, "wirelessFlashSetting");
            return instance;
        }

        @Override
        public JSONObject toJson(GetEventWirelessFlashSettingParams obj) {
            // Returns null for a null struct instead of an empty JSONObject.
            if (obj == null) {
                return null;
            }
            JSONObject jsonObj = new JSONObject();
            JsonUtil.putRequired(jsonObj, "candidate", obj.candidate);
            JsonUtil.putRequired(jsonObj, "wirelessFlashSetting", obj.wirelessFlashSetting);
            return jsonObj;
        }
    }
}
