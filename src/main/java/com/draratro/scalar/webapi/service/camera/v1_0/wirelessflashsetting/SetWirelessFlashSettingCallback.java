/*
 * Callback for setting the wireless flash setting. returnCb carries no data.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.wirelessflashsetting;

import com.draratro.mexi.webapi.CallbackHandler;

public interface SetWirelessFlashSettingCallback extends CallbackHandler {
    public void returnCb();
}
