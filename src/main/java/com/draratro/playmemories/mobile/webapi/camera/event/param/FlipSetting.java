package com.draratro.playmemories.mobile.webapi.camera.event.param;

import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;
import com.draratro.playmemories.mobile.webapi.camera.property.value.ArbitraryString;

/**
 * FlipSetting as a getEvent response reports it: the current value and the values the camera offers now.
 */
public final class FlipSetting {
    public final IPropertyValue mCurrentFlipSetting;
    public final IPropertyValue[] mAvailableFlipSetting;

    public FlipSetting(IPropertyValue current, IPropertyValue[] available) {
        this.mCurrentFlipSetting = current;
        this.mAvailableFlipSetting = available;
    }

    /**
     * From the camera's values; missing candidates give an empty list.
     */
    public FlipSetting(String current, String[] candidates) {
        this.mCurrentFlipSetting = ArbitraryString.create(current);
        int n = candidates == null ? 0 : candidates.length;
        this.mAvailableFlipSetting = new IPropertyValue[n];
        for (int i = 0; i < n; i++) {
            this.mAvailableFlipSetting[i] = ArbitraryString.create(candidates[i]);
        }
    }
}
