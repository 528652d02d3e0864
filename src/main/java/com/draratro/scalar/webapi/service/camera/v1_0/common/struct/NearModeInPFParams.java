/*
 * Carries the single nearModeInPF string between a JSON object and a holder through the nested
 * Converter; null input gives null in either direction.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.common.struct;

import org.json.JSONObject;

public class NearModeInPFParams {
    public String nearModeInPF;

    public static class Converter implements com.draratro.mexi.webapi.json.JsonConverter<NearModeInPFParams> {
        /**
         * Shared stateless instance; the class has no other fields.
         */
        public static final Converter REF = new Converter();

        @Override
        public NearModeInPFParams fromJson(JSONObject from) {
            if (from == null) {
                return null;
            }
            NearModeInPFParams value = new NearModeInPFParams();
            // No default argument is passed here, the counterpart of the putRequired write below.
            value.nearModeInPF = com.draratro.mexi.webapi.json.JsonUtil.getString(from, "nearModeInPF");
            return value;
        }

        @Override
        public JSONObject toJson(NearModeInPFParams from) {
            if (from == null) {
                return null;
            }
            JSONObject value = new JSONObject();
            com.draratro.mexi.webapi.json.JsonUtil.putRequired(value, "nearModeInPF", from.nearModeInPF);
            return value;
        }
    }
}
