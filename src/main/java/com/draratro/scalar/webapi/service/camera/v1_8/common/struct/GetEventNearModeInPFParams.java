/*
 * Maps a JSON object with keys "type", "nearModeInPF" and "candidate" to and from a holder of
 * public fields. The nested Converter's fromJson reads each key into its field, and toJson writes
 * each field back under the same key. The key strings on both sides must stay identical for a
 * value to survive a round trip.
 */
package com.draratro.scalar.webapi.service.camera.v1_8.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class GetEventNearModeInPFParams {
    /**
     * Read as a string array from the "candidate" key, unlike the two single-string fields.
     */
    public String[] candidate;
    public String nearModeInPF;
    public String type;

    public static class Converter implements JsonConverter<GetEventNearModeInPFParams> {
        public static final Converter REF = new Converter();

        @Override
        public GetEventNearModeInPFParams fromJson(JSONObject jsonObj) {
            if (jsonObj == null) {
                return null;
            }
            GetEventNearModeInPFParams instance = new GetEventNearModeInPFParams();
            instance.type = JsonUtil.getString(jsonObj, "type");
            instance.nearModeInPF = JsonUtil.getString(jsonObj, "nearModeInPF");
            instance.candidate = JsonUtil.getStringArray(jsonObj, "candidate");
            return instance;
        }

        @Override
        public JSONObject toJson(GetEventNearModeInPFParams obj) {
            if (obj == null) {
                return null;
            }
            JSONObject jsonObj = new JSONObject();
            JsonUtil.putRequired(jsonObj, "type", obj.type);
            JsonUtil.putRequired(jsonObj, "nearModeInPF", obj.nearModeInPF);
            JsonUtil.putRequired(jsonObj, "candidate", obj.candidate);
            return jsonObj;
        }
    }
}
