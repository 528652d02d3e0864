/*
 * Holds a "type" string plus a nested "recordingVideoFormat" object and converts both to and from
 * JSON. The nested object is not parsed here but handed to
 * RecordingVideoFormatParams.Converter.REF, so this converter and that one must agree on the
 * nested JSON shape.
 */
package com.draratro.scalar.webapi.service.camera.v1_8.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class GetEventRecordingVideoFormatParams {
    /**
     * The nested structure is kept as its own typed object rather than as a JSONObject.
     */
    public RecordingVideoFormatParams recordingVideoFormat;
    public String type;

    public static class Converter implements JsonConverter<GetEventRecordingVideoFormatParams> {
        public static final Converter REF = new Converter();

        @Override
        public GetEventRecordingVideoFormatParams fromJson(JSONObject jsonObj) {
            if (jsonObj == null) {
                return null;
            }
            GetEventRecordingVideoFormatParams instance = new GetEventRecordingVideoFormatParams();
            instance.type = JsonUtil.getString(jsonObj, "type");
            // Fetches the sub-object with getObject, then delegates its fields to the nested
            // converter.
            instance.recordingVideoFormat = RecordingVideoFormatParams.Converter.REF.fromJson(JsonUtil.getObject(jsonObj, "recordingVideoFormat"));
            return instance;
        }

        @Override
        public JSONObject toJson(GetEventRecordingVideoFormatParams obj) {
            if (obj == null) {
                return null;
            }
            JSONObject jsonObj = new JSONObject();
            JsonUtil.putRequired(jsonObj, "type", obj.type);
            // Serialises the nested holder first, then stores the resulting JSONObject under the
            // key.
            JsonUtil.putRequired(jsonObj, "recordingVideoFormat", RecordingVideoFormatParams.Converter.REF.toJson(obj.recordingVideoFormat));
            return jsonObj;
        }
    }
}
