/*
 * Passes three int arrays to returnCb ordered index, max, min, not min then max as the available
 * callback does.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.exposurecompensation;

import com.draratro.mexi.webapi.CallbackHandler;

public interface GetSupportedExposureCompensationCallback extends CallbackHandler {
    
    public void returnCb(int[] indexOfExposureCompensation, int[] maxExposureCompensation, int[] minExposureCompensation);
}
