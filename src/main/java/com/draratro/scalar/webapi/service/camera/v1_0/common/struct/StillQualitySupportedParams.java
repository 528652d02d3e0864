/*
 * Converts between a JSONObject and a holder of one "candidate" string array, using the stateless
 * Converter.REF. fromJson and toJson each return null for null input and otherwise allocate a new
 * result on each call.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class StillQualitySupportedParams {
    public static class Converter implements JsonConverter<StillQualitySupportedParams> {
        public static final Converter REF = new Converter();

        @Override
        public StillQualitySupportedParams fromJson(JSONObject json) {
            if (json == null) {
                return null;
            }

            StillQualitySupportedParams params = new StillQualitySupportedParams();

            params.candidate = JsonUtil.getStringArray(json, "candidate", null);

            return params;
        }

        @Override
        public JSONObject toJson(StillQualitySupportedParams params) {
            if (params == null) {
                return null;
            }

            JSONObject json = new JSONObject();

            JsonUtil.putOptional(json, "candidate", params.candidate);

            return json;
        }
    }

    /**
     * Public and mutable: fromJson stores the array reference it gets from JsonUtil, and toJson
     * passes this same reference on.
     */
    public String[] candidate;
}
