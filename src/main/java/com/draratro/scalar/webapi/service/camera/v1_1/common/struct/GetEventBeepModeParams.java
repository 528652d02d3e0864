/*
 * Carries a beep mode entry as a string array of candidates plus one current string, converted to
 * and from JSON by the nested stateless converter. Both directions use the same two keys and map
 * null to null.
 */
package com.draratro.scalar.webapi.service.camera.v1_1.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

/**
 * One struct of the camera web API; each field holds the JSON key of the same name.
 */
public class GetEventBeepModeParams {
    public String[] beepModeCandidates;
    public String currentBeepMode;

    public static class Converter implements JsonConverter<GetEventBeepModeParams> {
        public static final Converter REF = new Converter();

        @Override
        public GetEventBeepModeParams fromJson(JSONObject jsonObj) {
            // A null object gives null. Otherwise both fields are filled from jsonObj and other
            // keys are ignored.
            if (jsonObj == null) {
                return null;
            }
            GetEventBeepModeParams instance = new GetEventBeepModeParams();
            // The candidates come from JsonUtil.getStringArray, while the current mode comes from
            // JsonUtil.getString, so the two keys are read as different JSON types.
            instance.beepModeCandidates = JsonUtil.getStringArray(jsonObj, "beepModeCandidates");
            instance.currentBeepMode = JsonUtil.getString(jsonObj, "currentBeepMode");
            return instance;
        }

        @Override
        public JSONObject toJson(GetEventBeepModeParams obj) {
            if (obj == null) {
                return null;
            }
            JSONObject jsonObj = new JSONObject();
            // Both keys are written through putRequired, mirroring the order of fromJson, so an
            // instance read from JSON is written back under the same two keys.
            JsonUtil.putRequired(jsonObj, "beepModeCandidates", obj.beepModeCandidates);
            JsonUtil.putRequired(jsonObj, "currentBeepMode", obj.currentBeepMode);
            return jsonObj;
        }
    }
}
