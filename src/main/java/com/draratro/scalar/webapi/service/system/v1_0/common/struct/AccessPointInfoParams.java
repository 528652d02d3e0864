/*
 * Gives AccessPointInfoParams, a struct with no fields, a JSON converter. fromJson ignores the
 * object's keys and returns a blank instance, and toJson returns an empty JSONObject for any
 * non-null struct.
 */
package com.draratro.scalar.webapi.service.system.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

/**
 * One struct of the camera web API; each field holds the JSON key of the same name.
 */
public class AccessPointInfoParams {
    public static class Converter implements JsonConverter<AccessPointInfoParams> {
        public static final Converter REF = new Converter();

        @Override
        public AccessPointInfoParams fromJson(JSONObject jsonObj) {
            // Only a null JSON object yields null; any non-null object, whatever keys it holds,
            // gives a new empty instance.
            if (jsonObj == null) {
                return null;
            }
            AccessPointInfoParams instance = new AccessPointInfoParams();
            return instance;
        }

        @Override
        public JSONObject toJson(AccessPointInfoParams obj) {
            if (obj == null) {
                return null;
            }
            JSONObject jsonObj = new JSONObject();
            return jsonObj;
        }
    }
}
