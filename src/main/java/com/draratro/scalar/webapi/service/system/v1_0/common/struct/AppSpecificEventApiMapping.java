/*
 * Converts the single target key of an API-mapping object between JSON and the target field
 * through the shared Converter.REF.
 */
package com.draratro.scalar.webapi.service.system.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

/**
 * One struct of the camera web API; each field holds the JSON key of the same name.
 */
public class AppSpecificEventApiMapping {
    public String target;

    public static class Converter implements JsonConverter<AppSpecificEventApiMapping> {
        public static final Converter REF = new Converter();

        @Override
        public AppSpecificEventApiMapping fromJson(JSONObject jsonObj) {
            if (jsonObj == null) {
                return null;
            }
            AppSpecificEventApiMapping instance = new AppSpecificEventApiMapping();
            // getString is given an explicit null default here, unlike the two-argument form used
            // by the sibling structs.
            instance.target = JsonUtil.getString(jsonObj, "target", null);
            return instance;
        }

        @Override
        public JSONObject toJson(AppSpecificEventApiMapping obj) {
            if (obj == null) {
                return null;
            }
            JSONObject jsonObj = new JSONObject();
            // Written with putOptional rather than putRequired, matching the defaulted read in
            // fromJson.
            JsonUtil.putOptional(jsonObj, "target", obj.target);
            return jsonObj;
        }
    }
}
