/*
 * Converts the Bluetooth remote power mode event struct to and from an org.json JSONObject, with
 * the nested Converter's fromJson and toJson as the only paths in and out.
 */
package com.draratro.scalar.webapi.service.camera.v1_8.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

/**
 * One struct of the camera web API; each field holds the JSON key of the same name.
 */
public class GetEventBluetoothRemotePowerModeParams {
    public String bluetoothRemotePowerMode;
    public String[] candidate;

    /**
     * Stateless, so the single REF instance can be shared and reused.
     */
    public static class Converter implements JsonConverter<GetEventBluetoothRemotePowerModeParams> {
        public static final Converter REF = new Converter();

        /**
         * Returns null for null input; otherwise builds a new instance, reading the mode string
         * and the candidate string array.
         */
        @Override
        public GetEventBluetoothRemotePowerModeParams fromJson(JSONObject jsonObj) {
            if (jsonObj == null) {
                return null;
            }
            GetEventBluetoothRemotePowerModeParams instance = new GetEventBluetoothRemotePowerModeParams();
            instance.bluetoothRemotePowerMode = JsonUtil.getString(jsonObj, "bluetoothRemotePowerMode");
            instance.candidate = JsonUtil.getStringArray(jsonObj, "candidate");
            return instance;
        }

        /**
         * Returns null for a null struct; both keys go through putRequired.
         */
        @Override
        public JSONObject toJson(GetEventBluetoothRemotePowerModeParams obj) {
            if (obj == null) {
                return null;
            }
            JSONObject jsonObj = new JSONObject();
            JsonUtil.putRequired(jsonObj, "bluetoothRemotePowerMode", obj.bluetoothRemotePowerMode);
            JsonUtil.putRequired(jsonObj, "candidate", obj.candidate);
            return jsonObj;
        }
    }
}
