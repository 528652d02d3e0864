/*
 * Converts between a JSONObject and a holder of a "candidate" string array and a "viewAngleMode"
 * string. Unlike the optional-field structs nearby, it reads both keys with the two-argument
 * JsonUtil getters, passing no fallback, and writes both with putRequired. Null input yields null
 * in both directions.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class ViewAngleModeAvailableParams {
    public static class Converter implements JsonConverter<ViewAngleModeAvailableParams> {
        public static final Converter REF = new Converter();

        @Override
        public ViewAngleModeAvailableParams fromJson(JSONObject json) {
            if (json == null) {
                return null;
            }

            ViewAngleModeAvailableParams params = new ViewAngleModeAvailableParams();

            // The reads are independent, so reading candidate before viewAngleMode, the reverse of
            // the other Available structs, has no effect on the result.
            params.candidate = JsonUtil.getStringArray(json, "candidate");
            params.viewAngleMode = JsonUtil.getString(json, "viewAngleMode");

            return params;
        }

        @Override
        public JSONObject toJson(ViewAngleModeAvailableParams params) {
            if (params == null) {
                return null;
            }

            JSONObject json = new JSONObject();

            JsonUtil.putRequired(json, "candidate", params.candidate);
            JsonUtil.putRequired(json, "viewAngleMode", params.viewAngleMode);

            return json;
        }
    }

    public String[] candidate;
    public String   viewAngleMode;
}
