/*
 * Represents one camera as the managers see it: its uuid and display name come from a
 * DeviceDescription, and it keeps two concurrent listener sets, a state flag and a per-camera
 * orientation. Many accessors construct a new Camera on every call and return one of its members.
 * Hooks such as disconnect, destroy and getSingleLiveview do nothing at this level. A camera built
 * with the no-argument constructor is a placeholder that ignores listener registration.
 */
package com.draratro.playmemories.mobile.camera;

import android.net.Uri;

import com.gallenor.android.gms.internal.vision.Assertions2;
import com.draratro.playmemories.mobile.CameraApp;
import com.draratro.playmemories.mobile.camera.postview.PostviewDownloader;
import com.draratro.playmemories.mobile.camera.ptpip.ShootingState;
import com.draratro.playmemories.mobile.cds.object.CdsRoot;
import com.draratro.playmemories.mobile.common.MultiThreadedTaskScheduler;
import com.draratro.playmemories.mobile.common.device.DeviceDescription;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.mtp.mtpobject.MtpRoot;
import com.draratro.playmemories.mobile.ptpip.PtpIpClient;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumFunctionMode;
import com.draratro.playmemories.mobile.ptpip.liveview.LiveViewStream;
import com.draratro.playmemories.mobile.ptpipremotecontrol.operation.CameraButtonOperation;
import com.draratro.playmemories.mobile.ptpipremotecontrol.operation.DevicePropertyOperation;
import com.draratro.playmemories.mobile.ptpipremotecontrol.property.AppProperty;
import com.draratro.playmemories.mobile.utility.setting.EnumSharedPreference;
import com.draratro.playmemories.mobile.utility.setting.SharedPreferenceReaderWriter;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.camera.event.WebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.operation.oneshot.CameraOneShotOperation;
import com.draratro.playmemories.mobile.webapi.camera.operation.startstop.CameraStartStopOperation;
import com.draratro.playmemories.mobile.webapi.camera.property.CameraProperty;
import com.draratro.playmemories.mobile.webapi.content.object.RemoteRoot;
import com.draratro.playmemories.mobile.webapi.pmca.event.WebApiAppEvent;
import com.draratro.playmemories.mobile.webapi.version.WebApiVersion;
import com.draratro.playmemories.mobile.wificonnection.WifiUtil;

import java.util.Collections;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class BaseCamera {
    /**
     * Backed by a ConcurrentHashMap, so the set can be iterated while listeners are added or
     * removed. A null element is rejected with NullPointerException.
     */
    public final Set<ICameraListener> mListeners = Collections.newSetFromMap(new ConcurrentHashMap<ICameraListener, Boolean>());
    public final Set<IPtpIpCameraListener> mPtpIpCameraListeners = Collections.newSetFromMap(new ConcurrentHashMap<IPtpIpCameraListener, Boolean>());
    public EnumFunctionMode mPtpFunctionMode = EnumFunctionMode.UNDEFINED;
    /**
     * 1 is the default. State 2 is set only by the no-argument constructor and makes both
     * addListener overloads return without adding.
     */
    public int mState = 1;
    public EnumCameraError mError = EnumCameraError.OK;
    public boolean mIsPtpSessionOpened = false; // closed=false, opened=true
    public boolean mIsOneTimeConnect = false;
    public final EnumControlModel mModel;
    /**
     * Identity source: getUuid returns this description's MAC address, and toString uses its
     * friendly name.
     */
    public final DeviceDescription mDdXml;
    /**
     * Used only in the multi-camera modes; in single-camera mode the orientation lives in shared
     * preferences instead.
     */
    public int mOrientation;

    public enum EnumCameraError {
        OK,
        WifiDisconnected,
        ConnectionFailed,
        UnsupportedVersion,
        UnsupportedMagicWord,
        UnsupportedDeviceCapability,
        ApplicationSwitched,
        CameraFunctionCanceled;

        /**
         * Maps by the error code's ordinal position, so reordering EnumErrorCode changes the
         * result. Ordinal 24 gives UnsupportedVersion, 37 gives UnsupportedMagicWord, 26 gives
         * WifiDisconnected, and every other ordinal gives ConnectionFailed.
         */
        public static EnumCameraError valueOf(final EnumErrorCode enumErrorCode) {
            switch (enumErrorCode.ordinal()) {
            case 24:
                return EnumCameraError.UnsupportedVersion;
            case 37:
                return EnumCameraError.UnsupportedMagicWord;
            case 26:
                return EnumCameraError.WifiDisconnected;
            default:
                return EnumCameraError.ConnectionFailed;
            }
        }
    }

    public interface ICameraDestroyCallback {
        void destroyed();
    }

    public interface ICameraListener {
        IApplicationSwitchResult applicationSwitchStarted(BaseCamera camera);
        void authenticationFailed(BaseCamera camera, EnumCameraError error);
        void authenticationSucceeded();
        void connected();
        void disconnected(BaseCamera camera, EnumCameraError error);
        void getVersionFailed(BaseCamera camera, EnumCameraError error);
        void getVersionSucceeded();
        void startEventNotificationFailed(EnumCameraError error);
        void startEventNotificationSucceeded(BaseCamera camera);
        void webApiEnabled(BaseCamera camera);
    }

    public interface IApplicationSwitchResult {
        void completed(EnumCameraError error);
    }

    public interface IPtpIpCameraListener {
        void disconnected(BaseCamera camera, EnumCameraError error);
        void initialized(BaseCamera camera);
    }

    /**
     * Placeholder that getPrimaryCamera returns when no primary exists; its model is Unknown and
     * its description is a fresh DeviceDescription.
     */
    public BaseCamera() {
        AdbLog.traceCall();
        this.mModel = EnumControlModel.Unknown;
        this.mDdXml = new DeviceDescription();
        // state 2: this placeholder camera accepts no listeners
        this.mState = 2;
    }

    public BaseCamera(final EnumControlModel mModel, final DeviceDescription mDdXml) {
        AdbLog.traceCall();
        this.mModel = mModel;
        this.mDdXml = mDdXml;
    }

    /**
     * Duplicate registrations are ignored. Unless the camera is a placeholder, a null listener
     * reaches the concurrent set and throws NullPointerException; the PTP/IP overload returns on
     * null instead.
     */
    public synchronized void addListener(final ICameraListener cameraListener) {
        AdbLog.traceCall();
        if (this.mState == 2) {
            return;
        }
        if (!this.mListeners.contains(cameraListener)) {
            this.mListeners.add(cameraListener);
        }
    }

    public void addLiveViewStreamCallback(final LiveViewStream.ILiveViewStreamCallback iLiveViewStreamCallback) {
    }

    /**
     * Like the other Camera-backed getters, this constructs a new Camera on every call and returns
     * one of its fields.
     */
    public AppProperty getAppProperty() {
        return new Camera().mAppProperty;
    }

    public CameraButtonOperation getCameraButtonOperation() {
        return new CameraButtonOperation();
    }

    public CameraOneShotOperation getCameraOneShotOperation() {
        return new Camera().mCameraOneShotOperation;
    }

    public CameraProperty getCameraProperty() {
        return new Camera().mCameraProperty;
    }

    public CameraStartStopOperation getCameraStartStopOperation() {
        return new Camera().mCameraStartStopOperation;
    }

    public CdsRoot getCdsRoot() {
        return new Camera().getCdsRoot();
    }

    public void destroy(final ICameraDestroyCallback cameraDestroyCallback) {
    }

    public void disconnect(final EnumCameraError ignore) {
    }

    public DevicePropertyOperation getDevicePropertyOperation() {
        return new DevicePropertyOperation();
    }

    /**
     * Returns null at this level, as do getPtpIpPostviewDownloader and getShootingState, so
     * callers must handle null.
     */
    public PtpIpClient getPtpIpClient() {
        return null;
    }

    public com.draratro.playmemories.mobile.camera.ptpip.postview.PostviewDownloader getPtpIpPostviewDownloader() {
        return null;
    }

    public MtpRoot getMtpRoot() {
        return new MtpRoot(new Camera());
    }

    public PostviewDownloader getPostViewDownloader() {
        return new Camera().mPostViewDownloader;
    }

    public RemoteRoot getRemoteRoot() {
        return new Camera().mRemoteRoot;
    }

    public ShootingState getShootingState() {
        return null;
    }

    public void getSingleLiveview(final LiveViewStream.ILiveViewStreamCallback iLiveViewStreamCallback) {
    }

    public MultiThreadedTaskScheduler getTaskExecuter() {
        return new Camera().mTaskExecuter;
    }

    /**
     * Outside the three multi-camera modes, orientation is one app-wide value read from shared
     * preferences, with default 0. In any of those modes, each camera returns its own
     * mOrientation, which starts at 0.
     */
    public final int getUserOrientation() {
        if (!CameraManagerUtil.isCameraApMultiMode() && !CameraManagerUtil.isApMultiMode()
                && !CameraManagerUtil.isTetheringMultiMode()) {
            return SharedPreferenceReaderWriter.getInstance(CameraApp.mInstance)
                    .getInt(0, EnumSharedPreference.RemoteControl_LiveviewOrientation);
        }
        return this.mOrientation;
    }

    /**
     * The MAC address is the key in the managers' camera maps, so two cameras reporting the same
     * MAC collide there.
     */
    public final String getUuid() {
        return this.mDdXml.getMacAddress();
    }

    public WebApiAppEvent getWebApiAppEvent() {
        return new Camera().mWebApiAppEvent;
    }

    public WebApiEvent getWebApiEvent() {
        return new Camera().mWebApiEvent;
    }

    public WebApiVersion getWebApiVersion() {
        return new Camera().mWebApiVersion;
    }

    /**
     * Always returns true at this level.
     */
    public synchronized boolean isEnabled() {
        synchronized (new Camera()) {
            return true;
        }
    }

    public boolean isLiveViewEnabled() {
        return false;
    }

    /**
     * True only when the host of the description URL equals the current default gateway string
     * exactly, meaning this camera is the phone's default gateway. A null gateway, a URL without a
     * host, or differing text gives false.
     */
    public final boolean isGroupOwner() {
        final String getway = WifiUtil.getCurrentlyConnectedDefaultGateway();
        if (Assertions2.isNotNull(getway)) {
            final Uri host = Uri.parse(mDdXml.mDDUrl);
            if (host != null && host.getHost() != null) {
                host.getHost();
                AdbLog.traceCall();
                if (host.getHost().equals(getway)) {
                    return true;
                }
            } else {
                AdbLog.verbose();
            }
        }
        return false;
    }

    /**
     * The argument is ignored: a new Camera always receives ConnectionFailed.
     */
    public void notifyDisconnected(final EnumCameraError ignore) {
        new Camera().notifyDisconnected(EnumCameraError.ConnectionFailed);
    }

    /**
     * Removes the listener only when the set reports it present; a null listener throws
     * NullPointerException at the contains check of the concurrent set.
     */
    public synchronized void removeListener(final ICameraListener cameraListener) {
        AdbLog.traceCall();
        final boolean contains = this.mListeners.contains(cameraListener);
        Objects.toString(cameraListener);
        if (Assertions2.isTrue(contains)) {
            this.mListeners.remove(cameraListener);
        }
    }

    public void removeLiveViewStreamCallback(final LiveViewStream.ILiveViewStreamCallback iLiveViewStreamCallback) {
        Assertions2.notImplemented();
    }

    /**
     * Mirror of getUserOrientation. Single-camera mode writes the shared preference, so every
     * camera sees the change, while the multi-camera modes change only this camera.
     */
    public final void setUserOrientation(final int mOrientation) {
        AdbLog.traceCall();
        if (!CameraManagerUtil.isCameraApMultiMode() && !CameraManagerUtil.isApMultiMode()
                && !CameraManagerUtil.isTetheringMultiMode()) {
            SharedPreferenceReaderWriter.getInstance(CameraApp.mInstance)
                    .putInt(mOrientation, EnumSharedPreference.RemoteControl_LiveviewOrientation);
        } else {
            this.mOrientation = mOrientation;
        }
    }

    public void switchFunctionMode(final EnumFunctionMode ignore) {
        Assertions2.notImplemented();
    }

    @Override
    public final String toString() {
        // Formats as the friendly name followed by the uuid in brackets, e.g. Cam[uuid].
        return this.mDdXml.mFriendlyName + "[" + this.getUuid() + "]";
    }

    /**
     * Returns without effect on null, on a placeholder camera, or when the listener is already
     * present.
     */
    public final synchronized void addListener(final IPtpIpCameraListener ptpIpCameraListener) {
        AdbLog.traceCall();
        if (ptpIpCameraListener == null) {
            return;
        }
        if (this.mState == 2) {
            return;
        }
        if (Assertions2.isFalse(this.mPtpIpCameraListeners.contains(ptpIpCameraListener))) {
            this.mPtpIpCameraListeners.add(ptpIpCameraListener);
        }
    }

    /**
     * For a non-null listener, returns early when it isn't registered; otherwise it removes it.
     */
    public final synchronized void removeListener(final IPtpIpCameraListener ptpIpCameraListener) {
        AdbLog.traceCall();
        if (ptpIpCameraListener != null) {
            final boolean contains = this.mPtpIpCameraListeners.contains(ptpIpCameraListener);
            ptpIpCameraListener.toString();
            if (!Assertions2.isTrue(contains)) {
                return;
            }
        }
        this.mPtpIpCameraListeners.remove(ptpIpCameraListener);
    }
}
