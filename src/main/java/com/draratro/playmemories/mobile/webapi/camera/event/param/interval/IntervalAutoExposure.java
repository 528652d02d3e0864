package com.draratro.playmemories.mobile.webapi.camera.event.param.interval;

/**
 * IntervalAutoExposure as a getEvent response reports it: the current value and the values the camera offers now.
 */
public final class IntervalAutoExposure {
    public final EnumIntervalAutoExposure mCurrentIntervalAutoExposure;
    public final EnumIntervalAutoExposure[] mAvailableIntervalAutoExposure;

    public IntervalAutoExposure(EnumIntervalAutoExposure current, EnumIntervalAutoExposure[] available) {
        this.mCurrentIntervalAutoExposure = current;
        this.mAvailableIntervalAutoExposure = available;
    }

    /**
     * From the camera's values; missing candidates give an empty list.
     */
    public IntervalAutoExposure(String current, String[] candidates) {
        this.mCurrentIntervalAutoExposure = EnumIntervalAutoExposure.parse(current);
        int n = candidates == null ? 0 : candidates.length;
        this.mAvailableIntervalAutoExposure = new EnumIntervalAutoExposure[n];
        for (int i = 0; i < n; i++) {
            this.mAvailableIntervalAutoExposure[i] = EnumIntervalAutoExposure.parse(candidates[i]);
        }
    }
}
