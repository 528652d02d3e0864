/*
 * Fans a press or release out to the cameras the manager returns for the group at the moment of
 * that call, so the set may differ between a press and its release. After destroy, both calls
 * return at once and touch no camera.
 */
package com.draratro.playmemories.mobile.camera.ptpip.aggregator;

import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.ICameraManager;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.ptpip.button.EnumButton;

/**
 * Presses and releases one button on every camera of a group at once, each through its own
 * CameraButtonOperation.
 */
public final class CameraButtonOperationAggregator {
    public final ICameraManager mCameraManager;
    public final EnumCameraGroup mGroup;
    /**
     * Volatile so a destroy on one thread is seen by press and release on others; nothing here
     * clears it again.
     */
    public volatile boolean mDestroyed;

    public CameraButtonOperationAggregator(final ICameraManager cameraManager, final EnumCameraGroup group) {
        mCameraManager = cameraManager;
        mGroup = group;
    }

    public final void press(final EnumButton button) {
        if (mDestroyed) {
            return;
        }
        for (final BaseCamera camera : mCameraManager.getCameras(mGroup).values()) {
            camera.getCameraButtonOperation().getOperation(button).press();
        }
    }

    public final void release(final EnumButton button) {
        if (mDestroyed) {
            return;
        }
        for (final BaseCamera camera : mCameraManager.getCameras(mGroup).values()) {
            camera.getCameraButtonOperation().getOperation(button).release();
        }
    }

    public final void destroy() {
        mDestroyed = true;
    }
}
