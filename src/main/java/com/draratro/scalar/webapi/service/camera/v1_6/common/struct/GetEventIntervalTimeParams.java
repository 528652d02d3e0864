/*
 * Maps the interval time event between JSON and an object holding the current interval and its
 * candidate strings. fromJson fills a new instance, and toJson rebuilds a JSONObject from it.
 */
package com.draratro.scalar.webapi.service.camera.v1_6.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

/**
 * One struct of the camera web API; each field holds the JSON key of the same name.
 */
public class GetEventIntervalTimeParams {
    public String[] candidate;
    /**
     * Stored as a string read by getString, so any numeric handling is left to callers.
     */
    public String intervalTimeSec;

    public static class Converter implements JsonConverter<GetEventIntervalTimeParams> {
        /**
         * The stateless converter is shared through this constant.
         */
        public static final Converter REF = new Converter();

        /**
         * Null input yields null. Otherwise candidate is read first, then intervalTimeSec.
         */
        @Override
        public GetEventIntervalTimeParams fromJson(JSONObject jsonObj) {
            if (jsonObj == null) {
                return null;
            }
            GetEventIntervalTimeParams instance = new GetEventIntervalTimeParams();
            instance.candidate = JsonUtil.getStringArray(jsonObj, "candidate");
            instance.intervalTimeSec = JsonUtil.getString(jsonObj, "intervalTimeSec");
            return instance;
        }

        /**
         * Writes the same two keys that fromJson reads.
         */
        @Override
        public JSONObject toJson(GetEventIntervalTimeParams obj) {
            if (obj == null) {
                return null;
            }
            JSONObject jsonObj = new JSONObject();
            JsonUtil.putRequired(jsonObj, "candidate", obj.candidate);
            JsonUtil.putRequired(jsonObj, "intervalTimeSec", obj.intervalTimeSec);
            return jsonObj;
        }
    }
}
