/*
 * Carries a contShootingMode string and its candidate list, converted to and from JSON by the
 * nested Converter; both methods return null for null input and otherwise create a new object per
 * call.
 */
package com.draratro.scalar.webapi.service.camera.v1_5.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

/**
 * One struct of the camera web API; each field holds the JSON key of the same name.
 */
public class GetEventContShootingModeParams {
    public String[] candidate;
    public String contShootingMode;

    public static class Converter implements JsonConverter<GetEventContShootingModeParams> {
        public static final Converter REF = new Converter();

        @Override
        public GetEventContShootingModeParams fromJson(JSONObject jsonObj) {
            if (jsonObj == null) {
                return null;
            }
            GetEventContShootingModeParams instance = new GetEventContShootingModeParams();
            // The candidates and the current mode are read by separate calls, so the mode is not
            // checked against the candidates.
            instance.candidate = JsonUtil.getStringArray(jsonObj, "candidate");
            instance.contShootingMode = JsonUtil.getString(jsonObj, "contShootingMode");
            return instance;
        }

        @Override
        public JSONObject toJson(GetEventContShootingModeParams obj) {
            if (obj == null) {
                return null;
            }
            JSONObject jsonObj = new JSONObject();
            // Each field is handed to putRequired unchanged, candidates first as in fromJson.
            JsonUtil.putRequired(jsonObj, "candidate", obj.candidate);
            JsonUtil.putRequired(jsonObj, "contShootingMode", obj.contShootingMode);
            return jsonObj;
        }
    }
}
