/*
 * Converts between a JSONObject and a holder of two independent strings, "aspect" and "size". The
 * stateless Converter.REF reads both keys with null fallbacks and writes both fields through
 * putOptional. Null input yields null in both directions.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class StillSizeParams {
    public static class Converter implements JsonConverter<StillSizeParams> {
        public static final Converter REF = new Converter();

        @Override
        public StillSizeParams fromJson(JSONObject json) {
            if (json == null) {
                return null;
            }

            StillSizeParams params = new StillSizeParams();

            // Each key is read on its own, with null as the fallback passed to JsonUtil, so
            // neither field depends on the other.
            params.aspect = JsonUtil.getString(json, "aspect", null);
            params.size = JsonUtil.getString(json, "size", null);

            return params;
        }

        @Override
        public JSONObject toJson(StillSizeParams params) {
            if (params == null) {
                return null;
            }

            JSONObject json = new JSONObject();

            JsonUtil.putOptional(json, "aspect", params.aspect);
            JsonUtil.putOptional(json, "size", params.size);

            return json;
        }
    }

    public String aspect;
    public String size;
}
