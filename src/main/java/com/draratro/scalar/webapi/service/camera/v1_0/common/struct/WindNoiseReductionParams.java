/*
 * Carries one wind noise reduction string to and from JSON. The nested Converter reads and writes
 * the single "windNoiseReduction" key, and because it has no fields, the static REF instance can
 * be shared.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class WindNoiseReductionParams {
    public String windNoiseReduction;

    public static class Converter implements JsonConverter<WindNoiseReductionParams> {
        public static final Converter REF;

        public Converter() {
        }

        static {
            REF = new Converter();
        }

        public WindNoiseReductionParams fromJson(JSONObject obj) {
            if (obj == null) return null;

            WindNoiseReductionParams ret = new WindNoiseReductionParams();

            // Reads with the three-argument getter and a trailing null, the same form the
            // available-params struct uses for this key.
            ret.windNoiseReduction = JsonUtil.getString(obj, "windNoiseReduction", null);
            return ret;
        }

        public JSONObject toJson(WindNoiseReductionParams obj) {
            if (obj == null) return null;

            JSONObject ret = new JSONObject();
            JsonUtil.putOptional(ret, "windNoiseReduction", obj.windNoiseReduction);
            return ret;
        }
    }
}
