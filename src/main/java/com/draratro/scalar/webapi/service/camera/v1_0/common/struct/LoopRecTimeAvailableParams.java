/*
 * Maps the current loopRecTimeMin string and its candidate string array between JSON and a holder
 * object, using the nested Converter in both directions. fromJson creates a new holder on each
 * call and toJson a new JSONObject, and null input yields null.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.common.struct;

import org.json.JSONObject;

public class LoopRecTimeAvailableParams {
    public String   loopRecTimeMin;
    public String[] candidate;

    public static class Converter implements com.draratro.mexi.webapi.json.JsonConverter<LoopRecTimeAvailableParams> {
        public static final Converter REF = new Converter();

        @Override
        public LoopRecTimeAvailableParams fromJson(JSONObject from) {
            if (from == null) {
                return null;
            }
            LoopRecTimeAvailableParams value = new LoopRecTimeAvailableParams();
            // Both fields are read with an explicit null default and written back with
            // putOptional, so reading and writing handle them the same way.
            value.loopRecTimeMin = com.draratro.mexi.webapi.json.JsonUtil.getString(from, "loopRecTimeMin", null);
            value.candidate = com.draratro.mexi.webapi.json.JsonUtil.getStringArray(from, "candidate", null);
            return value;
        }

        @Override
        public JSONObject toJson(LoopRecTimeAvailableParams from) {
            if (from == null) {
                return null;
            }
            JSONObject value = new JSONObject();
            com.draratro.mexi.webapi.json.JsonUtil.putOptional(value, "loopRecTimeMin", from.loopRecTimeMin);
            com.draratro.mexi.webapi.json.JsonUtil.putOptional(value, "candidate", from.candidate);
            return value;
        }
    }
}
