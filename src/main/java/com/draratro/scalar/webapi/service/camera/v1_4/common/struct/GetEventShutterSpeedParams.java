/*
 * Converts a struct of one string and one string array, under "currentShutterSpeed" and
 * "shutterSpeedCandidates", between a JSONObject and a Java object through the nested Converter.
 * The speed is held as a String, so its text passes through unchanged with no numeric parsing or
 * formatting here.
 */
package com.draratro.scalar.webapi.service.camera.v1_4.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

/**
 * One struct of the camera web API; each field holds the JSON key of the same name.
 */
public class GetEventShutterSpeedParams {
    public String currentShutterSpeed;
    public String[] shutterSpeedCandidates;

    public static class Converter implements JsonConverter<GetEventShutterSpeedParams> {
        /**
         * A single shared instance; Converter has no fields and so holds no state between calls.
         */
        public static final Converter REF = new Converter();

        @Override
        public GetEventShutterSpeedParams fromJson(JSONObject jsonObj) {
            // Returns null for null input rather than a struct with null fields.
            if (jsonObj == null) {
                return null;
            }
            GetEventShutterSpeedParams instance = new GetEventShutterSpeedParams();
            instance.currentShutterSpeed = JsonUtil.getString(jsonObj, "currentShutterSpeed");
            instance.shutterSpeedCandidates = JsonUtil.getStringArray(jsonObj, "shutterSpeedCandidates");
            return instance;
        }

        @Override
        public JSONObject toJson(GetEventShutterSpeedParams obj) {
            // Mirrors the null rule of fromJson. Both values are written into a new JSONObject in
            // the order fromJson reads them.
            if (obj == null) {
                return null;
            }
            JSONObject jsonObj = new JSONObject();
            JsonUtil.putRequired(jsonObj, "currentShutterSpeed", obj.currentShutterSpeed);
            JsonUtil.putRequired(jsonObj, "shutterSpeedCandidates", obj.shutterSpeedCandidates);
            return jsonObj;
        }
    }
}
