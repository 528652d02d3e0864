/*
 * Moves a camera event's interval shots value and its "candidate" string array between a
 * JSONObject and a public-field holder, using the nested Converter in both directions. Null input
 * gives null output each way.
 */
package com.draratro.scalar.webapi.service.camera.v1_7.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

/**
 * One struct of the camera web API; each field holds the JSON key of the same name.
 */
public class GetEventIntervalShotsParams {
    public String[] candidate;
    /**
     * Kept as a string, like every value in this struct, so any numeric use needs parsing by the
     * caller.
     */
    public String intervalShots;

    public static class Converter implements JsonConverter<GetEventIntervalShotsParams> {
        public static final Converter REF = new Converter();

        @Override
        public GetEventIntervalShotsParams fromJson(JSONObject jsonObj) {
            if (jsonObj == null) {
                return null;
            }
            GetEventIntervalShotsParams instance = new GetEventIntervalShotsParams();
            instance.candidate = JsonUtil.getStringArray(jsonObj, "candidate");
            instance.intervalShots = JsonUtil.getString(jsonObj, "intervalShots");
            return instance;
        }

        @Override
        public JSONObject toJson(GetEventIntervalShotsParams obj) {
            if (obj == null) {
                return null;
            }
            JSONObject jsonObj = new JSONObject();
            // The keys written here, "candidate" and "intervalShots", must match those read in
            // fromJson for a round trip to keep both values.
            JsonUtil.putRequired(jsonObj, "candidate", obj.candidate);
            JsonUtil.putRequired(jsonObj, "intervalShots", obj.intervalShots);
            return jsonObj;
        }
    }
}
