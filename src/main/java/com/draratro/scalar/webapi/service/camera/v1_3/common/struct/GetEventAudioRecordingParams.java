/*
 * Pairs the audio recording setting with its candidate strings and converts the pair between
 * struct and JSONObject. The Converter reads the keys through JsonUtil getters and writes them
 * through putRequired in field order.
 */
package com.draratro.scalar.webapi.service.camera.v1_3.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

/**
 * One struct of the camera web API; each field holds the JSON key of the same name.
 */
public class GetEventAudioRecordingParams {
    public String audioRecording;
    public String[] candidate;

    public static class Converter implements JsonConverter<GetEventAudioRecordingParams> {
        /**
         * Single reusable instance; the class holds no per-call state, so nothing ties it to one
         * struct.
         */
        public static final Converter REF = new Converter();

        @Override
        public GetEventAudioRecordingParams fromJson(JSONObject jsonObj) {
            if (jsonObj == null) {
                return null;
            }
            GetEventAudioRecordingParams instance = new GetEventAudioRecordingParams();
            instance.audioRecording = JsonUtil.getString(jsonObj, "audioRecording");
            instance.candidate = JsonUtil.getStringArray(jsonObj, "candidate");
            return instance;
        }

        @Override
        public JSONObject toJson(GetEventAudioRecordingParams obj) {
            if (obj == null) {
                return null;
            }
            // Keys are written audioRecording first, then candidate, matching the order in which
            // fromJson reads them.
            JSONObject jsonObj = new JSONObject();
            JsonUtil.putRequired(jsonObj, "audioRecording", obj.audioRecording);
            JsonUtil.putRequired(jsonObj, "candidate", obj.candidate);
            return jsonObj;
        }
    }
}
