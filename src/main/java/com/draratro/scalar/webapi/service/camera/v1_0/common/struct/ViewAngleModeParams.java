/*
 * Converts between a JSONObject and a holder of one "viewAngleMode" string, using the stateless
 * Converter.REF. It reads with no fallback and writes with putRequired, the same pairing as
 * ViewAngleModeAvailableParams. Null input yields null in both directions.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class ViewAngleModeParams {
    public static class Converter implements JsonConverter<ViewAngleModeParams> {
        public static final Converter REF = new Converter();

        @Override
        public ViewAngleModeParams fromJson(JSONObject json) {
            if (json == null) {
                return null;
            }

            // A new holder is built on every call, so results from separate calls never share
            // state.
            ViewAngleModeParams params = new ViewAngleModeParams();

            params.viewAngleMode = JsonUtil.getString(json, "viewAngleMode");

            return params;
        }

        @Override
        public JSONObject toJson(ViewAngleModeParams params) {
            if (params == null) {
                return null;
            }

            JSONObject json = new JSONObject();

            JsonUtil.putRequired(json, "viewAngleMode", params.viewAngleMode);

            return json;
        }
    }

    public String viewAngleMode;
}
