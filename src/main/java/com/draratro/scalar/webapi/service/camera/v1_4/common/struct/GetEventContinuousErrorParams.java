/*
 * Converts an error string under "continuousError" and a Boolean flag under "isContinued" between
 * JSON and a GetEventContinuousErrorParams through the nested Converter. A null argument to either
 * method returns null.
 */
package com.draratro.scalar.webapi.service.camera.v1_4.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

/**
 * One struct of the camera web API; each field holds the JSON key of the same name.
 */
public class GetEventContinuousErrorParams {
    public String continuousError;
    /**
     * Boxed Boolean, so it has three states: true, false and null. Testing it with a plain if
     * throws NullPointerException when it is null.
     */
    public Boolean isContinued;

    public static class Converter implements JsonConverter<GetEventContinuousErrorParams> {
        public static final Converter REF = new Converter();

        @Override
        public GetEventContinuousErrorParams fromJson(JSONObject jsonObj) {
            if (jsonObj == null) {
                return null;
            }
            GetEventContinuousErrorParams instance = new GetEventContinuousErrorParams();
            instance.continuousError = JsonUtil.getString(jsonObj, "continuousError");
            instance.isContinued = JsonUtil.getBoolean(jsonObj, "isContinued");
            return instance;
        }

        @Override
        public JSONObject toJson(GetEventContinuousErrorParams obj) {
            if (obj == null) {
                return null;
            }
            JSONObject jsonObj = new JSONObject();
            // Written whatever its value; the null check at the top guards only obj itself, not
            // each field.
            JsonUtil.putRequired(jsonObj, "continuousError", obj.continuousError);
            JsonUtil.putRequired(jsonObj, "isContinued", obj.isContinued);
            return jsonObj;
        }
    }
}
