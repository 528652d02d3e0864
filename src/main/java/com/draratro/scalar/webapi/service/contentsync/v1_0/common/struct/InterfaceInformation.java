/*
 * Converts between a JSON object and a struct of three strings: interface version, product
 * category and server name. Converter.fromJson reads each key with JsonUtil.getString into a new
 * instance, and toJson writes the three keys back with putRequired. Both return null for null
 * input and build a new object on every call.
 */
package com.draratro.scalar.webapi.service.contentsync.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

/**
 * One struct of the camera web API; each field holds the JSON key of the same name.
 */
public class InterfaceInformation {
    /**
     * Kept as a string; nothing here parses or compares versions.
     */
    public String interfaceVersion;
    public String productCategory;
    public String serverName;

    /**
     * Holds no fields, so the single REF instance is shared instead of creating converters per
     * call.
     */
    public static class Converter implements JsonConverter<InterfaceInformation> {
        public static final Converter REF = new Converter();

        @Override
        public InterfaceInformation fromJson(JSONObject jsonObj) {
            if (jsonObj == null) {
                return null;
            }
            InterfaceInformation instance = new InterfaceInformation();
            instance.interfaceVersion = JsonUtil.getString(jsonObj, "interfaceVersion");
            instance.productCategory = JsonUtil.getString(jsonObj, "productCategory");
            instance.serverName = JsonUtil.getString(jsonObj, "serverName");
            return instance;
        }

        @Override
        public JSONObject toJson(InterfaceInformation obj) {
            if (obj == null) {
                return null;
            }
            JSONObject jsonObj = new JSONObject();
            JsonUtil.putRequired(jsonObj, "interfaceVersion", obj.interfaceVersion);
            JsonUtil.putRequired(jsonObj, "productCategory", obj.productCategory);
            JsonUtil.putRequired(jsonObj, "serverName", obj.serverName);
            return jsonObj;
        }
    }
}
