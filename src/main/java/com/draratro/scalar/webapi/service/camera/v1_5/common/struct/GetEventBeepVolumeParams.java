/*
 * Carries a beepVolume string and its candidate list, converted to and from JSON by the nested
 * Converter, which maps null input to null in both directions.
 */
package com.draratro.scalar.webapi.service.camera.v1_5.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

/**
 * One struct of the camera web API; each field holds the JSON key of the same name.
 */
public class GetEventBeepVolumeParams {
    public String beepVolume;
    public String[] candidate;

    public static class Converter implements JsonConverter<GetEventBeepVolumeParams> {
        public static final Converter REF = new Converter();

        @Override
        public GetEventBeepVolumeParams fromJson(JSONObject jsonObj) {
            if (jsonObj == null) {
                return null;
            }
            GetEventBeepVolumeParams instance = new GetEventBeepVolumeParams();
            // The volume is read as a string, not a number, through JsonUtil.getString, and the
            // candidates come from JsonUtil.getStringArray.
            instance.beepVolume = JsonUtil.getString(jsonObj, "beepVolume");
            instance.candidate = JsonUtil.getStringArray(jsonObj, "candidate");
            return instance;
        }

        @Override
        public JSONObject toJson(GetEventBeepVolumeParams obj) {
            if (obj == null) {
                return null;
            }
            JSONObject jsonObj = new JSONObject();
            // Both keys go through putRequired in the order they were read.
            JsonUtil.putRequired(jsonObj, "beepVolume", obj.beepVolume);
            JsonUtil.putRequired(jsonObj, "candidate", obj.candidate);
            return jsonObj;
        }
    }
}
