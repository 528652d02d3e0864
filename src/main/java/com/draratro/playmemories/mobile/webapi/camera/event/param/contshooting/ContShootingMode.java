package com.draratro.playmemories.mobile.webapi.camera.event.param.contshooting;

import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumContShootingMode;

/**
 * ContShootingMode as a getEvent response reports it: the current value and the values the camera offers now.
 */
public final class ContShootingMode {
    public final EnumContShootingMode mCurrentContShootingMode;
    public final EnumContShootingMode[] mAvailableContShootingMode;

    public ContShootingMode(EnumContShootingMode current, EnumContShootingMode[] available) {
        this.mCurrentContShootingMode = current;
        this.mAvailableContShootingMode = available;
    }

    /**
     * From the camera's values; missing candidates give an empty list.
     */
    public ContShootingMode(String current, String[] candidates) {
        this.mCurrentContShootingMode = EnumContShootingMode.parse(current);
        int n = candidates == null ? 0 : candidates.length;
        this.mAvailableContShootingMode = new EnumContShootingMode[n];
        for (int i = 0; i < n; i++) {
            this.mAvailableContShootingMode[i] = EnumContShootingMode.parse(candidates[i]);
        }
    }
}
