/*
 * Callback for reading the current continuous shooting mode; returnCb delivers it as a
 * ContShootingModeParams.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.contshootingmode;

import com.draratro.mexi.webapi.CallbackHandler;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.ContShootingModeParams;

public interface GetContShootingModeCallback extends CallbackHandler {
    void returnCb(ContShootingModeParams result);
}
