/*
 * Converts a super-slow-rec timing event payload, a candidate string array and a
 * superSlowRecTiming string, to and from a JSONObject. The nested Converter's fromJson and toJson
 * use the same two keys and return null for null input.
 */
package com.draratro.scalar.webapi.service.camera.v1_6.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

/**
 * One struct of the camera web API; each field holds the JSON key of the same name.
 */
public class GetEventSuperSlowRecTimingParams {
    public String[] candidate;
    public String superSlowRecTiming;

    public static class Converter implements JsonConverter<GetEventSuperSlowRecTimingParams> {
        public static final Converter REF = new Converter();

        @Override
        public GetEventSuperSlowRecTimingParams fromJson(JSONObject jsonObj) {
            if (jsonObj == null) {
                return null;
            }
            // A new instance on every call. The returned object is therefore separate from any
            // earlier result.
            GetEventSuperSlowRecTimingParams instance = new GetEventSuperSlowRecTimingParams();
            instance.candidate = JsonUtil.getStringArray(jsonObj, "candidate");
            instance.superSlowRecTiming = JsonUtil.getString(jsonObj, "superSlowRecTiming");
            return instance;
        }

        @Override
        public JSONObject toJson(GetEventSuperSlowRecTimingParams obj) {
            if (obj == null) {
                return null;
            }
            JSONObject jsonObj = new JSONObject();
            // The candidate array is passed to putRequired as is, and JsonUtil decides how a Java
            // array is stored as JSON.
            JsonUtil.putRequired(jsonObj, "candidate", obj.candidate);
            JsonUtil.putRequired(jsonObj, "superSlowRecTiming", obj.superSlowRecTiming);
            return jsonObj;
        }
    }
}
