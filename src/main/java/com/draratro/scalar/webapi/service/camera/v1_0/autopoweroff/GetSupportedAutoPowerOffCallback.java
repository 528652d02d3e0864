/*
 * Callback contract extending CallbackHandler; its single returnCb method receives the supported
 * auto power off settings as one AutoPowerOffSupportedParams object.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.autopoweroff;

import com.draratro.mexi.webapi.CallbackHandler;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.AutoPowerOffSupportedParams;

public interface GetSupportedAutoPowerOffCallback extends CallbackHandler {
    /**
     * @param autoPowerOffSupportedParams Supported power off settings.
     */
    void returnCb(AutoPowerOffSupportedParams autoPowerOffSupportedParams);
}
