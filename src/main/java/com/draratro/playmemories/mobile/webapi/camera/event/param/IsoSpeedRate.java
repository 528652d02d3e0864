package com.draratro.playmemories.mobile.webapi.camera.event.param;

import com.draratro.playmemories.mobile.webapi.camera.property.value.ArbitraryString;

/**
 * IsoSpeedRate as a getEvent response reports it: the current value and the values the camera offers now.
 */
public final class IsoSpeedRate {
    public final ArbitraryString mCurrentIsoSpeedRate;
    public final ArbitraryString[] mAvailableIsoSpeedRate;

    public IsoSpeedRate(ArbitraryString current, ArbitraryString[] available) {
        this.mCurrentIsoSpeedRate = current;
        this.mAvailableIsoSpeedRate = available;
    }

    /**
     * From the camera's values; missing candidates give an empty list.
     */
    public IsoSpeedRate(String current, String[] candidates) {
        this.mCurrentIsoSpeedRate = ArbitraryString.create(current);
        int n = candidates == null ? 0 : candidates.length;
        this.mAvailableIsoSpeedRate = new ArbitraryString[n];
        for (int i = 0; i < n; i++) {
            this.mAvailableIsoSpeedRate[i] = ArbitraryString.create(candidates[i]);
        }
    }
}
