/*
 * Converts the "formatResult" string between JSON and Java. Converter.fromJson reads it into a new
 * instance with JsonUtil.getString, and Converter.toJson writes it back with JsonUtil.putRequired.
 * Each method returns null for a null argument instead of building an object.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

/**
 * One struct of the camera web API; each field holds the JSON key of the same name.
 */
public class GetEventFormatStatusParams {
    /**
     * The field name matches its JSON key exactly while the class name does not, so search for
     * "formatResult" when tracing this value.
     */
    public String formatResult;

    public static class Converter implements JsonConverter<GetEventFormatStatusParams> {
        public static final Converter REF = new Converter();

        @Override
        public GetEventFormatStatusParams fromJson(JSONObject jsonObj) {
            if (jsonObj == null) {
                return null;
            }
            GetEventFormatStatusParams instance = new GetEventFormatStatusParams();
            instance.formatResult = JsonUtil.getString(jsonObj, "formatResult");
            return instance;
        }

        @Override
        public JSONObject toJson(GetEventFormatStatusParams obj) {
            if (obj == null) {
                return null;
            }
            JSONObject jsonObj = new JSONObject();
            JsonUtil.putRequired(jsonObj, "formatResult", obj.formatResult);
            return jsonObj;
        }
    }
}
