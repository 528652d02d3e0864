/*
 * Converts a time-code run-mode event payload, one timeCodeRunMode string, to and from a
 * JSONObject. Converter.fromJson reads the key into a new instance, and toJson writes the field
 * back under the same key. Both return null on null input.
 */
package com.draratro.scalar.webapi.service.camera.v1_6.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

/**
 * One struct of the camera web API; each field holds the JSON key of the same name.
 */
public class GetEventTimeCodeRunModeParams {
    public String timeCodeRunMode;

    public static class Converter implements JsonConverter<GetEventTimeCodeRunModeParams> {
        public static final Converter REF = new Converter();

        @Override
        public GetEventTimeCodeRunModeParams fromJson(JSONObject jsonObj) {
            if (jsonObj == null) {
                return null;
            }
            GetEventTimeCodeRunModeParams instance = new GetEventTimeCodeRunModeParams();
            instance.timeCodeRunMode = JsonUtil.getString(jsonObj, "timeCodeRunMode");
            return instance;
        }

        @Override
        public JSONObject toJson(GetEventTimeCodeRunModeParams obj) {
            if (obj == null) {
                return null;
            }
            JSONObject jsonObj = new JSONObject();
            // One putRequired call, matching the one getString call in fromJson.
            JsonUtil.putRequired(jsonObj, "timeCodeRunMode", obj.timeCodeRunMode);
            return jsonObj;
        }
    }
}
