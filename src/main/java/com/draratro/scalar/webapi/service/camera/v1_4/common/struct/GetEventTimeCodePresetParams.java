/*
 * Converts the timeCodePreset string of a camera event between JSONObject and this class. The
 * nested Converter is the only code here that touches the field, and both of its methods return
 * null for null input before any key is read or written.
 */
package com.draratro.scalar.webapi.service.camera.v1_4.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

/**
 * One struct of the camera web API; each field holds the JSON key of the same name.
 */
public class GetEventTimeCodePresetParams {
    /**
     * Public and mutable, so any holder of the instance can replace the value between fromJson and
     * toJson.
     */
    public String timeCodePreset;

    public static class Converter implements JsonConverter<GetEventTimeCodePresetParams> {
        public static final Converter REF = new Converter();

        @Override
        public GetEventTimeCodePresetParams fromJson(JSONObject jsonObj) {
            if (jsonObj == null) {
                return null;
            }
            GetEventTimeCodePresetParams instance = new GetEventTimeCodePresetParams();
            instance.timeCodePreset = JsonUtil.getString(jsonObj, "timeCodePreset");
            return instance;
        }

        @Override
        public JSONObject toJson(GetEventTimeCodePresetParams obj) {
            if (obj == null) {
                return null;
            }
            JSONObject jsonObj = new JSONObject();
            JsonUtil.putRequired(jsonObj, "timeCodePreset", obj.timeCodePreset);
            return jsonObj;
        }
    }
}
