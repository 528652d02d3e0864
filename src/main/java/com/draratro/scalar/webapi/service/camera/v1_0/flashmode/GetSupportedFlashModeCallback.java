/*
 * Passes the candidate flash modes to returnCb as one String array.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.flashmode;

import com.draratro.mexi.webapi.CallbackHandler;

public interface GetSupportedFlashModeCallback extends CallbackHandler {
    
    public void returnCb(String[] candidate);
}
