package com.draratro.playmemories.mobile.webapi.camera.event.param.exposuremode;

import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumExposureMode;

/**
 * ExposureMode as a getEvent response reports it: the current value and the values the camera offers now.
 */
public final class ExposureMode {
    public final EnumExposureMode mCurrentExposureMode;
    public final EnumExposureMode[] mAvailableExposureMode;

    public ExposureMode(EnumExposureMode current, EnumExposureMode[] available) {
        this.mCurrentExposureMode = current;
        this.mAvailableExposureMode = available;
    }

    /**
     * From the camera's values; missing candidates give an empty list.
     */
    public ExposureMode(String current, String[] candidates) {
        this.mCurrentExposureMode = EnumExposureMode.parse(current);
        int n = candidates == null ? 0 : candidates.length;
        this.mAvailableExposureMode = new EnumExposureMode[n];
        for (int i = 0; i < n; i++) {
            this.mAvailableExposureMode[i] = EnumExposureMode.parse(candidates[i]);
        }
    }
}
