package com.draratro.playmemories.mobile.webapi.camera.event.param.lamp;

/**
 * LampMode as a getEvent response reports it: the current value and the values the camera offers now.
 */
public final class LampMode {
    public final EnumLampMode mCurrentLampMode;
    public final EnumLampMode[] mAvailableLampMode;

    public LampMode(EnumLampMode current, EnumLampMode[] available) {
        this.mCurrentLampMode = current;
        this.mAvailableLampMode = available;
    }

    /**
     * From the camera's values; missing candidates give an empty list.
     */
    public LampMode(String current, String[] candidates) {
        this.mCurrentLampMode = EnumLampMode.parse(current);
        int n = candidates == null ? 0 : candidates.length;
        this.mAvailableLampMode = new EnumLampMode[n];
        for (int i = 0; i < n; i++) {
            this.mAvailableLampMode[i] = EnumLampMode.parse(candidates[i]);
        }
    }
}
