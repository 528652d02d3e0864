/*
 * Carries the single loopRecTimeMin string between a JSON object and a holder through the nested
 * Converter, and returns null for null input either way.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.common.struct;

import org.json.JSONObject;

public class LoopRecTimeParams {
    public String loopRecTimeMin;

    public static class Converter implements com.draratro.mexi.webapi.json.JsonConverter<LoopRecTimeParams> {
        /**
         * One stateless converter instance, shared by all callers.
         */
        public static final Converter REF = new Converter();

        @Override
        public LoopRecTimeParams fromJson(JSONObject from) {
            if (from == null) {
                return null;
            }
            LoopRecTimeParams value = new LoopRecTimeParams();
            // Read with an explicit null default, which pairs with the putOptional write in
            // toJson.
            value.loopRecTimeMin = com.draratro.mexi.webapi.json.JsonUtil.getString(from, "loopRecTimeMin", null);
            return value;
        }

        @Override
        public JSONObject toJson(LoopRecTimeParams from) {
            if (from == null) {
                return null;
            }
            JSONObject value = new JSONObject();
            com.draratro.mexi.webapi.json.JsonUtil.putOptional(value, "loopRecTimeMin", from.loopRecTimeMin);
            return value;
        }
    }
}
