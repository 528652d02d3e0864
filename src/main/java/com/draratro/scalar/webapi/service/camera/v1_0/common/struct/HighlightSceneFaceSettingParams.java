/*
 * Moves the highlight scene face setting, a single string, between JSON and this object via the
 * nested Converter. fromJson reads it from the key of the same name and toJson writes it back, and
 * null stays null both ways.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

/**
 * One struct of the camera web API; each field holds the JSON key of the same name.
 */
public class HighlightSceneFaceSettingParams {
    /**
     * Kept as the raw string. This class checks no allowed values.
     */
    public String highlightSceneFaceSetting;

    public static class Converter implements JsonConverter<HighlightSceneFaceSettingParams> {
        public static final Converter REF = new Converter();

        @Override
        public HighlightSceneFaceSettingParams fromJson(JSONObject jsonObj) {
            if (jsonObj == null) {
                return null;
            }
            HighlightSceneFaceSettingParams instance = new HighlightSceneFaceSettingParams();
            instance.highlightSceneFaceSetting = JsonUtil.getString(jsonObj, "highlightSceneFaceSetting");
            return instance;
        }

        @Override
        public JSONObject toJson(HighlightSceneFaceSettingParams obj) {
            if (obj == null) {
                return null;
            }
            JSONObject jsonObj = new JSONObject();
            // Uses the same key that fromJson reads, so a round trip keeps the value under its
            // key.
            JsonUtil.putRequired(jsonObj, "highlightSceneFaceSetting", obj.highlightSceneFaceSetting);
            return jsonObj;
        }
    }
}
