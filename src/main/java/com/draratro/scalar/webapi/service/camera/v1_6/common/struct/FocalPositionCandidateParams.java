/*
 * Converts a min/max pair of integers to and from a JSONObject: fromJson reads both keys into a
 * new instance, and toJson writes both fields into a new object, each through JsonUtil.
 */
package com.draratro.scalar.webapi.service.camera.v1_6.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

/**
 * One struct of the camera web API; each field holds the JSON key of the same name.
 */
public class FocalPositionCandidateParams {
    /**
     * Both bounds are boxed Integers that may be null; nothing here checks that min is at most
     * max.
     */
    public Integer max;
    public Integer min;

    public static class Converter implements JsonConverter<FocalPositionCandidateParams> {
        public static final Converter REF = new Converter();

        @Override
        public FocalPositionCandidateParams fromJson(JSONObject jsonObj) {
            if (jsonObj == null) {
                return null;
            }
            FocalPositionCandidateParams instance = new FocalPositionCandidateParams();
            // The keys are read independently, so reading min before max, unlike the field order,
            // changes nothing.
            instance.min = JsonUtil.getInt(jsonObj, "min");
            instance.max = JsonUtil.getInt(jsonObj, "max");
            return instance;
        }

        @Override
        public JSONObject toJson(FocalPositionCandidateParams obj) {
            if (obj == null) {
                // A null struct yields null, not an object without bounds.
                return null;
            }
            JSONObject jsonObj = new JSONObject();
            JsonUtil.putRequired(jsonObj, "min", obj.min);
            JsonUtil.putRequired(jsonObj, "max", obj.max);
            return jsonObj;
        }
    }
}
