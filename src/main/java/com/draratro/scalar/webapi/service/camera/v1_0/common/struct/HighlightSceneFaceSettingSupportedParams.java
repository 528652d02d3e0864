/*
 * Converts a struct with no fields. Any non-null JSONObject becomes a new empty instance without
 * any key being read, any non-null instance becomes an empty JSONObject, and null gives null.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

/**
 * One struct of the camera web API; each field holds the JSON key of the same name.
 */
public class HighlightSceneFaceSettingSupportedParams {
    public static class Converter implements JsonConverter<HighlightSceneFaceSettingSupportedParams> {
        public static final Converter REF = new Converter();

        @Override
        public HighlightSceneFaceSettingSupportedParams fromJson(JSONObject jsonObj) {
            // Null is the only input that yields null. An empty or a populated JSONObject both
            // give an instance.
            if (jsonObj == null) {
                return null;
            }
            HighlightSceneFaceSettingSupportedParams instance = new HighlightSceneFaceSettingSupportedParams();
            return instance;
        }

        @Override
        public JSONObject toJson(HighlightSceneFaceSettingSupportedParams obj) {
            if (obj == null) {
                return null;
            }
            // Returned empty, since the class has no fields to write.
            JSONObject jsonObj = new JSONObject();
            return jsonObj;
        }
    }
}
