/*
 * Bundles the usage counts for camera connections as static calls on the shared Tracker, and keeps
 * the name of the last connected camera.
 */
package com.draratro.playmemories.mobile.analytics.app;

import com.draratro.playmemories.mobile.analytics.app.tracker.Tracker;
import com.draratro.playmemories.mobile.analytics.app.variable.EnumVariable;
import com.draratro.playmemories.mobile.common.device.DeviceDescription;

/**
 * The usage counts taken when a camera connects.
 */
public final class TrackerUtility {
    /** The name of the camera last connected. */
    public static volatile String sSvrModel;

    private TrackerUtility() {
    }

    public static void setSvrModel(final DeviceDescription description) {
        // A null description clears the name; volatile makes the new value visible to other
        // threads.
        sSvrModel = description == null ? null : description.mFriendlyName;
    }

    public static void trackDevTotalNumberOfExperiencedUsers() {
        // Each call adds one to this counter in the shared Tracker.
        Tracker.Holder.sInstance.count(EnumVariable.DevTotalNumberOfExperiencedUsers);
    }

    public static void trackSvrNfcUseFrequency() {
        Tracker.Holder.sInstance.count(EnumVariable.SvrNfcUseFrequency);
    }
}
