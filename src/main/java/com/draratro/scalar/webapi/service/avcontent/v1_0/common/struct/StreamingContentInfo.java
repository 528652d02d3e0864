/*
 * Maps the "remotePlayType" and "uri" keys between a JSONObject and a StreamingContentInfo struct,
 * using the shared stateless Converter.REF.
 */
package com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

/**
 * One struct of the camera web API; each field holds the JSON key of the same name.
 */
public class StreamingContentInfo {
    /**
     * Both fields are plain strings, read with getString and written under the key of the same
     * name.
     */
    public String remotePlayType;
    public String uri;

    public static class Converter implements JsonConverter<StreamingContentInfo> {
        public static final Converter REF = new Converter();

        @Override
        public StreamingContentInfo fromJson(JSONObject jsonObj) {
            if (jsonObj == null) {
                return null;
            }
            // A null input returns null. Otherwise each field gets its own key, so the two reads
            // do not depend on each other.
            StreamingContentInfo instance = new StreamingContentInfo();
            instance.remotePlayType = JsonUtil.getString(jsonObj, "remotePlayType");
            instance.uri = JsonUtil.getString(jsonObj, "uri");
            return instance;
        }

        @Override
        public JSONObject toJson(StreamingContentInfo obj) {
            if (obj == null) {
                return null;
            }
            JSONObject jsonObj = new JSONObject();
            // Both keys go through putRequired, so toJson writes both fields whatever they hold.
            JsonUtil.putRequired(jsonObj, "remotePlayType", obj.remotePlayType);
            JsonUtil.putRequired(jsonObj, "uri", obj.uri);
            return jsonObj;
        }
    }
}
