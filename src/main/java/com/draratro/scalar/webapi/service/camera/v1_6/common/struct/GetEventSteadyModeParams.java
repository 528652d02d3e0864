/*
 * Converts a steady-mode event payload between a JSONObject and an object holding
 * currentSteadyMode and steadyModeCandidates. The static REF converter does both directions
 * through the JsonUtil getters and putRequired. Each direction builds a new target object and
 * returns null for null input.
 */
package com.draratro.scalar.webapi.service.camera.v1_6.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

/**
 * One struct of the camera web API; each field holds the JSON key of the same name.
 */
public class GetEventSteadyModeParams {
    public String currentSteadyMode;
    public String[] steadyModeCandidates;

    public static class Converter implements JsonConverter<GetEventSteadyModeParams> {
        public static final Converter REF = new Converter();

        @Override
        public GetEventSteadyModeParams fromJson(JSONObject jsonObj) {
            if (jsonObj == null) {
                return null;
            }
            // Fields are filled from the JSON one key at a time. Keys that this class does not
            // declare are ignored, because only these two are read.
            GetEventSteadyModeParams instance = new GetEventSteadyModeParams();
            instance.currentSteadyMode = JsonUtil.getString(jsonObj, "currentSteadyMode");
            instance.steadyModeCandidates = JsonUtil.getStringArray(jsonObj, "steadyModeCandidates");
            return instance;
        }

        @Override
        public JSONObject toJson(GetEventSteadyModeParams obj) {
            if (obj == null) {
                return null;
            }
            JSONObject jsonObj = new JSONObject();
            JsonUtil.putRequired(jsonObj, "currentSteadyMode", obj.currentSteadyMode);
            JsonUtil.putRequired(jsonObj, "steadyModeCandidates", obj.steadyModeCandidates);
            return jsonObj;
        }
    }
}
