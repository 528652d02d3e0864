/*
 * Carries a required uri and an optional data string. The nested Converter, shared through REF,
 * reads them from a JSONObject and writes them back. A null input gives null in both directions.
 */
package com.draratro.scalar.webapi.service.appcontrol.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class AppDetail {
    
    public String uri; // required
    public String data; // not-required

    public static class Converter implements JsonConverter<AppDetail> {

        public static final Converter REF = new Converter();

        @Override
        public AppDetail fromJson(JSONObject from) {
            if (from == null) {
                return null;
            }
            AppDetail to = new AppDetail();
            
            // The two-argument getString has no default, unlike the optional field below, so how a
            // missing "uri" is handled rests with JsonUtil.
            to.uri = JsonUtil.getString(from, "uri");
            // A missing "data" becomes an empty string, not null.
            to.data = JsonUtil.getString(from, "data", "");
            return to;
        }

        @Override
        public JSONObject toJson(AppDetail from) {
            if (from == null) {
                return null;
            }
            JSONObject to = new JSONObject();
            
            // uri goes through putRequired and data through putOptional, matching the field marks.
            JsonUtil.putRequired(to, "uri", from.uri);
            JsonUtil.putOptional(to, "data", from.data);
            return to;
        }
    }
    
}
