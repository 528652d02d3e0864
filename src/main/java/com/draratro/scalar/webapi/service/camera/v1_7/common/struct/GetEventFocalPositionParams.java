/*
 * Converts the focal position event, one nested candidate object plus the current position as an
 * integer. fromJson reads the object under candidate and hands it to
 * FocalPositionCandidateParams.Converter.REF, then reads currentFocalPosition with getInt. toJson
 * converts the nested struct with the same converter before putting it under candidate.
 */
package com.draratro.scalar.webapi.service.camera.v1_7.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

/**
 * One struct of the camera web API; each field holds the JSON key of the same name.
 */
public class GetEventFocalPositionParams {
    public FocalPositionCandidateParams candidate;
    public Integer currentFocalPosition;

    public static class Converter implements JsonConverter<GetEventFocalPositionParams> {
        public static final Converter REF = new Converter();

        @Override
        public GetEventFocalPositionParams fromJson(JSONObject jsonObj) {
            if (jsonObj == null) {
                return null;
            }
            GetEventFocalPositionParams instance = new GetEventFocalPositionParams();
            // The nested struct's fields and keys are handled entirely by its own converter, so
            // changes there also change this struct's JSON.
            instance.candidate = FocalPositionCandidateParams.Converter.REF.fromJson(JsonUtil.getObject(jsonObj, "candidate"));
            instance.currentFocalPosition = JsonUtil.getInt(jsonObj, "currentFocalPosition");
            return instance;
        }

        @Override
        public JSONObject toJson(GetEventFocalPositionParams obj) {
            if (obj == null) {
                return null;
            }
            JSONObject jsonObj = new JSONObject();
            JsonUtil.putRequired(jsonObj, "candidate", FocalPositionCandidateParams.Converter.REF.toJson(obj.candidate));
            JsonUtil.putRequired(jsonObj, "currentFocalPosition", obj.currentFocalPosition);
            return jsonObj;
        }
    }
}
