/*
 * Pairs a string setting, highlightSceneFaceSetting, with a string array of candidate values and
 * converts both between JSON and a holder through the nested Converter. fromJson reads the array
 * with getStringArray and the setting with getString. toJson writes both back under the same two
 * keys. Null input in either direction gives null output.
 */
package com.draratro.scalar.webapi.service.camera.v1_8.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

/**
 * One struct of the camera web API; each field holds the JSON key of the same name.
 */
public class GetEventHighlightSceneFaceSettingParams {
    public String[] candidate;
    public String highlightSceneFaceSetting;

    public static class Converter implements JsonConverter<GetEventHighlightSceneFaceSettingParams> {
        public static final Converter REF = new Converter();

        @Override
        public GetEventHighlightSceneFaceSettingParams fromJson(JSONObject jsonObj) {
            if (jsonObj == null) {
                return null;
            }
            GetEventHighlightSceneFaceSettingParams instance = new GetEventHighlightSceneFaceSettingParams();
            // For example, {"candidate":["a","b"],"highlightSceneFaceSetting":"a"} yields a
            // two-element candidate array and the setting "a". Nothing here checks that the
            // setting appears among the candidates.
            instance.candidate = JsonUtil.getStringArray(jsonObj, "candidate");
            instance.highlightSceneFaceSetting = JsonUtil.getString(jsonObj, "highlightSceneFaceSetting");
            return instance;
        }

        @Override
        public JSONObject toJson(GetEventHighlightSceneFaceSettingParams obj) {
            if (obj == null) {
                return null;
            }
            JSONObject jsonObj = new JSONObject();
            // Both keys go into the same new object, so the output has exactly the two keys that
            // fromJson reads.
            JsonUtil.putRequired(jsonObj, "candidate", obj.candidate);
            JsonUtil.putRequired(jsonObj, "highlightSceneFaceSetting", obj.highlightSceneFaceSetting);
            return jsonObj;
        }
    }
}
