package com.draratro.playmemories.mobile.webapi.camera.event.param.tracking;

import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumTrackingFocusSetting;

/**
 * TrackingFocusSetting as a getEvent response reports it: the current value and the values the camera offers now.
 */
public final class TrackingFocusSetting {
    public final EnumTrackingFocusSetting mCurrentTrackingFocus;
    public final EnumTrackingFocusSetting[] mAvailableTrackingFocus;

    public TrackingFocusSetting(EnumTrackingFocusSetting current, EnumTrackingFocusSetting[] available) {
        this.mCurrentTrackingFocus = current;
        this.mAvailableTrackingFocus = available;
    }

    /**
     * From the camera's values; missing candidates give an empty list.
     */
    public TrackingFocusSetting(String current, String[] candidates) {
        this.mCurrentTrackingFocus = EnumTrackingFocusSetting.parse(current);
        int n = candidates == null ? 0 : candidates.length;
        this.mAvailableTrackingFocus = new EnumTrackingFocusSetting[n];
        for (int i = 0; i < n; i++) {
            this.mAvailableTrackingFocus[i] = EnumTrackingFocusSetting.parse(candidates[i]);
        }
    }
}
