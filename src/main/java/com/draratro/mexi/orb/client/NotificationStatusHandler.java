/*
 * Receives the decoded switchNotifications reply; failures come through the inherited handleStatus
 * instead.
 */
package com.draratro.mexi.orb.client;

import com.draratro.mexi.webapi.CallbackHandler;
import com.draratro.mexi.webapi.NotificationStatusResponse;

/**
 * Callback of switchNotifications.
 */
public interface NotificationStatusHandler extends CallbackHandler {
    void handleNotificationStatus(NotificationStatusResponse response);
}
