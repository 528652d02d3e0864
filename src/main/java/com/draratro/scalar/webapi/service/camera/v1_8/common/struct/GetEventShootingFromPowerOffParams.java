/*
 * Moves the "type" string, the "shootingFromPowerOff" setting and its "candidate" choices between
 * a JSONObject and this field holder. The Converter's fromJson and toJson mirror each other key
 * for key.
 */
package com.draratro.scalar.webapi.service.camera.v1_8.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class GetEventShootingFromPowerOffParams {
    /**
     * Array of strings read from "candidate", kept alongside the single value in
     * shootingFromPowerOff.
     */
    public String[] candidate;
    public String shootingFromPowerOff;
    public String type;

    public static class Converter implements JsonConverter<GetEventShootingFromPowerOffParams> {
        /**
         * The converter is stateless, so one shared instance is reused rather than creating a
         * converter per call.
         */
        public static final Converter REF = new Converter();

        @Override
        public GetEventShootingFromPowerOffParams fromJson(JSONObject jsonObj) {
            // Null input short-circuits to null before any instance is created.
            if (jsonObj == null) {
                return null;
            }
            GetEventShootingFromPowerOffParams instance = new GetEventShootingFromPowerOffParams();
            instance.type = JsonUtil.getString(jsonObj, "type");
            instance.shootingFromPowerOff = JsonUtil.getString(jsonObj, "shootingFromPowerOff");
            instance.candidate = JsonUtil.getStringArray(jsonObj, "candidate");
            return instance;
        }

        @Override
        public JSONObject toJson(GetEventShootingFromPowerOffParams obj) {
            if (obj == null) {
                return null;
            }
            JSONObject jsonObj = new JSONObject();
            JsonUtil.putRequired(jsonObj, "type", obj.type);
            JsonUtil.putRequired(jsonObj, "shootingFromPowerOff", obj.shootingFromPowerOff);
            JsonUtil.putRequired(jsonObj, "candidate", obj.candidate);
            return jsonObj;
        }
    }
}
