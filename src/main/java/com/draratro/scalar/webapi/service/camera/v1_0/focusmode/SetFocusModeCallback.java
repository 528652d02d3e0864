/*
 * Passes one int, named hint, to an implementor through returnCb.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.focusmode;

import com.draratro.mexi.webapi.CallbackHandler;

public interface SetFocusModeCallback extends CallbackHandler {
    
    public void returnCb(int hint);
}
