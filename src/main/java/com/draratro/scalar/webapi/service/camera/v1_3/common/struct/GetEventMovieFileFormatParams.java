/*
 * Carries the movie file format setting and its candidate strings, and maps them to and from an
 * org.json JSONObject through the nested Converter, using the keys "candidate" and
 * "movieFileFormat".
 */
package com.draratro.scalar.webapi.service.camera.v1_3.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

/**
 * One struct of the camera web API; each field holds the JSON key of the same name.
 */
public class GetEventMovieFileFormatParams {
    public String[] candidate;
    public String movieFileFormat;

    public static class Converter implements JsonConverter<GetEventMovieFileFormatParams> {
        /**
         * The shared instance for callers. Converter declares no fields, so REF holds nothing
         * between calls.
         */
        public static final Converter REF = new Converter();

        @Override
        public GetEventMovieFileFormatParams fromJson(JSONObject jsonObj) {
            if (jsonObj == null) {
                return null;
            }
            // A new instance is created on each call, and each field is filled from the key of the
            // same name.
            GetEventMovieFileFormatParams instance = new GetEventMovieFileFormatParams();
            instance.candidate = JsonUtil.getStringArray(jsonObj, "candidate");
            instance.movieFileFormat = JsonUtil.getString(jsonObj, "movieFileFormat");
            return instance;
        }

        @Override
        public JSONObject toJson(GetEventMovieFileFormatParams obj) {
            // As in fromJson, null input gives null output rather than an empty JSONObject.
            if (obj == null) {
                return null;
            }
            JSONObject jsonObj = new JSONObject();
            JsonUtil.putRequired(jsonObj, "candidate", obj.candidate);
            JsonUtil.putRequired(jsonObj, "movieFileFormat", obj.movieFileFormat);
            return jsonObj;
        }
    }
}
