/*
 * Maps the current shootingFromPowerOff string and its candidate string array between a JSON
 * object and a holder through the nested Converter. Fields are read without defaults and written
 * with putRequired, the same style as the near-mode and position converters, and null input
 * returns null.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.common.struct;

import org.json.JSONObject;

public class ShootingFromPowerOffAvailableParams {
    public String   shootingFromPowerOff;
    public String[] candidate;

    public static class Converter implements
                                 com.draratro.mexi.webapi.json.JsonConverter<ShootingFromPowerOffAvailableParams> {
        /**
         * Shared instance; the converter has no state.
         */
        public static final Converter REF = new Converter();

        @Override
        public ShootingFromPowerOffAvailableParams fromJson(JSONObject from) {
            if (from == null) {
                return null;
            }
            ShootingFromPowerOffAvailableParams value = new ShootingFromPowerOffAvailableParams();
            // Neither read passes a fallback value, so missing-key handling rests entirely with
            // JsonUtil.
            value.shootingFromPowerOff = com.draratro.mexi.webapi.json.JsonUtil.getString(from, "shootingFromPowerOff");
            value.candidate = com.draratro.mexi.webapi.json.JsonUtil.getStringArray(from, "candidate");
            return value;
        }

        @Override
        public JSONObject toJson(ShootingFromPowerOffAvailableParams from) {
            if (from == null) {
                return null;
            }
            JSONObject value = new JSONObject();
            // Both keys go through putRequired, which mirrors the default-free reads above.
            com.draratro.mexi.webapi.json.JsonUtil.putRequired(value, "shootingFromPowerOff", from.shootingFromPowerOff);
            com.draratro.mexi.webapi.json.JsonUtil.putRequired(value, "candidate", from.candidate);
            return value;
        }
    }
}
