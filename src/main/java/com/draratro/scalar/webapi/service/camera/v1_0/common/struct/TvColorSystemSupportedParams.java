/*
 * Converts between a JSONObject and a holder of one "candidate" string array, using the stateless
 * Converter.REF. Null input yields null in both directions, and each call allocates a fresh
 * result.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class TvColorSystemSupportedParams {
    public static class Converter implements JsonConverter<TvColorSystemSupportedParams> {
        public static final Converter REF = new Converter();

        @Override
        public TvColorSystemSupportedParams fromJson(JSONObject json) {
            if (json == null) {
                return null;
            }

            TvColorSystemSupportedParams params = new TvColorSystemSupportedParams();

            params.candidate = JsonUtil.getStringArray(json, "candidate", null);

            return params;
        }

        @Override
        public JSONObject toJson(TvColorSystemSupportedParams params) {
            if (params == null) {
                return null;
            }

            JSONObject json = new JSONObject();

            // The array is passed to putOptional, whereas ViewAngleModeSupportedParams writes the
            // same key with putRequired.
            JsonUtil.putOptional(json, "candidate", params.candidate);

            return json;
        }
    }

    public String[] candidate;
}
