/*
 * Manages several cameras connected through the phone's tethering hotspot. It numbers each added
 * camera and, in multi mode, keeps an analytics multi-session updated with the current cameras. A
 * tethering-state receiver, registered in the constructor and unregistered in destroy(), removes
 * every camera once tethering reports no active interfaces. getMaxCameraCount reports a maximum of
 * five cameras.
 */
package com.draratro.playmemories.mobile.camera;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.gallenor.android.gms.internal.clearcut.ClassNameUtil;
import com.gallenor.android.gms.measurement.internal.MultiSessionTracker;
import com.draratro.playmemories.mobile.CameraApp;
import com.draratro.playmemories.mobile.analytics.app.MultiSvrSession;
import com.draratro.playmemories.mobile.camera.ICameraManager.EnumRemovalReason;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.camera.postview.CameraNumberManager;
import com.draratro.playmemories.mobile.common.log.AdbLog;

import java.util.ArrayList;
import java.util.Collection;

public final class TetheringMultiCameraManager extends AbstractMultiCameraManager {
    /**
     * Assigns numbers in addCamera; getCameraNumber reads them back.
     */
    public CameraNumberManager mNumberManager = new CameraNumberManager();
    /**
     * Reads the available, active and errored interface lists from the tethering broadcast; only
     * the active list affects what happens.
     */
    public final BroadcastReceiver mTetheringStateReceiver = new BroadcastReceiver()
    {
        @Override
        public final void onReceive(final Context context, final Intent intent)
        {
            final ArrayList<String> availableArray   = intent.getStringArrayListExtra("availableArray");
            new StringBuilder().append("availableArray:").append(availableArray);
            ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));

            final ArrayList<String> activeArray      = intent.getStringArrayListExtra("activeArray");
            new StringBuilder().append("activeArray:").append(activeArray);
            ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));

            final ArrayList<String> erroredArray     = intent.getStringArrayListExtra("erroredArray");
            new StringBuilder().append("erroredArray:").append(erroredArray);
            ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));

            // Any active tethered interface means the link is still up, so nothing changes. A
            // missing extra is treated like an empty list.
            if (activeArray != null && activeArray.size() != 0) {
                return;
            }
            if (getCameras(EnumCameraGroup.All).size() == 0) {
                return;
            }

            final Collection<BaseCamera> cameras = getCameras(EnumCameraGroup.All).values();
            // Every camera is removed with SsdpByeBye as the reason.
            for (final BaseCamera camera : cameras) {
                removeCamera(camera, EnumRemovalReason.SsdpByeBye);
            }
        }
    };

    public TetheringMultiCameraManager() {
        // Listens for the platform's tethering-state broadcast until destroy() unregisters it.
        CameraApp.mInstance.registerReceiver(mTetheringStateReceiver, new IntentFilter("android.net.conn.TETHER_STATE_CHANGED"));
        // MultiSessionTracker.class guards sMultiSvrSession here and in addCamera. A session is created only in
        // multi mode.
        synchronized (MultiSessionTracker.class) {
            if (CameraManagerUtil.isMultiMode()) {
                AdbLog.trace();
                MultiSessionTracker.sMultiSvrSession = new MultiSvrSession();
            }
        }
    }

    @Override
    public final void addCamera(final BaseCamera camera, final String macAddress)
    {
        // Numbers the camera after the base class has added it, then refreshes the session with
        // the full camera set taken from CameraManagerUtil.
        super.addCamera(camera, macAddress);
        mNumberManager.register(camera);
        synchronized (MultiSessionTracker.class) {
            if (CameraManagerUtil.isMultiMode()) {
                // The session is null if multi mode was off when the manager was constructed; then
                // no update is made.
                if (MultiSessionTracker.sMultiSvrSession != null) {
                    AdbLog.trace();
                    MultiSessionTracker.sMultiSvrSession.update(CameraManagerUtil.getInstance().getCameras(EnumCameraGroup.All));
                }
            }
        }
    }

    @Override
    public final synchronized boolean destroy() {
        AdbLog.trace();
        // Unregistering a receiver that is not registered throws IllegalArgumentException. It is
        // caught so a repeated destroy() still ends the session and calls super.destroy().
        try {
            CameraApp.mInstance.unregisterReceiver(mTetheringStateReceiver);
        } catch (final IllegalArgumentException e) {
            ClassNameUtil.trimTag(ClassNameUtil.getClassName());
        }
        // The multi session ends before the base-class teardown.
        MultiSessionTracker.endMultiSession();
        return super.destroy();
    }

    @Override
    public final int getCameraNumber(final BaseCamera camera) {
        return mNumberManager.getNumber(camera);
    }

    @Override
    public final int getMaxCameraCount() {
        return 5;
    }
}
