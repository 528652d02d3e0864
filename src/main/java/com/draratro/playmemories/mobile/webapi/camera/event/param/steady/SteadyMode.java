package com.draratro.playmemories.mobile.webapi.camera.event.param.steady;

import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumSteadyMode;

/**
 * SteadyMode as a getEvent response reports it: the current value and the values the camera offers now.
 */
public final class SteadyMode {
    public final EnumSteadyMode mCurrentSteadyMode;
    public final EnumSteadyMode[] mAvailableSteadyMode;

    public SteadyMode(EnumSteadyMode current, EnumSteadyMode[] available) {
        this.mCurrentSteadyMode = current;
        this.mAvailableSteadyMode = available;
    }

    /**
     * From the camera's values; missing candidates give an empty list.
     */
    public SteadyMode(String current, String[] candidates) {
        this.mCurrentSteadyMode = EnumSteadyMode.parse(current);
        int n = candidates == null ? 0 : candidates.length;
        this.mAvailableSteadyMode = new EnumSteadyMode[n];
        for (int i = 0; i < n; i++) {
            this.mAvailableSteadyMode[i] = EnumSteadyMode.parse(candidates[i]);
        }
    }
}
