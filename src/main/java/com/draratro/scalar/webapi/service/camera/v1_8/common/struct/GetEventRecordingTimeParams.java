/*
 * Carries the "type" string and an integer "recordingTime" between JSON and Java. The Converter's
 * fromJson fills a fresh instance from the JSONObject, and toJson writes a fresh JSONObject from
 * the fields. Null in either direction returns null.
 */
package com.draratro.scalar.webapi.service.camera.v1_8.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class GetEventRecordingTimeParams {
    /**
     * Read with getInt and written back as is, so no unit conversion happens here.
     */
    public Integer recordingTime;
    public String type;

    public static class Converter implements JsonConverter<GetEventRecordingTimeParams> {
        public static final Converter REF = new Converter();

        @Override
        public GetEventRecordingTimeParams fromJson(JSONObject jsonObj) {
            if (jsonObj == null) {
                return null;
            }
            GetEventRecordingTimeParams instance = new GetEventRecordingTimeParams();
            instance.type = JsonUtil.getString(jsonObj, "type");
            instance.recordingTime = JsonUtil.getInt(jsonObj, "recordingTime");
            return instance;
        }

        @Override
        public JSONObject toJson(GetEventRecordingTimeParams obj) {
            // The guard keeps toJson from dereferencing a null holder.
            if (obj == null) {
                return null;
            }
            JSONObject jsonObj = new JSONObject();
            JsonUtil.putRequired(jsonObj, "type", obj.type);
            JsonUtil.putRequired(jsonObj, "recordingTime", obj.recordingTime);
            return jsonObj;
        }
    }
}
