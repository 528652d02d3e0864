package com.draratro.playmemories.mobile.webapi.camera.event.param;

import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;
import com.draratro.playmemories.mobile.webapi.camera.property.value.ArbitraryString;

/**
 * TvColorSystem as a getEvent response reports it: the current value and the values the camera offers now.
 */
public final class TvColorSystem {
    public final IPropertyValue mCurrentTvColorSystem;
    public final IPropertyValue[] mAvailableTvColorSystem;

    public TvColorSystem(IPropertyValue current, IPropertyValue[] available) {
        this.mCurrentTvColorSystem = current;
        this.mAvailableTvColorSystem = available;
    }

    /**
     * From the camera's values; missing candidates give an empty list.
     */
    public TvColorSystem(String current, String[] candidates) {
        this.mCurrentTvColorSystem = ArbitraryString.create(current);
        int n = candidates == null ? 0 : candidates.length;
        this.mAvailableTvColorSystem = new IPropertyValue[n];
        for (int i = 0; i < n; i++) {
            this.mAvailableTvColorSystem[i] = ArbitraryString.create(candidates[i]);
        }
    }
}
