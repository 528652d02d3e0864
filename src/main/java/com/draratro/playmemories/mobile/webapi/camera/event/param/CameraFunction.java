package com.draratro.playmemories.mobile.webapi.camera.event.param;

import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumCameraFunction;

/**
 * CameraFunction as a getEvent response reports it: the current value and the values the camera offers now.
 */
public final class CameraFunction {
    public final EnumCameraFunction mCurrentCameraFunction;
    public final EnumCameraFunction[] mAvailableCameraFunction;

    public CameraFunction(EnumCameraFunction current, EnumCameraFunction[] available) {
        this.mCurrentCameraFunction = current;
        this.mAvailableCameraFunction = available;
    }

    /**
     * From the camera's values; missing candidates give an empty list.
     */
    public CameraFunction(String current, String[] candidates) {
        this.mCurrentCameraFunction = EnumCameraFunction.parse(current);
        int n = candidates == null ? 0 : candidates.length;
        this.mAvailableCameraFunction = new EnumCameraFunction[n];
        for (int i = 0; i < n; i++) {
            this.mAvailableCameraFunction[i] = EnumCameraFunction.parse(candidates[i]);
        }
    }
}
