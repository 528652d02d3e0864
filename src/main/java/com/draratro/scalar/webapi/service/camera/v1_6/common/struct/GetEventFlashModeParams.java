/*
 * Carries a currentFlashMode string and a flashModeCandidates string array between a JSON object
 * and two public fields. Reading and writing go through the nested Converter's shared REF
 * instance, which has no fields and so can serve every caller.
 */
package com.draratro.scalar.webapi.service.camera.v1_6.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

/**
 * One struct of the camera web API; each field holds the JSON key of the same name.
 */
public class GetEventFlashModeParams {
    public String currentFlashMode;
    public String[] flashModeCandidates;

    public static class Converter implements JsonConverter<GetEventFlashModeParams> {
        public static final Converter REF = new Converter();

        /**
         * Fills a new instance from the two keys, copying the current mode without checking it
         * against the candidates.
         */
        @Override
        public GetEventFlashModeParams fromJson(JSONObject jsonObj) {
            // A null object in gives null out, so callers must check before reading fields.
            if (jsonObj == null) {
                return null;
            }
            GetEventFlashModeParams instance = new GetEventFlashModeParams();
            instance.currentFlashMode = JsonUtil.getString(jsonObj, "currentFlashMode");
            instance.flashModeCandidates = JsonUtil.getStringArray(jsonObj, "flashModeCandidates");
            return instance;
        }

        /**
         * Writes the same two keys fromJson reads.
         */
        @Override
        public JSONObject toJson(GetEventFlashModeParams obj) {
            if (obj == null) {
                return null;
            }
            JSONObject jsonObj = new JSONObject();
            JsonUtil.putRequired(jsonObj, "currentFlashMode", obj.currentFlashMode);
            JsonUtil.putRequired(jsonObj, "flashModeCandidates", obj.flashModeCandidates);
            return jsonObj;
        }
    }
}
