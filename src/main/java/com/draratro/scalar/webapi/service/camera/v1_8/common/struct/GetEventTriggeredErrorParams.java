/*
 * Converts a JSON object with "type" and a "triggeredError" array of strings into this holder and
 * back. Both directions use the same keys and return null for a null argument.
 */
package com.draratro.scalar.webapi.service.camera.v1_8.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class GetEventTriggeredErrorParams {
    public String type;
    /**
     * An array, so several entries can be carried in one event object.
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
            instance.type = JsonUtil.getString(jsonObj, "type");
            // Read with getStringArray, the same helper used for the candidate arrays in the
            // sibling holders.
            instance.triggeredError = JsonUtil.getStringArray(jsonObj, "triggeredError");
            return instance;
        }

        @Override
        public JSONObject toJson(GetEventTriggeredErrorParams obj) {
            if (obj == null) {
                return null;
            }
            JSONObject jsonObj = new JSONObject();
            JsonUtil.putRequired(jsonObj, "type", obj.type);
            JsonUtil.putRequired(jsonObj, "triggeredError", obj.triggeredError);
            return jsonObj;
        }
    }
}
