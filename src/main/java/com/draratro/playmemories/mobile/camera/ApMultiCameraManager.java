/*
 * Multi-camera manager for access-point mode that numbers cameras as they join and keeps a shared
 * analytics session in step with the camera list. Every access here to the static
 * MultiSessionTracker.sMultiSvrSession is made while holding the MultiSessionTracker class lock.
 */
package com.draratro.playmemories.mobile.camera;

import com.gallenor.android.gms.measurement.internal.MultiSessionTracker;
import com.draratro.playmemories.mobile.analytics.app.MultiSvrSession;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.camera.postview.CameraNumberManager;
import com.draratro.playmemories.mobile.common.log.AdbLog;

import java.util.LinkedHashMap;

public final class ApMultiCameraManager extends AbstractMultiCameraManager {
    public CameraNumberManager mNumberManager = new CameraNumberManager();

    public interface ICameraPresenceListener {
        void onAllCameraDisConnected();

        void onFirstCameraConnected();
    }

    /**
     * Starts a new analytics session, replacing any session already held in
     * MultiSessionTracker.
     */
    public ApMultiCameraManager() {
        AdbLog.trace();
        synchronized (MultiSessionTracker.class) {
            AdbLog.trace();
            MultiSessionTracker.sMultiSvrSession = new MultiSvrSession();
        }
    }

    @Override
    public final void addCamera(final BaseCamera camera, final String macAddress) {
        // Registered before super.addCamera, so the camera already has a number while that call
        // runs.
        mNumberManager.register(camera);
        super.addCamera(camera, macAddress);
        // Reads the full list from the CameraManagerUtil singleton, not from this instance, and
        // pushes it to the session only if a session exists.
        final LinkedHashMap<String, BaseCamera> cameras = CameraManagerUtil.getInstance().getCameras(EnumCameraGroup.All);
        synchronized (MultiSessionTracker.class) {
            if (MultiSessionTracker.sMultiSvrSession != null) {
                AdbLog.trace();
                MultiSessionTracker.sMultiSvrSession.update(cameras);
            }
        }
    }

    @Override
    public final synchronized boolean destroy() {
        AdbLog.trace();
        if (!super.destroy()) {
            return false;
        }
        synchronized (MultiSessionTracker.class) {
            AdbLog.trace();
            final MultiSvrSession sMultiSvrSession = MultiSessionTracker.sMultiSvrSession;
            // The session is ended and cleared only when its count is non-zero; a session with
            // count 0 stays in place. Once the base destroy has succeeded, the method returns true
            // either way.
            if (sMultiSvrSession != null && sMultiSvrSession.getCount() != 0) {
                MultiSessionTracker.endMultiSession();
                MultiSessionTracker.sMultiSvrSession = null;
            }
            return true;
        }
    }

    @Override
    public final int getCameraNumber(final BaseCamera baseCamera) {
        return this.mNumberManager.getNumber(baseCamera);
    }

    @Override
    public final int getMaxCameraCount() {
        return 100;
    }

    @Override
    public final void removeCamera(final BaseCamera baseCamera, final EnumRemovalReason enumRemovalReason) {
        super.removeCamera(baseCamera, enumRemovalReason);
        // The PTP/IP listener is detached only after super.removeCamera has returned.
        if (baseCamera instanceof PtpIpCamera) {
            baseCamera.removeListener(mPtpIpCameraListener);
        }
    }
}
