/*
 * Carries a "type" string and a "trackingFocusStatus" string between a JSONObject and this holder.
 * The Converter mirrors fromJson and toJson key for key and passes null through as null.
 */
package com.draratro.scalar.webapi.service.camera.v1_8.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class GetEventTrackingFocusStatusParams {
    /**
     * Kept as a raw string; the code does not check which values are accepted.
     */
    public String trackingFocusStatus;
    public String type;

    public static class Converter implements JsonConverter<GetEventTrackingFocusStatusParams> {
        /**
         * Holds no state, so the single shared instance can be used by any caller.
         */
        public static final Converter REF = new Converter();

        @Override
        public GetEventTrackingFocusStatusParams fromJson(JSONObject jsonObj) {
            if (jsonObj == null) {
                return null;
            }
            GetEventTrackingFocusStatusParams instance = new GetEventTrackingFocusStatusParams();
            instance.type = JsonUtil.getString(jsonObj, "type");
            instance.trackingFocusStatus = JsonUtil.getString(jsonObj, "trackingFocusStatus");
            return instance;
        }

        @Override
        public JSONObject toJson(GetEventTrackingFocusStatusParams obj) {
            if (obj == null) {
                return null;
            }
            JSONObject jsonObj = new JSONObject();
            JsonUtil.putRequired(jsonObj, "type", obj.type);
            JsonUtil.putRequired(jsonObj, "trackingFocusStatus", obj.trackingFocusStatus);
            return jsonObj;
        }
    }
}
