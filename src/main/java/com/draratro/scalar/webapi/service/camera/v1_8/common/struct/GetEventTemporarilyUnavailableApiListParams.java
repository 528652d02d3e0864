/*
 * Converts a JSON object holding "type" and an array "temporarilyUnavailableApiList" of nested
 * objects. fromJson passes the JSON array and TemporarilyUnavailableApiParams.Converter.REF to
 * JsonUtil.fromJsonArray, then copies the returned List into a typed array. toJson hands the array
 * and the same converter to JsonUtil.toJsonArray, so that converter owns the element layout.
 */
package com.draratro.scalar.webapi.service.camera.v1_8.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import java.util.List;

import org.json.JSONObject;

public class GetEventTemporarilyUnavailableApiListParams {
    public String type;
    /**
     * Stored as an array rather than a List, so fromJson must convert the list it gets back.
     */
    public TemporarilyUnavailableApiParams[] temporarilyUnavailableApiList;

    public static class Converter implements JsonConverter<GetEventTemporarilyUnavailableApiListParams> {
        public static final Converter REF = new Converter();

        @Override
        public GetEventTemporarilyUnavailableApiListParams fromJson(JSONObject jsonObj) {
            if (jsonObj == null) {
                return null;
            }
            GetEventTemporarilyUnavailableApiListParams instance = new GetEventTemporarilyUnavailableApiListParams();
            instance.type = JsonUtil.getString(jsonObj, "type");
            List<TemporarilyUnavailableApiParams> temporarilyUnavailableApiListList = JsonUtil.fromJsonArray(JsonUtil.getArray(jsonObj, "temporarilyUnavailableApiList"), TemporarilyUnavailableApiParams.Converter.REF);
            // Starts as null, so a null list leaves the field null instead of making it an empty
            // array.
            TemporarilyUnavailableApiParams[] temporarilyUnavailableApiListArray = null;
            if (temporarilyUnavailableApiListList != null) {
                // Sizing the target array to the list lets toArray fill it in place. A list of 3
                // elements yields an array of length 3, and an empty list yields a zero-length
                // array.
                temporarilyUnavailableApiListArray = temporarilyUnavailableApiListList.toArray(new TemporarilyUnavailableApiParams[temporarilyUnavailableApiListList.size()]);
            }
            instance.temporarilyUnavailableApiList = temporarilyUnavailableApiListArray;
            return instance;
        }

        @Override
        public JSONObject toJson(GetEventTemporarilyUnavailableApiListParams obj) {
            if (obj == null) {
                return null;
            }
            JSONObject jsonObj = new JSONObject();
            JsonUtil.putRequired(jsonObj, "type", obj.type);
            JsonUtil.putRequired(jsonObj, "temporarilyUnavailableApiList", JsonUtil.toJsonArray(obj.temporarilyUnavailableApiList, TemporarilyUnavailableApiParams.Converter.REF));
            return jsonObj;
        }
    }
}
