/*
 * Callback for fetching the supported continuous shooting modes; returnCb passes the result in as
 * a ContShootingModeSupportedParams.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.contshootingmode;

import com.draratro.mexi.webapi.CallbackHandler;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.ContShootingModeSupportedParams;

public interface GetSupportedContShootingModeCallback extends CallbackHandler {
    void returnCb(ContShootingModeSupportedParams result);
}
