/*
 * Accumulates figures over a multi-camera session: each update raises the peak camera count and
 * adds the names of the cameras in the passed map to a sorted set.
 */
package com.draratro.playmemories.mobile.analytics.app;

import com.draratro.playmemories.mobile.camera.BaseCamera;

import java.util.LinkedHashMap;
import java.util.TreeSet;

/**
 * A session with several cameras: the largest number of cameras connected at once and their
 * models.
 */
public final class MultiSvrSession {
    private int mCount;
    /**
     * A TreeSet keeps names unique and sorted, so cameras "B" then "A" give the description "A,B".
     */
    private final TreeSet<String> mModels = new TreeSet<>();

    public synchronized void update(final LinkedHashMap<String, BaseCamera> cameras) {
        // A high-water mark: updates with 3 and then 2 cameras leave the count at 3.
        mCount = Math.max(mCount, cameras.size());
        for (final BaseCamera camera : cameras.values()) {
            // Cameras without a device description or name add nothing to the model list.
            if (camera.mDdXml != null && camera.mDdXml.mFriendlyName != null) {
                mModels.add(camera.mDdXml.mFriendlyName);
            }
        }
    }

    public synchronized int getCount() {
        return mCount;
    }

    public synchronized String getDescription() {
        return String.join(",", mModels);
    }
}
