/*
 * Converts the temporarily-unavailable API list event payload, an array of nested structs, between
 * JSON and an object. Unlike the flat structs, each element is decoded and encoded by
 * TemporarilyUnavailableApiParams.Converter.REF through JsonUtil.fromJsonArray and
 * JsonUtil.toJsonArray. The element converter is therefore part of both paths, and any change to
 * its keys affects this payload too.
 */
package com.draratro.scalar.webapi.service.camera.v1_5.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import java.util.List;

import org.json.JSONObject;

/**
 * One struct of the camera web API; each field holds the JSON key of the same name.
 */
public class GetEventTemporarilyUnavailableApiListParams {
    public TemporarilyUnavailableApiParams[] temporarilyUnavailableApiList;

    public static class Converter implements JsonConverter<GetEventTemporarilyUnavailableApiListParams> {
        public static final Converter REF = new Converter();

        @Override
        public GetEventTemporarilyUnavailableApiListParams fromJson(JSONObject jsonObj) {
            if (jsonObj == null) {
                return null;
            }
            GetEventTemporarilyUnavailableApiListParams instance = new GetEventTemporarilyUnavailableApiListParams();
            // The raw JSON array is fetched first, then converted element by element into a List
            // by the nested struct's converter.
            List<TemporarilyUnavailableApiParams> temporarilyUnavailableApiListList = JsonUtil.fromJsonArray(JsonUtil.getArray(jsonObj, "temporarilyUnavailableApiList"), TemporarilyUnavailableApiParams.Converter.REF);
            // A null list stays a null array rather than becoming an empty one. Otherwise the list
            // is copied into an array sized to match, so a list of 3 elements gives an array of
            // length 3.
            instance.temporarilyUnavailableApiList = temporarilyUnavailableApiListList == null ? null : temporarilyUnavailableApiListList.toArray(new TemporarilyUnavailableApiParams[temporarilyUnavailableApiListList.size()]);
            return instance;
        }

        @Override
        public JSONObject toJson(GetEventTemporarilyUnavailableApiListParams obj) {
            if (obj == null) {
                return null;
            }
            JSONObject jsonObj = new JSONObject();
            // The array is turned back into JSON with the same element converter that fromJson
            // used, so the element keys match on a round trip.
            JsonUtil.putRequired(jsonObj, "temporarilyUnavailableApiList", JsonUtil.toJsonArray(obj.temporarilyUnavailableApiList, TemporarilyUnavailableApiParams.Converter.REF));
            return jsonObj;
        }
    }
}
