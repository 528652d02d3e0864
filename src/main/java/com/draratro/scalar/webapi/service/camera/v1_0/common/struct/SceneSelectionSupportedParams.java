/*
 * Converts just the candidate string array between a JSON object and a holder through the nested
 * Converter; null input yields null.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.common.struct;

import org.json.JSONObject;

public class SceneSelectionSupportedParams {
    public String[] candidate;

    public static class Converter implements com.draratro.mexi.webapi.json.JsonConverter<SceneSelectionSupportedParams> {
        /**
         * Stateless, so the single REF instance serves every caller.
         */
        public static final Converter REF = new Converter();

        @Override
        public SceneSelectionSupportedParams fromJson(JSONObject from) {
            if (from == null) {
                return null;
            }
            SceneSelectionSupportedParams value = new SceneSelectionSupportedParams();
            // Read with a null default and written with putOptional, which matches the other
            // scene-selection converters.
            value.candidate = com.draratro.mexi.webapi.json.JsonUtil.getStringArray(from, "candidate", null);
            return value;
        }

        @Override
        public JSONObject toJson(SceneSelectionSupportedParams from) {
            if (from == null) {
                return null;
            }
            // Built anew on each call and never shared between results.
            JSONObject value = new JSONObject();
            com.draratro.mexi.webapi.json.JsonUtil.putOptional(value, "candidate", from.candidate);
            return value;
        }
    }
}
