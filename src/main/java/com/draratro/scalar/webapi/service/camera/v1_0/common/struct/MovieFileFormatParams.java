/*
 * Carries only the movieFileFormat string between a JSON object and a holder through the nested
 * Converter, and maps null input to null either way.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.common.struct;

import org.json.JSONObject;

public class MovieFileFormatParams {
    public String movieFileFormat;

    public static class Converter implements com.draratro.mexi.webapi.json.JsonConverter<MovieFileFormatParams> {
        /**
         * Stateless shared instance, used in place of constructing new converters.
         */
        public static final Converter REF = new Converter();

        @Override
        public MovieFileFormatParams fromJson(JSONObject from) {
            if (from == null) {
                return null;
            }
            MovieFileFormatParams value = new MovieFileFormatParams();
            // The null default on read pairs with the putOptional write at the end of toJson.
            value.movieFileFormat = com.draratro.mexi.webapi.json.JsonUtil.getString(from, "movieFileFormat", null);
            return value;
        }

        @Override
        public JSONObject toJson(MovieFileFormatParams from) {
            if (from == null) {
                return null;
            }
            JSONObject value = new JSONObject();
            com.draratro.mexi.webapi.json.JsonUtil.putOptional(value, "movieFileFormat", from.movieFileFormat);
            return value;
        }
    }
}
