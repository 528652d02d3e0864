package com.draratro.playmemories.mobile.webapi.camera.event.param.beep;

import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumBeepMode;

/**
 * BeepMode as a getEvent response reports it: the current value and the values the camera offers now.
 */
public final class BeepMode {
    public final EnumBeepMode mCurrentBeepMode;
    public final EnumBeepMode[] mAvailableBeepMode;

    public BeepMode(EnumBeepMode current, EnumBeepMode[] available) {
        this.mCurrentBeepMode = current;
        this.mAvailableBeepMode = available;
    }

    /**
     * From the camera's values; missing candidates give an empty list.
     */
    public BeepMode(String current, String[] candidates) {
        this.mCurrentBeepMode = EnumBeepMode.parse(current);
        int n = candidates == null ? 0 : candidates.length;
        this.mAvailableBeepMode = new EnumBeepMode[n];
        for (int i = 0; i < n; i++) {
            this.mAvailableBeepMode[i] = EnumBeepMode.parse(candidates[i]);
        }
    }
}
