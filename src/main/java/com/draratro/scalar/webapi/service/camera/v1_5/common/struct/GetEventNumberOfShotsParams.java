/*
 * Converts the number of shots struct, one integer under numberOfShots, to and from JSON through
 * the nested Converter; null input gives null in both directions.
 */
package com.draratro.scalar.webapi.service.camera.v1_5.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

/**
 * One struct of the camera web API; each field holds the JSON key of the same name.
 */
public class GetEventNumberOfShotsParams {
    /**
     * A boxed Integer, so the field can hold null as well as a number, unlike a primitive int.
     */
    public Integer numberOfShots;

    public static class Converter implements JsonConverter<GetEventNumberOfShotsParams> {
        public static final Converter REF = new Converter();

        @Override
        public GetEventNumberOfShotsParams fromJson(JSONObject jsonObj) {
            if (jsonObj == null) {
                return null;
            }
            GetEventNumberOfShotsParams instance = new GetEventNumberOfShotsParams();
            // Read with getInt to match the integer field; this is the only numeric read among
            // these structs.
            instance.numberOfShots = JsonUtil.getInt(jsonObj, "numberOfShots");
            return instance;
        }

        @Override
        public JSONObject toJson(GetEventNumberOfShotsParams obj) {
            if (obj == null) {
                return null;
            }
            JSONObject jsonObj = new JSONObject();
            JsonUtil.putRequired(jsonObj, "numberOfShots", obj.numberOfShots);
            return jsonObj;
        }
    }
}
