package com.draratro.playmemories.mobile.webapi.camera.event.param;

import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumSelfTimer;

/**
 * SelfTimer as a getEvent response reports it: the current value and the values the camera offers now.
 */
public final class SelfTimer {
    public final EnumSelfTimer mCurrentSelfTimer;
    public final EnumSelfTimer[] mAvailableSelfTimer;

    public SelfTimer(EnumSelfTimer current, EnumSelfTimer[] available) {
        this.mCurrentSelfTimer = current;
        this.mAvailableSelfTimer = available;
    }

    /**
     * From the camera's values; missing candidates give an empty list.
     */
    public SelfTimer(int current, int[] candidates) {
        this.mCurrentSelfTimer = EnumSelfTimer.parse(current);
        int n = candidates == null ? 0 : candidates.length;
        this.mAvailableSelfTimer = new EnumSelfTimer[n];
        for (int i = 0; i < n; i++) {
            this.mAvailableSelfTimer[i] = EnumSelfTimer.parse(candidates[i]);
        }
    }
}
