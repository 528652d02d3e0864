/*
 * Passes the current flash mode string and an array of available flash mode strings to returnCb.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.flashmode;

import com.draratro.mexi.webapi.CallbackHandler;

public interface GetAvailableFlashModeCallback extends CallbackHandler {
    
    public void returnCb(String currentFlashMode, String[] availableFlashMode);
}
