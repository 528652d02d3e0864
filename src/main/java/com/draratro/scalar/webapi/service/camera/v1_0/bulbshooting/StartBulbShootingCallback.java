/*
 * Callback extending CallbackHandler whose returnCb takes no arguments and carries no data.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.bulbshooting;

import com.draratro.mexi.webapi.CallbackHandler;

public interface StartBulbShootingCallback extends CallbackHandler {
    void returnCb();
}
