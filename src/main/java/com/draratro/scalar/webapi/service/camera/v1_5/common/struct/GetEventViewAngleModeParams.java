/*
 * Moves a struct with a current viewAngleMode value and its candidate array between object form
 * and a JSONObject. fromJson sets both fields on a new instance, and toJson writes both keys into
 * a new object, always through JsonUtil.
 */
package com.draratro.scalar.webapi.service.camera.v1_5.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

/**
 * One struct of the camera web API; each field holds the JSON key of the same name.
 */
public class GetEventViewAngleModeParams {
    /**
     * String array, so any number of candidates fits, including zero.
     */
    public String[] candidate;
    public String viewAngleMode;

    public static class Converter implements JsonConverter<GetEventViewAngleModeParams> {
        public static final Converter REF = new Converter();

        @Override
        public GetEventViewAngleModeParams fromJson(JSONObject jsonObj) {
            // A null input returns null before any instance is created.
            if (jsonObj == null) {
                return null;
            }
            GetEventViewAngleModeParams instance = new GetEventViewAngleModeParams();
            instance.candidate = JsonUtil.getStringArray(jsonObj, "candidate");
            instance.viewAngleMode = JsonUtil.getString(jsonObj, "viewAngleMode");
            return instance;
        }

        @Override
        public JSONObject toJson(GetEventViewAngleModeParams obj) {
            if (obj == null) {
                return null;
            }
            JSONObject jsonObj = new JSONObject();
            // The keys go into a fresh object; their order here has no effect on the JSON content.
            JsonUtil.putRequired(jsonObj, "candidate", obj.candidate);
            JsonUtil.putRequired(jsonObj, "viewAngleMode", obj.viewAngleMode);
            return jsonObj;
        }
    }
}
