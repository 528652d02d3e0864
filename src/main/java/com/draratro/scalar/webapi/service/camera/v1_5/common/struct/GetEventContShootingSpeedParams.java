/*
 * Carries a contShootingSpeed string and its candidate list, converted to and from JSON by the
 * nested Converter, which returns null for null input and a new object otherwise.
 */
package com.draratro.scalar.webapi.service.camera.v1_5.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

/**
 * One struct of the camera web API; each field holds the JSON key of the same name.
 */
public class GetEventContShootingSpeedParams {
    public String[] candidate;
    public String contShootingSpeed;

    public static class Converter implements JsonConverter<GetEventContShootingSpeedParams> {
        /**
         * Stateless, so the single REF instance can be shared.
         */
        public static final Converter REF = new Converter();

        @Override
        public GetEventContShootingSpeedParams fromJson(JSONObject jsonObj) {
            if (jsonObj == null) {
                return null;
            }
            GetEventContShootingSpeedParams instance = new GetEventContShootingSpeedParams();
            instance.candidate = JsonUtil.getStringArray(jsonObj, "candidate");
            // The speed is kept as a string from JsonUtil.getString, not parsed into a number, and
            // is not checked against the candidates.
            instance.contShootingSpeed = JsonUtil.getString(jsonObj, "contShootingSpeed");
            return instance;
        }

        @Override
        public JSONObject toJson(GetEventContShootingSpeedParams obj) {
            if (obj == null) {
                return null;
            }
            JSONObject jsonObj = new JSONObject();
            // Written back in the read order through putRequired.
            JsonUtil.putRequired(jsonObj, "candidate", obj.candidate);
            JsonUtil.putRequired(jsonObj, "contShootingSpeed", obj.contShootingSpeed);
            return jsonObj;
        }
    }
}
