/*
 * Passes one int, named accepted, to an implementor through returnCb.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.flashmode;

import com.draratro.mexi.webapi.CallbackHandler;

public interface SetFlashModeCallback extends CallbackHandler {
    
    public void returnCb(int accepted);
}
