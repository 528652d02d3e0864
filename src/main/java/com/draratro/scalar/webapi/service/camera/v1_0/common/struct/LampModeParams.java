/*
 * Converts the single string field lampMode between this struct and a JSON object through the
 * nested converter. A null input gives null in both directions.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

/**
 * One struct of the camera web API; each field holds the JSON key of the same name.
 */
public class LampModeParams {
    public String lampMode;

    public static class Converter implements JsonConverter<LampModeParams> {
        public static final Converter REF = new Converter();

        @Override
        public LampModeParams fromJson(JSONObject jsonObj) {
            // A null object gives null, not an instance with a null lampMode.
            if (jsonObj == null) {
                return null;
            }
            LampModeParams instance = new LampModeParams();
            // The value is read through JsonUtil.getString under the key lampMode. How a missing
            // key is treated depends on that helper.
            instance.lampMode = JsonUtil.getString(jsonObj, "lampMode");
            return instance;
        }

        @Override
        public JSONObject toJson(LampModeParams obj) {
            if (obj == null) {
                return null;
            }
            JSONObject jsonObj = new JSONObject();
            // Only lampMode is written, so other keys of an object that was read earlier are not
            // carried over.
            JsonUtil.putRequired(jsonObj, "lampMode", obj.lampMode);
            return jsonObj;
        }
    }
}
