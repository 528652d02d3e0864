/*
 * Converts between a JSON object with "type" and "userBitPreset" strings and this two-field
 * holder. fromJson and toJson use the same keys, and both return null when given null.
 */
package com.draratro.scalar.webapi.service.camera.v1_8.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class GetEventUserBitPresetParams {
    public String type;
    /**
     * Holds only the single value; this holder has no candidate array.
     */
    public String userBitPreset;

    public static class Converter implements JsonConverter<GetEventUserBitPresetParams> {
        public static final Converter REF = new Converter();

        @Override
        public GetEventUserBitPresetParams fromJson(JSONObject jsonObj) {
            if (jsonObj == null) {
                return null;
            }
            GetEventUserBitPresetParams instance = new GetEventUserBitPresetParams();
            instance.type = JsonUtil.getString(jsonObj, "type");
            instance.userBitPreset = JsonUtil.getString(jsonObj, "userBitPreset");
            return instance;
        }

        @Override
        public JSONObject toJson(GetEventUserBitPresetParams obj) {
            if (obj == null) {
                return null;
            }
            // A new JSONObject is built per call, so a caller may modify the result without
            // affecting other calls.
            JSONObject jsonObj = new JSONObject();
            JsonUtil.putRequired(jsonObj, "type", obj.type);
            JsonUtil.putRequired(jsonObj, "userBitPreset", obj.userBitPreset);
            return jsonObj;
        }
    }
}
