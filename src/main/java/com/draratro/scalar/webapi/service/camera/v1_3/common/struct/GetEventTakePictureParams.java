/*
 * Wraps the single JSON key takePictureUrl as a String array. The nested Converter reads it with
 * JsonUtil.getStringArray and writes it back with JsonUtil.putRequired, and it returns null for
 * null input in both directions.
 */
package com.draratro.scalar.webapi.service.camera.v1_3.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

/**
 * One struct of the camera web API; each field holds the JSON key of the same name.
 */
public class GetEventTakePictureParams {
    /**
     * Holds whatever array getStringArray returned, and toJson hands that same reference to
     * putRequired.
     */
    public String[] takePictureUrl;

    public static class Converter implements JsonConverter<GetEventTakePictureParams> {
        /**
         * Converter keeps no state, so this instance can be reused freely.
         */
        public static final Converter REF = new Converter();

        @Override
        public GetEventTakePictureParams fromJson(JSONObject jsonObj) {
            if (jsonObj == null) {
                return null;
            }
            GetEventTakePictureParams instance = new GetEventTakePictureParams();
            instance.takePictureUrl = JsonUtil.getStringArray(jsonObj, "takePictureUrl");
            return instance;
        }

        @Override
        public JSONObject toJson(GetEventTakePictureParams obj) {
            if (obj == null) {
                return null;
            }
            JSONObject jsonObj = new JSONObject();
            JsonUtil.putRequired(jsonObj, "takePictureUrl", obj.takePictureUrl);
            return jsonObj;
        }
    }
}
