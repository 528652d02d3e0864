/*
 * Pairs a zoom value string with its candidate array and moves both to and from JSON through the
 * nested Converter, whose REF instance has no fields and can be shared. Both directions use the
 * trailing-null getters and putOptional, as the wind noise structs do.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class ZoomSettingAvailableParams {
    public String zoom;
    public String[] candidate;

    public static class Converter implements JsonConverter<ZoomSettingAvailableParams> {
        public static final Converter REF;

        public Converter() {}

        static {
            REF = new Converter();
        }

        public ZoomSettingAvailableParams fromJson(JSONObject obj) {
            if (obj == null) return null;

            ZoomSettingAvailableParams ret = new ZoomSettingAvailableParams();

            ret.zoom = JsonUtil.getString(obj, "zoom", null);
            ret.candidate = JsonUtil.getStringArray(obj, "candidate", null);
            return ret;
        }

        public JSONObject toJson(ZoomSettingAvailableParams obj) {
            if (obj == null) return null;

            JSONObject ret = new JSONObject();
            // Writes exactly the two keys that fromJson reads, so passing data through both
            // methods covers every field.
            JsonUtil.putOptional(ret, "zoom", obj.zoom);
            JsonUtil.putOptional(ret, "candidate", obj.candidate);
            return ret;
        }
    }
}
