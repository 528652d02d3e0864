/*
 * Hands one int, named exposureCompensation, to an implementor through returnCb.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.exposurecompensation;

import com.draratro.mexi.webapi.CallbackHandler;

public interface SetExposureCompensationCallback extends CallbackHandler {
    
    public void returnCb(int exposureCompensation);
}
