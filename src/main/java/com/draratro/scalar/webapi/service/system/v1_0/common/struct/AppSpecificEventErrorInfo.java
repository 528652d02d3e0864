/*
 * Converts an error-info object holding two arrays of error entries. Each JSON array is read with
 * getArray, turned into a list by JsonUtil.fromJsonArray with the element struct's Converter.REF,
 * and then copied into a Java array. toJson goes back through JsonUtil.toJsonArray with the same
 * converters.
 */
package com.draratro.scalar.webapi.service.system.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

import java.util.List;

/**
 * One struct of the camera web API; each field holds the JSON key of the same name.
 */
public class AppSpecificEventErrorInfo {
    public AppSpecificEventContinuousError[] continuousError;
    public AppSpecificEventTriggeredError[] triggeredError;

    public static class Converter implements JsonConverter<AppSpecificEventErrorInfo> {
        public static final Converter REF = new Converter();

        @Override
        public AppSpecificEventErrorInfo fromJson(JSONObject jsonObj) {
            if (jsonObj == null) {
                return null;
            }
            AppSpecificEventErrorInfo instance = new AppSpecificEventErrorInfo();
            // getArray defaults to null; a null list from fromJsonArray is kept as a null field
            // rather than turned into an empty array.
            List<AppSpecificEventContinuousError> continuous = JsonUtil.fromJsonArray(JsonUtil.getArray(jsonObj, "continuousError", null), AppSpecificEventContinuousError.Converter.REF);
            // toArray into a presized array copies the list in order, so a list of three entries
            // becomes an array of length three.
            instance.continuousError = continuous != null ? continuous.toArray(new AppSpecificEventContinuousError[continuous.size()]) : null;
            List<AppSpecificEventTriggeredError> triggered = JsonUtil.fromJsonArray(JsonUtil.getArray(jsonObj, "triggeredError", null), AppSpecificEventTriggeredError.Converter.REF);
            instance.triggeredError = triggered != null ? triggered.toArray(new AppSpecificEventTriggeredError[triggered.size()]) : null;
            return instance;
        }

        @Override
        public JSONObject toJson(AppSpecificEventErrorInfo obj) {
            if (obj == null) {
                return null;
            }
            JSONObject jsonObj = new JSONObject();
            // toJsonArray gets the array as it is, possibly null, and its output goes through
            // putOptional.
            JsonUtil.putOptional(jsonObj, "continuousError", JsonUtil.toJsonArray(obj.continuousError, AppSpecificEventContinuousError.Converter.REF));
            JsonUtil.putOptional(jsonObj, "triggeredError", JsonUtil.toJsonArray(obj.triggeredError, AppSpecificEventTriggeredError.Converter.REF));
            return jsonObj;
        }
    }
}
