/*
 * Converts between a JSON object with "type", "viewAngleMode" and "candidate" and this holder of
 * public fields. fromJson fills a new instance key by key, toJson builds a new JSONObject from the
 * fields, and null maps to null both ways.
 */
package com.draratro.scalar.webapi.service.camera.v1_8.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class GetEventViewAngleModeParams {
    /**
     * String array from "candidate", separate from the single viewAngleMode string.
     */
    public String[] candidate;
    public String type;
    public String viewAngleMode;

    public static class Converter implements JsonConverter<GetEventViewAngleModeParams> {
        public static final Converter REF = new Converter();

        @Override
        public GetEventViewAngleModeParams fromJson(JSONObject jsonObj) {
            if (jsonObj == null) {
                return null;
            }
            GetEventViewAngleModeParams instance = new GetEventViewAngleModeParams();
            instance.type = JsonUtil.getString(jsonObj, "type");
            instance.viewAngleMode = JsonUtil.getString(jsonObj, "viewAngleMode");
            instance.candidate = JsonUtil.getStringArray(jsonObj, "candidate");
            return instance;
        }

        @Override
        public JSONObject toJson(GetEventViewAngleModeParams obj) {
            if (obj == null) {
                return null;
            }
            JSONObject jsonObj = new JSONObject();
            // Uses the same key strings as fromJson, so a value read in is written back under its
            // original name.
            JsonUtil.putRequired(jsonObj, "type", obj.type);
            JsonUtil.putRequired(jsonObj, "viewAngleMode", obj.viewAngleMode);
            JsonUtil.putRequired(jsonObj, "candidate", obj.candidate);
            return jsonObj;
        }
    }
}
