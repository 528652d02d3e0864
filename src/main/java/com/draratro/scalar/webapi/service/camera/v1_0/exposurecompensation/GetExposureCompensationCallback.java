/*
 * Passes the current exposure compensation to an implementor as a single int through returnCb.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.exposurecompensation;

import com.draratro.mexi.webapi.CallbackHandler;

public interface GetExposureCompensationCallback extends CallbackHandler {
    
    public void returnCb(int currentExposureCompensation);
}
