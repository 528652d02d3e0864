/*
 * Converts the exposure compensation event, four integers, between a JSONObject and fields.
 * fromJson reads currentExposureCompensation, maxExposureCompensation, minExposureCompensation and
 * stepIndexOfExposureCompensation with getInt into a new instance. toJson writes the same four
 * keys to a new JSONObject. Values pass through with no arithmetic: an object read with current 3,
 * max 15, min -15 and step index 1 writes back those same four numbers.
 */
package com.draratro.scalar.webapi.service.camera.v1_7.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

/**
 * One struct of the camera web API; each field holds the JSON key of the same name.
 */
public class GetEventExposureCompensationParams {
    /**
     * All four fields are boxed Integers, so each can be null independently on an instance.
     * Unboxing a null one throws NullPointerException.
     */
    public Integer currentExposureCompensation;
    public Integer maxExposureCompensation;
    public Integer minExposureCompensation;
    public Integer stepIndexOfExposureCompensation;

    public static class Converter implements JsonConverter<GetEventExposureCompensationParams> {
        public static final Converter REF = new Converter();

        @Override
        public GetEventExposureCompensationParams fromJson(JSONObject jsonObj) {
            if (jsonObj == null) {
                return null;
            }
            GetEventExposureCompensationParams instance = new GetEventExposureCompensationParams();
            instance.currentExposureCompensation = JsonUtil.getInt(jsonObj, "currentExposureCompensation");
            instance.maxExposureCompensation = JsonUtil.getInt(jsonObj, "maxExposureCompensation");
            instance.minExposureCompensation = JsonUtil.getInt(jsonObj, "minExposureCompensation");
            instance.stepIndexOfExposureCompensation = JsonUtil.getInt(jsonObj, "stepIndexOfExposureCompensation");
            return instance;
        }

        @Override
        public JSONObject toJson(GetEventExposureCompensationParams obj) {
            if (obj == null) {
                return null;
            }
            JSONObject jsonObj = new JSONObject();
            JsonUtil.putRequired(jsonObj, "currentExposureCompensation", obj.currentExposureCompensation);
            JsonUtil.putRequired(jsonObj, "maxExposureCompensation", obj.maxExposureCompensation);
            JsonUtil.putRequired(jsonObj, "minExposureCompensation", obj.minExposureCompensation);
            JsonUtil.putRequired(jsonObj, "stepIndexOfExposureCompensation", obj.stepIndexOfExposureCompensation);
            return jsonObj;
        }
    }
}
