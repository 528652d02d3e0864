/*
 * Converts a pair of boxed Double coordinates, xPosition and yPosition, between a JSON object and
 * a holder through the nested Converter. Both keys are read without defaults and written with
 * putRequired, and null input yields null.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.common.struct;

import org.json.JSONObject;

public class PositionParams {
    public Double xPosition;
    public Double yPosition;

    public static class Converter implements com.draratro.mexi.webapi.json.JsonConverter<PositionParams> {
        /**
         * Shared instance with no state of its own.
         */
        public static final Converter REF = new Converter();

        @Override
        public PositionParams fromJson(JSONObject from) {
            if (from == null) {
                return null;
            }
            PositionParams value = new PositionParams();
            // The fields are boxed Double, so a null coordinate can be held and passed on to
            // putRequired as it is.
            value.xPosition = com.draratro.mexi.webapi.json.JsonUtil.getDouble(from, "xPosition");
            value.yPosition = com.draratro.mexi.webapi.json.JsonUtil.getDouble(from, "yPosition");
            return value;
        }

        @Override
        public JSONObject toJson(PositionParams from) {
            if (from == null) {
                return null;
            }
            JSONObject value = new JSONObject();
            com.draratro.mexi.webapi.json.JsonUtil.putRequired(value, "xPosition", from.xPosition);
            com.draratro.mexi.webapi.json.JsonUtil.putRequired(value, "yPosition", from.yPosition);
            return value;
        }
    }
}
