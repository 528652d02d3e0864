/*
 * Converts the shooting-from-power-off event payload between JSON and an object that holds the
 * current setting string and its candidate strings. Each field is paired with one JSON key
 * literal, which fromJson reads and toJson writes.
 */
package com.draratro.scalar.webapi.service.camera.v1_5.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

/**
 * One struct of the camera web API; each field holds the JSON key of the same name.
 */
public class GetEventShootingFromPowerOffParams {
    public String[] candidate;
    public String shootingFromPowerOff;

    public static class Converter implements JsonConverter<GetEventShootingFromPowerOffParams> {
        public static final Converter REF = new Converter();

        @Override
        public GetEventShootingFromPowerOffParams fromJson(JSONObject jsonObj) {
            if (jsonObj == null) {
                return null;
            }
            GetEventShootingFromPowerOffParams instance = new GetEventShootingFromPowerOffParams();
            // The candidates are read before the current setting, but the two lookups are
            // independent, so their order has no effect on the result.
            instance.candidate = JsonUtil.getStringArray(jsonObj, "candidate");
            instance.shootingFromPowerOff = JsonUtil.getString(jsonObj, "shootingFromPowerOff");
            return instance;
        }

        @Override
        public JSONObject toJson(GetEventShootingFromPowerOffParams obj) {
            if (obj == null) {
                return null;
            }
            JSONObject jsonObj = new JSONObject();
            // The key "candidate" must match the literal used in fromJson, or an object written
            // here will not read back into the same field.
            JsonUtil.putRequired(jsonObj, "candidate", obj.candidate);
            JsonUtil.putRequired(jsonObj, "shootingFromPowerOff", obj.shootingFromPowerOff);
            return jsonObj;
        }
    }
}
