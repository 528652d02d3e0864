/*
 * Converts between a JSONObject and a name-and-reason pair, and serves as the element converter
 * for TemporarilyUnavailableApiList. Unlike most sibling structs, it reads with the two-argument
 * JsonUtil.getString, passing no fallback, and writes with putRequired. Null input yields null in
 * both directions.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class TemporarilyUnavailableApiParams {
    public static class Converter implements JsonConverter<TemporarilyUnavailableApiParams> {
        public static final Converter REF = new Converter();

        @Override
        public TemporarilyUnavailableApiParams fromJson(JSONObject json) {
            if (json == null) {
                return null;
            }

            TemporarilyUnavailableApiParams params = new TemporarilyUnavailableApiParams();

            params.name = JsonUtil.getString(json, "name");
            params.reason = JsonUtil.getString(json, "reason");

            return params;
        }

        @Override
        public JSONObject toJson(TemporarilyUnavailableApiParams params) {
            if (params == null) {
                return null;
            }

            JSONObject json = new JSONObject();

            // Both fields go to putRequired, which matches the no-fallback reads in fromJson, so
            // both directions treat the pair the same way.
            JsonUtil.putRequired(json, "name", params.name);
            JsonUtil.putRequired(json, "reason", params.reason);

            return json;
        }
    }

    public String name;
    public String reason;
}
