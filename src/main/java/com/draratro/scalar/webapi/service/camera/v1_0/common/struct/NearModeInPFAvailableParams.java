/*
 * Maps the current nearModeInPF string and its candidate string array between JSON and a holder
 * through the nested Converter, and returns null for null input. Unlike the loop-recording and
 * movie-format converters, it reads without defaults and writes with putRequired.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.common.struct;

import org.json.JSONObject;

public class NearModeInPFAvailableParams {
    public String   nearModeInPF;
    public String[] candidate;

    public static class Converter implements com.draratro.mexi.webapi.json.JsonConverter<NearModeInPFAvailableParams> {
        /**
         * Shared instance; the converter has no state of its own.
         */
        public static final Converter REF = new Converter();

        @Override
        public NearModeInPFAvailableParams fromJson(JSONObject from) {
            if (from == null) {
                return null;
            }
            NearModeInPFAvailableParams value = new NearModeInPFAvailableParams();
            // Two-argument reads supply no fallback value, so what happens on a missing key is
            // left to JsonUtil.
            value.nearModeInPF = com.draratro.mexi.webapi.json.JsonUtil.getString(from, "nearModeInPF");
            value.candidate = com.draratro.mexi.webapi.json.JsonUtil.getStringArray(from, "candidate");
            return value;
        }

        @Override
        public JSONObject toJson(NearModeInPFAvailableParams from) {
            if (from == null) {
                return null;
            }
            JSONObject value = new JSONObject();
            // Both keys go through putRequired, which matches the default-free reads in fromJson.
            com.draratro.mexi.webapi.json.JsonUtil.putRequired(value, "nearModeInPF", from.nearModeInPF);
            com.draratro.mexi.webapi.json.JsonUtil.putRequired(value, "candidate", from.candidate);
            return value;
        }
    }
}
