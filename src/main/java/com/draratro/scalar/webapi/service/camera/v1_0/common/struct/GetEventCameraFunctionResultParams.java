/*
 * Holds the outcome string of a camera-function change and converts it both ways.
 * Converter.fromJson copies the "cameraFunctionResult" key into a new instance, and
 * Converter.toJson copies the field back into a new JSONObject under that key. Null passed to
 * either method comes back as null without touching JsonUtil.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

/**
 * One struct of the camera web API; each field holds the JSON key of the same name.
 */
public class GetEventCameraFunctionResultParams {
    public String cameraFunctionResult;

    public static class Converter implements JsonConverter<GetEventCameraFunctionResultParams> {
        public static final Converter REF = new Converter();

        @Override
        public GetEventCameraFunctionResultParams fromJson(JSONObject jsonObj) {
            if (jsonObj == null) {
                return null;
            }
            GetEventCameraFunctionResultParams instance = new GetEventCameraFunctionResultParams();
            instance.cameraFunctionResult = JsonUtil.getString(jsonObj, "cameraFunctionResult");
            return instance;
        }

        @Override
        public JSONObject toJson(GetEventCameraFunctionResultParams obj) {
            if (obj == null) {
                return null;
            }
            // Only one key is written, so the returned object mirrors the single field.
            JSONObject jsonObj = new JSONObject();
            JsonUtil.putRequired(jsonObj, "cameraFunctionResult", obj.cameraFunctionResult);
            return jsonObj;
        }
    }
}
