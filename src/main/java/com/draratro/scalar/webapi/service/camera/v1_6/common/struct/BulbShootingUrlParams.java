/*
 * Converts the postviewUrl struct to and from a JSONObject: fromJson reads the single string key
 * into a new instance, and toJson writes it into a new object, both via JsonUtil.
 */
package com.draratro.scalar.webapi.service.camera.v1_6.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

/**
 * One struct of the camera web API; each field holds the JSON key of the same name.
 */
public class BulbShootingUrlParams {
    /**
     * Stored as a plain string; this code neither parses nor checks it as a URL.
     */
    public String postviewUrl;

    public static class Converter implements JsonConverter<BulbShootingUrlParams> {
        public static final Converter REF = new Converter();

        @Override
        public BulbShootingUrlParams fromJson(JSONObject jsonObj) {
            if (jsonObj == null) {
                return null;
            }
            BulbShootingUrlParams instance = new BulbShootingUrlParams();
            instance.postviewUrl = JsonUtil.getString(jsonObj, "postviewUrl");
            return instance;
        }

        @Override
        public JSONObject toJson(BulbShootingUrlParams obj) {
            // Null in gives null out.
            if (obj == null) {
                return null;
            }
            JSONObject jsonObj = new JSONObject();
            JsonUtil.putRequired(jsonObj, "postviewUrl", obj.postviewUrl);
            return jsonObj;
        }
    }
}
