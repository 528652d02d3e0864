/*
 * Holds the userBitPreset string of a camera event and converts it with the nested Converter,
 * which reads the one key in fromJson and writes it with putRequired in toJson. Both methods
 * return null for null input, so a null passes through a full round trip unchanged.
 */
package com.draratro.scalar.webapi.service.camera.v1_4.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

/**
 * One struct of the camera web API; each field holds the JSON key of the same name.
 */
public class GetEventUserBitPresetParams {
    /**
     * Public, so code outside the Converter may set it directly before calling toJson.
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
            instance.userBitPreset = JsonUtil.getString(jsonObj, "userBitPreset");
            return instance;
        }

        @Override
        public JSONObject toJson(GetEventUserBitPresetParams obj) {
            if (obj == null) {
                return null;
            }
            JSONObject jsonObj = new JSONObject();
            JsonUtil.putRequired(jsonObj, "userBitPreset", obj.userBitPreset);
            return jsonObj;
        }
    }
}
