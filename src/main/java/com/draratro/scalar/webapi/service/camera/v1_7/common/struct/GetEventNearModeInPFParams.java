/*
 * Converts a camera event's nearModeInPF value and its "candidate" string array between a
 * JSONObject and this holder through the nested Converter, returning null for a null argument in
 * both directions.
 */
package com.draratro.scalar.webapi.service.camera.v1_7.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

/**
 * One struct of the camera web API; each field holds the JSON key of the same name.
 */
public class GetEventNearModeInPFParams {
    /**
     * Public and mutable; whatever array is assigned here is handed to putRequired in toJson as it
     * is, with no copy made by this class.
     */
    public String[] candidate;
    public String nearModeInPF;

    public static class Converter implements JsonConverter<GetEventNearModeInPFParams> {
        public static final Converter REF = new Converter();

        @Override
        public GetEventNearModeInPFParams fromJson(JSONObject jsonObj) {
            if (jsonObj == null) {
                return null;
            }
            // A new instance per call, so returned objects never share fields.
            GetEventNearModeInPFParams instance = new GetEventNearModeInPFParams();
            instance.candidate = JsonUtil.getStringArray(jsonObj, "candidate");
            instance.nearModeInPF = JsonUtil.getString(jsonObj, "nearModeInPF");
            return instance;
        }

        @Override
        public JSONObject toJson(GetEventNearModeInPFParams obj) {
            if (obj == null) {
                return null;
            }
            JSONObject jsonObj = new JSONObject();
            JsonUtil.putRequired(jsonObj, "candidate", obj.candidate);
            JsonUtil.putRequired(jsonObj, "nearModeInPF", obj.nearModeInPF);
            return jsonObj;
        }
    }
}
