/*
 * Converts the zoomScale struct, one string field, to and from a JSONObject, with fromJson
 * building a new instance and toJson a new object, each through JsonUtil.
 */
package com.draratro.scalar.webapi.service.camera.v1_5.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

/**
 * One struct of the camera web API; each field holds the JSON key of the same name.
 */
public class GetEventZoomScaleParams {
    public String zoomScale;

    public static class Converter implements JsonConverter<GetEventZoomScaleParams> {
        /**
         * Stateless, so this one converter instance is shared by every caller.
         */
        public static final Converter REF = new Converter();

        @Override
        public GetEventZoomScaleParams fromJson(JSONObject jsonObj) {
            // A null JSONObject returns null before any instance exists.
            if (jsonObj == null) {
                return null;
            }
            GetEventZoomScaleParams instance = new GetEventZoomScaleParams();
            instance.zoomScale = JsonUtil.getString(jsonObj, "zoomScale");
            return instance;
        }

        @Override
        public JSONObject toJson(GetEventZoomScaleParams obj) {
            if (obj == null) {
                return null;
            }
            JSONObject jsonObj = new JSONObject();
            JsonUtil.putRequired(jsonObj, "zoomScale", obj.zoomScale);
            return jsonObj;
        }
    }
}
