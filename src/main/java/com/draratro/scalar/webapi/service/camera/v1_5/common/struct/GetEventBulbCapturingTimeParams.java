/*
 * Carries a single bulbCapturingTime number of a camera event, converted to and from JSON by the
 * nested Converter, which returns null for null input and otherwise makes a new object.
 */
package com.draratro.scalar.webapi.service.camera.v1_5.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

/**
 * One struct of the camera web API; each field holds the JSON key of the same name.
 */
public class GetEventBulbCapturingTimeParams {
    /**
     * Integer rather than int, so the field can hold null.
     */
    public Integer bulbCapturingTime;

    public static class Converter implements JsonConverter<GetEventBulbCapturingTimeParams> {
        public static final Converter REF = new Converter();

        @Override
        public GetEventBulbCapturingTimeParams fromJson(JSONObject jsonObj) {
            if (jsonObj == null) {
                return null;
            }
            GetEventBulbCapturingTimeParams instance = new GetEventBulbCapturingTimeParams();
            // Read with JsonUtil.getInt; no range or unit check is applied here.
            instance.bulbCapturingTime = JsonUtil.getInt(jsonObj, "bulbCapturingTime");
            return instance;
        }

        @Override
        public JSONObject toJson(GetEventBulbCapturingTimeParams obj) {
            if (obj == null) {
                return null;
            }
            JSONObject jsonObj = new JSONObject();
            JsonUtil.putRequired(jsonObj, "bulbCapturingTime", obj.bulbCapturingTime);
            return jsonObj;
        }
    }
}
