/*
 * Converts an interval time supported struct that declares no fields. Null gives null, and
 * anything else gives an empty instance or an empty object.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

/**
 * One struct of the camera web API; each field holds the JSON key of the same name.
 */
public class IntervalTimeSupportedParams {
    /**
     * The converter holds no state, so a single shared REF instance is enough.
     */
    public static class Converter implements JsonConverter<IntervalTimeSupportedParams> {
        public static final Converter REF = new Converter();

        @Override
        public IntervalTimeSupportedParams fromJson(JSONObject jsonObj) {
            if (jsonObj == null) {
                return null;
            }
            // The input's keys are ignored, because the struct has no field to fill.
            IntervalTimeSupportedParams instance = new IntervalTimeSupportedParams();
            return instance;
        }

        @Override
        public JSONObject toJson(IntervalTimeSupportedParams obj) {
            if (obj == null) {
                return null;
            }
            // The output stays empty for every non-null struct.
            JSONObject jsonObj = new JSONObject();
            return jsonObj;
        }
    }
}
