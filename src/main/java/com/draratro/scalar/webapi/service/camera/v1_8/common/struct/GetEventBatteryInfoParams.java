/*
 * Converts a holder whose one field is an array of nested BatteryInfoParams objects, passing each
 * element to BatteryInfoParams.Converter.REF in both directions. Reading goes from the JSON array
 * to a List to a Java array; writing goes from the Java array straight to a JSON array.
 */
package com.draratro.scalar.webapi.service.camera.v1_8.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import java.util.List;

import org.json.JSONObject;

/**
 * One struct of the camera web API; each field holds the JSON key of the same name.
 */
public class GetEventBatteryInfoParams {
    /**
     * Each element is turned into JSON and back by BatteryInfoParams.Converter, so the element
     * format is decided there.
     */
    public BatteryInfoParams[] batteryInfo;

    public static class Converter implements JsonConverter<GetEventBatteryInfoParams> {
        public static final Converter REF = new Converter();

        @Override
        public GetEventBatteryInfoParams fromJson(JSONObject jsonObj) {
            if (jsonObj == null) {
                return null;
            }
            GetEventBatteryInfoParams instance = new GetEventBatteryInfoParams();
            List<BatteryInfoParams> batteryInfoList = JsonUtil.fromJsonArray(JsonUtil.getArray(jsonObj, "batteryInfo"), BatteryInfoParams.Converter.REF);
            // A null list leaves the field null instead of an empty array, so callers must check
            // for null before reading its length.
            instance.batteryInfo = batteryInfoList == null ? null : batteryInfoList.toArray(new BatteryInfoParams[batteryInfoList.size()]);
            return instance;
        }

        @Override
        public JSONObject toJson(GetEventBatteryInfoParams obj) {
            if (obj == null) {
                return null;
            }
            JSONObject jsonObj = new JSONObject();
            JsonUtil.putRequired(jsonObj, "batteryInfo", JsonUtil.toJsonArray(obj.batteryInfo, BatteryInfoParams.Converter.REF));
            return jsonObj;
        }
    }
}
