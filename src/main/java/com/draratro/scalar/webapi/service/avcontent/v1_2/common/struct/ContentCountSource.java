/*
 * Maps the "target", "type", "uri" and "view" keys between a JSONObject and a ContentCountSource
 * struct, using the shared stateless Converter.REF.
 */
package com.draratro.scalar.webapi.service.avcontent.v1_2.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

/**
 * One struct of the camera web API; each field holds the JSON key of the same name.
 */
public class ContentCountSource {
    public String target;
    /**
     * type is the one array field and is read with getStringArray. The other three are single
     * strings read with getString.
     */
    public String[] type;
    public String uri;
    public String view;

    public static class Converter implements JsonConverter<ContentCountSource> {
        public static final Converter REF = new Converter();

        @Override
        public ContentCountSource fromJson(JSONObject jsonObj) {
            // In both directions, a null input returns null. Any other input returns a new object.
            if (jsonObj == null) {
                return null;
            }
            ContentCountSource instance = new ContentCountSource();
            instance.target = JsonUtil.getString(jsonObj, "target");
            instance.type = JsonUtil.getStringArray(jsonObj, "type");
            instance.uri = JsonUtil.getString(jsonObj, "uri");
            instance.view = JsonUtil.getString(jsonObj, "view");
            return instance;
        }

        @Override
        public JSONObject toJson(ContentCountSource obj) {
            if (obj == null) {
                return null;
            }
            JSONObject jsonObj = new JSONObject();
            // toJson writes all four keys through putRequired in field order. Adding a field means
            // adding a line in both fromJson and toJson.
            JsonUtil.putRequired(jsonObj, "target", obj.target);
            JsonUtil.putRequired(jsonObj, "type", obj.type);
            JsonUtil.putRequired(jsonObj, "uri", obj.uri);
            JsonUtil.putRequired(jsonObj, "view", obj.view);
            return jsonObj;
        }
    }
}
