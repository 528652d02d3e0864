/*
 * Converts a still size report between JSON and a holder of three fields: a Boolean availability
 * flag, the current aspect string and the current size string. fromJson reads and toJson writes
 * the same three keys, and either method returns null when given null.
 */
package com.draratro.scalar.webapi.service.camera.v1_2.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

/**
 * One struct of the camera web API; each field holds the JSON key of the same name.
 */
public class GetEventStillSizeParams {
    /**
     * The boxed Boolean, rather than boolean, lets the field stay null instead of defaulting to
     * false.
     */
    public Boolean checkAvailability;
    public String currentAspect;
    public String currentSize;

    public static class Converter implements JsonConverter<GetEventStillSizeParams> {
        public static final Converter REF = new Converter();

        @Override
        public GetEventStillSizeParams fromJson(JSONObject jsonObj) {
            if (jsonObj == null) {
                return null;
            }
            GetEventStillSizeParams instance = new GetEventStillSizeParams();
            instance.checkAvailability = JsonUtil.getBoolean(jsonObj, "checkAvailability");
            instance.currentAspect = JsonUtil.getString(jsonObj, "currentAspect");
            instance.currentSize = JsonUtil.getString(jsonObj, "currentSize");
            return instance;
        }

        @Override
        public JSONObject toJson(GetEventStillSizeParams obj) {
            if (obj == null) {
                return null;
            }
            JSONObject jsonObj = new JSONObject();
            // The Boolean is passed on as an object, and JsonUtil.putRequired decides how a null
            // value is handled.
            JsonUtil.putRequired(jsonObj, "checkAvailability", obj.checkAvailability);
            JsonUtil.putRequired(jsonObj, "currentAspect", obj.currentAspect);
            JsonUtil.putRequired(jsonObj, "currentSize", obj.currentSize);
            return jsonObj;
        }
    }
}
