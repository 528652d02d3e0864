/*
 * Manages one camera over Wi-Fi and reacts to camera, SSDP discovery and Wi-Fi control events.
 * When a managed camera reports an application switch, the manager destroys the primary camera,
 * restarts SSDP discovery and arms a 30-second timer. If discovery finds a device before the timer
 * fires, the old camera is removed and the find is reported to listeners; otherwise the timer
 * removes the primary camera with a transport error. mAliveChecking marks this in-between period
 * and is read by the listener callbacks, the timer task and destroyCamera. startMSearch and
 * stopMSearch run ordinary discovery through the same single timer, so at most one timeout is
 * pending at a time.
 */
package com.draratro.playmemories.mobile.camera;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.gallenor.android.gms.internal.clearcut.SvrConnectionUtil;
import com.gallenor.android.gms.internal.clearcut.ClassNameUtil;
import com.kotlin.reflect.CameraDeviceUtils;
import com.draratro.playmemories.mobile.CameraApp;
import com.draratro.playmemories.mobile.camera.BaseCamera.EnumCameraError;
import com.draratro.playmemories.mobile.camera.BaseCamera.IApplicationSwitchResult;
import com.draratro.playmemories.mobile.camera.BaseCamera.ICameraDestroyCallback;
import com.draratro.playmemories.mobile.camera.BaseCamera.ICameraListener;
import com.draratro.playmemories.mobile.camera.BaseCamera.IPtpIpCameraListener;
import com.draratro.playmemories.mobile.camera.ICameraManager.EnumRemovalReason;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.device.DeviceDescription;
import com.draratro.playmemories.mobile.common.device.ISsdpUtilCallback;
import com.draratro.playmemories.mobile.common.device.SsdpUtil;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumFunctionMode;
import com.draratro.playmemories.mobile.wifi.control.EnumWifiControlErrorType;
import com.draratro.playmemories.mobile.wifi.control.EnumWifiControlState;
import com.draratro.playmemories.mobile.wifi.control.IWifiControlUtilCallback;
import com.draratro.playmemories.mobile.wifi.control.WifiControlUtil;
import com.draratro.playmemories.mobile.wificonnection.NetworkUtil;
import com.draratro.playmemories.mobile.wificonnection.WifiUtil;
import com.dalbelia.basemodule.utils.LogUtils;

import java.util.Collection;
import java.util.HashSet;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public final class SingleCameraManager extends AbstractCameraManager
{
    /**
     * Camera being torn down after an application switch while the manager waits to rediscover it,
     * or null when no such check is running. The destroy callback and timer task return early when
     * it is null, and cameraMissing skips removal while it is set.
     */
    public BaseCamera mAliveChecking;
    /**
     * Guards mTimer, so clearTimer and scheduleTimer, called from discovery callbacks and timer
     * threads, never leave two timers alive.
     */
    public final Object mTimerLock = new Object();
    /**
     * Holds the one pending timeout, or null. It is replaced rather than reused because a
     * cancelled java.util.Timer cannot schedule again.
     */
    public Timer mTimer;

    /**
     * イベントリスナ
     */
    public final IPtpIpCameraListener mPtpIpCameraListener = new IPtpIpCameraListener() {
        // Tears down the Wi-Fi link when a camera drops, unless the drop is a canceled camera
        // function.
        @Override
        public final void disconnected(final BaseCamera camera, final EnumCameraError error)
        {
            ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));

            if (error == EnumCameraError.CameraFunctionCanceled) {
                return;
            }

            // The first argument is false only for ConnectionFailed and true for every other error
            // that reaches this line.
            WifiControlUtil.getInstance().disconnectFromCamera(!error.equals(EnumCameraError.ConnectionFailed), false);
        }

        @Override
        public final void initialized(final BaseCamera camera) {}
    };

    /**
     * Of its callbacks, only applicationSwitchStarted does anything; the rest have empty bodies.
     */
    public final ICameraListener mCameraListener = new ICameraListener() {
        @Override
        public final void authenticationFailed(final BaseCamera camera, final EnumCameraError error) {}

        @Override
        public final void authenticationSucceeded() {}

        // Starts the alive check when a camera managed here begins switching applications. Every
        // path returns null, including the one that schedules the teardown.
        @Override
        public final IApplicationSwitchResult applicationSwitchStarted(final BaseCamera camera)
        {
            // match records whether the reporting camera is still in this manager's map, so a
            // camera that was already removed is ignored.
            boolean match = false;
            synchronized (AbstractCameraManager.class) {
                AdbLog.anonymousTraceVerbose("ICameraListener");
                synchronized (AbstractCameraManager.class) {
                    final Collection<BaseCamera> cameras = getCameras(EnumCameraGroup.All).values();
                    if (cameras.contains(camera)) {
                        match = true;
                    }
                }
            }
            if (!match) {
                return null;
            }

            // Without a Wi-Fi link there is nothing to rediscover, so no alive check starts.
            if (!WifiControlUtil.getInstance().getWifiControlState().isConnected()) {
                return null;
            }

            synchronized (SingleCameraManager.this)
            {
                // Checked again under the manager's lock because the Wi-Fi state may change before
                // the lock is taken. destroy() also synchronizes on this object, so the two cannot
                // interleave.
                if (!WifiControlUtil.getInstance().getWifiControlState().isConnected()) {
                    return null;
                }

                AdbLog.trace();
                // The check targets mPrimary, not the camera passed in.
                mAliveChecking = mPrimary;
                // Detaching the listener first stops a repeated switch event for this camera.
                // destroyCamera relies on this and does not remove mCameraListener again for
                // mAliveChecking.
                mAliveChecking.removeListener(mCameraListener);
                mAliveChecking.destroy(new ICameraDestroyCallback() {
                    @Override
                    public final void destroyed()
                    {
                        // A cameraFound, Wi-Fi disconnect or destroy() that ran in the meantime
                        // has already cleared the check, so discovery is not restarted.
                        if (mAliveChecking == null) {
                            return;
                        }
                        AdbLog.anonymousTrace("ICameraDestroyCallback");

                        // restart SSDP discovery to find the camera again
                        final SsdpUtil ssdpUtil = SsdpUtil.getInstance();
                        final ISsdpUtilCallback callback = mDeviceDiscoverUtilCallback;
                        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
                        if (ssdpUtil.isRunning()) {
                            ClassNameUtil.trimTag("SsdpUtil");
                        }
                        // Starts discovery by filling SsdpUtil's fields directly: it sets the
                        // callback, marks discovery running, registers the broadcast receiver and
                        // starts the M-SEARCH loop. This is skipped if discovery is already
                        // running.
                        if (!ssdpUtil.isRunning() && callback != null) {
                            ssdpUtil.mCallback = callback;
                            ssdpUtil.mIsRunning.set(true);
                            LocalBroadcastManager.getInstance(CameraApp.mInstance)
                                    .registerReceiver(ssdpUtil.mDeviceDiscoverReceiver, ssdpUtil.mFilter);
                            SsdpUtil.saveNetworkInterfaceName(new SsdpUtil.MSearchLoopCallback(ssdpUtil));
                        }

                        // Gives rediscovery 30 seconds; cameraFound clears this timer if a device
                        // answers first.
                        scheduleTimer(new TimerTask() {
                            @Override
                            public final void run()
                            {
                                // A cameraFound or Wi-Fi disconnect that ran after scheduling has
                                // already ended the check.
                                if (mAliveChecking == null) {
                                    return;
                                }
                                AdbLog.anonymousTraceVerbose("TimerTask");

                                SsdpUtil.getInstance().stopDiscovery();
                                if (mPrimary != null) {
                                    // Rediscovery did not finish in time, so the primary camera is
                                    // treated as lost with a transport error.
                                    removeCamera(mPrimary, EnumRemovalReason.TransportError);
                                }
                                mAliveChecking = null;
                            }
                        });
                    }
                });
                return null;
            }
        }

        @Override
        public final void connected() {}

        @Override
        public final void disconnected(final BaseCamera camera, final EnumCameraError error) {}

        @Override
        public final void getVersionFailed(final BaseCamera camera, final EnumCameraError error) {}

        @Override
        public final void getVersionSucceeded() {}

        @Override
        public final void startEventNotificationFailed(final EnumCameraError error) {}

        @Override
        public final void startEventNotificationSucceeded(final BaseCamera camera) {}

        @Override
        public final void webApiEnabled(final BaseCamera camera) {}
    };

    /**
     * Receives SSDP results both for ordinary M-SEARCH and for alive-check rediscovery. Each
     * callback locks AbstractCameraManager.class, as applicationSwitchStarted does.
     */
    public final ISsdpUtilCallback mDeviceDiscoverUtilCallback = new ISsdpUtilCallback() {

        @Override
        public final void cameraFound(final EnumControlModel controlModel, final DeviceDescription deviceDescription)
        {
            synchronized (AbstractCameraManager.class) {

                final String macAddress = deviceDescription.getMacAddress();

                AdbLog.anonymousTraceVerbose("IDeviceDiscoverUtilCallback");
                // Any device found ends the search: the pending timeout and discovery are stopped
                // first, so a queued timeout does not fire later.
                clearTimer();
                SsdpUtil.getInstance().stopDiscovery();

                // A find ends an alive check. The old camera is removed as application-switched,
                // whether or not the found device is the same camera.
                if (null != mAliveChecking) {
                    removeCamera(mAliveChecking, EnumRemovalReason.ApplicationSwtiched);
                    mAliveChecking = null;
                }

                // A MAC address already in the map is not reported again. The camera under alive
                // check was just removed above, so when it answers with the same MAC it is
                // reported to listeners as a new find.
                if (getCameras(EnumCameraGroup.All).containsKey(macAddress)) {
                    AdbLog.anonymousTraceVerbose("IDeviceDiscoverUtilCallback");
                    return;
                }

                mListeners.notifyCameraFound(deviceDescription);
            }
        }

        // Handles an SSDP bye-bye; addresses not in the map are ignored.
        @Override
        public final void cameraMissing(final String macAddress)
        {
            synchronized (AbstractCameraManager.class) {
                AdbLog.anonymousTraceVerbose("IDeviceDiscoverUtilCallback");
                final Map<String, BaseCamera> cameras = getCameras(EnumCameraGroup.All);
                final BaseCamera camera = cameras.get(macAddress);
                if (camera == null) {
                    return;
                }

                // During an alive check, bye-bye messages cause no removal; the timer or
                // cameraFound decides instead.
                if (null == mAliveChecking) {
                    removeCamera(camera, EnumRemovalReason.SsdpByeBye);
                }
            }
        }
    };

    /**
     * Registered on the UI thread by the constructor and unregistered in destroy(). Only camera
     * disconnection is handled here.
     */
    public final IWifiControlUtilCallback mWifiControlUtilCallback = new IWifiControlUtilCallback() {
        @Override
        public final void onCameraDisconnected(final boolean notifyNfcLibrary)
        {
            AdbLog.anonymousTrace("IWifiControlUtilCallback");
            // Stops any rediscovery. The pending timer is not cleared here, but its task returns
            // early once mAliveChecking is null.
            SsdpUtil.getInstance().stopDiscovery();
            final BaseCamera camera = mPrimary;
            // With no primary camera, nothing is removed and mAliveChecking keeps its value.
            if (camera == null) {
                return;
            }

            removeCamera(camera, EnumRemovalReason.WifiDisconnection);
            mAliveChecking = null;
        }

        @Override
        public final void onConnectionError(final String ssid, final EnumWifiControlErrorType errorType) {}
        @Override
        public final void onConnectionStatusChanged(final EnumWifiControlState state, final EnumWifiControlState preWifiControlState, final String ssid) {}
        @Override
        public final void onScanResultAvailable() {}
    };

    public SingleCameraManager() {
        AdbLog.trace();
        // Registration is handed to ThreadUtil.postToUiThread rather than done in the constructor.
        ThreadUtil.postToUiThread(new Runnable() {
            @Override
            public final void run()
            {
                WifiControlUtil.getInstance().registerCallback(mWifiControlUtilCallback);
            }});
    }

    /**
     * The three public overloads differ only in what they pass to the three-argument form:
     * (functionMode, false), (null, false) and (null, true).
     */
    @Override
    public final void addCamera(final DeviceDescription description, final EnumFunctionMode functionMode)
    {
        addCamera(description, functionMode, false);
    }

    @Override
    public final void addCameraWithoutOneTimeConnect(final DeviceDescription description)
    {
        addCamera(description, null, false);
    }

    @Override
    public final void addCamera(final DeviceDescription description) {
        addCamera(description, null, true);
    }

    /**
     * Chooses PtpIpCamera or Camera from the description's control model; only PtpIpCamera
     * receives the function mode. A second call for a MAC address already in the map returns
     * before any camera is created or tracked.
     */
    public final void addCamera(final DeviceDescription description, final EnumFunctionMode functionMode, final boolean isOneTimeConnect)
    {
        final String macAddress = description.getMacAddress();
        if (getCameras(EnumCameraGroup.All).containsKey(macAddress)) {
            return;
        }
        final EnumControlModel controlModel = description.getControlModel();
        LogUtils.showLog("addCamera EnumControlModel === " + controlModel);
        final BaseCamera camera;
        if (EnumControlModel.isPtpIpCamera(controlModel)) {
            LogUtils.showLog("addCamera   --- isPtpIpCamera");
            camera = new PtpIpCamera(controlModel, description, functionMode);
        } else {
            camera = new Camera(controlModel, description);
            LogUtils.showLog("addCamera   --- Camera");
        }
        camera.mIsOneTimeConnect = isOneTimeConnect;
        SvrConnectionUtil.trackSvrConnectionResult(1);
        addCamera(camera, macAddress);
    }

    /**
     * 追加したカメラの番号
     * @param camera 追加したカメラ
     * @return カメラの番号
     */
    @Override
    public final int getCameraNumber(final BaseCamera camera)
    {
        // The single camera is always numbered 1, whatever camera is passed.
        return 1;
    }

    @Override
    public final void addCamera(final BaseCamera camera, final String macAddress)
    {
        // Registers through the base class, then attaches mPtpIpCameraListener so disconnects
        // reach this manager; removeCamera detaches it again.
        super.addCamera(camera, macAddress);
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
        camera.addListener(mPtpIpCameraListener);
    }

    @Override
    public final synchronized boolean destroy()
    {
        AdbLog.trace();
        // When super.destroy() returns false, the Wi-Fi callback stays registered and
        // mAliveChecking is kept.
        if (!super.destroy()) {
            return false;
        }
        WifiControlUtil.getInstance().unregisterCallback(mWifiControlUtilCallback);
        // Clearing mAliveChecking makes a pending destroy callback or timer task return early.
        mAliveChecking = null;
        return true;
    }

    @Override
    public final void destroyCamera(final BaseCamera camera, final EnumRemovalReason removalReason)
    {
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
        if (mAliveChecking != null && camera.equals(mAliveChecking)) {
            // the listener was already removed when alive checking started
        }
        else {
            camera.removeListener(mCameraListener);
        }
        super.destroyCamera(camera, removalReason);
    }

    @Override
    public final ICameraListener getCameraListener()
    {
        return mCameraListener;
    }

    @Override
    public final IPtpIpCameraListener getPtpIpCameraListener()
    {
        return mPtpIpCameraListener;
    }

    @Override
    public final void removeCamera(final BaseCamera camera, final EnumRemovalReason removeReason)
    {
        // Locks the camera, so the base removal and the listener detachment happen together for
        // it. Callers such as cameraFound and cameraMissing already hold
        // AbstractCameraManager.class, so where both locks are held the class lock comes first.
        synchronized (camera)
        {
            super.removeCamera(camera, removeReason);
            ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
            camera.removeListener(mPtpIpCameraListener);
        }
    }

    public final void clearTimer()
    {
        // Does nothing when no timer is pending. purge drops the cancelled tasks before the timer
        // is discarded.
        synchronized (mTimerLock)
        {
            if (mTimer == null) {
                return;
            }
            mTimer.cancel();
            mTimer.purge();
            mTimer = null;
        }
    }

    public final void scheduleTimer(final TimerTask callback)
    {
        // Replaces any pending timer, so a new timeout cancels the old one; for example, the
        // alive-check timer cancels a pending DiscoveryTimeoutTask. The task runs once, 30000 ms
        // (30 s) later, on the new timer's own thread.
        synchronized (mTimerLock)
        {
            if (mTimer != null)
            {
                mTimer.cancel();
                mTimer.purge();
                mTimer = null;
            }
            mTimer = new Timer();
            mTimer.schedule(callback, 30000L);
        }
    }

    public final void startMSearch()
    {
        // this device type is not searched for via SSDP
        if (CameraDeviceUtils.deviceType(WifiUtil.getCurrentlyConnectedSsid(false), false) == 12) {
            // For that device type, no discovery or timeout is started; MSearchSkippedRunnable
            // runs on the UI thread instead.
            ThreadUtil.runOnUiThread(new CameraManagerUtil.MSearchSkippedRunnable());
            return;
        }
        ThreadUtil.runOnThreadPool(new Runnable() {
            @Override
            public final void run()
            {
                // Network setup runs before discovery, on the pool thread rather than the
                // caller's.
                NetworkUtil.initializeForOpenConnection();
                SsdpUtil.getInstance().startDiscovery(mDeviceDiscoverUtilCallback);
            }
        });
        // The timeout is armed on the calling thread without waiting for the pool task to run.
        scheduleTimer(new DiscoveryTimeoutTask());
    }

    /**
     * Stops discovery and cancels the timeout, so cameraFailedToConnect is not reported for this
     * search.
     */
    public final void stopMSearch()
    {
        AdbLog.trace();
        SsdpUtil.getInstance().stopDiscovery();
        clearTimer();
    }

    /**
     * Runs when a search started by startMSearch finds nothing within 30 s. It stops discovery and
     * sends cameraFailedToConnect to the listeners of every camera group.
     */
    public final class DiscoveryTimeoutTask extends TimerTask
    {

        @Override
        public final void run()
        {
            AdbLog.anonymousTraceVerbose("TimerTask");

            SsdpUtil.getInstance().stopDiscovery();
            final CameraManagerListener listeners = mListeners;
            synchronized (listeners) {
                AdbLog.trace();
                for (final EnumCameraGroup group : EnumCameraGroup.values()) {
                    // Each group's listener set is copied while mListeners is locked, so the
                    // worker thread iterates a snapshot that later changes cannot alter. A
                    // listener registered in several groups is notified once per group.
                    final HashSet<ICameraManager.ICameraManagerListener> targets =
                            new HashSet<ICameraManager.ICameraManagerListener>(listeners.mListeners.get(group));
                    ThreadUtil.postToWorkerThread(new Runnable() {
                        @Override
                        public final void run()
                        {
                            for (final ICameraManager.ICameraManagerListener listener : targets) {
                                listener.cameraFailedToConnect();
                            }
                        }
                    });
                }
            }
        }
    }
}
