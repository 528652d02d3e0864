/*
 * Converts between a JSONObject and a holder of an "AFResult" flag and an "AFType" string, using
 * the stateless Converter.REF. The JSON keys match the field names exactly, capital letters
 * included. Null input yields null in both directions, and each call returns a new object.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class TouchAFPositionParams {
    public static class Converter implements JsonConverter<TouchAFPositionParams> {
        public static final Converter REF = new Converter();

        @Override
        public TouchAFPositionParams fromJson(JSONObject json) {
            if (json == null) {
                return null;
            }

            TouchAFPositionParams params = new TouchAFPositionParams();

            // The flag is read with false as its fallback and the string with null, the same
            // pattern the other optional structs here use.
            params.AFResult = JsonUtil.getBoolean(json, "AFResult", false);
            params.AFType = JsonUtil.getString(json, "AFType", null);

            return params;
        }

        @Override
        public JSONObject toJson(TouchAFPositionParams params) {
            if (params == null) {
                return null;
            }

            JSONObject json = new JSONObject();

            JsonUtil.putOptional(json, "AFResult", params.AFResult);
            JsonUtil.putOptional(json, "AFType", params.AFType);

            return json;
        }
    }

    public Boolean AFResult;
    public String  AFType;
}
