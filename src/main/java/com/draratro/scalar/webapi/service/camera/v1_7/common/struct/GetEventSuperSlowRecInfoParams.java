/*
 * Converts between a JSON object and a holder of one nested struct under the key "progress". Both
 * directions delegate the nested value to SuperSlowRecInfoProgressParams.Converter.REF. fromJson
 * hands that converter the object from JsonUtil.getObject, and toJson passes the converter's
 * JSONObject result to putRequired.
 */
package com.draratro.scalar.webapi.service.camera.v1_7.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

/**
 * One struct of the camera web API; each field holds the JSON key of the same name.
 */
public class GetEventSuperSlowRecInfoParams {
    public SuperSlowRecInfoProgressParams progress;

    public static class Converter implements JsonConverter<GetEventSuperSlowRecInfoParams> {
        public static final Converter REF = new Converter();

        @Override
        public GetEventSuperSlowRecInfoParams fromJson(JSONObject jsonObj) {
            if (jsonObj == null) {
                return null;
            }
            GetEventSuperSlowRecInfoParams instance = new GetEventSuperSlowRecInfoParams();
            // The result of JsonUtil.getObject goes to the nested converter without a check here,
            // so what a missing "progress" key produces depends on those two calls.
            instance.progress = SuperSlowRecInfoProgressParams.Converter.REF.fromJson(JsonUtil.getObject(jsonObj, "progress"));
            return instance;
        }

        @Override
        public JSONObject toJson(GetEventSuperSlowRecInfoParams obj) {
            if (obj == null) {
                return null;
            }
            JSONObject jsonObj = new JSONObject();
            JsonUtil.putRequired(jsonObj, "progress", SuperSlowRecInfoProgressParams.Converter.REF.toJson(obj.progress));
            return jsonObj;
        }
    }
}
