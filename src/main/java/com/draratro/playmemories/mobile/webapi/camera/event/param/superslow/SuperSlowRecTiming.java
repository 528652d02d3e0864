package com.draratro.playmemories.mobile.webapi.camera.event.param.superslow;

/**
 * SuperSlowRecTiming as a getEvent response reports it: the current value and the values the camera offers now.
 */
public final class SuperSlowRecTiming {
    public final EnumSuperSlowRecTiming mCurrentSuperSlowRecTiming;
    public final EnumSuperSlowRecTiming[] mAvailableSuperSlowRecTiming;

    public SuperSlowRecTiming(EnumSuperSlowRecTiming current, EnumSuperSlowRecTiming[] available) {
        this.mCurrentSuperSlowRecTiming = current;
        this.mAvailableSuperSlowRecTiming = available;
    }

    /**
     * From the camera's values; missing candidates give an empty list.
     */
    public SuperSlowRecTiming(String current, String[] candidates) {
        this.mCurrentSuperSlowRecTiming = EnumSuperSlowRecTiming.parse(current);
        int n = candidates == null ? 0 : candidates.length;
        this.mAvailableSuperSlowRecTiming = new EnumSuperSlowRecTiming[n];
        for (int i = 0; i < n; i++) {
            this.mAvailableSuperSlowRecTiming[i] = EnumSuperSlowRecTiming.parse(candidates[i]);
        }
    }
}
