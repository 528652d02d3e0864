/*
 * Converts just the candidate string array between a JSON object and a holder through the nested
 * Converter; null objects come back as null.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.common.struct;

import org.json.JSONObject;

public class MovieFileFormatSupportedParams {
    public String[] candidate;

    public static class Converter implements com.draratro.mexi.webapi.json.JsonConverter<MovieFileFormatSupportedParams> {
        /**
         * One stateless instance, shared by every caller that converts this type.
         */
        public static final Converter REF = new Converter();

        @Override
        public MovieFileFormatSupportedParams fromJson(JSONObject from) {
            if (from == null) {
                return null;
            }
            MovieFileFormatSupportedParams value = new MovieFileFormatSupportedParams();
            // Explicit null default on read, paired with putOptional on write, as in the other
            // movie-file-format converters.
            value.candidate = com.draratro.mexi.webapi.json.JsonUtil.getStringArray(from, "candidate", null);
            return value;
        }

        @Override
        public JSONObject toJson(MovieFileFormatSupportedParams from) {
            if (from == null) {
                return null;
            }
            JSONObject value = new JSONObject();
            com.draratro.mexi.webapi.json.JsonUtil.putOptional(value, "candidate", from.candidate);
            return value;
        }
    }
}
