/*
 * Keeps the registry of connected cameras, the primary camera and the per-group manager listeners,
 * and drives how cameras are added, removed, reordered and shut down. addCamera stores a camera
 * under its uuid, makes the first one primary, attaches the listener from getCameraListener and
 * notifies listeners. removeCamera undoes that, picks a new primary if needed, notifies, then
 * disconnects and destroys the camera. Edits to the camera map happen while holding the mCameras
 * monitor, which swtichCameras relies on instead of the manager lock.
 */
package com.draratro.playmemories.mobile.camera;

import com.gallenor.android.gms.internal.clearcut.ClassNameUtil;
import com.draratro.playmemories.mobile.camera.group.CameraGroup;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.common.device.DeviceDescription;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumFunctionMode;
import com.dalbelia.basemodule.utils.LogUtils;

import java.util.HashSet;
import java.util.LinkedHashMap;

public abstract class AbstractCameraManager implements ICameraManager {
    /**
     * Cameras keyed by uuid; every direct edit of its inner map here is made inside synchronized
     * (mCameras).
     */
    public Cameras mCameras = new Cameras();
    public CameraManagerListener mListeners = new CameraManagerListener();
    /**
     * Null when no primary is set; getPrimaryCamera never exposes that null.
     */
    public BaseCamera mPrimary;

    public abstract BaseCamera.ICameraListener getCameraListener();

    public abstract BaseCamera.IPtpIpCameraListener getPtpIpCameraListener();

    /**
     * A camera whose uuid (its MAC address) is already present replaces the old entry. Only a
     * camera added while no primary exists becomes primary, and that happens silently, because
     * setPrimaryCamera does not notify when the old primary is null.
     */
    public synchronized void addCamera(final BaseCamera camera, final String macAddress) {
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
        LogUtils.showLog("注释了 NewsServer 的运行");
        synchronized (mCameras) {
            mCameras.mCameras.put(camera.getUuid(), camera);
        }
        if (mPrimary == null) {
            setPrimaryCamera(camera);
        }
        camera.addListener(getCameraListener());
        mListeners.notifyCameraAdded(camera);
    }

    @Override
    public void addCamera(final DeviceDescription ddXml, final EnumFunctionMode ptpFunctionMode) {
        AdbLog.trace();
    }

    @Override
    public void addCamera(final DeviceDescription ddXml) {
        AdbLog.trace();
    }

    @Override
    public final synchronized void addListener(final EnumCameraGroup group, final ICameraManagerListener listener) {
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
        mListeners.addListener(group, listener);
    }

    /**
     * Returns false and changes nothing while any listener is registered, so callers must remove
     * their listeners first. Clearing the primary before the loop makes removeCamera skip its
     * reassignment branch; each camera is then removed with reason Shutdown.
     */
    public synchronized boolean destroy() {
        AdbLog.trace();
        if (!mListeners.isEmpty()) {
            return false;
        }
        LogUtils.showLog("注释了 SsdpUtil.stopDiscovery");
        setPrimaryCamera(null);
        for (final BaseCamera camera : getCameras(EnumCameraGroup.All).values()) {
            removeCamera(camera, EnumRemovalReason.Shutdown);
        }
        return true;
    }

    /**
     * Picks the disconnect error from the reason's ordinal, not its name, so reordering
     * EnumRemovalReason changes the mapping. For example, ordinal 2 or 9 gives ConnectionFailed,
     * while 5 and any unlisted ordinal, 0 included, keep OK. disconnect runs before destroy, and
     * the destroy callback is empty.
     */
    public void destroyCamera(final BaseCamera camera, final EnumRemovalReason reason) {
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
        BaseCamera.EnumCameraError error = BaseCamera.EnumCameraError.OK;
        switch (reason.ordinal()) {
        case 1:
        case 4:
            error = BaseCamera.EnumCameraError.WifiDisconnected;
            break;
        case 2:
        case 9:
            error = BaseCamera.EnumCameraError.ConnectionFailed;
            break;
        case 3:
            error = BaseCamera.EnumCameraError.ApplicationSwitched;
            break;
        case 5:
            break;
        case 6:
            error = BaseCamera.EnumCameraError.CameraFunctionCanceled;
            break;
        case 7:
            error = BaseCamera.EnumCameraError.UnsupportedVersion;
            break;
        case 8:
            error = BaseCamera.EnumCameraError.UnsupportedMagicWord;
            break;
        default:
            reason.toString();
            break;
        }
        camera.disconnect(error);
        camera.destroy(new BaseCamera.ICameraDestroyCallback() {
            @Override
            public void destroyed() {
            }
        });
    }

    @Override
    public final synchronized LinkedHashMap<String, BaseCamera> getCameras(final EnumCameraGroup group) {
        return mCameras.getCameras(group);
    }

    /**
     * Never returns null: with no primary it returns a new placeholder BaseCamera on each call,
     * and that placeholder ignores addListener.
     */
    @Override
    public final synchronized BaseCamera getPrimaryCamera() {
        if (mPrimary != null) {
            return mPrimary;
        }
        return new BaseCamera();
    }

    /**
     * Collects each listener's non-null topologySwitchStarted result into the caller's set. A
     * listener registered in several groups is asked once per group, and equal results collapse in
     * the set.
     */
    public final void getTopologySwitchResults(final HashSet<ICameraManager.ITopologySwitchResult> topologySwitchResults) {
        synchronized (mListeners) {
            AdbLog.trace();
            // Collect the non-null results of every listener of every group
            for (final EnumCameraGroup group : EnumCameraGroup.values()) {
                // Iterating a copy lets a callback add or remove listeners without disturbing this
                // loop.
                for (final Object item : new HashSet<Object>(mListeners.mListeners.get(group))) {
                    final ICameraManagerListener listener = (ICameraManagerListener) item;
                    final ICameraManager.ITopologySwitchResult result = listener.topologySwitchStarted(this);
                    if (result != null) {
                        topologySwitchResults.add(result);
                    }
                }
            }
        }
    }

    /**
     * An unknown uuid returns at once, so a second removal of the same camera neither notifies nor
     * destroys again.
     */
    public synchronized void removeCamera(final BaseCamera camera, final EnumRemovalReason removalReason) {
        if (!getCameras(EnumCameraGroup.All).containsKey(camera.getUuid())) {
            return;
        }
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
        synchronized (mCameras) {
            mCameras.mCameras.remove(camera.getUuid());
        }
        if (mPrimary != null) {
            final boolean isPrimary;
            synchronized (mPrimary) {
                isPrimary = mPrimary.getUuid().equals(camera.getUuid());
            }
            // The new primary is the first camera left in All order: with A, B, C and A primary,
            // removing A makes B primary, and removing the last camera sets null. This
            // primary-change notice goes out before notifyCameraRemoved.
            if (isPrimary) {
                if (getCameras(EnumCameraGroup.All).isEmpty()) {
                    setPrimaryCamera(null);
                } else {
                    setPrimaryCamera(this.getCameras(EnumCameraGroup.All).get(this.getCameras(EnumCameraGroup.All).keySet().toArray()[0]));
                }
            }
        }
        mListeners.notifyCameraRemoved(camera, removalReason);
        destroyCamera(camera, removalReason);
    }

    @Override
    public final synchronized void removeListener(final EnumCameraGroup group, final ICameraManagerListener listener) {
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
        mListeners.removeListener(group, listener);
    }

    /**
     * Setting from null is silent; replacing an existing primary always notifies, even when the
     * new value is the same camera or null.
     */
    @Override
    public final synchronized void setPrimaryCamera(final BaseCamera primaryCamera) {
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
        if (mPrimary == null) {
            mPrimary = primaryCamera;
        } else {
            if (primaryCamera != null) {
                synchronized (mPrimary) {
                    mPrimary.getUuid().equals(primaryCamera.getUuid());
                }
            }
            mPrimary = primaryCamera;
            mListeners.notifyPrimaryCameraChanged(primaryCamera);
        }
    }

    /**
     * Swaps two cameras' positions in a group's order. For All, the map is rebuilt from a copy
     * with the two entries exchanged, so A, B, C swapped with (A, C) becomes C, B, A; if either
     * uuid is missing, nothing changes. Other groups are handed to CameraGroup. All of this runs
     * under the mCameras lock only.
     */
    @Override
    public final void swtichCameras(final EnumCameraGroup group, final String uuid, final String uuid2) {
        synchronized (mCameras) {
            if (group == EnumCameraGroup.All) {
                final LinkedHashMap<String, BaseCamera> linkedHashMap = new LinkedHashMap<String, BaseCamera>(mCameras.mCameras);
                if (linkedHashMap.containsKey(uuid) && linkedHashMap.containsKey(uuid2)) {
                    ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
                    // Clearing first is needed because put on an existing LinkedHashMap key keeps
                    // that key's old position.
                    mCameras.mCameras.clear();
                    for (final String s : linkedHashMap.keySet()) {
                        if (s.equals(uuid)) {
                            mCameras.mCameras.put(uuid2, linkedHashMap.get(uuid2));
                        } else if (s.equals(uuid2)) {
                            mCameras.mCameras.put(uuid, linkedHashMap.get(uuid));
                        } else {
                            mCameras.mCameras.put(s, linkedHashMap.get(s));
                        }
                    }
                    ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
                }
            } else {
                CameraGroup.getGroup(group).swtich(uuid, uuid2);
            }
        }
    }
}
