/*
 * Moves the "type" string, the "tvColorSystem" value and its "candidate" choices between JSON and
 * public fields. toJson writes exactly the keys that fromJson reads, so the two methods must be
 * changed together.
 */
package com.draratro.scalar.webapi.service.camera.v1_8.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class GetEventTvColorSystemParams {
    /**
     * Choices read as a string array; tvColorSystem holds the single selected value.
     */
    public String[] candidate;
    public String type;
    public String tvColorSystem;

    public static class Converter implements JsonConverter<GetEventTvColorSystemParams> {
        public static final Converter REF = new Converter();

        @Override
        public GetEventTvColorSystemParams fromJson(JSONObject jsonObj) {
            if (jsonObj == null) {
                return null;
            }
            // Each call builds a fresh instance, so results are not shared between calls.
            GetEventTvColorSystemParams instance = new GetEventTvColorSystemParams();
            instance.type = JsonUtil.getString(jsonObj, "type");
            instance.tvColorSystem = JsonUtil.getString(jsonObj, "tvColorSystem");
            instance.candidate = JsonUtil.getStringArray(jsonObj, "candidate");
            return instance;
        }

        @Override
        public JSONObject toJson(GetEventTvColorSystemParams obj) {
            // Null in gives null out, as in fromJson.
            if (obj == null) {
                return null;
            }
            JSONObject jsonObj = new JSONObject();
            JsonUtil.putRequired(jsonObj, "type", obj.type);
            JsonUtil.putRequired(jsonObj, "tvColorSystem", obj.tvColorSystem);
            JsonUtil.putRequired(jsonObj, "candidate", obj.candidate);
            return jsonObj;
        }
    }
}
