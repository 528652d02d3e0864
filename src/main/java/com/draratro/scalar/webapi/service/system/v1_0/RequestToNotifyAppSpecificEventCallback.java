/*
 * Callback for the request to notify an app-specific event; returnCb receives the result as an
 * AppSpecificEventParams object.
 */
package com.draratro.scalar.webapi.service.system.v1_0;

import com.draratro.mexi.webapi.CallbackHandler;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.AppSpecificEventParams;

public interface RequestToNotifyAppSpecificEventCallback extends CallbackHandler {
    public void returnCb(AppSpecificEventParams appSpecificEvent);
}
