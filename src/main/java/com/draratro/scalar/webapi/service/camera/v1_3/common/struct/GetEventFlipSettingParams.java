/*
 * Holds the flip setting with its candidate strings and converts them to and from a JSONObject
 * through the nested Converter.
 */
package com.draratro.scalar.webapi.service.camera.v1_3.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

/**
 * One struct of the camera web API; each field holds the JSON key of the same name.
 */
public class GetEventFlipSettingParams {
    public String[] candidate;
    public String flip;

    public static class Converter implements JsonConverter<GetEventFlipSettingParams> {
        /**
         * Shared converter instance with no fields of its own.
         */
        public static final Converter REF = new Converter();

        @Override
        public GetEventFlipSettingParams fromJson(JSONObject jsonObj) {
            // Null JSON yields null before any instance is made.
            if (jsonObj == null) {
                return null;
            }
            GetEventFlipSettingParams instance = new GetEventFlipSettingParams();
            instance.candidate = JsonUtil.getStringArray(jsonObj, "candidate");
            instance.flip = JsonUtil.getString(jsonObj, "flip");
            return instance;
        }

        @Override
        public JSONObject toJson(GetEventFlipSettingParams obj) {
            if (obj == null) {
                return null;
            }
            // Writes candidate, then flip, into a new JSONObject, following fromJson's read order,
            // so both methods must change together if a key changes.
            JSONObject jsonObj = new JSONObject();
            JsonUtil.putRequired(jsonObj, "candidate", obj.candidate);
            JsonUtil.putRequired(jsonObj, "flip", obj.flip);
            return jsonObj;
        }
    }
}
