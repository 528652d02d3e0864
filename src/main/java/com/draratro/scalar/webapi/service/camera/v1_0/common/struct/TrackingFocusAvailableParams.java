/*
 * Converts between a JSONObject and a holder of the current "trackingFocus" string plus a
 * "candidate" string array, using the stateless Converter.REF. Both keys are read with null
 * fallbacks and written through putOptional. Null input yields null in both directions.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class TrackingFocusAvailableParams {
    public static class Converter implements JsonConverter<TrackingFocusAvailableParams> {
        public static final Converter REF = new Converter();

        @Override
        public TrackingFocusAvailableParams fromJson(JSONObject json) {
            if (json == null) {
                return null;
            }

            TrackingFocusAvailableParams params = new TrackingFocusAvailableParams();

            // Each key is read on its own, so the string and the array are assigned separately and
            // neither read depends on the other.
            params.trackingFocus = JsonUtil.getString(json, "trackingFocus", null);
            params.candidate = JsonUtil.getStringArray(json, "candidate", null);

            return params;
        }

        @Override
        public JSONObject toJson(TrackingFocusAvailableParams params) {
            if (params == null) {
                return null;
            }

            JSONObject json = new JSONObject();

            JsonUtil.putOptional(json, "trackingFocus", params.trackingFocus);
            JsonUtil.putOptional(json, "candidate", params.candidate);

            return json;
        }
    }
    
    public String   trackingFocus;
    public String[] candidate;
}
