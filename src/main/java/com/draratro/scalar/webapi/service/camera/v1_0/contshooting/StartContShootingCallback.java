/*
 * Callback for starting continuous shooting; returnCb takes no result value.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.contshooting;

import com.draratro.mexi.webapi.CallbackHandler;

public interface StartContShootingCallback extends CallbackHandler {
    void returnCb();
}
