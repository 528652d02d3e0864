/*
 * Passes the current focus mode string and an array of available focus mode strings to returnCb.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.focusmode;

import com.draratro.mexi.webapi.CallbackHandler;

public interface GetAvailableFocusModeCallback extends CallbackHandler {
    
    public void returnCb(String currentFocusMode, String[] availableFocusMode);
}
