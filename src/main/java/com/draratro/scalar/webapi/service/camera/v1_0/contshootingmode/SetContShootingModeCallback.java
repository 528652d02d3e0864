/*
 * Callback for setting the continuous shooting mode; returnCb carries no result value.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.contshootingmode;

import com.draratro.mexi.webapi.CallbackHandler;

public interface SetContShootingModeCallback extends CallbackHandler {
    void returnCb();
}
