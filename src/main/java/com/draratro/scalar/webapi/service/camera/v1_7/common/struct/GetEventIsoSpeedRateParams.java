/*
 * Holds the current ISO speed rate of a camera event and the list of rates under
 * "isoSpeedRateCandidates", and converts both to and from a JSONObject with the nested Converter.
 * Unlike several sibling structs here, the array has its own key instead of "candidate". A null
 * argument gives null in each direction.
 */
package com.draratro.scalar.webapi.service.camera.v1_7.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

/**
 * One struct of the camera web API; each field holds the JSON key of the same name.
 */
public class GetEventIsoSpeedRateParams {
    public String currentIsoSpeedRate;
    public String[] isoSpeedRateCandidates;

    public static class Converter implements JsonConverter<GetEventIsoSpeedRateParams> {
        public static final Converter REF = new Converter();

        @Override
        public GetEventIsoSpeedRateParams fromJson(JSONObject jsonObj) {
            if (jsonObj == null) {
                return null;
            }
            GetEventIsoSpeedRateParams instance = new GetEventIsoSpeedRateParams();
            instance.currentIsoSpeedRate = JsonUtil.getString(jsonObj, "currentIsoSpeedRate");
            instance.isoSpeedRateCandidates = JsonUtil.getStringArray(jsonObj, "isoSpeedRateCandidates");
            return instance;
        }

        @Override
        public JSONObject toJson(GetEventIsoSpeedRateParams obj) {
            if (obj == null) {
                return null;
            }
            JSONObject jsonObj = new JSONObject();
            // Both keys are written on every call; the order of the calls does not matter because
            // JSONObject keys are unordered.
            JsonUtil.putRequired(jsonObj, "currentIsoSpeedRate", obj.currentIsoSpeedRate);
            JsonUtil.putRequired(jsonObj, "isoSpeedRateCandidates", obj.isoSpeedRateCandidates);
            return jsonObj;
        }
    }
}
