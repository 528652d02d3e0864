/*
 * Callback contract extending CallbackHandler; its single returnCb method receives the auto power
 * off choices currently available as one AutoPowerOffAvailableParams object.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.autopoweroff;

import com.draratro.mexi.webapi.CallbackHandler;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.AutoPowerOffAvailableParams;

public interface GetAvailableAutoPowerOffCallback extends CallbackHandler {
    /**
     * @param autoPowerOffAvailableParams Available power off settings.
     */
    void returnCb(AutoPowerOffAvailableParams autoPowerOffAvailableParams);
}
