/*
 * Converts an editing-info object made of two nested structs. fromJson pulls the editingStatus and
 * progress objects and hands each to that struct's own Converter.REF, and toJson does the reverse,
 * so all per-field work happens in the child converters.
 */
package com.draratro.scalar.webapi.service.system.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

/**
 * One struct of the camera web API; each field holds the JSON key of the same name.
 */
public class AppSpecificEventEditingInfo {
    public AppSpecificEventEditingStatus editingStatus;
    public AppSpecificEventProgress progress;

    public static class Converter implements JsonConverter<AppSpecificEventEditingInfo> {
        public static final Converter REF = new Converter();

        @Override
        public AppSpecificEventEditingInfo fromJson(JSONObject jsonObj) {
            if (jsonObj == null) {
                return null;
            }
            AppSpecificEventEditingInfo instance = new AppSpecificEventEditingInfo();
            // getObject is given a null default, and AppSpecificEventEditingStatus.fromJson
            // returns null for a null object, so in that case editingStatus is left null instead
            // of holding an empty struct.
            instance.editingStatus = AppSpecificEventEditingStatus.Converter.REF.fromJson(JsonUtil.getObject(jsonObj, "editingStatus", null));
            instance.progress = AppSpecificEventProgress.Converter.REF.fromJson(JsonUtil.getObject(jsonObj, "progress", null));
            return instance;
        }

        @Override
        public JSONObject toJson(AppSpecificEventEditingInfo obj) {
            if (obj == null) {
                return null;
            }
            JSONObject jsonObj = new JSONObject();
            // AppSpecificEventEditingStatus.toJson returns null for a null field, and that null is
            // what putOptional receives.
            JsonUtil.putOptional(jsonObj, "editingStatus", AppSpecificEventEditingStatus.Converter.REF.toJson(obj.editingStatus));
            JsonUtil.putOptional(jsonObj, "progress", AppSpecificEventProgress.Converter.REF.toJson(obj.progress));
            return jsonObj;
        }
    }
}
