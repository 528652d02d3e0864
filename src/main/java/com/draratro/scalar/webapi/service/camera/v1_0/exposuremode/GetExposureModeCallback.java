/*
 * Passes the exposure mode to an implementor as one String through returnCb.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.exposuremode;

import com.draratro.mexi.webapi.CallbackHandler;

public interface GetExposureModeCallback extends CallbackHandler {
    
    public void returnCb(String exposureMode);
}
