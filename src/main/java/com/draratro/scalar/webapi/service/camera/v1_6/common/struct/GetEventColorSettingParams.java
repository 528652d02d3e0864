/*
 * Maps a candidate string array and a colorSetting string between a JSON object and two public
 * fields. The nested Converter handles both directions through its shared REF instance, which is
 * stateless and so can be reused freely.
 */
package com.draratro.scalar.webapi.service.camera.v1_6.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

/**
 * One struct of the camera web API; each field holds the JSON key of the same name.
 */
public class GetEventColorSettingParams {
    public String[] candidate;
    public String colorSetting;

    public static class Converter implements JsonConverter<GetEventColorSettingParams> {
        public static final Converter REF = new Converter();

        /**
         * Each call creates a new instance and fills both fields from their keys, taking the
         * values as given without checking colorSetting against candidate.
         */
        @Override
        public GetEventColorSettingParams fromJson(JSONObject jsonObj) {
            // A null object in gives null out rather than an empty instance.
            if (jsonObj == null) {
                return null;
            }
            GetEventColorSettingParams instance = new GetEventColorSettingParams();
            instance.candidate = JsonUtil.getStringArray(jsonObj, "candidate");
            instance.colorSetting = JsonUtil.getString(jsonObj, "colorSetting");
            return instance;
        }

        /**
         * Writes the same two keys that fromJson reads, keeping a round trip stable.
         */
        @Override
        public JSONObject toJson(GetEventColorSettingParams obj) {
            if (obj == null) {
                return null;
            }
            JSONObject jsonObj = new JSONObject();
            JsonUtil.putRequired(jsonObj, "candidate", obj.candidate);
            JsonUtil.putRequired(jsonObj, "colorSetting", obj.colorSetting);
            return jsonObj;
        }
    }
}
