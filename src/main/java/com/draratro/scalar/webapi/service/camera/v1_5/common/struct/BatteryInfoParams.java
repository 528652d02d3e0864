/*
 * Describes one battery of the camera: an identifier, a status and an additional status string,
 * and the two integers levelNumer and levelDenom. The nested Converter copies these five keys one
 * to one between a JSONObject and the public fields, reading each with the JsonUtil getter that
 * matches its type and writing each with putRequired.
 */
package com.draratro.scalar.webapi.service.camera.v1_5.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

/**
 * One struct of the camera web API; each field holds the JSON key of the same name.
 */
public class BatteryInfoParams {
    public String additionalStatus;
    public String batteryID;
    /**
     * No relation between levelDenom and levelNumer is checked here; both are stored as read, and
     * a zero or null value is kept as it is.
     */
    public Integer levelDenom;
    public Integer levelNumer;
    public String status;

    public static class Converter implements JsonConverter<BatteryInfoParams> {
        public static final Converter REF = new Converter();

        @Override
        public BatteryInfoParams fromJson(JSONObject jsonObj) {
            if (jsonObj == null) {
                return null;
            }
            BatteryInfoParams instance = new BatteryInfoParams();
            instance.additionalStatus = JsonUtil.getString(jsonObj, "additionalStatus");
            instance.batteryID = JsonUtil.getString(jsonObj, "batteryID");
            instance.levelDenom = JsonUtil.getInt(jsonObj, "levelDenom");
            instance.levelNumer = JsonUtil.getInt(jsonObj, "levelNumer");
            instance.status = JsonUtil.getString(jsonObj, "status");
            return instance;
        }

        @Override
        public JSONObject toJson(BatteryInfoParams obj) {
            if (obj == null) {
                return null;
            }
            // The output keys match the fromJson keys exactly, so parsing a payload and writing it
            // back keeps each key name.
            JSONObject jsonObj = new JSONObject();
            JsonUtil.putRequired(jsonObj, "additionalStatus", obj.additionalStatus);
            JsonUtil.putRequired(jsonObj, "batteryID", obj.batteryID);
            JsonUtil.putRequired(jsonObj, "levelDenom", obj.levelDenom);
            JsonUtil.putRequired(jsonObj, "levelNumer", obj.levelNumer);
            JsonUtil.putRequired(jsonObj, "status", obj.status);
            return jsonObj;
        }
    }
}
