package com.draratro.playmemories.mobile.webapi.camera.event.param;

import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumFlashMode;

/**
 * FlashMode as a getEvent response reports it: the current value and the values the camera offers now.
 */
public final class FlashMode {
    public final EnumFlashMode mCurrentFlashMode;
    public final EnumFlashMode[] mAvailableFlashMode;

    public FlashMode(EnumFlashMode current, EnumFlashMode[] available) {
        this.mCurrentFlashMode = current;
        this.mAvailableFlashMode = available;
    }

    /**
     * From the camera's values; missing candidates give an empty list.
     */
    public FlashMode(String current, String[] candidates) {
        this.mCurrentFlashMode = EnumFlashMode.parse(current);
        int n = candidates == null ? 0 : candidates.length;
        this.mAvailableFlashMode = new EnumFlashMode[n];
        for (int i = 0; i < n; i++) {
            this.mAvailableFlashMode[i] = EnumFlashMode.parse(candidates[i]);
        }
    }
}
