/*
 * Receives the wireless flash setting query result as one WirelessFlashSettingParams struct passed
 * to returnCb.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.wirelessflashsetting;

import com.draratro.mexi.webapi.CallbackHandler;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.WirelessFlashSettingParams;

public interface GetWirelessFlashSettingCallback extends CallbackHandler {
    public void returnCb(WirelessFlashSettingParams wirelessFlashSetting);
}
