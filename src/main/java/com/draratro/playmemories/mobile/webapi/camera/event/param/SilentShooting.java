package com.draratro.playmemories.mobile.webapi.camera.event.param;

import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumSilentShooting;

/**
 * SilentShooting as a getEvent response reports it: the current value and the values the camera offers now.
 */
public final class SilentShooting {
    public final EnumSilentShooting mCurrentSilentShooting;
    public final EnumSilentShooting[] mAvailableSilentShooting;

    public SilentShooting(EnumSilentShooting current, EnumSilentShooting[] available) {
        this.mCurrentSilentShooting = current;
        this.mAvailableSilentShooting = available;
    }

    /**
     * From the camera's values; missing candidates give an empty list.
     */
    public SilentShooting(String current, String[] candidates) {
        this.mCurrentSilentShooting = EnumSilentShooting.parse(current);
        int n = candidates == null ? 0 : candidates.length;
        this.mAvailableSilentShooting = new EnumSilentShooting[n];
        for (int i = 0; i < n; i++) {
            this.mAvailableSilentShooting[i] = EnumSilentShooting.parse(candidates[i]);
        }
    }
}
