/*
 * Moves the infrared remote control setting, one string, between JSON and this object via the
 * nested Converter. Both methods use the key infraredRemoteControl, and null input gives null.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

/**
 * One struct of the camera web API; each field holds the JSON key of the same name.
 */
public class InfraredRemoteControlParams {
    /**
     * Holds the raw string from its key. No value is validated or mapped here.
     */
    public String infraredRemoteControl;

    public static class Converter implements JsonConverter<InfraredRemoteControlParams> {
        public static final Converter REF = new Converter();

        @Override
        public InfraredRemoteControlParams fromJson(JSONObject jsonObj) {
            if (jsonObj == null) {
                return null;
            }
            InfraredRemoteControlParams instance = new InfraredRemoteControlParams();
            instance.infraredRemoteControl = JsonUtil.getString(jsonObj, "infraredRemoteControl");
            return instance;
        }

        @Override
        public JSONObject toJson(InfraredRemoteControlParams obj) {
            if (obj == null) {
                return null;
            }
            JSONObject jsonObj = new JSONObject();
            // Written under the same key that fromJson reads, so the value survives a round trip.
            JsonUtil.putRequired(jsonObj, "infraredRemoteControl", obj.infraredRemoteControl);
            return jsonObj;
        }
    }
}
