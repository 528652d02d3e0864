package com.draratro.scalar.webapi.service.system.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

/**
 * One struct of the camera web API; each field holds the JSON key of the same name.
 */
public class AppSpecificEventEditingInfo {
    public static class Converter implements JsonConverter<AppSpecificEventEditingInfo> {
        public static final Converter REF = new Converter();

        @Override // com.draratro.mexi.webapi.json.JsonConverter
        public AppSpecificEventEditingInfo fromJson(JSONObject jsonObj) {
            if (jsonObj == null) {
                return null;
            }
            AppSpecificEventEditingInfo instance = new AppSpecificEventEditingInfo();
            return instance;
        }

        @Override // com.draratro.mexi.webapi.json.JsonConverter
        public JSONObject toJson(AppSpecificEventEditingInfo obj) {
            if (obj == null) {
                return null;
            }
            JSONObject jsonObj = new JSONObject();
            return jsonObj;
        }
    }
}
