/*
 * Maps the chosen movieFileFormat string and its candidate string array between a JSON object and
 * a holder through the nested Converter. Each call builds a fresh result, and null input returns
 * null in both directions.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.common.struct;

import org.json.JSONObject;

public class MovieFileFormatAvailableParams {
    public String   movieFileFormat;
    public String[] candidate;

    public static class Converter implements com.draratro.mexi.webapi.json.JsonConverter<MovieFileFormatAvailableParams> {
        /**
         * REF is the shared instance; the class holds no other fields.
         */
        public static final Converter REF = new Converter();

        @Override
        public MovieFileFormatAvailableParams fromJson(JSONObject from) {
            if (from == null) {
                return null;
            }
            MovieFileFormatAvailableParams value = new MovieFileFormatAvailableParams();
            // Both keys are read with a null default and written with putOptional, so reading and
            // writing treat the two fields alike.
            value.movieFileFormat = com.draratro.mexi.webapi.json.JsonUtil.getString(from, "movieFileFormat", null);
            value.candidate = com.draratro.mexi.webapi.json.JsonUtil.getStringArray(from, "candidate", null);
            return value;
        }

        @Override
        public JSONObject toJson(MovieFileFormatAvailableParams from) {
            if (from == null) {
                return null;
            }
            JSONObject value = new JSONObject();
            com.draratro.mexi.webapi.json.JsonUtil.putOptional(value, "movieFileFormat", from.movieFileFormat);
            com.draratro.mexi.webapi.json.JsonUtil.putOptional(value, "candidate", from.candidate);
            return value;
        }
    }
}
