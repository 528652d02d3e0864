/*
 * Converts between a JSONObject and a holder of one "tvColorSystem" string, using the stateless
 * Converter.REF. Null input yields null in both directions, and each call returns a new object.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class TvColorSystemParams {
    public static class Converter implements JsonConverter<TvColorSystemParams> {
        public static final Converter REF = new Converter();

        @Override
        public TvColorSystemParams fromJson(JSONObject json) {
            if (json == null) {
                return null;
            }

            TvColorSystemParams params = new TvColorSystemParams();

            // null is the fallback passed for the key, and toJson later hands this field to
            // putOptional.
            params.tvColorSystem = JsonUtil.getString(json, "tvColorSystem", null);

            return params;
        }

        @Override
        public JSONObject toJson(TvColorSystemParams params) {
            if (params == null) {
                return null;
            }

            JSONObject json = new JSONObject();

            JsonUtil.putOptional(json, "tvColorSystem", params.tvColorSystem);

            return json;
        }
    }

    public String tvColorSystem;
}
