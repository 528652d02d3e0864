/*
 * Maps the "userBitTimeRec" string key of a JSONObject onto one public field and back, through the
 * nested Converter whose fromJson and toJson each touch only that key.
 */
package com.draratro.scalar.webapi.service.camera.v1_6.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

/**
 * One struct of the camera web API; each field holds the JSON key of the same name.
 */
public class GetEventUserBitTimeRecParams {
    public String userBitTimeRec;

    public static class Converter implements JsonConverter<GetEventUserBitTimeRecParams> {
        public static final Converter REF = new Converter();

        @Override
        public GetEventUserBitTimeRecParams fromJson(JSONObject jsonObj) {
            // A null input yields a null struct rather than an instance with empty fields, so
            // callers must check the result.
            if (jsonObj == null) {
                return null;
            }
            GetEventUserBitTimeRecParams instance = new GetEventUserBitTimeRecParams();
            instance.userBitTimeRec = JsonUtil.getString(jsonObj, "userBitTimeRec");
            return instance;
        }

        @Override
        public JSONObject toJson(GetEventUserBitTimeRecParams obj) {
            if (obj == null) {
                return null;
            }
            JSONObject jsonObj = new JSONObject();
            // The field goes through JsonUtil.putRequired, so what happens when it is null depends
            // on that helper.
            JsonUtil.putRequired(jsonObj, "userBitTimeRec", obj.userBitTimeRec);
            return jsonObj;
        }
    }
}
