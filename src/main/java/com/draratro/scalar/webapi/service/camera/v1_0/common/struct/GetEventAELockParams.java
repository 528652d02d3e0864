/*
 * Converts two values, a candidate list and the current choice, between a JSONObject and Java.
 * Converter.fromJson fills aeLockCandidates through JsonUtil.getStringArray and currentAELock
 * through JsonUtil.getString, and toJson puts both back under the same keys. Null input to either
 * method returns null.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

/**
 * One struct of the camera web API; each field holds the JSON key of the same name.
 */
public class GetEventAELockParams {
    /**
     * Filled by getStringArray and written back by putRequired as an array value, unlike the
     * single string beside it.
     */
    public String[] aeLockCandidates;
    public String currentAELock;

    public static class Converter implements JsonConverter<GetEventAELockParams> {
        public static final Converter REF = new Converter();

        @Override
        public GetEventAELockParams fromJson(JSONObject jsonObj) {
            if (jsonObj == null) {
                return null;
            }
            GetEventAELockParams instance = new GetEventAELockParams();
            instance.aeLockCandidates = JsonUtil.getStringArray(jsonObj, "aeLockCandidates");
            instance.currentAELock = JsonUtil.getString(jsonObj, "currentAELock");
            return instance;
        }

        @Override
        public JSONObject toJson(GetEventAELockParams obj) {
            if (obj == null) {
                return null;
            }
            JSONObject jsonObj = new JSONObject();
            JsonUtil.putRequired(jsonObj, "aeLockCandidates", obj.aeLockCandidates);
            JsonUtil.putRequired(jsonObj, "currentAELock", obj.currentAELock);
            return jsonObj;
        }
    }
}
