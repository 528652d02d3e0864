/*
 * Converts an interval time available struct that declares no fields. The nested converter returns
 * null for null and empty results otherwise.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

/**
 * One struct of the camera web API; each field holds the JSON key of the same name.
 */
public class IntervalTimeAvailableParams {
    /**
     * The converter is stateless, so the shared REF instance is the one callers use.
     */
    public static class Converter implements JsonConverter<IntervalTimeAvailableParams> {
        public static final Converter REF = new Converter();

        @Override
        public IntervalTimeAvailableParams fromJson(JSONObject jsonObj) {
            if (jsonObj == null) {
                return null;
            }
            // No key is read, so the content of jsonObj has no effect beyond the null check.
            IntervalTimeAvailableParams instance = new IntervalTimeAvailableParams();
            return instance;
        }

        @Override
        public JSONObject toJson(IntervalTimeAvailableParams obj) {
            if (obj == null) {
                return null;
            }
            // The output has no keys, because the struct has nothing to write.
            JSONObject jsonObj = new JSONObject();
            return jsonObj;
        }
    }
}
