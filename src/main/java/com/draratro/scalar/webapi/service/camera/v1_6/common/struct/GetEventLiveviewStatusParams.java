/*
 * Converts the live view status flag between JSON and an object with one Boolean field, using
 * JsonUtil in both directions.
 */
package com.draratro.scalar.webapi.service.camera.v1_6.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

/**
 * One struct of the camera web API; each field holds the JSON key of the same name.
 */
public class GetEventLiveviewStatusParams {
    /**
     * A boxed Boolean rather than a boolean, so the field can hold null as well as true or false.
     */
    public Boolean liveviewStatus;

    public static class Converter implements JsonConverter<GetEventLiveviewStatusParams> {
        /**
         * Reusable stateless converter.
         */
        public static final Converter REF = new Converter();

        /**
         * Null input gives null output. Otherwise the flag is read with getBoolean.
         */
        @Override
        public GetEventLiveviewStatusParams fromJson(JSONObject jsonObj) {
            if (jsonObj == null) {
                return null;
            }
            GetEventLiveviewStatusParams instance = new GetEventLiveviewStatusParams();
            instance.liveviewStatus = JsonUtil.getBoolean(jsonObj, "liveviewStatus");
            return instance;
        }

        /**
         * Passes the boxed flag to putRequired unchanged.
         */
        @Override
        public JSONObject toJson(GetEventLiveviewStatusParams obj) {
            if (obj == null) {
                return null;
            }
            JSONObject jsonObj = new JSONObject();
            JsonUtil.putRequired(jsonObj, "liveviewStatus", obj.liveviewStatus);
            return jsonObj;
        }
    }
}
