/*
 * Holds one optional string field, dg. The nested Converter, shared through REF, maps it to and
 * from a JSONObject, and a null input gives null in both directions.
 */
package com.draratro.scalar.webapi.service.accesscontrol.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class DeveloperKey {
    
    public String dg; // not-required

    public static class Converter implements JsonConverter<DeveloperKey> {

        public static final Converter REF = new Converter();

        @Override
        public DeveloperKey fromJson(JSONObject from) {
            if (from == null) {
                return null;
            }
            DeveloperKey to = new DeveloperKey();
            
            // A missing "dg" key leaves the field null rather than empty.
            to.dg = JsonUtil.getString(from, "dg", null);
            return to;
        }

        @Override
        public JSONObject toJson(DeveloperKey from) {
            if (from == null) {
                return null;
            }
            JSONObject to = new JSONObject();
            
            // Written with putOptional, which matches the not-required mark on the field.
            JsonUtil.putOptional(to, "dg", from.dg);
            return to;
        }
    }
    
}
