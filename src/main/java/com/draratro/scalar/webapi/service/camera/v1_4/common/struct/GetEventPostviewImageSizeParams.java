/*
 * Converts a struct of one string and one string array, under "currentPostviewImageSize" and
 * "postviewImageSizeCandidates", between a JSONObject and a Java object through the nested
 * Converter. The size is held as a String, so any text passes through unchanged in both
 * directions. Keys must match in both methods to keep a round trip intact.
 */
package com.draratro.scalar.webapi.service.camera.v1_4.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

/**
 * One struct of the camera web API; each field holds the JSON key of the same name.
 */
public class GetEventPostviewImageSizeParams {
    public String currentPostviewImageSize;
    public String[] postviewImageSizeCandidates;

    public static class Converter implements JsonConverter<GetEventPostviewImageSizeParams> {
        /**
         * One shared Converter. It has no fields and so keeps no state between calls.
         */
        public static final Converter REF = new Converter();

        @Override
        public GetEventPostviewImageSizeParams fromJson(JSONObject jsonObj) {
            // A null JSONObject returns null, so callers must check the result.
            if (jsonObj == null) {
                return null;
            }
            GetEventPostviewImageSizeParams instance = new GetEventPostviewImageSizeParams();
            instance.currentPostviewImageSize = JsonUtil.getString(jsonObj, "currentPostviewImageSize");
            instance.postviewImageSizeCandidates = JsonUtil.getStringArray(jsonObj, "postviewImageSizeCandidates");
            return instance;
        }

        @Override
        public JSONObject toJson(GetEventPostviewImageSizeParams obj) {
            // A null struct gives null. Otherwise a new JSONObject is returned with both keys
            // written through putRequired.
            if (obj == null) {
                return null;
            }
            JSONObject jsonObj = new JSONObject();
            JsonUtil.putRequired(jsonObj, "currentPostviewImageSize", obj.currentPostviewImageSize);
            JsonUtil.putRequired(jsonObj, "postviewImageSizeCandidates", obj.postviewImageSizeCandidates);
            return jsonObj;
        }
    }
}
