package com.draratro.scalar.webapi.service.camera.v1_0.autopoweroff;

import com.draratro.mexi.webapi.CallbackHandler;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.AutoPowerOffParams;

/**
 * returnCb receives the current power-off settings bundled in one AutoPowerOffParams object.
 */
public interface GetAutoPowerOffCallback extends CallbackHandler {
    /**
     * @param autoPowerOffParams Current power off settings.
     *
     *                           This callback method has AutoPowerOffParams.
     */
    void returnCb(AutoPowerOffParams autoPowerOffParams);
}
