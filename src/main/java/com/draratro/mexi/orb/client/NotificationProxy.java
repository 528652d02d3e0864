package com.draratro.mexi.orb.client;

import org.json.JSONObject;

/**
 * Receives the parameter object of a notification the server sends for a registered method.
 */
public interface NotificationProxy {
    void handleNotification(JSONObject notification);
}
