/*
 * Converts the creative style event struct, one string, to and from an org.json JSONObject via the
 * nested Converter's REF instance.
 */
package com.draratro.scalar.webapi.service.camera.v1_8.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

/**
 * One struct of the camera web API; each field holds the JSON key of the same name.
 */
public class GetEventCreativeStyleParams {
    public String currentCreativeStyle;

    public static class Converter implements JsonConverter<GetEventCreativeStyleParams> {
        /**
         * Stateless, so one shared instance is enough.
         */
        public static final Converter REF = new Converter();

        /**
         * Null input yields null; otherwise a new instance with the one string key copied in.
         */
        @Override
        public GetEventCreativeStyleParams fromJson(JSONObject jsonObj) {
            if (jsonObj == null) {
                return null;
            }
            GetEventCreativeStyleParams instance = new GetEventCreativeStyleParams();
            instance.currentCreativeStyle = JsonUtil.getString(jsonObj, "currentCreativeStyle");
            return instance;
        }

        /**
         * Null struct yields null; otherwise a new JSONObject carrying the single key.
         */
        @Override
        public JSONObject toJson(GetEventCreativeStyleParams obj) {
            if (obj == null) {
                return null;
            }
            JSONObject jsonObj = new JSONObject();
            JsonUtil.putRequired(jsonObj, "currentCreativeStyle", obj.currentCreativeStyle);
            return jsonObj;
        }
    }
}
