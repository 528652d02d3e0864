/*
 * Maps the "uri" key, an array of strings, between a JSONObject and a ContentURIs struct, using
 * the shared stateless Converter.REF.
 */
package com.draratro.scalar.webapi.service.avcontent.v1_1.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

/**
 * One struct of the camera web API; each field holds the JSON key of the same name.
 */
public class ContentURIs {
    /**
     * This is an array, not one string: fromJson fills it with getStringArray, and toJson hands
     * the whole array to putRequired.
     */
    public String[] uri;

    public static class Converter implements JsonConverter<ContentURIs> {
        public static final Converter REF = new Converter();

        @Override
        public ContentURIs fromJson(JSONObject jsonObj) {
            // In both directions, a null input returns null. Any other input returns a new object.
            if (jsonObj == null) {
                return null;
            }
            ContentURIs instance = new ContentURIs();
            instance.uri = JsonUtil.getStringArray(jsonObj, "uri");
            return instance;
        }

        @Override
        public JSONObject toJson(ContentURIs obj) {
            if (obj == null) {
                return null;
            }
            JSONObject jsonObj = new JSONObject();
            JsonUtil.putRequired(jsonObj, "uri", obj.uri);
            return jsonObj;
        }
    }
}
