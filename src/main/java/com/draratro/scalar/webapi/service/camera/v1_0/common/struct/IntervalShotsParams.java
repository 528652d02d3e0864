/*
 * Converts the single string field intervalShots between this struct and a JSON object through the
 * nested converter. A null input gives null in either direction.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

/**
 * One struct of the camera web API; each field holds the JSON key of the same name.
 */
public class IntervalShotsParams {
    public String intervalShots;

    public static class Converter implements JsonConverter<IntervalShotsParams> {
        public static final Converter REF = new Converter();

        @Override
        public IntervalShotsParams fromJson(JSONObject jsonObj) {
            // A null object gives null rather than an instance whose field is null.
            if (jsonObj == null) {
                return null;
            }
            IntervalShotsParams instance = new IntervalShotsParams();
            // The value comes from JsonUtil.getString under the same key. What happens when the
            // key is missing depends on that helper.
            instance.intervalShots = JsonUtil.getString(jsonObj, "intervalShots");
            return instance;
        }

        @Override
        public JSONObject toJson(IntervalShotsParams obj) {
            if (obj == null) {
                return null;
            }
            JSONObject jsonObj = new JSONObject();
            // Only this one key is written, so an object read by fromJson and written back by
            // toJson keeps only intervalShots and drops any other keys.
            JsonUtil.putRequired(jsonObj, "intervalShots", obj.intervalShots);
            return jsonObj;
        }
    }
}
