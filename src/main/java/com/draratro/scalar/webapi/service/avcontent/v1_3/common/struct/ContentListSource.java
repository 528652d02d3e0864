/*
 * Maps seven keys between a JSONObject and a ContentListSource struct, using the shared stateless
 * Converter.REF: two integers, four strings and one array of strings.
 */
package com.draratro.scalar.webapi.service.avcontent.v1_3.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

/**
 * One struct of the camera web API; each field holds the JSON key of the same name.
 */
public class ContentListSource {
    /**
     * cnt and stIdx are boxed Integers, so they can hold null. They are read with getInt, unlike
     * the string fields.
     */
    public Integer cnt;
    public String sort;
    public Integer stIdx;
    public String target;
    /**
     * type is the one array field and is read with getStringArray.
     */
    public String[] type;
    public String uri;
    public String view;

    public static class Converter implements JsonConverter<ContentListSource> {
        public static final Converter REF = new Converter();

        @Override
        public ContentListSource fromJson(JSONObject jsonObj) {
            // In both directions, a null input returns null. Any other input returns a new object.
            if (jsonObj == null) {
                return null;
            }
            // Each field is read from the key of the same name, so renaming a field does not
            // change the JSON key written here.
            ContentListSource instance = new ContentListSource();
            instance.cnt = JsonUtil.getInt(jsonObj, "cnt");
            instance.sort = JsonUtil.getString(jsonObj, "sort");
            instance.stIdx = JsonUtil.getInt(jsonObj, "stIdx");
            instance.target = JsonUtil.getString(jsonObj, "target");
            instance.type = JsonUtil.getStringArray(jsonObj, "type");
            instance.uri = JsonUtil.getString(jsonObj, "uri");
            instance.view = JsonUtil.getString(jsonObj, "view");
            return instance;
        }

        @Override
        public JSONObject toJson(ContentListSource obj) {
            if (obj == null) {
                return null;
            }
            JSONObject jsonObj = new JSONObject();
            // All seven keys go through putRequired in field order. Adding a field means adding a
            // line in both fromJson and toJson.
            JsonUtil.putRequired(jsonObj, "cnt", obj.cnt);
            JsonUtil.putRequired(jsonObj, "sort", obj.sort);
            JsonUtil.putRequired(jsonObj, "stIdx", obj.stIdx);
            JsonUtil.putRequired(jsonObj, "target", obj.target);
            JsonUtil.putRequired(jsonObj, "type", obj.type);
            JsonUtil.putRequired(jsonObj, "uri", obj.uri);
            JsonUtil.putRequired(jsonObj, "view", obj.view);
            return jsonObj;
        }
    }
}
