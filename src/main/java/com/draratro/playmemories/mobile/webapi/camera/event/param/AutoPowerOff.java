package com.draratro.playmemories.mobile.webapi.camera.event.param;

import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumAutoPowerOff;

/**
 * AutoPowerOff as a getEvent response reports it: the current value and the values the camera offers now.
 */
public final class AutoPowerOff {
    public final EnumAutoPowerOff mCurrentAutoPowerSave;
    public final EnumAutoPowerOff[] mAvailableAutoPowerSave;

    public AutoPowerOff(EnumAutoPowerOff current, EnumAutoPowerOff[] available) {
        this.mCurrentAutoPowerSave = current;
        this.mAvailableAutoPowerSave = available;
    }

    /**
     * From the camera's values; missing candidates give an empty list.
     */
    public AutoPowerOff(int current, int[] candidates) {
        this.mCurrentAutoPowerSave = EnumAutoPowerOff.parse(current);
        int n = candidates == null ? 0 : candidates.length;
        this.mAvailableAutoPowerSave = new EnumAutoPowerOff[n];
        for (int i = 0; i < n; i++) {
            this.mAvailableAutoPowerSave[i] = EnumAutoPowerOff.parse(candidates[i]);
        }
    }
}
