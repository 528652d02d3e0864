/*
 * Converts between JSON and a holder of the "type" string, the current self-timer value and its
 * list of allowed values. fromJson and toJson use the same three keys, and each returns null for a
 * null argument.
 */
package com.draratro.scalar.webapi.service.camera.v1_8.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class GetEventSelfTimerParams {
    /**
     * Boxed Integer, so it can be null, while selfTimerCandidates is a primitive int array.
     */
    public Integer currentSelfTimer;
    public int[] selfTimerCandidates;
    public String type;

    public static class Converter implements JsonConverter<GetEventSelfTimerParams> {
        public static final Converter REF = new Converter();

        @Override
        public GetEventSelfTimerParams fromJson(JSONObject jsonObj) {
            if (jsonObj == null) {
                return null;
            }
            GetEventSelfTimerParams instance = new GetEventSelfTimerParams();
            instance.type = JsonUtil.getString(jsonObj, "type");
            instance.currentSelfTimer = JsonUtil.getInt(jsonObj, "currentSelfTimer");
            // Candidates come from getIntArray rather than a list, so they map straight onto the
            // int[] field.
            instance.selfTimerCandidates = JsonUtil.getIntArray(jsonObj, "selfTimerCandidates");
            return instance;
        }

        @Override
        public JSONObject toJson(GetEventSelfTimerParams obj) {
            if (obj == null) {
                return null;
            }
            JSONObject jsonObj = new JSONObject();
            JsonUtil.putRequired(jsonObj, "type", obj.type);
            JsonUtil.putRequired(jsonObj, "currentSelfTimer", obj.currentSelfTimer);
            JsonUtil.putRequired(jsonObj, "selfTimerCandidates", obj.selfTimerCandidates);
            return jsonObj;
        }
    }
}
