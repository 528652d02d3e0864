/*
 * Converts the white-balance struct of three fields, a Boolean, an Integer and a String, to and
 * from a JSONObject. fromJson reads each key into a new instance, and toJson writes each field
 * into a new object, all through JsonUtil.
 */
package com.draratro.scalar.webapi.service.camera.v1_5.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

/**
 * One struct of the camera web API; each field holds the JSON key of the same name.
 */
public class GetEventWhiteBalanceParams {
    /**
     * Boxed types are used for checkAvailability and currentColorTemperature, so each of these
     * fields can be null besides holding a value.
     */
    public Boolean checkAvailability;
    public Integer currentColorTemperature;
    public String currentWhiteBalanceMode;

    public static class Converter implements JsonConverter<GetEventWhiteBalanceParams> {
        public static final Converter REF = new Converter();

        @Override
        public GetEventWhiteBalanceParams fromJson(JSONObject jsonObj) {
            if (jsonObj == null) {
                return null;
            }
            GetEventWhiteBalanceParams instance = new GetEventWhiteBalanceParams();
            // Each key is read on its own, so the three reads could be reordered without changing
            // the instance.
            instance.checkAvailability = JsonUtil.getBoolean(jsonObj, "checkAvailability");
            instance.currentColorTemperature = JsonUtil.getInt(jsonObj, "currentColorTemperature");
            instance.currentWhiteBalanceMode = JsonUtil.getString(jsonObj, "currentWhiteBalanceMode");
            return instance;
        }

        @Override
        public JSONObject toJson(GetEventWhiteBalanceParams obj) {
            if (obj == null) {
                return null;
            }
            // A new JSONObject per call keeps the result independent of any earlier conversion.
            JSONObject jsonObj = new JSONObject();
            JsonUtil.putRequired(jsonObj, "checkAvailability", obj.checkAvailability);
            JsonUtil.putRequired(jsonObj, "currentColorTemperature", obj.currentColorTemperature);
            JsonUtil.putRequired(jsonObj, "currentWhiteBalanceMode", obj.currentWhiteBalanceMode);
            return jsonObj;
        }
    }
}
