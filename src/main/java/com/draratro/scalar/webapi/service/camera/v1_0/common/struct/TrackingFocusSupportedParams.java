/*
 * Converts between a JSONObject and a holder of one "candidate" string array, using the stateless
 * Converter.REF. fromJson and toJson return null for null input and otherwise build a new result
 * on each call.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class TrackingFocusSupportedParams {
    public static class Converter implements JsonConverter<TrackingFocusSupportedParams> {
        public static final Converter REF = new Converter();

        @Override
        public TrackingFocusSupportedParams fromJson(JSONObject json) {
            if (json == null) {
                return null;
            }

            TrackingFocusSupportedParams params = new TrackingFocusSupportedParams();

            // The array is read with null as the fallback, the same handling
            // TrackingFocusAvailableParams uses for its candidate key.
            params.candidate = JsonUtil.getStringArray(json, "candidate", null);

            return params;
        }

        @Override
        public JSONObject toJson(TrackingFocusSupportedParams params) {
            if (params == null) {
                return null;
            }

            JSONObject json = new JSONObject();

            JsonUtil.putOptional(json, "candidate", params.candidate);

            return json;
        }
    }

    public String[] candidate;
}
