/*
 * Carries a recording time as a boxed Integer and converts it to and from an org.json JSONObject
 * through the nested Converter, under the key "recordingTime".
 */
package com.draratro.scalar.webapi.service.camera.v1_3.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

/**
 * One struct of the camera web API; each field holds the JSON key of the same name.
 */
public class GetEventRecordingTimeParams {
    /**
     * Because it is boxed, the field can be null; arithmetic on it unboxes the value and throws
     * NullPointerException in that case.
     */
    public Integer recordingTime;

    public static class Converter implements JsonConverter<GetEventRecordingTimeParams> {
        public static final Converter REF = new Converter();

        @Override
        public GetEventRecordingTimeParams fromJson(JSONObject jsonObj) {
            if (jsonObj == null) {
                return null;
            }
            GetEventRecordingTimeParams instance = new GetEventRecordingTimeParams();
            // getInt is used here to match the Integer type.
            instance.recordingTime = JsonUtil.getInt(jsonObj, "recordingTime");
            return instance;
        }

        @Override
        public JSONObject toJson(GetEventRecordingTimeParams obj) {
            if (obj == null) {
                // A null object gives a null JSONObject rather than an empty one.
                return null;
            }
            JSONObject jsonObj = new JSONObject();
            JsonUtil.putRequired(jsonObj, "recordingTime", obj.recordingTime);
            return jsonObj;
        }
    }
}
