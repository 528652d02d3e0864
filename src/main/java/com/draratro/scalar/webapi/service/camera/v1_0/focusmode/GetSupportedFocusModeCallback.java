/*
 * Passes the candidate focus modes to returnCb as one String array.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.focusmode;

import com.draratro.mexi.webapi.CallbackHandler;

public interface GetSupportedFocusModeCallback extends CallbackHandler {
    
    public void returnCb(String[] candidate);
}
