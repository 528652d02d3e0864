/*
 * Converts the single string field intervalTimeSec between this struct and a JSON object through
 * the nested converter. A null input gives null in either direction.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

/**
 * One struct of the camera web API; each field holds the JSON key of the same name.
 */
public class IntervalTimeParams {
    public String intervalTimeSec;

    public static class Converter implements JsonConverter<IntervalTimeParams> {
        public static final Converter REF = new Converter();

        @Override
        public IntervalTimeParams fromJson(JSONObject jsonObj) {
            // A null object is passed through as null, so callers must check the result before
            // reading intervalTimeSec.
            if (jsonObj == null) {
                return null;
            }
            IntervalTimeParams instance = new IntervalTimeParams();
            // The value is read through JsonUtil.getString under the same key. Behaviour on a
            // missing key depends on that helper.
            instance.intervalTimeSec = JsonUtil.getString(jsonObj, "intervalTimeSec");
            return instance;
        }

        @Override
        public JSONObject toJson(IntervalTimeParams obj) {
            if (obj == null) {
                return null;
            }
            JSONObject jsonObj = new JSONObject();
            // Written through putRequired under the key it was read from, so fromJson followed by
            // toJson keeps just this one key.
            JsonUtil.putRequired(jsonObj, "intervalTimeSec", obj.intervalTimeSec);
            return jsonObj;
        }
    }
}
