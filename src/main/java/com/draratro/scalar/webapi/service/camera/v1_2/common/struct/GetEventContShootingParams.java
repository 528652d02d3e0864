/*
 * Holds an array of ContShootingUrlParams and converts it to and from JSON, handing each element
 * to ContShootingUrlParams.Converter.REF. fromJson goes from JSON array to List to array; toJson
 * builds the JSON array with JsonUtil.toJsonArray before storing it under contShootingUrl.
 */
package com.draratro.scalar.webapi.service.camera.v1_2.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import java.util.List;

import org.json.JSONObject;

/**
 * One struct of the camera web API; each field holds the JSON key of the same name.
 */
public class GetEventContShootingParams {
    public ContShootingUrlParams[] contShootingUrl;

    public static class Converter implements JsonConverter<GetEventContShootingParams> {
        public static final Converter REF = new Converter();

        @Override
        public GetEventContShootingParams fromJson(JSONObject jsonObj) {
            if (jsonObj == null) {
                return null;
            }
            GetEventContShootingParams instance = new GetEventContShootingParams();
            List<ContShootingUrlParams> contShootingUrlList = JsonUtil.fromJsonArray(JsonUtil.getArray(jsonObj, "contShootingUrl"), ContShootingUrlParams.Converter.REF);
            // A null list keeps the field null; otherwise the list is copied into an array of its
            // own size, so three entries give a ContShootingUrlParams[3] in the same order.
            instance.contShootingUrl = contShootingUrlList == null ? null : contShootingUrlList.toArray(new ContShootingUrlParams[contShootingUrlList.size()]);
            return instance;
        }

        @Override
        public JSONObject toJson(GetEventContShootingParams obj) {
            if (obj == null) {
                return null;
            }
            JSONObject jsonObj = new JSONObject();
            JsonUtil.putRequired(jsonObj, "contShootingUrl", JsonUtil.toJsonArray(obj.contShootingUrl, ContShootingUrlParams.Converter.REF));
            return jsonObj;
        }
    }
}
