package com.draratro.playmemories.mobile.webapi.camera.event.param;

import com.draratro.playmemories.mobile.webapi.camera.property.value.ArbitraryString;

/**
 * LiveviewSize as a getEvent response reports it: the current value and the values the camera offers now.
 */
public final class LiveviewSize {
    public final ArbitraryString mCurrentLiveviewSize;
    public final ArbitraryString[] mAvailableLiveviewSize;

    public LiveviewSize(ArbitraryString current, ArbitraryString[] available) {
        this.mCurrentLiveviewSize = current;
        this.mAvailableLiveviewSize = available;
    }

    /**
     * From the camera's values; missing candidates give an empty list.
     */
    public LiveviewSize(String current, String[] candidates) {
        this.mCurrentLiveviewSize = ArbitraryString.create(current);
        int n = candidates == null ? 0 : candidates.length;
        this.mAvailableLiveviewSize = new ArbitraryString[n];
        for (int i = 0; i < n; i++) {
            this.mAvailableLiveviewSize[i] = ArbitraryString.create(candidates[i]);
        }
    }
}
