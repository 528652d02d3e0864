/*
 * Passes the current focus mode to an implementor as one String through returnCb.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.focusmode;

import com.draratro.mexi.webapi.CallbackHandler;

public interface GetFocusModeCallback extends CallbackHandler {
    
    public void returnCb(String currentFocusMode);
}
