package com.draratro.playmemories.mobile.webapi.camera.event.param;

import com.draratro.playmemories.mobile.webapi.camera.property.value.ArbitraryString;

/**
 * FNumber as a getEvent response reports it: the current value and the values the camera offers now.
 */
public final class FNumber {
    public final ArbitraryString mCurrentFNumber;
    public final ArbitraryString[] mAvailableFNumber;

    public FNumber(ArbitraryString current, ArbitraryString[] available) {
        this.mCurrentFNumber = current;
        this.mAvailableFNumber = available;
    }

    /**
     * From the camera's values; missing candidates give an empty list.
     */
    public FNumber(String current, String[] candidates) {
        this.mCurrentFNumber = ArbitraryString.create(current);
        int n = candidates == null ? 0 : candidates.length;
        this.mAvailableFNumber = new ArbitraryString[n];
        for (int i = 0; i < n; i++) {
            this.mAvailableFNumber[i] = ArbitraryString.create(candidates[i]);
        }
    }
}
