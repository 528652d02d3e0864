/*
 * Converts the autoPowerOff struct, an Integer current value plus an int candidate array, to and
 * from a JSONObject; fromJson fills a new instance through JsonUtil getters, and toJson writes
 * both fields into a new object.
 */
package com.draratro.scalar.webapi.service.camera.v1_6.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

/**
 * One struct of the camera web API; each field holds the JSON key of the same name.
 */
public class GetEventAutoPowerOffParams {
    /**
     * Boxed Integer, so the current value can be null, while the candidate array holds primitive
     * ints that cannot.
     */
    public Integer autoPowerOff;
    public int[] candidate;

    public static class Converter implements JsonConverter<GetEventAutoPowerOffParams> {
        public static final Converter REF = new Converter();

        @Override
        public GetEventAutoPowerOffParams fromJson(JSONObject jsonObj) {
            // Null input returns null before any instance is created.
            if (jsonObj == null) {
                return null;
            }
            GetEventAutoPowerOffParams instance = new GetEventAutoPowerOffParams();
            instance.autoPowerOff = JsonUtil.getInt(jsonObj, "autoPowerOff");
            instance.candidate = JsonUtil.getIntArray(jsonObj, "candidate");
            return instance;
        }

        @Override
        public JSONObject toJson(GetEventAutoPowerOffParams obj) {
            if (obj == null) {
                return null;
            }
            // A new JSONObject per call keeps outputs unshared.
            JSONObject jsonObj = new JSONObject();
            JsonUtil.putRequired(jsonObj, "autoPowerOff", obj.autoPowerOff);
            JsonUtil.putRequired(jsonObj, "candidate", obj.candidate);
            return jsonObj;
        }
    }
}
