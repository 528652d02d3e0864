/*
 * Converts only the candidate string array between a JSON object and a holder through the nested
 * Converter; null input returns null.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.common.struct;

import org.json.JSONObject;

public class ShootingFromPowerOffSupportedParams {
    public String[] candidate;

    public static class Converter implements
                                 com.draratro.mexi.webapi.json.JsonConverter<ShootingFromPowerOffSupportedParams> {
        /**
         * Single shared instance with no state.
         */
        public static final Converter REF = new Converter();

        @Override
        public ShootingFromPowerOffSupportedParams fromJson(JSONObject from) {
            if (from == null) {
                return null;
            }
            // A new holder on each call, and candidate is the only field set on it.
            ShootingFromPowerOffSupportedParams value = new ShootingFromPowerOffSupportedParams();
            // Read without a default and written with putRequired, which matches the other
            // power-off converters rather than the null-default style.
            value.candidate = com.draratro.mexi.webapi.json.JsonUtil.getStringArray(from, "candidate");
            return value;
        }

        @Override
        public JSONObject toJson(ShootingFromPowerOffSupportedParams from) {
            if (from == null) {
                return null;
            }
            JSONObject value = new JSONObject();
            com.draratro.mexi.webapi.json.JsonUtil.putRequired(value, "candidate", from.candidate);
            return value;
        }
    }
}
