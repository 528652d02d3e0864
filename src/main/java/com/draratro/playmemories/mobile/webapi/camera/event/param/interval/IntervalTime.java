package com.draratro.playmemories.mobile.webapi.camera.event.param.interval;

import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumIntervalTime;

/**
 * IntervalTime as a getEvent response reports it: the current value and the values the camera offers now.
 */
public final class IntervalTime {
    public final EnumIntervalTime mCurrentIntervalTime;
    public final EnumIntervalTime[] mAvailableIntervalTime;

    public IntervalTime(EnumIntervalTime current, EnumIntervalTime[] available) {
        this.mCurrentIntervalTime = current;
        this.mAvailableIntervalTime = available;
    }

    /**
     * From the camera's values; missing candidates give an empty list.
     */
    public IntervalTime(String current, String[] candidates) {
        this.mCurrentIntervalTime = EnumIntervalTime.parse(current);
        int n = candidates == null ? 0 : candidates.length;
        this.mAvailableIntervalTime = new EnumIntervalTime[n];
        for (int i = 0; i < n; i++) {
            this.mAvailableIntervalTime[i] = EnumIntervalTime.parse(candidates[i]);
        }
    }
}
