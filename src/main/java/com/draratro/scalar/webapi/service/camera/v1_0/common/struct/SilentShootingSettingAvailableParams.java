/*
 * Maps the current silentShooting string and its candidate string array between a JSON object and
 * a holder through the nested Converter. Reads use an explicit null default and writes use
 * putOptional; each call builds a fresh result, and null input returns null.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.common.struct;

import org.json.JSONObject;

public class SilentShootingSettingAvailableParams {
    public String   silentShooting;
    public String[] candidate;

    public static class Converter implements
                                 com.draratro.mexi.webapi.json.JsonConverter<SilentShootingSettingAvailableParams> {
        /**
         * Stateless shared instance.
         */
        public static final Converter REF = new Converter();

        @Override
        public SilentShootingSettingAvailableParams fromJson(JSONObject from) {
            if (from == null) {
                return null;
            }
            SilentShootingSettingAvailableParams value = new SilentShootingSettingAvailableParams();
            // The JSON key is silentShooting, not the longer setting name of the class, and toJson
            // writes back under the same key.
            value.silentShooting = com.draratro.mexi.webapi.json.JsonUtil.getString(from, "silentShooting", null);
            value.candidate = com.draratro.mexi.webapi.json.JsonUtil.getStringArray(from, "candidate", null);
            return value;
        }

        @Override
        public JSONObject toJson(SilentShootingSettingAvailableParams from) {
            if (from == null) {
                return null;
            }
            JSONObject value = new JSONObject();
            com.draratro.mexi.webapi.json.JsonUtil.putOptional(value, "silentShooting", from.silentShooting);
            com.draratro.mexi.webapi.json.JsonUtil.putOptional(value, "candidate", from.candidate);
            return value;
        }
    }
}
