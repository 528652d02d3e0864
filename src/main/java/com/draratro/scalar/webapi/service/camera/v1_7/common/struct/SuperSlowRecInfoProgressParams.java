/*
 * Converts a pair of boxed integers, numer and denom, between a JSON object and a holder in both
 * directions with the nested converter; null input returns null.
 */
package com.draratro.scalar.webapi.service.camera.v1_7.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

/**
 * One struct of the camera web API; each field holds the JSON key of the same name.
 */
public class SuperSlowRecInfoProgressParams {
    /**
     * Boxed Integer, so this field and numer can each be null on their own.
     */
    public Integer denom;
    public Integer numer;

    public static class Converter implements JsonConverter<SuperSlowRecInfoProgressParams> {
        public static final Converter REF = new Converter();

        @Override
        public SuperSlowRecInfoProgressParams fromJson(JSONObject jsonObj) {
            if (jsonObj == null) {
                return null;
            }
            SuperSlowRecInfoProgressParams instance = new SuperSlowRecInfoProgressParams();
            instance.numer = JsonUtil.getInt(jsonObj, "numer");
            instance.denom = JsonUtil.getInt(jsonObj, "denom");
            return instance;
        }

        @Override
        public JSONObject toJson(SuperSlowRecInfoProgressParams obj) {
            if (obj == null) {
                return null;
            }
            JSONObject jsonObj = new JSONObject();
            JsonUtil.putRequired(jsonObj, "numer", obj.numer);
            JsonUtil.putRequired(jsonObj, "denom", obj.denom);
            return jsonObj;
        }
    }
}
