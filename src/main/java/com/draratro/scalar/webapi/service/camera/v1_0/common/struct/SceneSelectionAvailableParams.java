/*
 * Maps the current scene string and its candidate string array between a JSON object and a holder
 * through the nested Converter. Each call returns a new object, and null input returns null in
 * both directions.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.common.struct;

import org.json.JSONObject;

public class SceneSelectionAvailableParams {
    public String   scene;
    public String[] candidate;

    public static class Converter implements com.draratro.mexi.webapi.json.JsonConverter<SceneSelectionAvailableParams> {
        /**
         * Stateless shared instance.
         */
        public static final Converter REF = new Converter();

        @Override
        public SceneSelectionAvailableParams fromJson(JSONObject from) {
            if (from == null) {
                return null;
            }
            SceneSelectionAvailableParams value = new SceneSelectionAvailableParams();
            // Both fields use a null default on read and putOptional on write, the same pairing as
            // the loop-recording and movie-format converters.
            value.scene = com.draratro.mexi.webapi.json.JsonUtil.getString(from, "scene", null);
            value.candidate = com.draratro.mexi.webapi.json.JsonUtil.getStringArray(from, "candidate", null);
            return value;
        }

        @Override
        public JSONObject toJson(SceneSelectionAvailableParams from) {
            if (from == null) {
                return null;
            }
            JSONObject value = new JSONObject();
            com.draratro.mexi.webapi.json.JsonUtil.putOptional(value, "scene", from.scene);
            com.draratro.mexi.webapi.json.JsonUtil.putOptional(value, "candidate", from.candidate);
            return value;
        }
    }
}
