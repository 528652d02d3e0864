/*
 * Holds a camera event's current movie quality and the "movieQualityCandidates" string array,
 * converting both to and from a JSONObject with the nested Converter. The array uses its own key
 * instead of "candidate". A null argument returns null in either direction.
 */
package com.draratro.scalar.webapi.service.camera.v1_7.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

/**
 * One struct of the camera web API; each field holds the JSON key of the same name.
 */
public class GetEventMovieQualityParams {
    public String currentMovieQuality;
    public String[] movieQualityCandidates;

    public static class Converter implements JsonConverter<GetEventMovieQualityParams> {
        public static final Converter REF = new Converter();

        @Override
        public GetEventMovieQualityParams fromJson(JSONObject jsonObj) {
            if (jsonObj == null) {
                return null;
            }
            GetEventMovieQualityParams instance = new GetEventMovieQualityParams();
            instance.currentMovieQuality = JsonUtil.getString(jsonObj, "currentMovieQuality");
            instance.movieQualityCandidates = JsonUtil.getStringArray(jsonObj, "movieQualityCandidates");
            return instance;
        }

        @Override
        public JSONObject toJson(GetEventMovieQualityParams obj) {
            if (obj == null) {
                return null;
            }
            JSONObject jsonObj = new JSONObject();
            // These key strings repeat those in fromJson; changing one side alone would make a
            // round-tripped object lose that field.
            JsonUtil.putRequired(jsonObj, "currentMovieQuality", obj.currentMovieQuality);
            JsonUtil.putRequired(jsonObj, "movieQualityCandidates", obj.movieQualityCandidates);
            return jsonObj;
        }
    }
}
