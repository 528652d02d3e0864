/*
 * Receives the available wireless flash setting result as one WirelessFlashSettingAvailableParams
 * struct, which is the only argument of returnCb.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.wirelessflashsetting;

import com.draratro.mexi.webapi.CallbackHandler;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.WirelessFlashSettingAvailableParams;

public interface GetAvailableWirelessFlashSettingCallback extends CallbackHandler {
    public void returnCb(WirelessFlashSettingAvailableParams wirelessFlashSettingAvailable);
}
