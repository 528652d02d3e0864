/*
 * Converts between a JSON object describing one storage and a struct of five fields: two Integer
 * counts, a Boolean record-target flag and two strings for description and ID. Converter.fromJson
 * copies each key into a new instance through the typed JsonUtil getters, and toJson writes the
 * same five keys back with putRequired. The key names in the two methods must stay identical for a
 * round trip to keep every value.
 */
package com.draratro.scalar.webapi.service.camera.v1_8.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

/**
 * One struct of the camera web API; each field holds the JSON key of the same name.
 */
public class GetEventStorageInformationParams {
    /**
     * Integer and Boolean are boxed, so each of these fields can be null.
     */
    public Integer numberOfRecordableImages;
    public Boolean recordTarget;
    public Integer recordableTime;
    public String storageDescription;
    public String storageID;

    public static class Converter implements JsonConverter<GetEventStorageInformationParams> {
        public static final Converter REF = new Converter();

        @Override
        public GetEventStorageInformationParams fromJson(JSONObject jsonObj) {
            // A null JSON object returns null before any field is read.
            if (jsonObj == null) {
                return null;
            }
            GetEventStorageInformationParams instance = new GetEventStorageInformationParams();
            instance.numberOfRecordableImages = JsonUtil.getInt(jsonObj, "numberOfRecordableImages");
            instance.recordTarget = JsonUtil.getBoolean(jsonObj, "recordTarget");
            instance.recordableTime = JsonUtil.getInt(jsonObj, "recordableTime");
            instance.storageDescription = JsonUtil.getString(jsonObj, "storageDescription");
            instance.storageID = JsonUtil.getString(jsonObj, "storageID");
            return instance;
        }

        @Override
        public JSONObject toJson(GetEventStorageInformationParams obj) {
            if (obj == null) {
                return null;
            }
            JSONObject jsonObj = new JSONObject();
            JsonUtil.putRequired(jsonObj, "numberOfRecordableImages", obj.numberOfRecordableImages);
            JsonUtil.putRequired(jsonObj, "recordTarget", obj.recordTarget);
            JsonUtil.putRequired(jsonObj, "recordableTime", obj.recordableTime);
            JsonUtil.putRequired(jsonObj, "storageDescription", obj.storageDescription);
            JsonUtil.putRequired(jsonObj, "storageID", obj.storageID);
            return jsonObj;
        }
    }
}
