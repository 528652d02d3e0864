/*
 * Converts between a JSONObject and a white-balance setting made of a "whiteBalanceMode" string
 * and a single "colorTemperature" integer. The stateless Converter.REF reads both keys with
 * fallbacks and writes both fields through putOptional. Null input yields null in both directions.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class WhiteBalanceParams {
    public static class Converter implements JsonConverter<WhiteBalanceParams> {
        public static final Converter REF = new Converter();

        @Override
        public WhiteBalanceParams fromJson(JSONObject json) {
            if (json == null) {
                return null;
            }

            WhiteBalanceParams params = new WhiteBalanceParams();

            params.whiteBalanceMode = JsonUtil.getString(json, "whiteBalanceMode", null);
            // -1 is the fallback passed for the temperature and is autoboxed into the Integer
            // field, while the mode uses null. WhiteBalanceParamCandidate instead carries
            // colorTemperatureRange as an int array rather than one value.
            params.colorTemperature = JsonUtil.getInt(json, "colorTemperature", -1);

            return params;
        }

        @Override
        public JSONObject toJson(WhiteBalanceParams params) {
            if (params == null) {
                return null;
            }

            JSONObject json = new JSONObject();

            JsonUtil.putOptional(json, "whiteBalanceMode", params.whiteBalanceMode);
            JsonUtil.putOptional(json, "colorTemperature", params.colorTemperature);

            return json;
        }
    }

    public String  whiteBalanceMode;
    public Integer colorTemperature;
}
