/*
 * Moves the single "liveviewOrientation" string between a JSONObject and Java. Converter.fromJson
 * copies the key into a new instance, and Converter.toJson copies the field back into a new
 * JSONObject. A null argument returns null in both methods.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

/**
 * One struct of the camera web API; each field holds the JSON key of the same name.
 */
public class GetEventLiveviewOrientationParams {
    /**
     * A String, so this class does no numeric or enumerated check on the orientation it carries.
     */
    public String liveviewOrientation;

    public static class Converter implements JsonConverter<GetEventLiveviewOrientationParams> {
        public static final Converter REF = new Converter();

        @Override
        public GetEventLiveviewOrientationParams fromJson(JSONObject jsonObj) {
            if (jsonObj == null) {
                return null;
            }
            GetEventLiveviewOrientationParams instance = new GetEventLiveviewOrientationParams();
            instance.liveviewOrientation = JsonUtil.getString(jsonObj, "liveviewOrientation");
            return instance;
        }

        @Override
        public JSONObject toJson(GetEventLiveviewOrientationParams obj) {
            if (obj == null) {
                return null;
            }
            // A fresh JSONObject per call keeps results from separate calls independent.
            JSONObject jsonObj = new JSONObject();
            JsonUtil.putRequired(jsonObj, "liveviewOrientation", obj.liveviewOrientation);
            return jsonObj;
        }
    }
}
