package com.draratro.playmemories.mobile.webapi.camera.event.param.viewangle;

import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumViewAngle;

/**
 * ViewAngle as a getEvent response reports it: the current value and the values the camera offers now.
 */
public final class ViewAngle {
    public final EnumViewAngle mCurrentViewAngle;
    public final EnumViewAngle[] mAvailableViewAngle;

    public ViewAngle(EnumViewAngle current, EnumViewAngle[] available) {
        this.mCurrentViewAngle = current;
        this.mAvailableViewAngle = available;
    }

    /**
     * From the camera's values; missing candidates give an empty list.
     */
    public ViewAngle(int current, int[] candidates) {
        this.mCurrentViewAngle = EnumViewAngle.parse(current);
        int n = candidates == null ? 0 : candidates.length;
        this.mAvailableViewAngle = new EnumViewAngle[n];
        for (int i = 0; i < n; i++) {
            this.mAvailableViewAngle[i] = EnumViewAngle.parse(candidates[i]);
        }
    }
}
