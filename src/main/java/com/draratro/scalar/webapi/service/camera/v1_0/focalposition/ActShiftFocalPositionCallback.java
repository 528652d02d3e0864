/*
 * Declares an argument-free returnCb, so implementors receive the call but no value.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.focalposition;

import com.draratro.mexi.webapi.CallbackHandler;

public interface ActShiftFocalPositionCallback extends CallbackHandler {
    
    public void returnCb();
}
