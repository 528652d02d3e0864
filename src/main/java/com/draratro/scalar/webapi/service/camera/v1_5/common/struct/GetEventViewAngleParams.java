/*
 * Converts the view-angle struct, a current integer value plus an integer candidate array, to and
 * from a JSONObject. fromJson fills a new instance through JsonUtil getters, and toJson writes
 * both fields into a new object.
 */
package com.draratro.scalar.webapi.service.camera.v1_5.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

/**
 * One struct of the camera web API; each field holds the JSON key of the same name.
 */
public class GetEventViewAngleParams {
    /**
     * A boxed Integer, so unlike the primitive elements of viewAngleCandidates this field itself
     * can hold null.
     */
    public Integer currentViewAngle;
    /**
     * Primitive int elements, so individual candidates cannot be null, though the array reference
     * can be.
     */
    public int[] viewAngleCandidates;

    public static class Converter implements JsonConverter<GetEventViewAngleParams> {
        public static final Converter REF = new Converter();

        @Override
        public GetEventViewAngleParams fromJson(JSONObject jsonObj) {
            if (jsonObj == null) {
                return null;
            }
            GetEventViewAngleParams instance = new GetEventViewAngleParams();
            instance.currentViewAngle = JsonUtil.getInt(jsonObj, "currentViewAngle");
            instance.viewAngleCandidates = JsonUtil.getIntArray(jsonObj, "viewAngleCandidates");
            return instance;
        }

        @Override
        public JSONObject toJson(GetEventViewAngleParams obj) {
            // Null in, null out, so no JSONObject is built for an absent struct.
            if (obj == null) {
                return null;
            }
            JSONObject jsonObj = new JSONObject();
            JsonUtil.putRequired(jsonObj, "currentViewAngle", obj.currentViewAngle);
            JsonUtil.putRequired(jsonObj, "viewAngleCandidates", obj.viewAngleCandidates);
            return jsonObj;
        }
    }
}
