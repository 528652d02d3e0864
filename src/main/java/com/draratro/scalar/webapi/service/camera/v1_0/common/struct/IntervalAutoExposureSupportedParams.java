/*
 * Converts an interval auto-exposure supported struct, which declares no fields, to and from JSON
 * through a nested stateless converter. Reading gives an empty instance, and writing gives an
 * empty object.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

/**
 * One struct of the camera web API; each field holds the JSON key of the same name.
 */
public class IntervalAutoExposureSupportedParams {
    /**
     * The converter holds no state, so one shared REF instance serves every caller.
     */
    public static class Converter implements JsonConverter<IntervalAutoExposureSupportedParams> {
        public static final Converter REF = new Converter();

        @Override
        public IntervalAutoExposureSupportedParams fromJson(JSONObject jsonObj) {
            if (jsonObj == null) {
                return null;
            }
            // No key of jsonObj is read, so every non-null input gives the same empty instance and
            // any keys in it are dropped.
            IntervalAutoExposureSupportedParams instance = new IntervalAutoExposureSupportedParams();
            return instance;
        }

        @Override
        public JSONObject toJson(IntervalAutoExposureSupportedParams obj) {
            if (obj == null) {
                return null;
            }
            // The struct has nothing to write, so any non-null obj gives an empty JSON object.
            JSONObject jsonObj = new JSONObject();
            return jsonObj;
        }
    }
}
