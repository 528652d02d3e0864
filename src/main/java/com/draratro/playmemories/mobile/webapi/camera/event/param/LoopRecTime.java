package com.draratro.playmemories.mobile.webapi.camera.event.param;

import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumLoopRecTime;

/**
 * LoopRecTime as a getEvent response reports it: the current value and the values the camera offers now.
 */
public final class LoopRecTime {
    public final EnumLoopRecTime mCurrentLoopRecTime;
    public final EnumLoopRecTime[] mAvailableLoopRecTime;

    public LoopRecTime(EnumLoopRecTime current, EnumLoopRecTime[] available) {
        this.mCurrentLoopRecTime = current;
        this.mAvailableLoopRecTime = available;
    }

    /**
     * From the camera's values; missing candidates give an empty list.
     */
    public LoopRecTime(String current, String[] candidates) {
        this.mCurrentLoopRecTime = EnumLoopRecTime.parse(current);
        int n = candidates == null ? 0 : candidates.length;
        this.mAvailableLoopRecTime = new EnumLoopRecTime[n];
        for (int i = 0; i < n; i++) {
            this.mAvailableLoopRecTime[i] = EnumLoopRecTime.parse(candidates[i]);
        }
    }
}
