/*
 * Holds the two strings currentBracketShootMode and currentBracketShootModeOption and converts
 * them to and from JSON through the nested Converter. The option is read under its own key and
 * stored alone; nothing here links its value to the mode or requires one when the other is set.
 */
package com.draratro.scalar.webapi.service.camera.v1_2.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

/**
 * One struct of the camera web API; each field holds the JSON key of the same name.
 */
public class GetEventBracketShootModeParams {
    public String currentBracketShootMode;
    public String currentBracketShootModeOption;

    /**
     * Stateless, so callers share REF instead of creating new converters.
     */
    public static class Converter implements JsonConverter<GetEventBracketShootModeParams> {
        public static final Converter REF = new Converter();

        @Override
        public GetEventBracketShootModeParams fromJson(JSONObject jsonObj) {
            if (jsonObj == null) {
                return null;
            }
            GetEventBracketShootModeParams instance = new GetEventBracketShootModeParams();
            instance.currentBracketShootMode = JsonUtil.getString(jsonObj, "currentBracketShootMode");
            instance.currentBracketShootModeOption = JsonUtil.getString(jsonObj, "currentBracketShootModeOption");
            return instance;
        }

        @Override
        public JSONObject toJson(GetEventBracketShootModeParams obj) {
            if (obj == null) {
                return null;
            }
            // Each call builds a new JSONObject, so a returned object can be changed without
            // affecting later results.
            JSONObject jsonObj = new JSONObject();
            JsonUtil.putRequired(jsonObj, "currentBracketShootMode", obj.currentBracketShootMode);
            JsonUtil.putRequired(jsonObj, "currentBracketShootModeOption", obj.currentBracketShootModeOption);
            return jsonObj;
        }
    }
}
