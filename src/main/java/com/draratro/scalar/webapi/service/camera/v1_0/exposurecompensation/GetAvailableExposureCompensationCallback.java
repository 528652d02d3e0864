/*
 * Passes four ints to returnCb, in order: the current exposure compensation, its minimum, its
 * maximum and its step index.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.exposurecompensation;

import com.draratro.mexi.webapi.CallbackHandler;

public interface GetAvailableExposureCompensationCallback extends CallbackHandler {
    
    public void returnCb(int currentExposureCompensation, int minExposureCompensation, int maxExposureCompensation, int stepIndexOfExposureCompensation);
}
