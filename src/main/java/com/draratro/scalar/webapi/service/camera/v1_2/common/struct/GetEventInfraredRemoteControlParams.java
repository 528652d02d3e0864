/*
 * Converts an infrared-remote-control object, a candidate string array plus a current setting
 * string, between org.json and a holder with public fields. As with the other candidate-style
 * structs here, the array key is named candidate, and both converter directions use the same key
 * names.
 */
package com.draratro.scalar.webapi.service.camera.v1_2.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

/**
 * One struct of the camera web API; each field holds the JSON key of the same name.
 */
public class GetEventInfraredRemoteControlParams {
    /**
     * Read with getStringArray, while infraredRemoteControl is read with getString.
     */
    public String[] candidate;
    public String infraredRemoteControl;

    public static class Converter implements JsonConverter<GetEventInfraredRemoteControlParams> {
        public static final Converter REF = new Converter();

        @Override
        public GetEventInfraredRemoteControlParams fromJson(JSONObject jsonObj) {
            // Returning null early means a null JSON object never produces a holder with null
            // fields.
            if (jsonObj == null) {
                return null;
            }
            GetEventInfraredRemoteControlParams instance = new GetEventInfraredRemoteControlParams();
            instance.candidate = JsonUtil.getStringArray(jsonObj, "candidate");
            instance.infraredRemoteControl = JsonUtil.getString(jsonObj, "infraredRemoteControl");
            return instance;
        }

        @Override
        public JSONObject toJson(GetEventInfraredRemoteControlParams obj) {
            if (obj == null) {
                return null;
            }
            JSONObject jsonObj = new JSONObject();
            JsonUtil.putRequired(jsonObj, "candidate", obj.candidate);
            JsonUtil.putRequired(jsonObj, "infraredRemoteControl", obj.infraredRemoteControl);
            return jsonObj;
        }
    }
}
