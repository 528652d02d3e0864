/*
 * Maps the sync-status JSON object to and from the five public fields of SyncStatus.
 * Converter.fromJson reads each key into a new instance, and Converter.toJson writes each field
 * back under the same key, so the two methods mirror each other key for key.
 */
package com.draratro.scalar.webapi.service.contentsync.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

/**
 * One struct of the camera web API; each field holds the JSON key of the same name.
 */
public class SyncStatus {
    public String contentType;
    public String downloadableUrl;
    public String fileName;
    public Integer remainingCnt;
    public Integer totalCnt;

    /**
     * Holds no fields, so the single REF instance can be shared by every caller instead of
     * creating new converters.
     */
    public static class Converter implements JsonConverter<SyncStatus> {
        public static final Converter REF = new Converter();

        @Override
        public SyncStatus fromJson(JSONObject jsonObj) {
            // A null input gives null rather than an empty instance, so callers must check the
            // result before reading fields.
            if (jsonObj == null) {
                return null;
            }
            SyncStatus instance = new SyncStatus();
            instance.contentType = JsonUtil.getString(jsonObj, "contentType");
            instance.downloadableUrl = JsonUtil.getString(jsonObj, "downloadableUrl");
            instance.fileName = JsonUtil.getString(jsonObj, "fileName");
            instance.remainingCnt = JsonUtil.getInt(jsonObj, "remainingCnt");
            instance.totalCnt = JsonUtil.getInt(jsonObj, "totalCnt");
            return instance;
        }

        @Override
        public JSONObject toJson(SyncStatus obj) {
            if (obj == null) {
                return null;
            }
            JSONObject jsonObj = new JSONObject();
            // Every field goes through putRequired, including the two Integer counts, which are
            // boxed and may be null.
            JsonUtil.putRequired(jsonObj, "contentType", obj.contentType);
            JsonUtil.putRequired(jsonObj, "downloadableUrl", obj.downloadableUrl);
            JsonUtil.putRequired(jsonObj, "fileName", obj.fileName);
            JsonUtil.putRequired(jsonObj, "remainingCnt", obj.remainingCnt);
            JsonUtil.putRequired(jsonObj, "totalCnt", obj.totalCnt);
            return jsonObj;
        }
    }
}
