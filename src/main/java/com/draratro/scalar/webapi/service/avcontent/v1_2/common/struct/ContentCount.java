/*
 * Holds one count value and converts it to and from a JSON object through the nested Converter,
 * which has no instance fields, so its shared REF instance can be reused across calls.
 */
package com.draratro.scalar.webapi.service.avcontent.v1_2.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class ContentCount {
    public Integer count;

    public static class Converter implements JsonConverter<ContentCount> {
        public static final Converter REF = new Converter();

        public ContentCount fromJson(JSONObject json) {
            if (json == null) {
                return null;
            }

            ContentCount object = new ContentCount();
            // A null json yields null rather than an empty struct; otherwise count is read with 0
            // passed to the getter as the default for the key.
            object.count = JsonUtil.getInt(json, "count", 0);

            return object;
        }

        public JSONObject toJson(ContentCount object) {
            if (object == null) {
                return null;
            }

            JSONObject json = new JSONObject();
            JsonUtil.putOptional(json, "count", object.count);

            return json;
        }
    }
}
