/*
 * Carries a camera function entry as a string array of candidates and one current string,
 * converted to and from JSON by the nested stateless converter. Both directions share the same two
 * keys and return null for null.
 */
package com.draratro.scalar.webapi.service.camera.v1_1.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

/**
 * One struct of the camera web API; each field holds the JSON key of the same name.
 */
public class GetEventCameraFunctionParams {
    public String[] cameraFunctionCandidates;
    public String currentCameraFunction;

    public static class Converter implements JsonConverter<GetEventCameraFunctionParams> {
        public static final Converter REF = new Converter();

        @Override
        public GetEventCameraFunctionParams fromJson(JSONObject jsonObj) {
            // A null object gives null, so the caller sees null instead of an instance with empty
            // fields.
            if (jsonObj == null) {
                return null;
            }
            GetEventCameraFunctionParams instance = new GetEventCameraFunctionParams();
            // The candidates are read as a string array through JsonUtil.getStringArray. The
            // current value is read as a single string on the next line.
            instance.cameraFunctionCandidates = JsonUtil.getStringArray(jsonObj, "cameraFunctionCandidates");
            instance.currentCameraFunction = JsonUtil.getString(jsonObj, "currentCameraFunction");
            return instance;
        }

        @Override
        public JSONObject toJson(GetEventCameraFunctionParams obj) {
            if (obj == null) {
                return null;
            }
            JSONObject jsonObj = new JSONObject();
            // Written through putRequired in the same order as fromJson reads them, so the output
            // holds exactly these two keys.
            JsonUtil.putRequired(jsonObj, "cameraFunctionCandidates", obj.cameraFunctionCandidates);
            JsonUtil.putRequired(jsonObj, "currentCameraFunction", obj.currentCameraFunction);
            return jsonObj;
        }
    }
}
