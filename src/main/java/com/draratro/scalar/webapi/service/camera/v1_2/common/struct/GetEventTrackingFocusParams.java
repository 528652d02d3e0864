/*
 * Converts a tracking focus event between JSON and a holder of the candidate string array and the
 * chosen trackingFocus string. Field order, read order and write order all match, and both methods
 * return null for null input.
 */
package com.draratro.scalar.webapi.service.camera.v1_2.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

/**
 * One struct of the camera web API; each field holds the JSON key of the same name.
 */
public class GetEventTrackingFocusParams {
    /**
     * Several structs here share the bare key "candidate". Only the enclosing type, not the key,
     * tells which setting the list belongs to.
     */
    public String[] candidate;
    public String trackingFocus;

    public static class Converter implements JsonConverter<GetEventTrackingFocusParams> {
        public static final Converter REF = new Converter();

        @Override
        public GetEventTrackingFocusParams fromJson(JSONObject jsonObj) {
            if (jsonObj == null) {
                return null;
            }
            GetEventTrackingFocusParams instance = new GetEventTrackingFocusParams();
            instance.candidate = JsonUtil.getStringArray(jsonObj, "candidate");
            instance.trackingFocus = JsonUtil.getString(jsonObj, "trackingFocus");
            return instance;
        }

        @Override
        public JSONObject toJson(GetEventTrackingFocusParams obj) {
            if (obj == null) {
                return null;
            }
            JSONObject jsonObj = new JSONObject();
            JsonUtil.putRequired(jsonObj, "candidate", obj.candidate);
            JsonUtil.putRequired(jsonObj, "trackingFocus", obj.trackingFocus);
            return jsonObj;
        }
    }
}
