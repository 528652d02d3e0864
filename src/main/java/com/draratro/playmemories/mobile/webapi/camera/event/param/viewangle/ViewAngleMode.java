package com.draratro.playmemories.mobile.webapi.camera.event.param.viewangle;

/**
 * ViewAngleMode as a getEvent response reports it: the current value and the values the camera offers now.
 */
public final class ViewAngleMode {
    public final EnumViewAngleMode mCurrentViewAngleMode;
    public final EnumViewAngleMode[] mAvailableViewAngleMode;

    public ViewAngleMode(EnumViewAngleMode current, EnumViewAngleMode[] available) {
        this.mCurrentViewAngleMode = current;
        this.mAvailableViewAngleMode = available;
    }

    /**
     * From the camera's values; missing candidates give an empty list.
     */
    public ViewAngleMode(String current, String[] candidates) {
        this.mCurrentViewAngleMode = EnumViewAngleMode.parse(current);
        int n = candidates == null ? 0 : candidates.length;
        this.mAvailableViewAngleMode = new EnumViewAngleMode[n];
        for (int i = 0; i < n; i++) {
            this.mAvailableViewAngleMode[i] = EnumViewAngleMode.parse(candidates[i]);
        }
    }
}
