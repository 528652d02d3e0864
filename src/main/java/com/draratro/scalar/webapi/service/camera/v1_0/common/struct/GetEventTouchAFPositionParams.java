/*
 * Moves the touch autofocus position event data, a set flag and a coordinate array of doubles,
 * between JSON and fields through the nested Converter. Null maps to null in both directions.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

/**
 * One struct of the camera web API; each field holds the JSON key of the same name.
 */
public class GetEventTouchAFPositionParams {
    public Boolean currentSet;
    /**
     * Primitive double array read with getDoubleArray. Its length is not checked here, so any
     * number of coordinates passes through.
     */
    public double[] currentTouchCoordinates;

    public static class Converter implements JsonConverter<GetEventTouchAFPositionParams> {
        public static final Converter REF = new Converter();

        @Override
        public GetEventTouchAFPositionParams fromJson(JSONObject jsonObj) {
            if (jsonObj == null) {
                return null;
            }
            GetEventTouchAFPositionParams instance = new GetEventTouchAFPositionParams();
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
            // These keys match the ones fromJson reads, so a converted object converts back to the
            // same keys.
            JsonUtil.putRequired(jsonObj, "currentSet", obj.currentSet);
            JsonUtil.putRequired(jsonObj, "currentTouchCoordinates", obj.currentTouchCoordinates);
            return jsonObj;
        }
    }
}
