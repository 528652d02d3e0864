/*
 * Callback extending CallbackHandler whose returnCb reports the outcome as a single int status
 * code.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.beepmode;

import com.draratro.mexi.webapi.CallbackHandler;

public interface SetBeepModeCallback extends CallbackHandler {
    /**
     * @param statusCode result
     */
    void returnCb(int statusCode);
}
