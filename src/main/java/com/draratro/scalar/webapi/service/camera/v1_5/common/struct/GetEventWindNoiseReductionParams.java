/*
 * Translates the windNoiseReduction struct, a current string and a candidate string array, to and
 * from a JSONObject. fromJson fills a new instance through JsonUtil getters, and toJson puts both
 * fields into a new object.
 */
package com.draratro.scalar.webapi.service.camera.v1_5.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

/**
 * One struct of the camera web API; each field holds the JSON key of the same name.
 */
public class GetEventWindNoiseReductionParams {
    public String[] candidate;
    public String windNoiseReduction;

    public static class Converter implements JsonConverter<GetEventWindNoiseReductionParams> {
        /**
         * Holds no per-call state, so this single instance is shared across all conversions.
         */
        public static final Converter REF = new Converter();

        @Override
        public GetEventWindNoiseReductionParams fromJson(JSONObject jsonObj) {
            // A null JSONObject returns null instead of an instance with null fields.
            if (jsonObj == null) {
                return null;
            }
            GetEventWindNoiseReductionParams instance = new GetEventWindNoiseReductionParams();
            instance.candidate = JsonUtil.getStringArray(jsonObj, "candidate");
            instance.windNoiseReduction = JsonUtil.getString(jsonObj, "windNoiseReduction");
            return instance;
        }

        @Override
        public JSONObject toJson(GetEventWindNoiseReductionParams obj) {
            if (obj == null) {
                return null;
            }
            JSONObject jsonObj = new JSONObject();
            // Candidate array and current value go under separate keys; their order here does not
            // matter.
            JsonUtil.putRequired(jsonObj, "candidate", obj.candidate);
            JsonUtil.putRequired(jsonObj, "windNoiseReduction", obj.windNoiseReduction);
            return jsonObj;
        }
    }
}
