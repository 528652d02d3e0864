package com.draratro.playmemories.mobile.webapi.camera.event.param;

import com.draratro.playmemories.mobile.webapi.camera.property.value.ArbitraryString;

/**
 * ShutterSpeed as a getEvent response reports it: the current value and the values the camera offers now.
 */
public final class ShutterSpeed {
    public final ArbitraryString mCurrentShutterSpeed;
    public final ArbitraryString[] mAvailableShutterSpeed;

    public ShutterSpeed(ArbitraryString current, ArbitraryString[] available) {
        this.mCurrentShutterSpeed = current;
        this.mAvailableShutterSpeed = available;
    }

    /**
     * From the camera's values; missing candidates give an empty list.
     */
    public ShutterSpeed(String current, String[] candidates) {
        this.mCurrentShutterSpeed = ArbitraryString.create(current);
        int n = candidates == null ? 0 : candidates.length;
        this.mAvailableShutterSpeed = new ArbitraryString[n];
        for (int i = 0; i < n; i++) {
            this.mAvailableShutterSpeed[i] = ArbitraryString.create(candidates[i]);
        }
    }
}
