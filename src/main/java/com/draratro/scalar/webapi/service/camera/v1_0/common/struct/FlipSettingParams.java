/*
 * Maps a one-string settings object between a JSONObject and Java. Converter.fromJson reads the
 * "flip" key into the public field, and Converter.toJson writes it back under the same key. A null
 * argument to either method passes through as null.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

/**
 * One struct of the camera web API; each field holds the JSON key of the same name.
 */
public class FlipSettingParams {
    public String flip;

    public static class Converter implements JsonConverter<FlipSettingParams> {
        /**
         * Converter keeps no per-call state, so this one shared instance can serve every caller.
         */
        public static final Converter REF = new Converter();

        @Override
        public FlipSettingParams fromJson(JSONObject jsonObj) {
            if (jsonObj == null) {
                return null;
            }
            FlipSettingParams instance = new FlipSettingParams();
            instance.flip = JsonUtil.getString(jsonObj, "flip");
            return instance;
        }

        @Override
        public JSONObject toJson(FlipSettingParams obj) {
            if (obj == null) {
                return null;
            }
            JSONObject jsonObj = new JSONObject();
            JsonUtil.putRequired(jsonObj, "flip", obj.flip);
            return jsonObj;
        }
    }
}
