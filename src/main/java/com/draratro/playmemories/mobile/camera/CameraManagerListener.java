/*
 * Registrations are kept per group under the object's lock, while each notify method takes a
 * merged snapshot through all() and calls listeners outside that lock, on the caller's thread. A
 * listener registered under several groups appears once in the snapshot, because the merge is a
 * HashSet, so it is told once per notice. Listeners are called in HashSet order, not in the order
 * they were added.
 */
package com.draratro.playmemories.mobile.camera;

import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.common.device.DeviceDescription;

import java.util.EnumMap;
import java.util.HashSet;

/**
 * The camera manager's listeners, one set per camera group, and the notices sent to them. Each
 * notice goes to a copy of the sets, so a listener may add or remove listeners while notified.
 */
public final class CameraManagerListener {
    public final EnumMap<EnumCameraGroup, HashSet<ICameraManager.ICameraManagerListener>> mListeners = new EnumMap<>(EnumCameraGroup.class);

    /**
     * Every group gets an empty set up front, so get(group) in add and remove finds a set for each
     * group.
     */
    public CameraManagerListener() {
        for (final EnumCameraGroup group : EnumCameraGroup.values()) {
            mListeners.put(group, new HashSet<ICameraManager.ICameraManagerListener>());
        }
    }

    public final synchronized void addListener(final EnumCameraGroup group, final ICameraManager.ICameraManagerListener listener) {
        // Adding a listener already in the group's set changes nothing.
        mListeners.get(group).add(listener);
    }

    public final synchronized void removeListener(final EnumCameraGroup group, final ICameraManager.ICameraManagerListener listener) {
        mListeners.get(group).remove(listener);
    }

    /**
     * True only when every group's set is empty.
     */
    public final synchronized boolean isEmpty() {
        for (final HashSet<ICameraManager.ICameraManagerListener> listeners : mListeners.values()) {
            if (!listeners.isEmpty()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Built while holding the lock, so a listener added during a notice is first told of the next
     * one.
     */
    private synchronized HashSet<ICameraManager.ICameraManagerListener> all() {
        final HashSet<ICameraManager.ICameraManagerListener> all = new HashSet<>();
        for (final HashSet<ICameraManager.ICameraManagerListener> listeners : mListeners.values()) {
            all.addAll(listeners);
        }
        return all;
    }

    public final void notifyCameraFound(final DeviceDescription description) {
        for (final ICameraManager.ICameraManagerListener listener : all()) {
            listener.cameraFound(description);
        }
    }

    public final void notifyCameraAdded(final BaseCamera camera) {
        for (final ICameraManager.ICameraManagerListener listener : all()) {
            listener.cameraAdded(camera);
        }
    }

    public final void notifyCameraRemoved(final BaseCamera camera, final ICameraManager.EnumRemovalReason reason) {
        for (final ICameraManager.ICameraManagerListener listener : all()) {
            listener.cameraRemoved(camera, reason);
        }
    }

    public final void notifyPrimaryCameraChanged(final BaseCamera camera) {
        for (final ICameraManager.ICameraManagerListener listener : all()) {
            listener.primaryCameraChanged(camera);
        }
    }
}
