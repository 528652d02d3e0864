/*
 * Converts between a JSONObject and a holder of one "candidate" string array, using the stateless
 * Converter.REF. It uses the no-fallback getStringArray and putRequired, unlike
 * TvColorSystemSupportedParams and the other Supported structs, which use a null fallback and
 * putOptional.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class ViewAngleModeSupportedParams {
    public static class Converter implements JsonConverter<ViewAngleModeSupportedParams> {
        public static final Converter REF = new Converter();

        @Override
        public ViewAngleModeSupportedParams fromJson(JSONObject json) {
            if (json == null) {
                // Null input returns null before any JsonUtil call is made.
                return null;
            }

            ViewAngleModeSupportedParams params = new ViewAngleModeSupportedParams();

            params.candidate = JsonUtil.getStringArray(json, "candidate");

            return params;
        }

        @Override
        public JSONObject toJson(ViewAngleModeSupportedParams params) {
            if (params == null) {
                return null;
            }

            JSONObject json = new JSONObject();

            JsonUtil.putRequired(json, "candidate", params.candidate);

            return json;
        }
    }

    public String[] candidate;
}
