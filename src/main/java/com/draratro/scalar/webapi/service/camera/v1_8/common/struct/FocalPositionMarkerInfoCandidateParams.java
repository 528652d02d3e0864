/*
 * Converts a holder of one string and two boxed integers between a JSON object and Java in both
 * directions through the nested converter. Each call builds a new object, and a null input returns
 * null.
 */
package com.draratro.scalar.webapi.service.camera.v1_8.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

/**
 * One struct of the camera web API; each field holds the JSON key of the same name.
 */
public class FocalPositionMarkerInfoCandidateParams {
    public String label;
    /**
     * Boxed, like positionNumer, so either can be null; the converter does no arithmetic on the
     * pair, so a zero positionDenom passes through unchanged.
     */
    public Integer positionDenom;
    public Integer positionNumer;

    public static class Converter implements JsonConverter<FocalPositionMarkerInfoCandidateParams> {
        public static final Converter REF = new Converter();

        @Override
        public FocalPositionMarkerInfoCandidateParams fromJson(JSONObject jsonObj) {
            if (jsonObj == null) {
                return null;
            }
            FocalPositionMarkerInfoCandidateParams instance = new FocalPositionMarkerInfoCandidateParams();
            instance.label = JsonUtil.getString(jsonObj, "label");
            instance.positionDenom = JsonUtil.getInt(jsonObj, "positionDenom");
            instance.positionNumer = JsonUtil.getInt(jsonObj, "positionNumer");
            return instance;
        }

        @Override
        public JSONObject toJson(FocalPositionMarkerInfoCandidateParams obj) {
            if (obj == null) {
                return null;
            }
            JSONObject jsonObj = new JSONObject();
            JsonUtil.putRequired(jsonObj, "label", obj.label);
            JsonUtil.putRequired(jsonObj, "positionDenom", obj.positionDenom);
            JsonUtil.putRequired(jsonObj, "positionNumer", obj.positionNumer);
            return jsonObj;
        }
    }
}
