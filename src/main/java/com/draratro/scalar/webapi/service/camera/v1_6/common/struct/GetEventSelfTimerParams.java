/*
 * Converts a self-timer event payload: an Integer currentSelfTimer and an int array
 * selfTimerCandidates. Converter.fromJson copies both keys into a freshly built instance, and
 * toJson copies the fields into a new JSONObject. Both methods return null straight away on null
 * input.
 */
package com.draratro.scalar.webapi.service.camera.v1_6.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

/**
 * One struct of the camera web API; each field holds the JSON key of the same name.
 */
public class GetEventSelfTimerParams {
    /**
     * This is a boxed Integer rather than an int, so the field can be null when no value has been
     * assigned, and that null is what toJson then passes on.
     */
    public Integer currentSelfTimer;
    /**
     * A primitive int array, read and written whole through JsonUtil's array helpers, with no
     * per-element conversion here.
     */
    public int[] selfTimerCandidates;

    public static class Converter implements JsonConverter<GetEventSelfTimerParams> {
        public static final Converter REF = new Converter();

        @Override
        public GetEventSelfTimerParams fromJson(JSONObject jsonObj) {
            if (jsonObj == null) {
                return null;
            }
            GetEventSelfTimerParams instance = new GetEventSelfTimerParams();
            instance.currentSelfTimer = JsonUtil.getInt(jsonObj, "currentSelfTimer");
            instance.selfTimerCandidates = JsonUtil.getIntArray(jsonObj, "selfTimerCandidates");
            return instance;
        }

        @Override
        public JSONObject toJson(GetEventSelfTimerParams obj) {
            if (obj == null) {
                return null;
            }
            JSONObject jsonObj = new JSONObject();
            JsonUtil.putRequired(jsonObj, "currentSelfTimer", obj.currentSelfTimer);
            JsonUtil.putRequired(jsonObj, "selfTimerCandidates", obj.selfTimerCandidates);
            return jsonObj;
        }
    }
}
