/*
 * Converts between JSON and a holder of the "type" string, a "currentSet" flag and the
 * "currentTouchCoordinates" numbers. fromJson reads each key into its field, toJson writes the
 * fields back under the same keys, and both return null for null input.
 */
package com.draratro.scalar.webapi.service.camera.v1_8.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class GetEventTouchAFPositionParams {
    /**
     * Boxed Boolean, so an unset flag can be null.
     */
    public Boolean currentSet;
    /**
     * A primitive double array read with getDoubleArray; the code fixes no length, so the number
     * of coordinates is whatever the JSON holds.
     */
    public double[] currentTouchCoordinates;
    public String type;

    public static class Converter implements JsonConverter<GetEventTouchAFPositionParams> {
        public static final Converter REF = new Converter();

        @Override
        public GetEventTouchAFPositionParams fromJson(JSONObject jsonObj) {
            if (jsonObj == null) {
                return null;
            }
            GetEventTouchAFPositionParams instance = new GetEventTouchAFPositionParams();
            instance.type = JsonUtil.getString(jsonObj, "type");
            instance.currentSet = JsonUtil.getBoolean(jsonObj, "currentSet");
            instance.currentTouchCoordinates = JsonUtil.getDoubleArray(jsonObj, "currentTouchCoordinates");
            return instance;
        }

        @Override
        public JSONObject toJson(GetEventTouchAFPositionParams obj) {
            if (obj == null) {
                return null;
            }
            JSONObject jsonObj = new JSONObject();
            JsonUtil.putRequired(jsonObj, "type", obj.type);
            JsonUtil.putRequired(jsonObj, "currentSet", obj.currentSet);
            JsonUtil.putRequired(jsonObj, "currentTouchCoordinates", obj.currentTouchCoordinates);
            return jsonObj;
        }
    }
}
