/*
 * Carries four strings, title, uri, icon and data, and converts them to and from a JSONObject
 * through the nested Converter shared by REF. Defaults differ by field when reading: title and uri
 * fall back to null, while icon and data fall back to empty strings. All four are written with
 * putOptional.
 */
package com.draratro.scalar.webapi.service.appcontrol.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class Application {
    
    public String title;
    public String uri;
    public String icon; // not-required
    public String data; // not-required

    public static class Converter implements JsonConverter<Application> {

        public static final Converter REF = new Converter();

        @Override
        public Application fromJson(JSONObject from) {
            if (from == null) {
                return null;
            }
            Application to = new Application();
            
            // For example, {"title":"A"} reads as title "A", uri null, icon "" and data "".
            to.title = JsonUtil.getString(from, "title", null);
            to.uri = JsonUtil.getString(from, "uri", null);
            to.icon = JsonUtil.getString(from, "icon", "");
            to.data = JsonUtil.getString(from, "data", "");
            return to;
        }

        @Override
        public JSONObject toJson(Application from) {
            if (from == null) {
                return null;
            }
            JSONObject to = new JSONObject();
            
            // All four fields use putOptional, including title and uri, which carry no required
            // mark.
            JsonUtil.putOptional(to, "title", from.title);
            JsonUtil.putOptional(to, "uri", from.uri);
            JsonUtil.putOptional(to, "icon", from.icon);
            JsonUtil.putOptional(to, "data", from.data);
            return to;
        }
    }
    
}
