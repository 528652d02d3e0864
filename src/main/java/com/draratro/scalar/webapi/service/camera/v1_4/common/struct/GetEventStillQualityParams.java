/*
 * Converts a still-quality event block, a current value plus a candidate list, to and from
 * JSONObject through the nested Converter. Both methods return null for null input instead of an
 * empty result, so callers must check for null before reading fields.
 */
package com.draratro.scalar.webapi.service.camera.v1_4.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

/**
 * One struct of the camera web API; each field holds the JSON key of the same name.
 */
public class GetEventStillQualityParams {
    public String[] candidate;
    public String stillQuality;

    public static class Converter implements JsonConverter<GetEventStillQualityParams> {
        /**
         * The converter holds no fields, so this single shared instance can be reused for every
         * call instead of creating new converters.
         */
        public static final Converter REF = new Converter();

        @Override
        public GetEventStillQualityParams fromJson(JSONObject jsonObj) {
            if (jsonObj == null) {
                return null;
            }
            GetEventStillQualityParams instance = new GetEventStillQualityParams();
            instance.candidate = JsonUtil.getStringArray(jsonObj, "candidate");
            instance.stillQuality = JsonUtil.getString(jsonObj, "stillQuality");
            return instance;
        }

        @Override
        public JSONObject toJson(GetEventStillQualityParams obj) {
            if (obj == null) {
                return null;
            }
            JSONObject jsonObj = new JSONObject();
            // Both keys go through putRequired with no null check first, so a null field is passed
            // on as it is.
            JsonUtil.putRequired(jsonObj, "candidate", obj.candidate);
            JsonUtil.putRequired(jsonObj, "stillQuality", obj.stillQuality);
            return jsonObj;
        }
    }
}
