/*
 * Gives the camera API an empty struct with a converter whose fromJson and toJson read and write
 * no keys. Any non-null JSONObject becomes a new field-less instance, and any non-null instance
 * becomes an empty JSONObject. Null stays null in both directions.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

/**
 * One struct of the camera web API; each field holds the JSON key of the same name.
 */
public class FlipSettingSupportedParams {
    public static class Converter implements JsonConverter<FlipSettingSupportedParams> {
        /**
         * Holds no per-call state, so a single instance is shared.
         */
        public static final Converter REF = new Converter();

        @Override
        public FlipSettingSupportedParams fromJson(JSONObject jsonObj) {
            if (jsonObj == null) {
                return null;
            }
            FlipSettingSupportedParams instance = new FlipSettingSupportedParams();
            return instance;
        }

        @Override
        public JSONObject toJson(FlipSettingSupportedParams obj) {
            if (obj == null) {
                return null;
            }
            JSONObject jsonObj = new JSONObject();
            return jsonObj;
        }
    }
}
