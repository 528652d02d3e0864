package com.draratro.playmemories.mobile.webapi.camera.event.param.color;

import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumColorSetting;

/**
 * ColorSetting as a getEvent response reports it: the current value and the values the camera offers now.
 */
public final class ColorSetting {
    public final EnumColorSetting mCurrentColorSetting;
    public final EnumColorSetting[] mAvailableColorSetting;

    public ColorSetting(EnumColorSetting current, EnumColorSetting[] available) {
        this.mCurrentColorSetting = current;
        this.mAvailableColorSetting = available;
    }

    /**
     * From the camera's values; missing candidates give an empty list.
     */
    public ColorSetting(String current, String[] candidates) {
        this.mCurrentColorSetting = EnumColorSetting.parse(current);
        int n = candidates == null ? 0 : candidates.length;
        this.mAvailableColorSetting = new EnumColorSetting[n];
        for (int i = 0; i < n; i++) {
            this.mAvailableColorSetting[i] = EnumColorSetting.parse(candidates[i]);
        }
    }
}
