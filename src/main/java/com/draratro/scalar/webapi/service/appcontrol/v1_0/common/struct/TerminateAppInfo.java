/*
 * Carries one required uri string. The nested Converter, shared through REF, maps it to and from a
 * JSONObject, and a null input gives null in both directions.
 */
package com.draratro.scalar.webapi.service.appcontrol.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class TerminateAppInfo {
    
    public String uri; // required

    public static class Converter implements JsonConverter<TerminateAppInfo> {

        public static final Converter REF = new Converter();

        @Override
        public TerminateAppInfo fromJson(JSONObject from) {
            if (from == null) {
                return null;
            }
            TerminateAppInfo to = new TerminateAppInfo();
            
            // The two-argument getString has no default, so how a missing "uri" is handled rests
            // with JsonUtil.
            to.uri = JsonUtil.getString(from, "uri");
            return to;
        }

        @Override
        public JSONObject toJson(TerminateAppInfo from) {
            if (from == null) {
                return null;
            }
            JSONObject to = new JSONObject();
            
            // putRequired is used because uri is the single required field.
            JsonUtil.putRequired(to, "uri", from.uri);
            return to;
        }
    }
    
}
