/*
 * Moves exposure-mode data between JSON and Java as the current mode plus the list of candidate
 * modes. Converter.fromJson reads "currentExposureMode" with JsonUtil.getString and
 * "exposureModeCandidates" with JsonUtil.getStringArray into a new instance. Converter.toJson
 * writes both fields back under the same keys. Each method returns null for a null argument.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

/**
 * One struct of the camera web API; each field holds the JSON key of the same name.
 */
public class GetEventExposureModeParams {
    public String currentExposureMode;
    public String[] exposureModeCandidates;

    public static class Converter implements JsonConverter<GetEventExposureModeParams> {
        public static final Converter REF = new Converter();

        @Override
        public GetEventExposureModeParams fromJson(JSONObject jsonObj) {
            if (jsonObj == null) {
                return null;
            }
            GetEventExposureModeParams instance = new GetEventExposureModeParams();
            instance.currentExposureMode = JsonUtil.getString(jsonObj, "currentExposureMode");
            // No check is made that currentExposureMode appears among the candidates; each value
            // is stored as read.
            instance.exposureModeCandidates = JsonUtil.getStringArray(jsonObj, "exposureModeCandidates");
            return instance;
        }

        @Override
        public JSONObject toJson(GetEventExposureModeParams obj) {
            if (obj == null) {
                return null;
            }
            JSONObject jsonObj = new JSONObject();
            JsonUtil.putRequired(jsonObj, "currentExposureMode", obj.currentExposureMode);
            JsonUtil.putRequired(jsonObj, "exposureModeCandidates", obj.exposureModeCandidates);
            return jsonObj;
        }
    }
}
