package com.draratro.playmemories.mobile.webapi.camera.event.param;

import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumShootMode;

/**
 * ShootMode as a getEvent response reports it: the current value and the values the camera offers now.
 */
public final class ShootMode {
    public final EnumShootMode mCurrentShootMode;
    public final EnumShootMode[] mAvailableShootMode;

    public ShootMode(EnumShootMode current, EnumShootMode[] available) {
        this.mCurrentShootMode = current;
        this.mAvailableShootMode = available;
    }

    public ShootMode() {
        this(EnumShootMode.Empty, new EnumShootMode[0]);
    }

    /**
     * A single mode, current and the only one available.
     */
    public ShootMode(EnumShootMode mode) {
        this(mode, new EnumShootMode[]{mode});
    }

    /**
     * From the camera's values; missing candidates give an empty list.
     */
    public ShootMode(String current, String[] candidates) {
        this.mCurrentShootMode = EnumShootMode.parse(current);
        int n = candidates == null ? 0 : candidates.length;
        this.mAvailableShootMode = new EnumShootMode[n];
        for (int i = 0; i < n; i++) {
            this.mAvailableShootMode[i] = EnumShootMode.parse(candidates[i]);
        }
    }
}
