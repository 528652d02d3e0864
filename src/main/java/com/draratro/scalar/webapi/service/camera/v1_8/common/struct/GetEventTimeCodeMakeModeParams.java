/*
 * Converts between a JSON object and a struct with one string, timeCodeMakeMode.
 * Converter.fromJson builds a new instance and sets the field from the key of the same name
 * through JsonUtil.getString; toJson builds a new JSONObject and puts the field back with
 * putRequired.
 */
package com.draratro.scalar.webapi.service.camera.v1_8.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

/**
 * One struct of the camera web API; each field holds the JSON key of the same name.
 */
public class GetEventTimeCodeMakeModeParams {
    public String timeCodeMakeMode;

    public static class Converter implements JsonConverter<GetEventTimeCodeMakeModeParams> {
        public static final Converter REF = new Converter();

        @Override
        public GetEventTimeCodeMakeModeParams fromJson(JSONObject jsonObj) {
            // Null JSON yields a null struct, so callers must check the result before reading
            // timeCodeMakeMode.
            if (jsonObj == null) {
                return null;
            }
            GetEventTimeCodeMakeModeParams instance = new GetEventTimeCodeMakeModeParams();
            instance.timeCodeMakeMode = JsonUtil.getString(jsonObj, "timeCodeMakeMode");
            return instance;
        }

        @Override
        public JSONObject toJson(GetEventTimeCodeMakeModeParams obj) {
            if (obj == null) {
                return null;
            }
            JSONObject jsonObj = new JSONObject();
            JsonUtil.putRequired(jsonObj, "timeCodeMakeMode", obj.timeCodeMakeMode);
            return jsonObj;
        }
    }
}
