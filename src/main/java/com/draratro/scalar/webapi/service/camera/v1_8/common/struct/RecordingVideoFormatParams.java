/*
 * Converts between a JSON object and a struct with no fields. fromJson ignores the object's
 * content and returns a new empty instance for any non-null input, and toJson returns a new empty
 * JSONObject for any non-null struct.
 */
package com.draratro.scalar.webapi.service.camera.v1_8.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

/**
 * One struct of the camera web API; each field holds the JSON key of the same name.
 */
public class RecordingVideoFormatParams {
    public static class Converter implements JsonConverter<RecordingVideoFormatParams> {
        public static final Converter REF = new Converter();

        @Override
        public RecordingVideoFormatParams fromJson(JSONObject jsonObj) {
            // Only null input gives null; every other object yields an instance, whatever keys it
            // holds.
            if (jsonObj == null) {
                return null;
            }
            RecordingVideoFormatParams instance = new RecordingVideoFormatParams();
            return instance;
        }

        @Override
        public JSONObject toJson(RecordingVideoFormatParams obj) {
            if (obj == null) {
                return null;
            }
            JSONObject jsonObj = new JSONObject();
            return jsonObj;
        }
    }
}
