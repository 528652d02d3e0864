/*
 * Passes one int, named hint, to an implementor through returnCb.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.exposuremode;

import com.draratro.mexi.webapi.CallbackHandler;

public interface SetExposureModeCallback extends CallbackHandler {
    
    public void returnCb(int hint);
}
