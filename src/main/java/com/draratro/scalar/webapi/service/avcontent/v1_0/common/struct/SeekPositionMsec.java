/*
 * Maps the one "positionMsec" key between a JSONObject and a SeekPositionMsec struct, using the
 * shared stateless Converter.REF.
 */
package com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

/**
 * One struct of the camera web API; each field holds the JSON key of the same name.
 */
public class SeekPositionMsec {
    /**
     * This is a boxed Integer, not an int, so it can also hold null. It is read with getInt and
     * written back under the same key.
     */
    public Integer positionMsec;

    public static class Converter implements JsonConverter<SeekPositionMsec> {
        public static final Converter REF = new Converter();

        @Override
        public SeekPositionMsec fromJson(JSONObject jsonObj) {
            // In both directions, a null input returns null. Any other input returns a new object,
            // never a shared one.
            if (jsonObj == null) {
                return null;
            }
            SeekPositionMsec instance = new SeekPositionMsec();
            instance.positionMsec = JsonUtil.getInt(jsonObj, "positionMsec");
            return instance;
        }

        @Override
        public JSONObject toJson(SeekPositionMsec obj) {
            if (obj == null) {
                return null;
            }
            JSONObject jsonObj = new JSONObject();
            JsonUtil.putRequired(jsonObj, "positionMsec", obj.positionMsec);
            return jsonObj;
        }
    }
}
