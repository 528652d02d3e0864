package com.draratro.mexi.webapi;

import com.draratro.mexi.webapi.json.JsonConverter;

import org.json.JSONObject;

/**
 * The object of a switchNotifications reply. Callers set and read no member of it, so it
 * carries the object as it is.
 */
public class NotificationStatusResponse {
    public JSONObject json;

    public static class Converter implements JsonConverter<NotificationStatusResponse> {
        public static final Converter REF = new Converter();

        @Override // com.draratro.mexi.webapi.json.JsonConverter
        public NotificationStatusResponse fromJson(JSONObject jsonObj) {
            if (jsonObj == null) {
                return null;
            }
            NotificationStatusResponse instance = new NotificationStatusResponse();
            instance.json = jsonObj;
            return instance;
        }

        @Override // com.draratro.mexi.webapi.json.JsonConverter
        public JSONObject toJson(NotificationStatusResponse obj) {
            if (obj == null) {
                return null;
            }
            return obj.json == null ? new JSONObject() : obj.json;
        }
    }
}
