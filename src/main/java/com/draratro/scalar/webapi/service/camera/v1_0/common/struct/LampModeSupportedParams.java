/*
 * Converts a holder with one string-array field, candidate, to and from a JSON object through the
 * nested Converter, and each direction maps null input to null.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.common.struct;

import org.json.JSONObject;

public class LampModeSupportedParams {
    public String[] candidate;

    public static class Converter implements com.draratro.mexi.webapi.json.JsonConverter<LampModeSupportedParams> {
        /**
         * Shared instance: the converter keeps no per-instance state, so callers reuse REF instead
         * of creating their own.
         */
        public static final Converter REF = new Converter();

        @Override
        public LampModeSupportedParams fromJson(JSONObject from) {
            if (from == null) {
                return null;
            }
            LampModeSupportedParams value = new LampModeSupportedParams();
            // Two-argument read with no default given, unlike the null-default reads in several
            // sibling converters.
            value.candidate = com.draratro.mexi.webapi.json.JsonUtil.getStringArray(from, "candidate");
            return value;
        }

        @Override
        public JSONObject toJson(LampModeSupportedParams from) {
            if (from == null) {
                return null;
            }
            JSONObject value = new JSONObject();
            com.draratro.mexi.webapi.json.JsonUtil.putRequired(value, "candidate", from.candidate);
            return value;
        }
    }
}
