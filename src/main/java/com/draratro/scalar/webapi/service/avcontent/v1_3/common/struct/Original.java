/*
 * Maps the "fileName", "stillObject" and "url" keys between a JSONObject and an Original struct,
 * using the shared stateless Converter.REF.
 */
package com.draratro.scalar.webapi.service.avcontent.v1_3.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

/**
 * One struct of the camera web API; each field holds the JSON key of the same name.
 */
public class Original {
    /**
     * All three fields are plain strings, read with getString and written under the key of the
     * same name.
     */
    public String fileName;
    public String stillObject;
    public String url;

    public static class Converter implements JsonConverter<Original> {
        public static final Converter REF = new Converter();

        @Override
        public Original fromJson(JSONObject jsonObj) {
            // In both directions, a null input returns null. Any other input returns a new object.
            if (jsonObj == null) {
                return null;
            }
            Original instance = new Original();
            instance.fileName = JsonUtil.getString(jsonObj, "fileName");
            instance.stillObject = JsonUtil.getString(jsonObj, "stillObject");
            instance.url = JsonUtil.getString(jsonObj, "url");
            return instance;
        }

        @Override
        public JSONObject toJson(Original obj) {
            if (obj == null) {
                return null;
            }
            JSONObject jsonObj = new JSONObject();
            // The three keys go through putRequired in field order. Adding a field means adding a
            // line in both fromJson and toJson.
            JsonUtil.putRequired(jsonObj, "fileName", obj.fileName);
            JsonUtil.putRequired(jsonObj, "stillObject", obj.stillObject);
            JsonUtil.putRequired(jsonObj, "url", obj.url);
            return jsonObj;
        }
    }
}
