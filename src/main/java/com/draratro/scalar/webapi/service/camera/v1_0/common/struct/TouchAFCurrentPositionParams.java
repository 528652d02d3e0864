/*
 * Converts between a JSONObject and a holder of a "set" flag and a "touchCoordinates" double
 * array, using the stateless Converter.REF. Null input yields null in both directions, and each
 * call allocates a new result.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class TouchAFCurrentPositionParams {
    public static class Converter implements JsonConverter<TouchAFCurrentPositionParams> {
        public static final Converter REF = new Converter();

        @Override
        public TouchAFCurrentPositionParams fromJson(JSONObject json) {
            if (json == null) {
                return null;
            }

            TouchAFCurrentPositionParams params = new TouchAFCurrentPositionParams();

            // The fallback false is passed for the flag and null for the coordinate array, which
            // is read as doubles through getDoubleArray.
            params.set = JsonUtil.getBoolean(json, "set", false);
            params.touchCoordinates = JsonUtil.getDoubleArray(json, "touchCoordinates", null);

            return params;
        }

        @Override
        public JSONObject toJson(TouchAFCurrentPositionParams params) {
            if (params == null) {
                return null;
            }

            JSONObject json = new JSONObject();

            JsonUtil.putOptional(json, "set", params.set);
            JsonUtil.putOptional(json, "touchCoordinates", params.touchCoordinates);

            return json;
        }
    }

    public Boolean  set;
    /**
     * This is a primitive double array, so its elements can't be null, unlike the boxed set field.
     */
    public double[] touchCoordinates;
}
