package com.draratro.playmemories.mobile.webapi.camera.event.param.interval;

/**
 * IntervalShots as a getEvent response reports it: the current value and the values the camera offers now.
 */
public final class IntervalShots {
    public final EnumIntervalShots mCurrentIntervalShots;
    public final EnumIntervalShots[] mAvailableIntervalShots;

    public IntervalShots(EnumIntervalShots current, EnumIntervalShots[] available) {
        this.mCurrentIntervalShots = current;
        this.mAvailableIntervalShots = available;
    }

    /**
     * From the camera's values; missing candidates give an empty list.
     */
    public IntervalShots(String current, String[] candidates) {
        this.mCurrentIntervalShots = EnumIntervalShots.parse(current);
        int n = candidates == null ? 0 : candidates.length;
        this.mAvailableIntervalShots = new EnumIntervalShots[n];
        for (int i = 0; i < n; i++) {
            this.mAvailableIntervalShots[i] = EnumIntervalShots.parse(candidates[i]);
        }
    }
}
