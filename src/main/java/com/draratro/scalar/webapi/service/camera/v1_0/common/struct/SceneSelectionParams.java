/*
 * Carries the single scene string between a JSON object and a holder through the nested Converter,
 * and maps null input to null both ways.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.common.struct;

import org.json.JSONObject;

public class SceneSelectionParams {
    public String scene;

    public static class Converter implements com.draratro.mexi.webapi.json.JsonConverter<SceneSelectionParams> {
        /**
         * One shared converter; it keeps no fields beyond REF.
         */
        public static final Converter REF = new Converter();

        @Override
        public SceneSelectionParams fromJson(JSONObject from) {
            if (from == null) {
                return null;
            }
            SceneSelectionParams value = new SceneSelectionParams();
            // Null default on read, which pairs with putOptional in toJson.
            value.scene = com.draratro.mexi.webapi.json.JsonUtil.getString(from, "scene", null);
            return value;
        }

        @Override
        public JSONObject toJson(SceneSelectionParams from) {
            if (from == null) {
                return null;
            }
            // A new JSONObject is made on each call, so results are not shared between callers.
            JSONObject value = new JSONObject();
            com.draratro.mexi.webapi.json.JsonUtil.putOptional(value, "scene", from.scene);
            return value;
        }
    }
}
