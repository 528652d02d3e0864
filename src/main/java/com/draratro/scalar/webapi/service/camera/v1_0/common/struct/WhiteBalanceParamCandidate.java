/*
 * Converts between a JSONObject and one white-balance candidate made of a "whiteBalanceMode"
 * string and a "colorTemperatureRange" int array. The stateless Converter.REF reads both keys with
 * null fallbacks and writes both fields with putOptional. Null input yields null in both
 * directions, and each call returns a new object.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class WhiteBalanceParamCandidate {
    public static class Converter implements JsonConverter<WhiteBalanceParamCandidate> {
        public static final Converter REF = new Converter();

        @Override
        public WhiteBalanceParamCandidate fromJson(JSONObject json) {
            if (json == null) {
                return null;
            }

            WhiteBalanceParamCandidate params = new WhiteBalanceParamCandidate();

            params.whiteBalanceMode = JsonUtil.getString(json, "whiteBalanceMode", null);
            // The range is read as a primitive int array, so its elements cannot be null, though
            // the array reference itself can be the null fallback.
            params.colorTemperatureRange = JsonUtil.getIntArray(json, "colorTemperatureRange", null);

            return params;
        }

        @Override
        public JSONObject toJson(WhiteBalanceParamCandidate params) {
            if (params == null) {
                return null;
            }

            JSONObject json = new JSONObject();

            JsonUtil.putOptional(json, "whiteBalanceMode", params.whiteBalanceMode);
            JsonUtil.putOptional(json, "colorTemperatureRange", params.colorTemperatureRange);

            return json;
        }
    }

    public String whiteBalanceMode;
    public int[]  colorTemperatureRange;
}
