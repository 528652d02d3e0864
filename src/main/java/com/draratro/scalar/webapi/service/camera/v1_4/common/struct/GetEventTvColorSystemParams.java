/*
 * Converts a TV color system event block, a current tvColorSystem string and its candidate list,
 * between JSONObject and public fields via the nested Converter. Each key is read on its own, so
 * the order of the two reads in fromJson carries no meaning.
 */
package com.draratro.scalar.webapi.service.camera.v1_4.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

/**
 * One struct of the camera web API; each field holds the JSON key of the same name.
 */
public class GetEventTvColorSystemParams {
    public String[] candidate;
    public String tvColorSystem;

    public static class Converter implements JsonConverter<GetEventTvColorSystemParams> {
        public static final Converter REF = new Converter();

        @Override
        public GetEventTvColorSystemParams fromJson(JSONObject jsonObj) {
            if (jsonObj == null) {
                return null;
            }
            GetEventTvColorSystemParams instance = new GetEventTvColorSystemParams();
            instance.candidate = JsonUtil.getStringArray(jsonObj, "candidate");
            instance.tvColorSystem = JsonUtil.getString(jsonObj, "tvColorSystem");
            return instance;
        }

        @Override
        public JSONObject toJson(GetEventTvColorSystemParams obj) {
            // toJson(null) returns null rather than an empty object, so a caller embedding the
            // result must handle a missing block.
            if (obj == null) {
                return null;
            }
            JSONObject jsonObj = new JSONObject();
            JsonUtil.putRequired(jsonObj, "candidate", obj.candidate);
            JsonUtil.putRequired(jsonObj, "tvColorSystem", obj.tvColorSystem);
            return jsonObj;
        }
    }
}
