/*
 * Holds an array of Original items and three URL strings, converting them to and from a JSON
 * object with the nested Converter; the array goes through JsonUtil with Original.Converter.REF
 * applied to each element.
 */
package com.draratro.scalar.webapi.service.avcontent.v1_3.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import java.util.List;

import org.json.JSONObject;

public class ContentInfo {
    public Original[] original;
    public String thumbnailUrl;
    public String largeUrl;
    public String smallUrl;

    public static class Converter implements JsonConverter<ContentInfo> {
        public static final Converter REF = new Converter();

        public ContentInfo fromJson(JSONObject json) {
            if (json == null) {
                return null;
            }

            ContentInfo object = new ContentInfo();
            // The array is decoded into a List by JsonUtil.fromJsonArray using Original's
            // converter, with null given to getArray as the default for a missing key.
            List<Original> originalList = JsonUtil.fromJsonArray(JsonUtil.getArray(json, "original", null), Original.Converter.REF);
            // A null list stays null rather than becoming an empty array; otherwise the list is
            // copied into an array of exactly its size, so three decoded items give an
            // Original[3].
            object.original = (originalList != null ? originalList.toArray(new Original[originalList.size()]) : null);
            object.thumbnailUrl = JsonUtil.getString(json, "thumbnailUrl", "");
            object.largeUrl = JsonUtil.getString(json, "largeUrl", "");
            object.smallUrl = JsonUtil.getString(json, "smallUrl", "");

            return object;
        }

        public JSONObject toJson(ContentInfo object) {
            if (object == null) {
                return null;
            }

            JSONObject json = new JSONObject();
            JsonUtil.putOptional(json, "original", JsonUtil.toJsonArray(object.original, Original.Converter.REF));
            JsonUtil.putOptional(json, "thumbnailUrl", object.thumbnailUrl);
            JsonUtil.putOptional(json, "largeUrl", object.largeUrl);
            JsonUtil.putOptional(json, "smallUrl", object.smallUrl);

            return json;
        }
    }
}
