/*
 * Holds the names array of one event struct and converts it between a JSONObject and this class
 * through the nested Converter's shared REF instance.
 */
package com.draratro.scalar.webapi.service.camera.v1_2.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

/**
 * One struct of the camera web API; each field holds the JSON key of the same name.
 */
public class GetEventAvailableApiListParams {
    public String[] names;

    public static class Converter implements JsonConverter<GetEventAvailableApiListParams> {
        public static final Converter REF = new Converter();

        @Override
        public GetEventAvailableApiListParams fromJson(JSONObject jsonObj) {
            if (jsonObj == null) {
                return null;
            }
            GetEventAvailableApiListParams instance = new GetEventAvailableApiListParams();
            // Element order is kept as JsonUtil returns it; the names are not checked against any
            // list here.
            instance.names = JsonUtil.getStringArray(jsonObj, "names");
            return instance;
        }

        @Override
        public JSONObject toJson(GetEventAvailableApiListParams obj) {
            // Returning null for null keeps this method in line with fromJson.
            if (obj == null) {
                return null;
            }
            JSONObject jsonObj = new JSONObject();
            JsonUtil.putRequired(jsonObj, "names", obj.names);
            return jsonObj;
        }
    }
}
