/*
 * Converts between a JSONObject and a wrapper holding an array of name-and-reason entries under
 * "temporarilyUnavailableApiList". fromJson hands each array element to
 * TemporarilyUnavailableApiParams.Converter.REF through JsonUtil.fromJsonArray, then copies the
 * resulting List into an array. toJson reverses this through JsonUtil.toJsonArray with the same
 * element converter. Null input yields null in both directions.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import java.util.List;

import org.json.JSONObject;

public class TemporarilyUnavailableApiList {
    public static class Converter implements JsonConverter<TemporarilyUnavailableApiList> {
        public static final Converter REF = new Converter();

        @Override
        public TemporarilyUnavailableApiList fromJson(JSONObject json) {
            if (json == null) {
                return null;
            }

            TemporarilyUnavailableApiList params = new TemporarilyUnavailableApiList();

            List<TemporarilyUnavailableApiParams> temporarilyUnavailableApiList
                    = JsonUtil.fromJsonArray(JsonUtil.getArray(json, "temporarilyUnavailableApiList"),
                            TemporarilyUnavailableApiParams.Converter.REF);
            // A null List from fromJsonArray becomes a null array, not an empty one. Otherwise
            // toArray is given an array of exactly the right size, for example 3 for three
            // entries, so it fills that array and returns it typed as
            // TemporarilyUnavailableApiParams[].
            params.temporarilyUnavailableApiList = (temporarilyUnavailableApiList != null)
                    ? temporarilyUnavailableApiList.toArray(
                            new TemporarilyUnavailableApiParams[temporarilyUnavailableApiList.size()])
                    : null;

            return params;
        }

        @Override
        public JSONObject toJson(TemporarilyUnavailableApiList params) {
            if (params == null) {
                return null;
            }

            JSONObject json = new JSONObject();

            JsonUtil.putRequired(json, "temporarilyUnavailableApiList",
                    JsonUtil.toJsonArray(params.temporarilyUnavailableApiList,
                            TemporarilyUnavailableApiParams.Converter.REF));

            return json;
        }
    }

    public TemporarilyUnavailableApiParams[] temporarilyUnavailableApiList;
}
