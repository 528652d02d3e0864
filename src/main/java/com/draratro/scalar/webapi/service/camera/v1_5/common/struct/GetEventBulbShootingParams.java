/*
 * Holds the bulbShootingUrl array of a camera event, each element converted by
 * BulbShootingUrlParams.Converter.REF. fromJson reads the JSON array through JsonUtil.getArray and
 * fromJsonArray, then turns the list into an array; toJson reverses this with toJsonArray before
 * putRequired stores the result.
 */
package com.draratro.scalar.webapi.service.camera.v1_5.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import java.util.List;

import org.json.JSONObject;

/**
 * One struct of the camera web API; each field holds the JSON key of the same name.
 */
public class GetEventBulbShootingParams {
    public BulbShootingUrlParams[] bulbShootingUrl;

    public static class Converter implements JsonConverter<GetEventBulbShootingParams> {
        public static final Converter REF = new Converter();

        @Override
        public GetEventBulbShootingParams fromJson(JSONObject jsonObj) {
            if (jsonObj == null) {
                return null;
            }
            GetEventBulbShootingParams instance = new GetEventBulbShootingParams();
            List<BulbShootingUrlParams> bulbShootingUrlList = JsonUtil.fromJsonArray(JsonUtil.getArray(jsonObj, "bulbShootingUrl"), BulbShootingUrlParams.Converter.REF);
            // A null list stays a null field; otherwise the list is copied into an array of its
            // own size, so two URL entries give a two-element array in the same order.
            instance.bulbShootingUrl = bulbShootingUrlList == null ? null : bulbShootingUrlList.toArray(new BulbShootingUrlParams[bulbShootingUrlList.size()]);
            return instance;
        }

        @Override
        public JSONObject toJson(GetEventBulbShootingParams obj) {
            if (obj == null) {
                return null;
            }
            JSONObject jsonObj = new JSONObject();
            JsonUtil.putRequired(jsonObj, "bulbShootingUrl", JsonUtil.toJsonArray(obj.bulbShootingUrl, BulbShootingUrlParams.Converter.REF));
            return jsonObj;
        }
    }
}
