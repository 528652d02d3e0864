/*
 * Converts a JSON object holding "type" and a nested "progress" object. fromJson extracts
 * "progress" with getObject and hands it to SuperSlowRecInfoProgressParams.Converter.REF, and
 * toJson runs the reverse through the same converter. The layout of the nested object is therefore
 * decided by that converter, not here.
 */
package com.draratro.scalar.webapi.service.camera.v1_8.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class GetEventSuperSlowRecInfoParams {
    /**
     * A typed nested holder rather than raw JSON.
     */
    public SuperSlowRecInfoProgressParams progress;
    public String type;

    public static class Converter implements JsonConverter<GetEventSuperSlowRecInfoParams> {
        public static final Converter REF = new Converter();

        @Override
        public GetEventSuperSlowRecInfoParams fromJson(JSONObject jsonObj) {
            if (jsonObj == null) {
                return null;
            }
            GetEventSuperSlowRecInfoParams instance = new GetEventSuperSlowRecInfoParams();
            instance.type = JsonUtil.getString(jsonObj, "type");
            instance.progress = SuperSlowRecInfoProgressParams.Converter.REF.fromJson(JsonUtil.getObject(jsonObj, "progress"));
            return instance;
        }

        @Override
        public JSONObject toJson(GetEventSuperSlowRecInfoParams obj) {
            if (obj == null) {
                return null;
            }
            JSONObject jsonObj = new JSONObject();
            JsonUtil.putRequired(jsonObj, "type", obj.type);
            // The nested JSONObject is built before it is stored under "progress".
            JsonUtil.putRequired(jsonObj, "progress", SuperSlowRecInfoProgressParams.Converter.REF.toJson(obj.progress));
            return jsonObj;
        }
    }
}
