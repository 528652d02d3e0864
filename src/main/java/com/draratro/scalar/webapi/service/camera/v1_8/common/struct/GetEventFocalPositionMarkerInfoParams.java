/*
 * Converts the focal position marker info event struct to and from an org.json JSONObject. Its
 * candidate field is an array of FocalPositionMarkerInfoCandidateParams, converted element by
 * element through that type's Converter, while unit is a plain string.
 */
package com.draratro.scalar.webapi.service.camera.v1_8.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import java.util.List;

import org.json.JSONObject;

/**
 * One struct of the camera web API; each field holds the JSON key of the same name.
 */
public class GetEventFocalPositionMarkerInfoParams {
    public FocalPositionMarkerInfoCandidateParams[] candidate;
    public String unit;

    public static class Converter implements JsonConverter<GetEventFocalPositionMarkerInfoParams> {
        public static final Converter REF = new Converter();

        @Override
        public GetEventFocalPositionMarkerInfoParams fromJson(JSONObject jsonObj) {
            if (jsonObj == null) {
                return null;
            }
            GetEventFocalPositionMarkerInfoParams instance = new GetEventFocalPositionMarkerInfoParams();
            // Each entry of the candidate array is mapped through
            // FocalPositionMarkerInfoCandidateParams.Converter.REF.
            List<FocalPositionMarkerInfoCandidateParams> candidateList = JsonUtil.fromJsonArray(JsonUtil.getArray(jsonObj, "candidate"), FocalPositionMarkerInfoCandidateParams.Converter.REF);
            // A null list leaves the field null; otherwise the array is sized to the list, so four
            // entries give length 4.
            instance.candidate = candidateList == null ? null : candidateList.toArray(new FocalPositionMarkerInfoCandidateParams[candidateList.size()]);
            instance.unit = JsonUtil.getString(jsonObj, "unit");
            return instance;
        }

        @Override
        public JSONObject toJson(GetEventFocalPositionMarkerInfoParams obj) {
            if (obj == null) {
                return null;
            }
            JSONObject jsonObj = new JSONObject();
            // Elements are mapped back through the same converter before the array is stored under
            // candidate.
            JsonUtil.putRequired(jsonObj, "candidate", JsonUtil.toJsonArray(obj.candidate, FocalPositionMarkerInfoCandidateParams.Converter.REF));
            JsonUtil.putRequired(jsonObj, "unit", obj.unit);
            return jsonObj;
        }
    }
}
