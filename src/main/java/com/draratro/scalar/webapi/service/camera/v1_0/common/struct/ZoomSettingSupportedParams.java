/*
 * Holds the supported zoom candidates as a string array. The nested Converter reads and writes the
 * "candidate" key with the same trailing-null getter and putOptional pairing as the other zoom
 * structs.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class ZoomSettingSupportedParams {
    public String[] candidate;

    public static class Converter implements JsonConverter<ZoomSettingSupportedParams> {
        public static final Converter REF;

        public Converter() {}

        static {
            REF = new Converter();
        }

        public ZoomSettingSupportedParams fromJson(JSONObject obj) {
            if (obj == null) return null;

            ZoomSettingSupportedParams ret = new ZoomSettingSupportedParams();

            // A null JSONObject never reaches this read, because fromJson returns null before it
            // builds a holder.
            ret.candidate = JsonUtil.getStringArray(obj, "candidate", null);
            return ret;
        }

        public JSONObject toJson(ZoomSettingSupportedParams obj) {
            if (obj == null) return null;

            JSONObject ret = new JSONObject();
            JsonUtil.putOptional(ret, "candidate", obj.candidate);
            return ret;
        }
    }
}
