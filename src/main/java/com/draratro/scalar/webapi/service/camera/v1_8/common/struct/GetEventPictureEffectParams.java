/*
 * Converts two string keys, currentPictureEffect and currentPictureEffectOption, between a
 * JSONObject and a holder object. Unlike most neighbouring structs it carries no candidate array,
 * only the effect and its option. The nested Converter returns null for null input. Otherwise it
 * builds a new holder or JSONObject per call.
 */
package com.draratro.scalar.webapi.service.camera.v1_8.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

/**
 * One struct of the camera web API; each field holds the JSON key of the same name.
 */
public class GetEventPictureEffectParams {
    public String currentPictureEffect;
    public String currentPictureEffectOption;

    public static class Converter implements JsonConverter<GetEventPictureEffectParams> {
        public static final Converter REF = new Converter();

        @Override
        public GetEventPictureEffectParams fromJson(JSONObject jsonObj) {
            if (jsonObj == null) {
                return null;
            }
            GetEventPictureEffectParams instance = new GetEventPictureEffectParams();
            // The effect and its option are read independently. For example,
            // {"currentPictureEffect":"e","currentPictureEffectOption":"o"} sets both fields, and
            // nothing here ties the option to the effect.
            instance.currentPictureEffect = JsonUtil.getString(jsonObj, "currentPictureEffect");
            instance.currentPictureEffectOption = JsonUtil.getString(jsonObj, "currentPictureEffectOption");
            return instance;
        }

        @Override
        public JSONObject toJson(GetEventPictureEffectParams obj) {
            if (obj == null) {
                return null;
            }
            JSONObject jsonObj = new JSONObject();
            JsonUtil.putRequired(jsonObj, "currentPictureEffect", obj.currentPictureEffect);
            JsonUtil.putRequired(jsonObj, "currentPictureEffectOption", obj.currentPictureEffectOption);
            return jsonObj;
        }
    }
}
