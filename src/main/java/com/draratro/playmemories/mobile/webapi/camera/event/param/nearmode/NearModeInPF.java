package com.draratro.playmemories.mobile.webapi.camera.event.param.nearmode;

/**
 * NearModeInPF as a getEvent response reports it: the current value and the values the camera offers now.
 */
public final class NearModeInPF {
    public final EnumNearModeInPF mCurrentNearModeInPF;
    public final EnumNearModeInPF[] mAvailableNearModeInPF;

    public NearModeInPF(EnumNearModeInPF current, EnumNearModeInPF[] available) {
        this.mCurrentNearModeInPF = current;
        this.mAvailableNearModeInPF = available;
    }

    /**
     * From the camera's values; missing candidates give an empty list.
     */
    public NearModeInPF(String current, String[] candidates) {
        this.mCurrentNearModeInPF = EnumNearModeInPF.parse(current);
        int n = candidates == null ? 0 : candidates.length;
        this.mAvailableNearModeInPF = new EnumNearModeInPF[n];
        for (int i = 0; i < n; i++) {
            this.mAvailableNearModeInPF[i] = EnumNearModeInPF.parse(candidates[i]);
        }
    }
}
