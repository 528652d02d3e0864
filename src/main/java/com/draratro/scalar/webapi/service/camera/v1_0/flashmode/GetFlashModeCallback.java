/*
 * Passes the current flash mode to an implementor as one String through returnCb.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.flashmode;

import com.draratro.mexi.webapi.CallbackHandler;

public interface GetFlashModeCallback extends CallbackHandler {
    
    public void returnCb(String currentFlashMode);
}
