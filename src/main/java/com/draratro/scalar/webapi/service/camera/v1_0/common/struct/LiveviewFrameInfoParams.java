/*
 * Moves one Boolean flag, frameInfo, between a JSON object and a public-field holder through the
 * nested Converter; null objects map to null in both directions.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.common.struct;

import org.json.JSONObject;

public class LiveviewFrameInfoParams {
    public Boolean frameInfo;

    public static class Converter implements com.draratro.mexi.webapi.json.JsonConverter<LiveviewFrameInfoParams> {
        public static final Converter REF = new Converter();

        @Override
        public LiveviewFrameInfoParams fromJson(JSONObject from) {
            if (from == null) {
                return null;
            }
            LiveviewFrameInfoParams value = new LiveviewFrameInfoParams();
            // Passes false rather than null as the default argument, so this read differs from the
            // null-defaulted string reads in sibling converters.
            value.frameInfo = com.draratro.mexi.webapi.json.JsonUtil.getBoolean(from, "frameInfo", false);
            return value;
        }

        @Override
        public JSONObject toJson(LiveviewFrameInfoParams from) {
            if (from == null) {
                return null;
            }
            JSONObject value = new JSONObject();
            // The boxed Boolean may hold null here, and it is handed to putOptional as it is.
            com.draratro.mexi.webapi.json.JsonUtil.putOptional(value, "frameInfo", from.frameInfo);
            return value;
        }
    }
}
