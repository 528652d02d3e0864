/*
 * Maps "type", the "userBitTimeRec" value and its "candidate" array between a JSONObject and
 * public fields. The Converter's two methods read and write the same three keys and pass null
 * through unchanged.
 */
package com.draratro.scalar.webapi.service.camera.v1_8.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class GetEventUserBitTimeRecParams {
    /**
     * Alternatives read as a string array; userBitTimeRec holds the single value.
     */
    public String[] candidate;
    public String type;
    public String userBitTimeRec;

    public static class Converter implements JsonConverter<GetEventUserBitTimeRecParams> {
        public static final Converter REF = new Converter();

        @Override
        public GetEventUserBitTimeRecParams fromJson(JSONObject jsonObj) {
            if (jsonObj == null) {
                return null;
            }
            GetEventUserBitTimeRecParams instance = new GetEventUserBitTimeRecParams();
            instance.type = JsonUtil.getString(jsonObj, "type");
            instance.userBitTimeRec = JsonUtil.getString(jsonObj, "userBitTimeRec");
            // Read last, but JSONObject key lookup does not depend on order, so reordering these
            // lines has no effect.
            instance.candidate = JsonUtil.getStringArray(jsonObj, "candidate");
            return instance;
        }

        @Override
        public JSONObject toJson(GetEventUserBitTimeRecParams obj) {
            if (obj == null) {
                return null;
            }
            JSONObject jsonObj = new JSONObject();
            JsonUtil.putRequired(jsonObj, "type", obj.type);
            JsonUtil.putRequired(jsonObj, "userBitTimeRec", obj.userBitTimeRec);
            JsonUtil.putRequired(jsonObj, "candidate", obj.candidate);
            return jsonObj;
        }
    }
}
