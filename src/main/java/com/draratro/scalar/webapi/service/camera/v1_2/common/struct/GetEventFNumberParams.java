/*
 * Converts between an org.json object with a current F-number string and its candidate strings and
 * a holder with two public fields. fromJson fills the holder field by field through JsonUtil, and
 * toJson builds a new JSONObject with the same two keys.
 */
package com.draratro.scalar.webapi.service.camera.v1_2.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

/**
 * One struct of the camera web API; each field holds the JSON key of the same name.
 */
public class GetEventFNumberParams {
    public String currentFNumber;
    public String[] fNumberCandidates;

    public static class Converter implements JsonConverter<GetEventFNumberParams> {
        /**
         * Converter is stateless, so this single instance can be reused for every conversion.
         */
        public static final Converter REF = new Converter();

        @Override
        public GetEventFNumberParams fromJson(JSONObject jsonObj) {
            if (jsonObj == null) {
                return null;
            }
            GetEventFNumberParams instance = new GetEventFNumberParams();
            instance.currentFNumber = JsonUtil.getString(jsonObj, "currentFNumber");
            instance.fNumberCandidates = JsonUtil.getStringArray(jsonObj, "fNumberCandidates");
            return instance;
        }

        @Override
        public JSONObject toJson(GetEventFNumberParams obj) {
            // A null holder gives a null JSONObject, not an empty one.
            if (obj == null) {
                return null;
            }
            JSONObject jsonObj = new JSONObject();
            JsonUtil.putRequired(jsonObj, "currentFNumber", obj.currentFNumber);
            JsonUtil.putRequired(jsonObj, "fNumberCandidates", obj.fNumberCandidates);
            return jsonObj;
        }
    }
}
