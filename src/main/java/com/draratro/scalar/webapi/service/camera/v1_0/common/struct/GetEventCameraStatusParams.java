/*
 * Converts one "cameraStatus" string between a JSONObject and a struct instance. fromJson reads it
 * with JsonUtil.getString, and toJson writes it with JsonUtil.putRequired. Each returns null for a
 * null argument.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

/**
 * One struct of the camera web API; each field holds the JSON key of the same name.
 */
public class GetEventCameraStatusParams {
    public String cameraStatus;

    public static class Converter implements JsonConverter<GetEventCameraStatusParams> {
        /**
         * Converter carries no fields of its own, so this one static instance is shared by every
         * caller instead of building new converters.
         */
        public static final Converter REF = new Converter();

        @Override
        public GetEventCameraStatusParams fromJson(JSONObject jsonObj) {
            if (jsonObj == null) {
                return null;
            }
            GetEventCameraStatusParams instance = new GetEventCameraStatusParams();
            instance.cameraStatus = JsonUtil.getString(jsonObj, "cameraStatus");
            return instance;
        }

        @Override
        public JSONObject toJson(GetEventCameraStatusParams obj) {
            if (obj == null) {
                return null;
            }
            JSONObject jsonObj = new JSONObject();
            JsonUtil.putRequired(jsonObj, "cameraStatus", obj.cameraStatus);
            return jsonObj;
        }
    }
}
