/*
 * Converts the candidate string array on its own between a JSON object and a holder through the
 * nested Converter; a null object in either direction yields null.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.common.struct;

import org.json.JSONObject;

public class LoopRecTimeSupportedParams {
    public String[] candidate;

    public static class Converter implements com.draratro.mexi.webapi.json.JsonConverter<LoopRecTimeSupportedParams> {
        /**
         * Stateless, so the single REF instance is shared.
         */
        public static final Converter REF = new Converter();

        @Override
        public LoopRecTimeSupportedParams fromJson(JSONObject from) {
            if (from == null) {
                return null;
            }
            LoopRecTimeSupportedParams value = new LoopRecTimeSupportedParams();
            // Unlike the lamp-mode variant, this read passes null as an explicit default, and the
            // write uses putOptional.
            value.candidate = com.draratro.mexi.webapi.json.JsonUtil.getStringArray(from, "candidate", null);
            return value;
        }

        @Override
        public JSONObject toJson(LoopRecTimeSupportedParams from) {
            if (from == null) {
                return null;
            }
            JSONObject value = new JSONObject();
            com.draratro.mexi.webapi.json.JsonUtil.putOptional(value, "candidate", from.candidate);
            return value;
        }
    }
}
