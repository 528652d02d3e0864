/*
 * Converts between a JSON object and a struct of two strings, friendlyName and uuid. fromJson
 * reads both keys with JsonUtil.getString into a new instance and toJson writes both back with
 * putRequired; a null argument returns null.
 */
package com.draratro.scalar.webapi.service.contentsync.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

/**
 * One struct of the camera web API; each field holds the JSON key of the same name.
 */
public class Pairing {
    public String friendlyName;
    /**
     * Kept as a plain string; its format is not checked here.
     */
    public String uuid;

    /**
     * Stateless, shared through REF.
     */
    public static class Converter implements JsonConverter<Pairing> {
        public static final Converter REF = new Converter();

        @Override
        public Pairing fromJson(JSONObject jsonObj) {
            if (jsonObj == null) {
                return null;
            }
            Pairing instance = new Pairing();
            instance.friendlyName = JsonUtil.getString(jsonObj, "friendlyName");
            instance.uuid = JsonUtil.getString(jsonObj, "uuid");
            return instance;
        }

        @Override
        public JSONObject toJson(Pairing obj) {
            if (obj == null) {
                return null;
            }
            JSONObject jsonObj = new JSONObject();
            JsonUtil.putRequired(jsonObj, "friendlyName", obj.friendlyName);
            JsonUtil.putRequired(jsonObj, "uuid", obj.uuid);
            return jsonObj;
        }
    }
}
