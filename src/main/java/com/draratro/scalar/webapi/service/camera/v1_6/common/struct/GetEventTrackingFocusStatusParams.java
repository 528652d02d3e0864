/*
 * Converts a tracking-focus status event payload, one trackingFocusStatus string, to and from a
 * JSONObject. The nested Converter maps that single key in both directions and returns null for
 * null input.
 */
package com.draratro.scalar.webapi.service.camera.v1_6.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

/**
 * One struct of the camera web API; each field holds the JSON key of the same name.
 */
public class GetEventTrackingFocusStatusParams {
    public String trackingFocusStatus;

    public static class Converter implements JsonConverter<GetEventTrackingFocusStatusParams> {
        public static final Converter REF = new Converter();

        @Override
        public GetEventTrackingFocusStatusParams fromJson(JSONObject jsonObj) {
            // Checked before anything else, so JsonUtil is never called with a null object from
            // here.
            if (jsonObj == null) {
                return null;
            }
            GetEventTrackingFocusStatusParams instance = new GetEventTrackingFocusStatusParams();
            instance.trackingFocusStatus = JsonUtil.getString(jsonObj, "trackingFocusStatus");
            return instance;
        }

        @Override
        public JSONObject toJson(GetEventTrackingFocusStatusParams obj) {
            if (obj == null) {
                return null;
            }
            JSONObject jsonObj = new JSONObject();
            JsonUtil.putRequired(jsonObj, "trackingFocusStatus", obj.trackingFocusStatus);
            return jsonObj;
        }
    }
}
