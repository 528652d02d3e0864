/*
 * Carries a camera event's GPS status as one public string and converts it to and from a
 * JSONObject with the nested Converter. fromJson and toJson each return null for a null argument.
 */
package com.draratro.scalar.webapi.service.camera.v1_7.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

/**
 * One struct of the camera web API; each field holds the JSON key of the same name.
 */
public class GetEventGpsStatusParams {
    public String gpsStatus;

    public static class Converter implements JsonConverter<GetEventGpsStatusParams> {
        public static final Converter REF = new Converter();

        @Override
        public GetEventGpsStatusParams fromJson(JSONObject jsonObj) {
            if (jsonObj == null) {
                return null;
            }
            // A new instance is built on every call, so results never share state; the caller owns
            // the returned object and may change its public field.
            GetEventGpsStatusParams instance = new GetEventGpsStatusParams();
            instance.gpsStatus = JsonUtil.getString(jsonObj, "gpsStatus");
            return instance;
        }

        @Override
        public JSONObject toJson(GetEventGpsStatusParams obj) {
            if (obj == null) {
                return null;
            }
            JSONObject jsonObj = new JSONObject();
            JsonUtil.putRequired(jsonObj, "gpsStatus", obj.gpsStatus);
            return jsonObj;
        }
    }
}
