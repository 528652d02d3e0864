package com.draratro.playmemories.mobile.webapi.camera.event.param.still;

import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumStillQuality;

/**
 * StillQuality as a getEvent response reports it: the current value and the values the camera offers now.
 */
public final class StillQuality {
    public final EnumStillQuality mCurrentStillQuality;
    public final EnumStillQuality[] mAvailableStillQuality;

    public StillQuality(EnumStillQuality current, EnumStillQuality[] available) {
        this.mCurrentStillQuality = current;
        this.mAvailableStillQuality = available;
    }

    /**
     * From the camera's values; missing candidates give an empty list.
     */
    public StillQuality(String current, String[] candidates) {
        this.mCurrentStillQuality = EnumStillQuality.parse(current);
        int n = candidates == null ? 0 : candidates.length;
        this.mAvailableStillQuality = new EnumStillQuality[n];
        for (int i = 0; i < n; i++) {
            this.mAvailableStillQuality[i] = EnumStillQuality.parse(candidates[i]);
        }
    }
}
