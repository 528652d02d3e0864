package com.draratro.mexi.orb.client;

import org.json.JSONObject;

/**
 * This interface defines notification data handler.
 */
public interface NotificationMethodHandler {
    /**
     * Receives a notification JSON parcel from the server.
     * @param notification JSON object from server.
     */
    void handleNotificationMethod(JSONObject notification);
}
