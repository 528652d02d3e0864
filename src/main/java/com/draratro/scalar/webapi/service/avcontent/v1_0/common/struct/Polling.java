/*
 * Maps the one "polling" key between a JSONObject and a Polling struct, using the shared stateless
 * Converter.REF.
 */
package com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

/**
 * One struct of the camera web API; each field holds the JSON key of the same name.
 */
public class Polling {
    /**
     * This is a boxed Boolean, not a boolean, so it can also hold null.
     */
    public Boolean polling;

    public static class Converter implements JsonConverter<Polling> {
        public static final Converter REF = new Converter();

        @Override
        public Polling fromJson(JSONObject jsonObj) {
            // A null input returns null. Any other object returns a new instance whose field is
            // read from the "polling" key.
            if (jsonObj == null) {
                return null;
            }
            Polling instance = new Polling();
            instance.polling = JsonUtil.getBoolean(jsonObj, "polling");
            return instance;
        }

        @Override
        public JSONObject toJson(Polling obj) {
            if (obj == null) {
                return null;
            }
            JSONObject jsonObj = new JSONObject();
            // toJson writes the key through putRequired whatever the field holds, so a struct
            // built by fromJson is written back under the same key.
            JsonUtil.putRequired(jsonObj, "polling", obj.polling);
            return jsonObj;
        }
    }
}
