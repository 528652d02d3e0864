/*
 * Converts between an org.json JSONObject and a plain holder of a "stillQuality" string and a
 * "candidate" string array. The nested Converter has no instance fields, so the shared REF
 * instance can serve every caller. fromJson builds a new holder on each call and toJson builds a
 * new JSONObject, and both return null for null input.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class StillQualityAvailableParams {
    public static class Converter implements JsonConverter<StillQualityAvailableParams> {
        public static final Converter REF = new Converter();

        @Override
        public StillQualityAvailableParams fromJson(JSONObject json) {
            if (json == null) {
                return null;
            }

            StillQualityAvailableParams params = new StillQualityAvailableParams();

            params.stillQuality = JsonUtil.getString(json, "stillQuality", null);
            // The null passed here is the fallback handed to JsonUtil for the array key, just as
            // for the string key above.
            params.candidate = JsonUtil.getStringArray(json, "candidate", null);

            return params;
        }

        @Override
        public JSONObject toJson(StillQualityAvailableParams params) {
            if (params == null) {
                return null;
            }

            JSONObject json = new JSONObject();

            JsonUtil.putOptional(json, "stillQuality", params.stillQuality);
            JsonUtil.putOptional(json, "candidate", params.candidate);

            return json;
        }
    }

    public String   stillQuality;
    public String[] candidate;
}
