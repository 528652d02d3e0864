/*
 * Converts between a JSON object and this holder of a "type" string and a "numberOfShots" count.
 * fromJson builds a new instance field by field, and toJson builds a new JSONObject; each returns
 * null instead of failing when handed null.
 */
package com.draratro.scalar.webapi.service.camera.v1_8.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class GetEventNumberOfShotsParams {
    /**
     * Boxed Integer, so the field can hold null, which a primitive int could not.
     */
    public Integer numberOfShots;
    public String type;

    public static class Converter implements JsonConverter<GetEventNumberOfShotsParams> {
        /**
         * The converter has no fields, so one shared instance is enough for any number of callers.
         */
        public static final Converter REF = new Converter();

        @Override
        public GetEventNumberOfShotsParams fromJson(JSONObject jsonObj) {
            if (jsonObj == null) {
                return null;
            }
            GetEventNumberOfShotsParams instance = new GetEventNumberOfShotsParams();
            instance.type = JsonUtil.getString(jsonObj, "type");
            instance.numberOfShots = JsonUtil.getInt(jsonObj, "numberOfShots");
            return instance;
        }

        @Override
        public JSONObject toJson(GetEventNumberOfShotsParams obj) {
            if (obj == null) {
                return null;
            }
            JSONObject jsonObj = new JSONObject();
            JsonUtil.putRequired(jsonObj, "type", obj.type);
            JsonUtil.putRequired(jsonObj, "numberOfShots", obj.numberOfShots);
            return jsonObj;
        }
    }
}
