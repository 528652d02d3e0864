package com.draratro.mexi.webapi;

import com.draratro.mexi.webapi.json.JsonConverter;

import org.json.JSONObject;

/**
 * The object of a switchNotifications request. Callers set and read no member of it, so it
 * carries the object as it is.
 */
public class NotificationStatusRequest {
    public JSONObject json;

    public static class Converter implements JsonConverter<NotificationStatusRequest> {
        public static final Converter REF = new Converter();

        @Override // com.draratro.mexi.webapi.json.JsonConverter
        public NotificationStatusRequest fromJson(JSONObject jsonObj) {
            if (jsonObj == null) {
                return null;
            }
            NotificationStatusRequest instance = new NotificationStatusRequest();
            instance.json = jsonObj;
            return instance;
        }

        @Override // com.draratro.mexi.webapi.json.JsonConverter
        public JSONObject toJson(NotificationStatusRequest obj) {
            if (obj == null) {
                return null;
            }
            return obj.json == null ? new JSONObject() : obj.json;
        }
    }
}
