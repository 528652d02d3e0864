package com.draratro.playmemories.mobile.camera.postview;

import com.draratro.playmemories.mobile.camera.BaseCamera;

import java.util.HashMap;

/**
 * Numbers the cameras of a multi-camera session from 1 in the order they first join; a camera
 * that joins again keeps its number.
 */
public final class CameraNumberManager {
    public final HashMap<String, Integer> mNumbers = new HashMap<>();

    public final synchronized void register(final BaseCamera camera) {
        if (!mNumbers.containsKey(camera.getUuid())) {
            mNumbers.put(camera.getUuid(), mNumbers.size() + 1);
        }
    }

    /** 0 for a camera never registered. */
    public final synchronized int getNumber(final BaseCamera camera) {
        final Integer number = mNumbers.get(camera.getUuid());
        return number == null ? 0 : number;
    }
}
