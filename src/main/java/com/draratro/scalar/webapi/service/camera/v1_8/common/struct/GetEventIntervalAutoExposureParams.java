/*
 * Converts an interval auto exposure setting and its candidate list between JSON and a holder
 * object. The nested Converter's fromJson fills a new holder from the candidate array key and the
 * intervalAutoExposure string key. toJson writes the same keys into a new JSONObject. Both methods
 * return null on null input.
 */
package com.draratro.scalar.webapi.service.camera.v1_8.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

/**
 * One struct of the camera web API; each field holds the JSON key of the same name.
 */
public class GetEventIntervalAutoExposureParams {
    public String[] candidate;
    public String intervalAutoExposure;

    public static class Converter implements JsonConverter<GetEventIntervalAutoExposureParams> {
        public static final Converter REF = new Converter();

        @Override
        public GetEventIntervalAutoExposureParams fromJson(JSONObject jsonObj) {
            if (jsonObj == null) {
                return null;
            }
            GetEventIntervalAutoExposureParams instance = new GetEventIntervalAutoExposureParams();
            // The two reads are independent of each other. For example,
            // {"candidate":["p","q"],"intervalAutoExposure":"q"} gives candidate of length 2 and
            // intervalAutoExposure "q", with no check that one belongs to the other.
            instance.candidate = JsonUtil.getStringArray(jsonObj, "candidate");
            instance.intervalAutoExposure = JsonUtil.getString(jsonObj, "intervalAutoExposure");
            return instance;
        }

        @Override
        public JSONObject toJson(GetEventIntervalAutoExposureParams obj) {
            if (obj == null) {
                return null;
            }
            JSONObject jsonObj = new JSONObject();
            JsonUtil.putRequired(jsonObj, "candidate", obj.candidate);
            JsonUtil.putRequired(jsonObj, "intervalAutoExposure", obj.intervalAutoExposure);
            return jsonObj;
        }
    }
}
