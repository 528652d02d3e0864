/*
 * Converts the status and uuid strings between a JSON object and SyncStatusSource fields through
 * the nested Converter, whose fromJson and toJson use the same key names.
 */
package com.draratro.scalar.webapi.service.contentsync.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

/**
 * One struct of the camera web API; each field holds the JSON key of the same name.
 */
public class SyncStatusSource {
    public String status;
    public String uuid;

    public static class Converter implements JsonConverter<SyncStatusSource> {
        public static final Converter REF = new Converter();

        @Override
        public SyncStatusSource fromJson(JSONObject jsonObj) {
            // A null JSON object maps to a null struct, and toJson likewise returns null for a
            // null struct, so both directions treat null the same way.
            if (jsonObj == null) {
                return null;
            }
            SyncStatusSource instance = new SyncStatusSource();
            instance.status = JsonUtil.getString(jsonObj, "status");
            instance.uuid = JsonUtil.getString(jsonObj, "uuid");
            return instance;
        }

        @Override
        public JSONObject toJson(SyncStatusSource obj) {
            if (obj == null) {
                return null;
            }
            JSONObject jsonObj = new JSONObject();
            // Both keys are written with putRequired, in the same order fromJson reads them.
            JsonUtil.putRequired(jsonObj, "status", obj.status);
            JsonUtil.putRequired(jsonObj, "uuid", obj.uuid);
            return jsonObj;
        }
    }
}
