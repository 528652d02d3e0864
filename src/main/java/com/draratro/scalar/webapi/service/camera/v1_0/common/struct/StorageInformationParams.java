/*
 * Converts between a JSONObject and a five-field storage record: an ID string, a record-target
 * flag, two integer counts and a description string. The stateless Converter.REF reads every key
 * through JsonUtil with a fallback suited to its type, and writes every field through putOptional.
 * Null input yields null either way, and each call returns a new object.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class StorageInformationParams {
    public static class Converter implements JsonConverter<StorageInformationParams> {
        public static final Converter REF = new Converter();

        @Override
        public StorageInformationParams fromJson(JSONObject json) {
            if (json == null) {
                return null;
            }

            StorageInformationParams params = new StorageInformationParams();

            params.storageID = JsonUtil.getString(json, "storageID", null);
            // The primitive fallbacks false and -1 are autoboxed into the Boolean and Integer
            // fields, while the string fields get null as their fallback.
            params.recordTarget = JsonUtil.getBoolean(json, "recordTarget", false);
            params.numberOfRecordableImages = JsonUtil.getInt(json, "numberOfRecordableImages", -1);
            params.recordableTime = JsonUtil.getInt(json, "recordableTime", -1);
            params.storageDescription = JsonUtil.getString(json, "storageDescription", null);

            return params;
        }

        @Override
        public JSONObject toJson(StorageInformationParams params) {
            if (params == null) {
                return null;
            }

            JSONObject json = new JSONObject();

            JsonUtil.putOptional(json, "storageID", params.storageID);
            JsonUtil.putOptional(json, "recordTarget", params.recordTarget);
            JsonUtil.putOptional(json, "numberOfRecordableImages", params.numberOfRecordableImages);
            JsonUtil.putOptional(json, "recordableTime", params.recordableTime);
            JsonUtil.putOptional(json, "storageDescription", params.storageDescription);

            return json;
        }
    }

    /**
     * The fields use boxed types, so an instance built in code rather than by fromJson starts with
     * every field null, and toJson passes those nulls to putOptional.
     */
    public String        storageID;
    public Boolean       recordTarget;
    public Integer       numberOfRecordableImages;
    public Integer       recordableTime;
    public String        storageDescription;
}
