package com.draratro.playmemories.mobile.webapi.camera.event.param;

import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumZoomSetting;

/**
 * ZoomSetting as a getEvent response reports it: the current value and the values the camera offers now.
 */
public final class ZoomSetting {
    public final EnumZoomSetting mCurrentZoomSetting;
    public final EnumZoomSetting[] mAvailableZoomSetting;

    public ZoomSetting(EnumZoomSetting current, EnumZoomSetting[] available) {
        this.mCurrentZoomSetting = current;
        this.mAvailableZoomSetting = available;
    }

    /**
     * From the camera's values; missing candidates give an empty list.
     */
    public ZoomSetting(String current, String[] candidates) {
        this.mCurrentZoomSetting = EnumZoomSetting.parse(current);
        int n = candidates == null ? 0 : candidates.length;
        this.mAvailableZoomSetting = new EnumZoomSetting[n];
        for (int i = 0; i < n; i++) {
            this.mAvailableZoomSetting[i] = EnumZoomSetting.parse(candidates[i]);
        }
    }
}
