/*
 * Converts a struct of a string array ("candidate") and a string ("scene") between a JSONObject
 * and a Java object through the nested Converter. fromJson and toJson use the same two keys, so a
 * struct written out reads back with the same values.
 */
package com.draratro.scalar.webapi.service.camera.v1_4.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

/**
 * One struct of the camera web API; each field holds the JSON key of the same name.
 */
public class GetEventSceneSelectionParams {
    public String[] candidate;
    public String scene;

    public static class Converter implements JsonConverter<GetEventSceneSelectionParams> {
        /**
         * A stateless shared instance, since Converter has no fields.
         */
        public static final Converter REF = new Converter();

        @Override
        public GetEventSceneSelectionParams fromJson(JSONObject jsonObj) {
            // Returns null for a null JSONObject, so callers must check before reading fields.
            if (jsonObj == null) {
                return null;
            }
            GetEventSceneSelectionParams instance = new GetEventSceneSelectionParams();
            instance.candidate = JsonUtil.getStringArray(jsonObj, "candidate");
            instance.scene = JsonUtil.getString(jsonObj, "scene");
            return instance;
        }

        @Override
        public JSONObject toJson(GetEventSceneSelectionParams obj) {
            // A null struct gives null. Otherwise both keys are written through putRequired.
            if (obj == null) {
                return null;
            }
            JSONObject jsonObj = new JSONObject();
            JsonUtil.putRequired(jsonObj, "candidate", obj.candidate);
            JsonUtil.putRequired(jsonObj, "scene", obj.scene);
            return jsonObj;
        }
    }
}
