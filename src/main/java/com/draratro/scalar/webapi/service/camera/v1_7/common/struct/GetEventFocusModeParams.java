/*
 * Converts the focus mode event, the current mode string and its candidate strings, between a
 * JSONObject and fields. fromJson reads currentFocusMode and focusModeCandidates into a new
 * instance, and toJson writes the same two keys back onto a new JSONObject.
 */
package com.draratro.scalar.webapi.service.camera.v1_7.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

/**
 * One struct of the camera web API; each field holds the JSON key of the same name.
 */
public class GetEventFocusModeParams {
    public String currentFocusMode;
    public String[] focusModeCandidates;

    public static class Converter implements JsonConverter<GetEventFocusModeParams> {
        public static final Converter REF = new Converter();

        @Override
        public GetEventFocusModeParams fromJson(JSONObject jsonObj) {
            if (jsonObj == null) {
                return null;
            }
            GetEventFocusModeParams instance = new GetEventFocusModeParams();
            instance.currentFocusMode = JsonUtil.getString(jsonObj, "currentFocusMode");
            instance.focusModeCandidates = JsonUtil.getStringArray(jsonObj, "focusModeCandidates");
            return instance;
        }

        /**
         * Returns null rather than an empty object for a null instance, matching fromJson's
         * handling of a null JSONObject.
         */
        @Override
        public JSONObject toJson(GetEventFocusModeParams obj) {
            if (obj == null) {
                return null;
            }
            JSONObject jsonObj = new JSONObject();
            JsonUtil.putRequired(jsonObj, "currentFocusMode", obj.currentFocusMode);
            JsonUtil.putRequired(jsonObj, "focusModeCandidates", obj.focusModeCandidates);
            return jsonObj;
        }
    }
}
