/*
 * Converts between a JSONObject and a holder of one "trackingFocus" string, using the stateless
 * Converter.REF. Null input yields null in both directions, and every call creates a fresh object.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class TrackingFocusParams {
    public static class Converter implements JsonConverter<TrackingFocusParams> {
        public static final Converter REF = new Converter();

        @Override
        public TrackingFocusParams fromJson(JSONObject json) {
            if (json == null) {
                return null;
            }

            TrackingFocusParams params = new TrackingFocusParams();

            params.trackingFocus = JsonUtil.getString(json, "trackingFocus", null);

            return params;
        }

        @Override
        public JSONObject toJson(TrackingFocusParams params) {
            if (params == null) {
                return null;
            }

            JSONObject json = new JSONObject();

            // The field goes to putOptional, which matches the null fallback used when fromJson
            // reads it.
            JsonUtil.putOptional(json, "trackingFocus", params.trackingFocus);

            return json;
        }
    }
    
    public String trackingFocus;
}
