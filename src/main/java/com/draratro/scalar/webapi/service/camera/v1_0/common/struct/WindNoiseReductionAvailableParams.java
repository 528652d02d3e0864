/*
 * Maps a wind noise reduction setting string and its array of candidate values between a
 * JSONObject and this plain field holder through the nested Converter, whose fromJson and toJson
 * handle the same two keys. Converter has no instance fields, so the static REF instance can be
 * shared by every caller.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class WindNoiseReductionAvailableParams {
    public String windNoiseReduction;
    public String[] candidate;

    public static class Converter implements JsonConverter<WindNoiseReductionAvailableParams> {
        public static final Converter REF;

        public Converter() {
        }

        static {
            REF = new Converter();
        }

        public WindNoiseReductionAvailableParams fromJson(JSONObject obj) {
            // A null input gives null back, not an empty holder, so callers must check the result
            // before reading its fields.
            if (obj == null) return null;

            WindNoiseReductionAvailableParams ret = new WindNoiseReductionAvailableParams();

            ret.windNoiseReduction = JsonUtil.getString(obj, "windNoiseReduction", null);
            ret.candidate = JsonUtil.getStringArray(obj, "candidate", null);
            return ret;
        }

        public JSONObject toJson(WindNoiseReductionAvailableParams obj) {
            if (obj == null) return null;

            JSONObject ret = new JSONObject();
            JsonUtil.putOptional(ret, "windNoiseReduction", obj.windNoiseReduction);
            JsonUtil.putOptional(ret, "candidate", obj.candidate);
            return ret;
        }
    }
}
