/*
 * Carries the single shootingFromPowerOff string between a JSON object and a holder through the
 * nested Converter, and maps null to null in both directions.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.common.struct;

import org.json.JSONObject;

public class ShootingFromPowerOffParams {
    public String shootingFromPowerOff;

    public static class Converter implements com.draratro.mexi.webapi.json.JsonConverter<ShootingFromPowerOffParams> {
        /**
         * One shared, stateless converter instance.
         */
        public static final Converter REF = new Converter();

        @Override
        public ShootingFromPowerOffParams fromJson(JSONObject from) {
            if (from == null) {
                return null;
            }
            ShootingFromPowerOffParams value = new ShootingFromPowerOffParams();
            // No default argument on read, the counterpart of the putRequired write in toJson.
            value.shootingFromPowerOff = com.draratro.mexi.webapi.json.JsonUtil.getString(from, "shootingFromPowerOff");
            return value;
        }

        @Override
        public JSONObject toJson(ShootingFromPowerOffParams from) {
            if (from == null) {
                return null;
            }
            // Each call builds its own JSONObject, so returned objects never share state.
            JSONObject value = new JSONObject();
            com.draratro.mexi.webapi.json.JsonUtil.putRequired(value, "shootingFromPowerOff", from.shootingFromPowerOff);
            return value;
        }
    }
}
