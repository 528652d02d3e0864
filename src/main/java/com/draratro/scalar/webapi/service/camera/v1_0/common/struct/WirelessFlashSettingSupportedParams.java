/*
 * Holds the supported wireless flash candidates as a string array and converts it to and from JSON
 * through the nested Converter. It uses the same pairing of two-argument getter and putRequired as
 * the other wireless flash structs.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class WirelessFlashSettingSupportedParams {
    public String[] candidate;

    public static class Converter implements JsonConverter<WirelessFlashSettingSupportedParams> {
        public static final Converter REF;

        public Converter() {}

        static {
            REF = new Converter();
        }

        public WirelessFlashSettingSupportedParams fromJson(JSONObject obj) {
            // Returns null for null input instead of an empty holder whose array is null.
            if (obj == null) return null;

            WirelessFlashSettingSupportedParams ret = new WirelessFlashSettingSupportedParams();

            ret.candidate = JsonUtil.getStringArray(obj, "candidate");
            return ret;
        }

        public JSONObject toJson(WirelessFlashSettingSupportedParams obj) {
            if (obj == null) return null;

            JSONObject ret = new JSONObject();
            JsonUtil.putRequired(ret, "candidate", obj.candidate);
            return ret;
        }
    }
}
