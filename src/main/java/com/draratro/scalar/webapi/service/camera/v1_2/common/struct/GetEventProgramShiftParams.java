/*
 * Converts a single-key JSON object with a boolean shift flag to and from a one-field holder,
 * reading it with JsonUtil.getBoolean and writing it under the same key with putRequired.
 */
package com.draratro.scalar.webapi.service.camera.v1_2.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

/**
 * One struct of the camera web API; each field holds the JSON key of the same name.
 */
public class GetEventProgramShiftParams {
    /**
     * Boxed Boolean, so the field can be null as well as true or false.
     */
    public Boolean isShifted;

    public static class Converter implements JsonConverter<GetEventProgramShiftParams> {
        /**
         * A shared instance, since Converter has no fields.
         */
        public static final Converter REF = new Converter();

        @Override
        public GetEventProgramShiftParams fromJson(JSONObject jsonObj) {
            if (jsonObj == null) {
                // Null JSON gives a null holder.
                return null;
            }
            GetEventProgramShiftParams instance = new GetEventProgramShiftParams();
            instance.isShifted = JsonUtil.getBoolean(jsonObj, "isShifted");
            return instance;
        }

        @Override
        public JSONObject toJson(GetEventProgramShiftParams obj) {
            if (obj == null) {
                return null;
            }
            JSONObject jsonObj = new JSONObject();
            JsonUtil.putRequired(jsonObj, "isShifted", obj.isShifted);
            return jsonObj;
        }
    }
}
