/*
 * Converts a continuous-error entry, made of a detail, an isContinued flag and a title, between
 * JSON and fields. AppSpecificEventErrorInfo calls this converter for each element of its
 * continuousError array.
 */
package com.draratro.scalar.webapi.service.system.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

/**
 * One struct of the camera web API; each field holds the JSON key of the same name.
 */
public class AppSpecificEventContinuousError {
    public String detail;
    public Boolean isContinued;
    public String title;

    public static class Converter implements JsonConverter<AppSpecificEventContinuousError> {
        public static final Converter REF = new Converter();

        @Override
        public AppSpecificEventContinuousError fromJson(JSONObject jsonObj) {
            if (jsonObj == null) {
                return null;
            }
            AppSpecificEventContinuousError instance = new AppSpecificEventContinuousError();
            instance.detail = JsonUtil.getString(jsonObj, "detail");
            // isContinued is a boxed Boolean, so it can hold null as well as true or false.
            instance.isContinued = JsonUtil.getBoolean(jsonObj, "isContinued");
            instance.title = JsonUtil.getString(jsonObj, "title");
            return instance;
        }

        @Override
        public JSONObject toJson(AppSpecificEventContinuousError obj) {
            if (obj == null) {
                return null;
            }
            JSONObject jsonObj = new JSONObject();
            // All three keys are written with putRequired, matching the two-argument getters used
            // when reading.
            JsonUtil.putRequired(jsonObj, "detail", obj.detail);
            JsonUtil.putRequired(jsonObj, "isContinued", obj.isContinued);
            JsonUtil.putRequired(jsonObj, "title", obj.title);
            return jsonObj;
        }
    }
}
