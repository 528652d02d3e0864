/*
 * Converts a holder of two strings, name and reason, to and from a JSON object through the nested
 * converter; null input in either direction gives null.
 */
package com.draratro.scalar.webapi.service.camera.v1_7.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

/**
 * One struct of the camera web API; each field holds the JSON key of the same name.
 */
public class TemporarilyUnavailableApiParams {
    /**
     * Both fields are plain Strings; the converter does not check their content.
     */
    public String name;
    public String reason;

    public static class Converter implements JsonConverter<TemporarilyUnavailableApiParams> {
        public static final Converter REF = new Converter();

        @Override
        public TemporarilyUnavailableApiParams fromJson(JSONObject jsonObj) {
            if (jsonObj == null) {
                return null;
            }
            TemporarilyUnavailableApiParams instance = new TemporarilyUnavailableApiParams();
            instance.name = JsonUtil.getString(jsonObj, "name");
            instance.reason = JsonUtil.getString(jsonObj, "reason");
            return instance;
        }

        @Override
        public JSONObject toJson(TemporarilyUnavailableApiParams obj) {
            if (obj == null) {
                return null;
            }
            JSONObject jsonObj = new JSONObject();
            JsonUtil.putRequired(jsonObj, "name", obj.name);
            JsonUtil.putRequired(jsonObj, "reason", obj.reason);
            return jsonObj;
        }
    }
}
