/*
 * Maps the loop rec time struct between JSON and fields, with the candidate times as a string
 * array under candidate and the current one as a string under loopRecTime.
 */
package com.draratro.scalar.webapi.service.camera.v1_5.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

/**
 * One struct of the camera web API; each field holds the JSON key of the same name.
 */
public class GetEventLoopRecTimeParams {
    public String[] candidate;
    public String loopRecTime;

    public static class Converter implements JsonConverter<GetEventLoopRecTimeParams> {
        public static final Converter REF = new Converter();

        @Override
        public GetEventLoopRecTimeParams fromJson(JSONObject jsonObj) {
            // Null in, null out, so a missing payload never becomes an empty struct.
            if (jsonObj == null) {
                return null;
            }
            GetEventLoopRecTimeParams instance = new GetEventLoopRecTimeParams();
            instance.candidate = JsonUtil.getStringArray(jsonObj, "candidate");
            instance.loopRecTime = JsonUtil.getString(jsonObj, "loopRecTime");
            return instance;
        }

        @Override
        public JSONObject toJson(GetEventLoopRecTimeParams obj) {
            if (obj == null) {
                return null;
            }
            JSONObject jsonObj = new JSONObject();
            JsonUtil.putRequired(jsonObj, "candidate", obj.candidate);
            // Written with the same key literal that fromJson reads, so both directions use one
            // spelling.
            JsonUtil.putRequired(jsonObj, "loopRecTime", obj.loopRecTime);
            return jsonObj;
        }
    }
}
