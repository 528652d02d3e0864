/*
 * Holds only the array of supported wind noise reduction candidates and converts it to and from
 * JSON through the nested Converter. Its toJson writes back the same "candidate" key that fromJson
 * reads.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class WindNoiseReductionSupportedParams {
    public String[] candidate;

    public static class Converter implements JsonConverter<WindNoiseReductionSupportedParams> {
        public static final Converter REF;

        public Converter() {
        }

        static {
            REF = new Converter();
        }

        public WindNoiseReductionSupportedParams fromJson(JSONObject obj) {
            // A null JSONObject returns null at once, so no empty holder is built when there is no
            // input.
            if (obj == null) return null;

            WindNoiseReductionSupportedParams ret = new WindNoiseReductionSupportedParams();

            ret.candidate = JsonUtil.getStringArray(obj, "candidate", null);
            return ret;
        }

        public JSONObject toJson(WindNoiseReductionSupportedParams obj) {
            if (obj == null) return null;

            JSONObject ret = new JSONObject();
            JsonUtil.putOptional(ret, "candidate", obj.candidate);
            return ret;
        }
    }
}
