/*
 * Converts only the candidate string array between a JSON object and a holder through the nested
 * Converter, with null mapping to null both ways.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.common.struct;

import org.json.JSONObject;

public class NearModeInPFSupportedParams {
    public String[] candidate;

    public static class Converter implements com.draratro.mexi.webapi.json.JsonConverter<NearModeInPFSupportedParams> {
        /**
         * One stateless instance, shared by all callers.
         */
        public static final Converter REF = new Converter();

        @Override
        public NearModeInPFSupportedParams fromJson(JSONObject from) {
            if (from == null) {
                return null;
            }
            NearModeInPFSupportedParams value = new NearModeInPFSupportedParams();
            // Read without a default and written with putRequired, which matches the other
            // near-mode converters rather than the null-default style.
            value.candidate = com.draratro.mexi.webapi.json.JsonUtil.getStringArray(from, "candidate");
            return value;
        }

        @Override
        public JSONObject toJson(NearModeInPFSupportedParams from) {
            if (from == null) {
                return null;
            }
            JSONObject value = new JSONObject();
            com.draratro.mexi.webapi.json.JsonUtil.putRequired(value, "candidate", from.candidate);
            return value;
        }
    }
}
