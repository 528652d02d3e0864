package com.draratro.playmemories.mobile.webapi.camera.event.param.beep;

/**
 * BeepVolume as a getEvent response reports it: the current value and the values the camera offers now.
 */
public final class BeepVolume {
    public final EnumBeepVolume mCurrentBeepVolume;
    public final EnumBeepVolume[] mAvailableBeepVolume;

    public BeepVolume(EnumBeepVolume current, EnumBeepVolume[] available) {
        this.mCurrentBeepVolume = current;
        this.mAvailableBeepVolume = available;
    }

    /**
     * From the camera's values; missing candidates give an empty list.
     */
    public BeepVolume(String current, String[] candidates) {
        this.mCurrentBeepVolume = EnumBeepVolume.parse(current);
        int n = candidates == null ? 0 : candidates.length;
        this.mAvailableBeepVolume = new EnumBeepVolume[n];
        for (int i = 0; i < n; i++) {
            this.mAvailableBeepVolume[i] = EnumBeepVolume.parse(candidates[i]);
        }
    }
}
