/*
 * Callback for fetching the available continuous shooting modes; returnCb passes the result in as
 * a ContShootingModeAvailableParams.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.contshootingmode;

import com.draratro.mexi.webapi.CallbackHandler;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.ContShootingModeAvailableParams;

public interface GetAvailableContShootingModeCallback extends CallbackHandler {
    void returnCb(ContShootingModeAvailableParams result);
}
