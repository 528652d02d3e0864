/*
 * Carries a single "direction" string between JSON and Java through Converter. Its fromJson reads
 * the key with JsonUtil.getString, and its toJson writes it back with JsonUtil.putRequired. A null
 * argument to either method returns null before any object is built.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

/**
 * One struct of the camera web API; each field holds the JSON key of the same name.
 */
public class FocalDirectionParams {
    public String direction;

    public static class Converter implements JsonConverter<FocalDirectionParams> {
        public static final Converter REF = new Converter();

        @Override
        public FocalDirectionParams fromJson(JSONObject jsonObj) {
            if (jsonObj == null) {
                return null;
            }
            FocalDirectionParams instance = new FocalDirectionParams();
            instance.direction = JsonUtil.getString(jsonObj, "direction");
            return instance;
        }

        @Override
        public JSONObject toJson(FocalDirectionParams obj) {
            if (obj == null) {
                return null;
            }
            JSONObject jsonObj = new JSONObject();
            // Uses the same key as fromJson, so a value that was read in is written back under the
            // same name.
            JsonUtil.putRequired(jsonObj, "direction", obj.direction);
            return jsonObj;
        }
    }
}
