/*
 * Converts an editing status, a status string and a title, between JSON and fields;
 * AppSpecificEventEditingInfo calls this converter for its editingStatus sub-object.
 */
package com.draratro.scalar.webapi.service.system.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

/**
 * One struct of the camera web API; each field holds the JSON key of the same name.
 */
public class AppSpecificEventEditingStatus {
    public String status;
    public String title;

    public static class Converter implements JsonConverter<AppSpecificEventEditingStatus> {
        public static final Converter REF = new Converter();

        @Override
        public AppSpecificEventEditingStatus fromJson(JSONObject jsonObj) {
            // Returning null here lets AppSpecificEventEditingInfo pass a null editingStatus
            // object straight through without its own null check.
            if (jsonObj == null) {
                return null;
            }
            AppSpecificEventEditingStatus instance = new AppSpecificEventEditingStatus();
            instance.status = JsonUtil.getString(jsonObj, "status");
            instance.title = JsonUtil.getString(jsonObj, "title");
            return instance;
        }

        @Override
        public JSONObject toJson(AppSpecificEventEditingStatus obj) {
            if (obj == null) {
                return null;
            }
            JSONObject jsonObj = new JSONObject();
            // Both strings go through putRequired, paired with the two-argument getString calls in
            // fromJson.
            JsonUtil.putRequired(jsonObj, "status", obj.status);
            JsonUtil.putRequired(jsonObj, "title", obj.title);
            return jsonObj;
        }
    }
}
