/*
 * Translates the lamp mode event between JSON and an object holding the current mode and its
 * candidate strings, through the nested converter's fromJson and toJson.
 */
package com.draratro.scalar.webapi.service.camera.v1_6.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

/**
 * One struct of the camera web API; each field holds the JSON key of the same name.
 */
public class GetEventLampModeParams {
    public String[] candidate;
    public String lampMode;

    public static class Converter implements JsonConverter<GetEventLampModeParams> {
        /**
         * Single reusable instance; the converter keeps no state.
         */
        public static final Converter REF = new Converter();

        /**
         * Returns null for a null JSONObject. Otherwise it reads candidate as a string array and
         * lampMode as a string into a new instance.
         */
        @Override
        public GetEventLampModeParams fromJson(JSONObject jsonObj) {
            if (jsonObj == null) {
                return null;
            }
            GetEventLampModeParams instance = new GetEventLampModeParams();
            instance.candidate = JsonUtil.getStringArray(jsonObj, "candidate");
            instance.lampMode = JsonUtil.getString(jsonObj, "lampMode");
            return instance;
        }

        /**
         * Mirror of fromJson: a new JSONObject with both keys set through putRequired.
         */
        @Override
        public JSONObject toJson(GetEventLampModeParams obj) {
            if (obj == null) {
                return null;
            }
            JSONObject jsonObj = new JSONObject();
            JsonUtil.putRequired(jsonObj, "candidate", obj.candidate);
            JsonUtil.putRequired(jsonObj, "lampMode", obj.lampMode);
            return jsonObj;
        }
    }
}
