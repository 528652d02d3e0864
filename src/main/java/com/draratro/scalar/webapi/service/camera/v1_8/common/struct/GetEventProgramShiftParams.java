/*
 * Converts a JSON object with "type" and "isShifted" into this holder and back. toJson puts the
 * two fields under the same keys that fromJson reads, so renaming a key on only one side would
 * break the round trip.
 */
package com.draratro.scalar.webapi.service.camera.v1_8.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class GetEventProgramShiftParams {
    /**
     * Boxed Boolean, so it can stay null rather than defaulting to false.
     */
    public Boolean isShifted;
    public String type;

    public static class Converter implements JsonConverter<GetEventProgramShiftParams> {
        public static final Converter REF = new Converter();

        @Override
        public GetEventProgramShiftParams fromJson(JSONObject jsonObj) {
            // A null JSON object yields a null instance rather than an exception.
            if (jsonObj == null) {
                return null;
            }
            GetEventProgramShiftParams instance = new GetEventProgramShiftParams();
            instance.type = JsonUtil.getString(jsonObj, "type");
            instance.isShifted = JsonUtil.getBoolean(jsonObj, "isShifted");
            return instance;
        }

        @Override
        public JSONObject toJson(GetEventProgramShiftParams obj) {
            if (obj == null) {
                return null;
            }
            JSONObject jsonObj = new JSONObject();
            JsonUtil.putRequired(jsonObj, "type", obj.type);
            JsonUtil.putRequired(jsonObj, "isShifted", obj.isShifted);
            return jsonObj;
        }
    }
}
