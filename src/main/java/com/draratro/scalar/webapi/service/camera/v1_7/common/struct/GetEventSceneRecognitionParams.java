/*
 * Holds a camera event's scene, motion and steady recognition values as three strings and converts
 * them to and from a JSONObject with the nested Converter. fromJson fills all three fields from
 * one object, and toJson writes all three keys into a new one. A null argument returns null in
 * either direction, and the struct has no array field.
 */
package com.draratro.scalar.webapi.service.camera.v1_7.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

/**
 * One struct of the camera web API; each field holds the JSON key of the same name.
 */
public class GetEventSceneRecognitionParams {
    public String motionRecognition;
    public String sceneRecognition;
    public String steadyRecognition;

    public static class Converter implements JsonConverter<GetEventSceneRecognitionParams> {
        public static final Converter REF = new Converter();

        @Override
        public GetEventSceneRecognitionParams fromJson(JSONObject jsonObj) {
            if (jsonObj == null) {
                return null;
            }
            GetEventSceneRecognitionParams instance = new GetEventSceneRecognitionParams();
            // The three keys are read separately; a key renamed here must also be renamed in
            // toJson, or that value is lost in a round trip.
            instance.motionRecognition = JsonUtil.getString(jsonObj, "motionRecognition");
            instance.sceneRecognition = JsonUtil.getString(jsonObj, "sceneRecognition");
            instance.steadyRecognition = JsonUtil.getString(jsonObj, "steadyRecognition");
            return instance;
        }

        @Override
        public JSONObject toJson(GetEventSceneRecognitionParams obj) {
            if (obj == null) {
                return null;
            }
            JSONObject jsonObj = new JSONObject();
            JsonUtil.putRequired(jsonObj, "motionRecognition", obj.motionRecognition);
            JsonUtil.putRequired(jsonObj, "sceneRecognition", obj.sceneRecognition);
            JsonUtil.putRequired(jsonObj, "steadyRecognition", obj.steadyRecognition);
            return jsonObj;
        }
    }
}
