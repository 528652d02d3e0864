package com.draratro.playmemories.mobile.webapi.camera.event.param.focus;

import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumFocusMode;

/**
 * FocusMode as a getEvent response reports it: the current value and the values the camera offers now.
 */
public final class FocusMode {
    public final EnumFocusMode mCurrentFocusMode;
    public final EnumFocusMode[] mAvailableFocusMode;

    public FocusMode(EnumFocusMode current, EnumFocusMode[] available) {
        this.mCurrentFocusMode = current;
        this.mAvailableFocusMode = available;
    }

    /**
     * From the camera's values; missing candidates give an empty list.
     */
    public FocusMode(String current, String[] candidates) {
        this.mCurrentFocusMode = EnumFocusMode.parse(current);
        int n = candidates == null ? 0 : candidates.length;
        this.mAvailableFocusMode = new EnumFocusMode[n];
        for (int i = 0; i < n; i++) {
            this.mAvailableFocusMode[i] = EnumFocusMode.parse(candidates[i]);
        }
    }
}
