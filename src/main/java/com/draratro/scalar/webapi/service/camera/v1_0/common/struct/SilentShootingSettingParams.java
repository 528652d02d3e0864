/*
 * Carries the single silentShooting string between a JSON object and a holder through the nested
 * Converter, with null mapping to null both ways.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.common.struct;

import org.json.JSONObject;

public class SilentShootingSettingParams {
    public String silentShooting;

    public static class Converter implements com.draratro.mexi.webapi.json.JsonConverter<SilentShootingSettingParams> {
        /**
         * One shared converter, with no state beyond REF.
         */
        public static final Converter REF = new Converter();

        @Override
        public SilentShootingSettingParams fromJson(JSONObject from) {
            if (from == null) {
                return null;
            }
            SilentShootingSettingParams value = new SilentShootingSettingParams();
            // Null default on read, which pairs with putOptional on write under the same
            // silentShooting key.
            value.silentShooting = com.draratro.mexi.webapi.json.JsonUtil.getString(from, "silentShooting", null);
            return value;
        }

        @Override
        public JSONObject toJson(SilentShootingSettingParams from) {
            if (from == null) {
                return null;
            }
            // A new JSONObject is made on each call.
            JSONObject value = new JSONObject();
            com.draratro.mexi.webapi.json.JsonUtil.putOptional(value, "silentShooting", from.silentShooting);
            return value;
        }
    }
}
