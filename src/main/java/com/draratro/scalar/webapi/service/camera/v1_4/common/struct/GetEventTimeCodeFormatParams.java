/*
 * Moves a single timeCodeFormat string between a JSONObject and this holder class via the nested
 * Converter. Its fromJson and toJson use the same key, so renaming it in only one method would
 * make a parsed object serialize under a different name than it was read from.
 */
package com.draratro.scalar.webapi.service.camera.v1_4.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

/**
 * One struct of the camera web API; each field holds the JSON key of the same name.
 */
public class GetEventTimeCodeFormatParams {
    public String timeCodeFormat;

    public static class Converter implements JsonConverter<GetEventTimeCodeFormatParams> {
        public static final Converter REF = new Converter();

        @Override
        public GetEventTimeCodeFormatParams fromJson(JSONObject jsonObj) {
            // Returning null here, not an empty instance, keeps a missing block distinguishable
            // from one whose field is unset.
            if (jsonObj == null) {
                return null;
            }
            GetEventTimeCodeFormatParams instance = new GetEventTimeCodeFormatParams();
            instance.timeCodeFormat = JsonUtil.getString(jsonObj, "timeCodeFormat");
            return instance;
        }

        @Override
        public JSONObject toJson(GetEventTimeCodeFormatParams obj) {
            if (obj == null) {
                return null;
            }
            JSONObject jsonObj = new JSONObject();
            JsonUtil.putRequired(jsonObj, "timeCodeFormat", obj.timeCodeFormat);
            return jsonObj;
        }
    }
}
