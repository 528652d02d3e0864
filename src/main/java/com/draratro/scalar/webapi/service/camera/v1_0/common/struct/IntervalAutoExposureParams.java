/*
 * Moves the interval auto exposure setting, one string, between JSON and this object via the
 * nested Converter. fromJson reads the key and toJson writes the same key, and null stays null in
 * both directions.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

/**
 * One struct of the camera web API; each field holds the JSON key of the same name.
 */
public class IntervalAutoExposureParams {
    /**
     * Stored exactly as read, with no parsing or check of allowed values.
     */
    public String intervalAutoExposure;

    public static class Converter implements JsonConverter<IntervalAutoExposureParams> {
        public static final Converter REF = new Converter();

        @Override
        public IntervalAutoExposureParams fromJson(JSONObject jsonObj) {
            if (jsonObj == null) {
                return null;
            }
            IntervalAutoExposureParams instance = new IntervalAutoExposureParams();
            // Only this key is read, so any extra keys in jsonObj are dropped.
            instance.intervalAutoExposure = JsonUtil.getString(jsonObj, "intervalAutoExposure");
            return instance;
        }

        @Override
        public JSONObject toJson(IntervalAutoExposureParams obj) {
            if (obj == null) {
                return null;
            }
            JSONObject jsonObj = new JSONObject();
            JsonUtil.putRequired(jsonObj, "intervalAutoExposure", obj.intervalAutoExposure);
            return jsonObj;
        }
    }
}
