/*
 * Carries a single zoom value to and from JSON. The nested Converter maps the "zoom" key both ways
 * and returns null whenever it is given null.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class ZoomSettingParams {
    public String zoom;

    public static class Converter implements JsonConverter<ZoomSettingParams> {
        public static final Converter REF;

        public Converter() {}

        static {
            REF = new Converter();
        }

        public ZoomSettingParams fromJson(JSONObject obj) {
            if (obj == null) return null;

            ZoomSettingParams ret = new ZoomSettingParams();

            ret.zoom = JsonUtil.getString(obj, "zoom", null);
            return ret;
        }

        public JSONObject toJson(ZoomSettingParams obj) {
            if (obj == null) return null;

            JSONObject ret = new JSONObject();
            // Writes only the one key that fromJson reads, which keeps the two methods symmetric.
            JsonUtil.putOptional(ret, "zoom", obj.zoom);
            return ret;
        }
    }
}
