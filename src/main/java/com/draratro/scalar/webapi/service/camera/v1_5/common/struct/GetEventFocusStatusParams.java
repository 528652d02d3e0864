/*
 * Carries one string, the focus status, between JSON and a struct: fromJson copies the focusStatus
 * key into a new instance, and toJson writes it back into a new JSONObject.
 */
package com.draratro.scalar.webapi.service.camera.v1_5.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

/**
 * One struct of the camera web API; each field holds the JSON key of the same name.
 */
public class GetEventFocusStatusParams {
    public String focusStatus;

    public static class Converter implements JsonConverter<GetEventFocusStatusParams> {
        public static final Converter REF = new Converter();

        @Override
        public GetEventFocusStatusParams fromJson(JSONObject jsonObj) {
            // A null payload short-circuits to null, so no struct is built.
            if (jsonObj == null) {
                return null;
            }
            GetEventFocusStatusParams instance = new GetEventFocusStatusParams();
            instance.focusStatus = JsonUtil.getString(jsonObj, "focusStatus");
            return instance;
        }

        @Override
        public JSONObject toJson(GetEventFocusStatusParams obj) {
            if (obj == null) {
                return null;
            }
            JSONObject jsonObj = new JSONObject();
            // The field is a String, so the value passes through as text and is not parsed into a
            // number or enum here.
            JsonUtil.putRequired(jsonObj, "focusStatus", obj.focusStatus);
            return jsonObj;
        }
    }
}
