/*
 * Converts a zoom information event between JSON and a holder whose only field is the Integer
 * zoomPosition. A null argument gives a null result in both directions.
 */
package com.draratro.scalar.webapi.service.camera.v1_2.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

/**
 * One struct of the camera web API; each field holds the JSON key of the same name.
 */
public class GetEventZoomInformationParams {
    /**
     * As a boxed Integer the field can be null, unlike an int, which would default to zero.
     */
    public Integer zoomPosition;

    public static class Converter implements JsonConverter<GetEventZoomInformationParams> {
        public static final Converter REF = new Converter();

        @Override
        public GetEventZoomInformationParams fromJson(JSONObject jsonObj) {
            if (jsonObj == null) {
                return null;
            }
            GetEventZoomInformationParams instance = new GetEventZoomInformationParams();
            // The position is stored as read, with no clamping to a range done here.
            instance.zoomPosition = JsonUtil.getInt(jsonObj, "zoomPosition");
            return instance;
        }

        @Override
        public JSONObject toJson(GetEventZoomInformationParams obj) {
            if (obj == null) {
                return null;
            }
            JSONObject jsonObj = new JSONObject();
            JsonUtil.putRequired(jsonObj, "zoomPosition", obj.zoomPosition);
            return jsonObj;
        }
    }
}
