/*
 * Converts between a JSON object and a holder of one string array under the key "triggeredError",
 * using the shared Converter.REF in both directions.
 */
package com.draratro.scalar.webapi.service.camera.v1_7.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

/**
 * One struct of the camera web API; each field holds the JSON key of the same name.
 */
public class GetEventTriggeredErrorParams {
    /**
     * Several strings can arrive together, held in the order JsonUtil.getStringArray returns them.
     */
    public String[] triggeredError;

    public static class Converter implements JsonConverter<GetEventTriggeredErrorParams> {
        public static final Converter REF = new Converter();

        @Override
        public GetEventTriggeredErrorParams fromJson(JSONObject jsonObj) {
            if (jsonObj == null) {
                return null;
            }
            GetEventTriggeredErrorParams instance = new GetEventTriggeredErrorParams();
            // This is the only key read, so other keys in the input object are ignored.
            instance.triggeredError = JsonUtil.getStringArray(jsonObj, "triggeredError");
            return instance;
        }

        @Override
        public JSONObject toJson(GetEventTriggeredErrorParams obj) {
            if (obj == null) {
                return null;
            }
            JSONObject jsonObj = new JSONObject();
            // Only this one key is written to the new object.
            JsonUtil.putRequired(jsonObj, "triggeredError", obj.triggeredError);
            return jsonObj;
        }
    }
}
