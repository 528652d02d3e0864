/*
 * Holds two URL strings and converts them to and from a JSONObject through the nested Converter,
 * which reads or writes each key through JsonUtil.
 */
package com.draratro.scalar.webapi.service.camera.v1_3.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

/**
 * One struct of the camera web API; each field holds the JSON key of the same name.
 */
public class ContShootingUrlParams {
    public String postviewUrl;
    public String thumbnailUrl;

    public static class Converter implements JsonConverter<ContShootingUrlParams> {
        /**
         * Converter declares no instance fields, so this one shared instance serves every caller,
         * as GetEventContShootingParams does when it converts each array element.
         */
        public static final Converter REF = new Converter();

        @Override
        public ContShootingUrlParams fromJson(JSONObject jsonObj) {
            // A null object maps to a null struct rather than to an empty one.
            if (jsonObj == null) {
                return null;
            }
            ContShootingUrlParams instance = new ContShootingUrlParams();
            instance.postviewUrl = JsonUtil.getString(jsonObj, "postviewUrl");
            instance.thumbnailUrl = JsonUtil.getString(jsonObj, "thumbnailUrl");
            return instance;
        }

        @Override
        public JSONObject toJson(ContShootingUrlParams obj) {
            if (obj == null) {
                return null;
            }
            JSONObject jsonObj = new JSONObject();
            JsonUtil.putRequired(jsonObj, "postviewUrl", obj.postviewUrl);
            JsonUtil.putRequired(jsonObj, "thumbnailUrl", obj.thumbnailUrl);
            return jsonObj;
        }
    }
}
