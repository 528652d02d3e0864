/*
 * Converts between a JSONObject and a holder with a single "stillQuality" string, using the
 * stateless shared Converter.REF. Null input yields null in either direction. Each call creates a
 * fresh object, so callers never share a result.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class StillQualityParams {
    public static class Converter implements JsonConverter<StillQualityParams> {
        public static final Converter REF = new Converter();

        @Override
        public StillQualityParams fromJson(JSONObject json) {
            if (json == null) {
                return null;
            }

            StillQualityParams params = new StillQualityParams();

            // null is passed as the fallback for the key, the same choice the sibling structs make
            // for optional strings.
            params.stillQuality = JsonUtil.getString(json, "stillQuality", null);

            return params;
        }

        @Override
        public JSONObject toJson(StillQualityParams params) {
            if (params == null) {
                return null;
            }

            JSONObject json = new JSONObject();

            JsonUtil.putOptional(json, "stillQuality", params.stillQuality);

            return json;
        }
    }
    
    public String stillQuality;
}
