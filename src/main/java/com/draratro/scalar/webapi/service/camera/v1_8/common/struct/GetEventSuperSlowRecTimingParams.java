/*
 * Maps a JSON object with "type", a "superSlowRecTiming" string and its "candidate" array onto
 * public fields and back. fromJson and toJson read and write the same three keys, so adding a
 * field means editing both methods and the field list together.
 */
package com.draratro.scalar.webapi.service.camera.v1_8.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class GetEventSuperSlowRecTimingParams {
    /**
     * Alternative values, read as a string array from the "candidate" key.
     */
    public String[] candidate;
    public String superSlowRecTiming;
    public String type;

    public static class Converter implements JsonConverter<GetEventSuperSlowRecTimingParams> {
        public static final Converter REF = new Converter();

        @Override
        public GetEventSuperSlowRecTimingParams fromJson(JSONObject jsonObj) {
            if (jsonObj == null) {
                return null;
            }
            GetEventSuperSlowRecTimingParams instance = new GetEventSuperSlowRecTimingParams();
            instance.type = JsonUtil.getString(jsonObj, "type");
            instance.superSlowRecTiming = JsonUtil.getString(jsonObj, "superSlowRecTiming");
            instance.candidate = JsonUtil.getStringArray(jsonObj, "candidate");
            return instance;
        }

        @Override
        public JSONObject toJson(GetEventSuperSlowRecTimingParams obj) {
            // A null holder gives null JSON, matching fromJson's handling of a null object.
            if (obj == null) {
                return null;
            }
            JSONObject jsonObj = new JSONObject();
            JsonUtil.putRequired(jsonObj, "type", obj.type);
            JsonUtil.putRequired(jsonObj, "superSlowRecTiming", obj.superSlowRecTiming);
            JsonUtil.putRequired(jsonObj, "candidate", obj.candidate);
            return jsonObj;
        }
    }
}
