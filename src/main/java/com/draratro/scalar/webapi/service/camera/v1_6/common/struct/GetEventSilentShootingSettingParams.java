/*
 * Converts a silent-shooting setting event payload, a candidate string array and a silentShooting
 * string, to and from a JSONObject. The nested Converter reads the two keys into a new instance in
 * fromJson and writes them back into a new JSONObject in toJson. A null argument returns null
 * without any JsonUtil call being made.
 */
package com.draratro.scalar.webapi.service.camera.v1_6.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

/**
 * One struct of the camera web API; each field holds the JSON key of the same name.
 */
public class GetEventSilentShootingSettingParams {
    public String[] candidate;
    public String silentShooting;

    public static class Converter implements JsonConverter<GetEventSilentShootingSettingParams> {
        public static final Converter REF = new Converter();

        @Override
        public GetEventSilentShootingSettingParams fromJson(JSONObject jsonObj) {
            if (jsonObj == null) {
                return null;
            }
            GetEventSilentShootingSettingParams instance = new GetEventSilentShootingSettingParams();
            instance.candidate = JsonUtil.getStringArray(jsonObj, "candidate");
            instance.silentShooting = JsonUtil.getString(jsonObj, "silentShooting");
            return instance;
        }

        @Override
        public JSONObject toJson(GetEventSilentShootingSettingParams obj) {
            if (obj == null) {
                return null;
            }
            JSONObject jsonObj = new JSONObject();
            // Keys written here must match those read in fromJson, or a value would not come back
            // after a round trip.
            JsonUtil.putRequired(jsonObj, "candidate", obj.candidate);
            JsonUtil.putRequired(jsonObj, "silentShooting", obj.silentShooting);
            return jsonObj;
        }
    }
}
