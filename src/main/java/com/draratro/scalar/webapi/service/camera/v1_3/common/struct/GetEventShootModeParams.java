/*
 * Carries the current shoot mode and its candidate strings, and converts them to and from an
 * org.json JSONObject through the nested Converter. The field names are also the JSON keys, so
 * renaming a field needs the same rename in the key strings of both fromJson and toJson.
 */
package com.draratro.scalar.webapi.service.camera.v1_3.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

/**
 * One struct of the camera web API; each field holds the JSON key of the same name.
 */
public class GetEventShootModeParams {
    public String currentShootMode;
    public String[] shootModeCandidates;

    public static class Converter implements JsonConverter<GetEventShootModeParams> {
        public static final Converter REF = new Converter();

        @Override
        public GetEventShootModeParams fromJson(JSONObject jsonObj) {
            // Null input gives null output, and toJson follows the same rule.
            if (jsonObj == null) {
                return null;
            }
            GetEventShootModeParams instance = new GetEventShootModeParams();
            instance.currentShootMode = JsonUtil.getString(jsonObj, "currentShootMode");
            instance.shootModeCandidates = JsonUtil.getStringArray(jsonObj, "shootModeCandidates");
            return instance;
        }

        @Override
        public JSONObject toJson(GetEventShootModeParams obj) {
            if (obj == null) {
                return null;
            }
            // A new JSONObject is built on each call.
            JSONObject jsonObj = new JSONObject();
            JsonUtil.putRequired(jsonObj, "currentShootMode", obj.currentShootMode);
            JsonUtil.putRequired(jsonObj, "shootModeCandidates", obj.shootModeCandidates);
            return jsonObj;
        }
    }
}
