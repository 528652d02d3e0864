/*
 * Pairs the selected "zoom" string with its "candidate" string array; the nested Converter fills
 * both fields from a JSONObject in fromJson and writes both keys back in toJson.
 */
package com.draratro.scalar.webapi.service.camera.v1_6.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

/**
 * One struct of the camera web API; each field holds the JSON key of the same name.
 */
public class GetEventZoomSettingParams {
    /**
     * Each candidate comes from JsonUtil.getStringArray; the code does not tie the zoom value to
     * this list.
     */
    public String[] candidate;
    public String zoom;

    public static class Converter implements JsonConverter<GetEventZoomSettingParams> {
        public static final Converter REF = new Converter();

        @Override
        public GetEventZoomSettingParams fromJson(JSONObject jsonObj) {
            if (jsonObj == null) {
                return null;
            }
            GetEventZoomSettingParams instance = new GetEventZoomSettingParams();
            instance.candidate = JsonUtil.getStringArray(jsonObj, "candidate");
            instance.zoom = JsonUtil.getString(jsonObj, "zoom");
            return instance;
        }

        @Override
        public JSONObject toJson(GetEventZoomSettingParams obj) {
            if (obj == null) {
                return null;
            }
            JSONObject jsonObj = new JSONObject();
            // Candidate is written first and zoom second, the same order in which fromJson reads
            // them.
            JsonUtil.putRequired(jsonObj, "candidate", obj.candidate);
            JsonUtil.putRequired(jsonObj, "zoom", obj.zoom);
            return jsonObj;
        }
    }
}
