/*
 * Receives the supported wireless flash setting result as one WirelessFlashSettingSupportedParams
 * struct, which is the only argument of returnCb.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.wirelessflashsetting;

import com.draratro.mexi.webapi.CallbackHandler;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.WirelessFlashSettingSupportedParams;

public interface GetSupportedWirelessFlashSettingCallback extends CallbackHandler {
    public void returnCb(WirelessFlashSettingSupportedParams wirelessFlashSettingSupported);
}
