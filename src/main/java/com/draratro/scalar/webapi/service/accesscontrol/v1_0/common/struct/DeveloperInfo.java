/*
 * Converts DeveloperInfo to and from JSON. The struct has no fields, so fromJson returns an empty
 * instance for any object, and toJson returns an empty JSONObject.
 */
package com.draratro.scalar.webapi.service.accesscontrol.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

/**
 * One struct of the camera web API; each field holds the JSON key of the same name.
 */
public class DeveloperInfo {
    /**
     * Converter keeps no state, so the one REF instance serves every call.
     */
    public static class Converter implements JsonConverter<DeveloperInfo> {
        public static final Converter REF = new Converter();

        @Override
        public DeveloperInfo fromJson(JSONObject jsonObj) {
            // In both directions, a null input returns null, not an empty instance.
            if (jsonObj == null) {
                return null;
            }
            DeveloperInfo instance = new DeveloperInfo();
            return instance;
        }

        @Override
        public JSONObject toJson(DeveloperInfo obj) {
            if (obj == null) {
                return null;
            }
            JSONObject jsonObj = new JSONObject();
            return jsonObj;
        }
    }
}
