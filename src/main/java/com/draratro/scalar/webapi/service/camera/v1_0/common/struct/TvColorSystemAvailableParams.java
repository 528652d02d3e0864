/*
 * Converts between a JSONObject and a holder of a "tvColorSystem" string and a "candidate" string
 * array, using the stateless Converter.REF. Both fields are read with null fallbacks and written
 * with putOptional. Null input yields null in both directions, and each call returns a new object.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class TvColorSystemAvailableParams {
    public static class Converter implements JsonConverter<TvColorSystemAvailableParams> {
        public static final Converter REF = new Converter();

        @Override
        public TvColorSystemAvailableParams fromJson(JSONObject json) {
            if (json == null) {
                return null;
            }

            TvColorSystemAvailableParams params = new TvColorSystemAvailableParams();

            // The string is read before the array, but the two reads are independent, so
            // reordering them does not change the result.
            params.tvColorSystem = JsonUtil.getString(json, "tvColorSystem", null);
            params.candidate = JsonUtil.getStringArray(json, "candidate", null);

            return params;
        }

        @Override
        public JSONObject toJson(TvColorSystemAvailableParams params) {
            if (params == null) {
                return null;
            }

            JSONObject json = new JSONObject();

            JsonUtil.putOptional(json, "tvColorSystem", params.tvColorSystem);
            JsonUtil.putOptional(json, "candidate", params.candidate);

            return json;
        }
    }

    public String   tvColorSystem;
    public String[] candidate;
}
