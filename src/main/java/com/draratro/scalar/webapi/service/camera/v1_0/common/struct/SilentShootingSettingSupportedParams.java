/*
 * Converts just the candidate string array between a JSON object and a holder through the nested
 * Converter; a null object yields null in either direction.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.common.struct;

import org.json.JSONObject;

public class SilentShootingSettingSupportedParams {
    public String[] candidate;

    public static class Converter implements
                                 com.draratro.mexi.webapi.json.JsonConverter<SilentShootingSettingSupportedParams> {
        /**
         * Stateless, so the single REF instance is shared by all callers.
         */
        public static final Converter REF = new Converter();

        @Override
        public SilentShootingSettingSupportedParams fromJson(JSONObject from) {
            if (from == null) {
                return null;
            }
            SilentShootingSettingSupportedParams value = new SilentShootingSettingSupportedParams();
            // Explicit null default on read and putOptional on write, which matches the other
            // silent-shooting converters.
            value.candidate = com.draratro.mexi.webapi.json.JsonUtil.getStringArray(from, "candidate", null);
            return value;
        }

        @Override
        public JSONObject toJson(SilentShootingSettingSupportedParams from) {
            if (from == null) {
                return null;
            }
            // Built fresh on each call and never reused.
            JSONObject value = new JSONObject();
            com.draratro.mexi.webapi.json.JsonUtil.putOptional(value, "candidate", from.candidate);
            return value;
        }
    }
}
