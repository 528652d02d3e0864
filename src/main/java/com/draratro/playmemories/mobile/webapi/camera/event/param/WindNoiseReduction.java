package com.draratro.playmemories.mobile.webapi.camera.event.param;

import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumWindNoiseReduction;

/**
 * WindNoiseReduction as a getEvent response reports it: the current value and the values the camera offers now.
 */
public final class WindNoiseReduction {
    public final EnumWindNoiseReduction mCurrentWindNoiseReduction;
    public final EnumWindNoiseReduction[] mAvailableWindNoiseReduction;

    public WindNoiseReduction(EnumWindNoiseReduction current, EnumWindNoiseReduction[] available) {
        this.mCurrentWindNoiseReduction = current;
        this.mAvailableWindNoiseReduction = available;
    }

    /**
     * From the camera's values; missing candidates give an empty list.
     */
    public WindNoiseReduction(String current, String[] candidates) {
        this.mCurrentWindNoiseReduction = EnumWindNoiseReduction.parse(current);
        int n = candidates == null ? 0 : candidates.length;
        this.mAvailableWindNoiseReduction = new EnumWindNoiseReduction[n];
        for (int i = 0; i < n; i++) {
            this.mAvailableWindNoiseReduction[i] = EnumWindNoiseReduction.parse(candidates[i]);
        }
    }
}
