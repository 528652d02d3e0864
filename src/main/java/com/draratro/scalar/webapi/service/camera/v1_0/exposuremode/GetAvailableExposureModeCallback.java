/*
 * Passes the current target exposure mode string and an array of available mode strings to
 * returnCb.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.exposuremode;

import com.draratro.mexi.webapi.CallbackHandler;

public interface GetAvailableExposureModeCallback extends CallbackHandler {
    
    public void returnCb(String currentTargetExposureMode, String[] availableExposureMode);
}
