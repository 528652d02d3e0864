/*
 * Wraps one camera reached over a Web API and takes it through a connection sequence that it
 * reports to ICameraListener callbacks. WebApiManagerListener.onWebApiEnabled builds the shared
 * WebApiExecuter and initializes the property, operation, streaming, content and authentication
 * objects. It then either starts a content-sync interface query or asks WebApiVersion for
 * versions. WebApiVersionCallback then starts event notification and issues SetLanguage, and the
 * event listener's setupSucceeded starts authentication when the device description has an access
 * control service. Progress is held in the integer mState, which the callbacks update while
 * synchronized on the Camera and which addListener uses to replay earlier callbacks. Error
 * callbacks either report an application switch or mark the camera disconnected, and destroy tears
 * every component down once no listeners remain.
 */
package com.draratro.playmemories.mobile.camera;

import com.adobe.mobile.Config$ApplicationType$EnumUnboxingSharedUtility;
import com.gallenor.android.gms.internal.clearcut.ClassNameUtil;
import com.gallenor.android.gms.internal.vision.Assertions2;
import com.draratro.playmemories.mobile.CameraApp;
import com.draratro.playmemories.mobile.analytics.app.TrackerUtility;
import com.draratro.playmemories.mobile.analytics.app.tracker.Tracker;
import com.draratro.playmemories.mobile.analytics.app.variable.EnumVariable;
import com.draratro.playmemories.mobile.camera.postview.PostviewDownloader;
import com.draratro.playmemories.mobile.cds.Copy;
import com.draratro.playmemories.mobile.cds.browse.CdsObjectBrowser;
import com.draratro.playmemories.mobile.cds.cache.CdsObjectCache;
import com.draratro.playmemories.mobile.cds.object.CdsRoot;
import com.draratro.playmemories.mobile.common.MultiThreadedTaskScheduler;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.cache.BitmapDrawableCache;
import com.draratro.playmemories.mobile.common.device.DeviceDescription;
import com.draratro.playmemories.mobile.common.device.did.DeviceInfo;
import com.draratro.playmemories.mobile.common.device.did.DigitalImagingDescription;
import com.draratro.playmemories.mobile.common.device.did.EnumBluetoothFunction;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.ptpipremotecontrol.property.AppProperty;
import com.draratro.playmemories.mobile.utility.setting.EnumSharedPreference;
import com.draratro.playmemories.mobile.utility.setting.SharedPreferenceReaderWriter;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.EnumWebApi;
import com.draratro.playmemories.mobile.webapi.WebApiExecuter;
import com.draratro.playmemories.mobile.webapi.authentication.IWebApiAuthenticationCallback;
import com.draratro.playmemories.mobile.webapi.authentication.WebApiAuthentication;
import com.draratro.playmemories.mobile.webapi.cache.GetMethodTypes;
import com.draratro.playmemories.mobile.webapi.camera.event.Dummy;
import com.draratro.playmemories.mobile.webapi.camera.event.EnumWebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.event.GetEvent;
import com.draratro.playmemories.mobile.webapi.camera.event.GetEventV11;
import com.draratro.playmemories.mobile.webapi.camera.event.GetEventV12;
import com.draratro.playmemories.mobile.webapi.camera.event.GetEventV13;
import com.draratro.playmemories.mobile.webapi.camera.event.GetEventV14;
import com.draratro.playmemories.mobile.webapi.camera.event.GetEventV15;
import com.draratro.playmemories.mobile.webapi.camera.event.GetEventV16;
import com.draratro.playmemories.mobile.webapi.camera.event.GetEventV17;
import com.draratro.playmemories.mobile.webapi.camera.event.GetEventV18;
import com.draratro.playmemories.mobile.webapi.camera.event.IWebApiEventListener;
import com.draratro.playmemories.mobile.webapi.camera.event.ReceiveEvent;
import com.draratro.playmemories.mobile.webapi.camera.event.WebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.operation.EnumCameraOneShotOperation;
import com.draratro.playmemories.mobile.webapi.camera.operation.ICameraOneShotOperation;
import com.draratro.playmemories.mobile.webapi.camera.operation.ICameraOneShotOperationCallback;
import com.draratro.playmemories.mobile.webapi.camera.operation.oneshot.AbstractCameraOneShotOperation;
import com.draratro.playmemories.mobile.webapi.camera.operation.oneshot.CameraOneShotOperation;
import com.draratro.playmemories.mobile.webapi.camera.operation.startstop.AbstractCameraStartStopOperation;
import com.draratro.playmemories.mobile.webapi.camera.operation.startstop.CameraStartStopOperation;
import com.draratro.playmemories.mobile.webapi.camera.property.AbstractCameraProperty;
import com.draratro.playmemories.mobile.webapi.camera.property.CameraProperty;
import com.draratro.playmemories.mobile.webapi.camera.property.EnumCameraProperty;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKey;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKeyCallback;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;
import com.draratro.playmemories.mobile.webapi.content.edit.Editor;
import com.draratro.playmemories.mobile.webapi.content.event.IWebApiStreamingStatusListener;
import com.draratro.playmemories.mobile.webapi.content.event.WebApiStreamingStatus;
import com.draratro.playmemories.mobile.webapi.content.event.param.EnumStreamingStatus;
import com.draratro.playmemories.mobile.webapi.content.event.param.EnumStreamingStatusFactor;
import com.draratro.playmemories.mobile.webapi.content.object.RemoteRoot;
import com.draratro.playmemories.mobile.webapi.manager.EnumWebApiService;
import com.draratro.playmemories.mobile.webapi.manager.IWebApiManagerListener;
import com.draratro.playmemories.mobile.webapi.manager.WebApiManager;
import com.draratro.playmemories.mobile.webapi.pmca.event.IWebApiAppEventListener;
import com.draratro.playmemories.mobile.webapi.pmca.event.WebApiAppEvent;
import com.draratro.playmemories.mobile.webapi.pmca.event.param.AppSpecificSetting;
import com.draratro.playmemories.mobile.webapi.pmca.event.param.EnumEditingStatus;
import com.draratro.playmemories.mobile.webapi.version.IWebApiSyncVersionCallback;
import com.draratro.playmemories.mobile.webapi.version.IWebApiVersionCallback;
import com.draratro.playmemories.mobile.webapi.version.WebApiSyncVersion;
import com.draratro.playmemories.mobile.webapi.version.WebApiVersion;
import com.draratro.playmemories.mobile.wifi.control.EnumWifiControlState;
import com.draratro.playmemories.mobile.wifi.control.WifiControlUtil;
import com.draratro.playmemories.mobile.wificonnection.ConnectionInfo;

import java.util.Collections;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import com.kotlin.reflect.CameraDeviceUtils;

/**
 * mState values written here: 2 disconnected or being destroyed, 3 Web API enabled, 4 version ok,
 * 5 version failed, 6 event setup ok, 7 event setup failed, 8 authenticated, 9 authentication
 * failed, 10 application switch started. The listener callbacks below change mState while
 * synchronized on the Camera, so a replay in addListener cannot interleave with a state change.
 */
public final class Camera extends BaseCamera
{
    /**
     * Static, so the cache is shared by every Camera instance; destroy evicts all of it, not just
     * entries added through this camera.
     */
    public static final BitmapDrawableCache sCache = new BitmapDrawableCache();
    /**
     * Set once by destroy after teardown starts; every asynchronous callback that checks it
     * returns without touching state, so late Web API answers don't revive a destroyed camera.
     */
    public boolean mDestroyed;
    
    /**
     * Set by onLanguageSet after it adds mWebApiAppEventListener, so destroy only removes that
     * listener when it was actually registered.
     */
    public boolean mIsSetLanguage;
    
    public final AppProperty mAppProperty = new AppProperty();
    public final CameraOneShotOperation mCameraOneShotOperation = new CameraOneShotOperation();
    public final CameraProperty mCameraProperty = new CameraProperty();
    public final CameraStartStopOperation mCameraStartStopOperation = new CameraStartStopOperation();
    public final WebApiEvent mWebApiEvent = new WebApiEvent();
    public final CdsRoot mCdsRoot = new CdsRoot(this);
    /**
     * Result handles returned by listeners from applicationSwitchStarted; each is completed with
     * the error in disconnect and the set is then cleared. Backed by a ConcurrentHashMap, so adds
     * and iteration can happen on different threads.
     */
    public final Set<IApplicationSwitchResult> mApplicationSwitchCallbacks = Collections.newSetFromMap(new ConcurrentHashMap<IApplicationSwitchResult, Boolean>());
    /**
     * Callbacks waiting for teardown; destroy adds to this set even when it returns early because
     * listeners remain, and all entries are called and cleared when the teardown block runs.
     */
    public final Set<ICameraDestroyCallback> mDestroyCallbacks = Collections.newSetFromMap(new ConcurrentHashMap<ICameraDestroyCallback, Boolean>());
    public final PostviewDownloader mPostViewDownloader = new PostviewDownloader(this);
    public final RemoteRoot mRemoteRoot = new RemoteRoot();
    public final MultiThreadedTaskScheduler mTaskExecuter = new MultiThreadedTaskScheduler(4);
    public final WebApiAuthentication mWebApiAuthentication = new WebApiAuthentication();
    public final WebApiManagerListener mWebApiManagerListener = new WebApiManagerListener();
    public final WebApiManager mWebApiManager = new WebApiManager();
    /**
     * Null until onWebApiEnabled builds it; that null check is what makes the enable sequence run
     * only once, and destroy checks it before clearing its handler.
     */
    public WebApiExecuter mWebApiExecuter;
    public final WebApiAppEvent mWebApiAppEvent = new WebApiAppEvent();
    public final WebApiStreamingStatus mWebApiStreamingStatus = new WebApiStreamingStatus();
    public final WebApiVersion mWebApiVersion = new WebApiVersion(new int[] { 2, 1 });
    /**
     * Assigned only when the description has a content sync service, and reset to null in destroy.
     */
    public WebApiSyncVersion mSyncVersion;
    public final IWebApiStreamingStatusListener mWebApiStreamingListener;
    public final IWebApiSyncVersionCallback mWebApiSyncVersionCallback;
    public final WebApiVersionCallback mWebApiVersionCallback;
    public final IWebApiAppEventListener mWebApiAppEventListener;
    public final IWebApiEventListener mWebApiEventListener;
    public final WebApiAuthenticationCallback mWebApiAuthenticationCallback;
    
    /**
     * Builds the same listener objects as the no-argument constructor, then attaches this camera
     * to its description, starts prefetching in single or tethering multi mode and records usage
     * counters. When the description lists LocationInfoFromSmartPhone_Unsupported among its
     * Bluetooth functions, construction ends by calling notifyGetVersionFailed, which leaves
     * mState at 5 with UnsupportedDeviceCapability before any listener is attached. addListener
     * can replay that later.
     */
    public Camera(final EnumControlModel controlModel, final DeviceDescription deviceDescription)
    {
        super(controlModel, deviceDescription);
        // Streaming-status errors are treated like connection loss: while Wi-Fi still reports
        // connected in single mode this counts as an application switch, otherwise the camera is
        // reported disconnected and Wi-Fi is dropped.
        mWebApiStreamingListener = new IWebApiStreamingStatusListener(){

            @Override
            public final void errorOccurred(final EnumErrorCode errorCode)
            {
                // Locking the Camera keeps the mDestroyed check and the mState change in one step
                // against destroy and the other callbacks.
                synchronized (Camera.this)
                {
                    if (!mDestroyed)
                    {
                        AdbLog.anonymousTraceVerbose("IWebApiStreamingStatusListener");
                        
                        // isApplicationSwitching is true only in single mode with Wi-Fi still
                        // connected; the mState != 2 test in the other branch stops a second
                        // disconnect report once one has already been sent.
                        if(isApplicationSwitching())
                        {
                            notifyApplicationSwitchStarted();
                        }
                        else if (mState != 2)
                        {
                            notifyDisconnected(EnumCameraError.valueOf(errorCode));
                            disconnectFromCamera(Camera.this);
                        }
                    }
                }
            }

            @Override
            public final void notifyStatus(EnumStreamingStatus status, EnumStreamingStatusFactor factor)
            {
            }
            
        };
        
        // Carries no behaviour of its own; it only fills the callback slot of WebApiSyncVersion in
        // onWebApiEnabled.
        mWebApiSyncVersionCallback = new IWebApiSyncVersionCallback()
        {
        };
        
        mWebApiVersionCallback = new WebApiVersionCallback();
        
        mWebApiAppEventListener = new IWebApiAppEventListener(){

            @Override
            public final void continuousErrorOccurred()
            {
            }

            @Override
            public final void errorOccurred(final EnumErrorCode errorCode)
            {
                synchronized (Camera.this)
                {
                    if (!mDestroyed)
                    {
                        AdbLog.anonymousTraceVerbose("IWebApiAppEventListener");
                        
                        if(isApplicationSwitching())
                        {
                            notifyApplicationSwitchStarted();
                        }
                        else if (mState != 2)
                        {
                            notifyDisconnected(EnumCameraError.valueOf(errorCode));
                            disconnectFromCamera(Camera.this);
                        }
                    }
                }
            }

            @Override
            public final void notifyEditingStatus(EnumEditingStatus editingStatus)
            {
            }

            @Override
            public final void notifyProgress(int id, int totalSize, String status, String fullPath)
            {
            }

            @Override
            public final void notifySettings(AppSpecificSetting [] settings)
            {
            }

            @Override
            public final void triggeredErrorOccurred(String id, String status)
            {
            }
            
        };
        
        // Receives setup results and errors from mWebApiEvent; setupSucceeded and setupFailed are
        // the transitions to mState 6 and 7.
        mWebApiEventListener = new IWebApiEventListener(){

            @Override
            public final void errorOccurred(final BaseCamera camera, final EnumErrorCode errorCode)
            {
                // This handler does not check mDestroyed, unlike the others. destroy does remove
                // it from mWebApiEvent before destroying that object.
                synchronized (Camera.this)
                {
                    AdbLog.anonymousTraceVerbose("IWebApiEventListener");
                    // In multi mode only the disconnect is reported; Wi-Fi is left alone because
                    // disconnectFromCamera acts only in single mode anyway.
                    if(CameraManagerUtil.isMultiMode())
                    {
                        notifyDisconnected(EnumCameraError.valueOf(errorCode));
                    }
                    else
                    {
                        if(CameraManagerUtil.isSingleMode())
                        {
                            AdbLog.traceVerbose();
                            
                            if(isApplicationSwitching())
                            {
                                notifyApplicationSwitchStarted();
                            }
                            else if (mState != 2)
                            {
                                notifyDisconnected(EnumCameraError.valueOf(errorCode));
                                disconnectFromCamera(Camera.this);
                            }
                        }
                        else
                        {
                            // Reached only when neither the multi nor the single mode check holds.
                            Assertions2.shouldNeverReachHere();
                        }
                    }
                }
            }

            @Override
            public final void notifyEvent(final BaseCamera camera, final EnumWebApiEvent type, final Object event)
            {
                Assertions2.notImplemented();
            }

            // Records the mapped error in mError before setting mState to 7, so a listener added
            // later gets the same error through the addListener replay.
            @Override
            public final void setupFailed(final BaseCamera camera, final EnumErrorCode errorCode)
            {
                synchronized (Camera.this)
                {
                    if (!mDestroyed)
                    {
                        AdbLog.anonymousTraceVerbose("IWebApiEventListener");
                        EnumCameraError error = EnumCameraError.valueOf(errorCode);
                        AdbLog.traceVerbose();
                        mError = error;
                        mState = 7;
                        for (ICameraListener listener : mListeners)
                        {
                            listener.startEventNotificationFailed(mError);
                        }
                    }
                }
            }

            // After event setup, authentication is started only when the description has an access
            // control service. Its result arrives later through WebApiAuthenticationCallback,
            // which moves mState on to 8 or 9.
            @Override
            public final void setupSucceeded(BaseCamera camera)
            {
                synchronized (Camera.this)
                {
                    if (!mDestroyed)
                    {
                        AdbLog.anonymousTrace("IWebApiEventListener");
                        if(mDdXml.hasAccessControlService())
                        {
                            mWebApiAuthentication.authenticate(Camera.this.mWebApiAuthenticationCallback);
                        }
                        // mState is set before the listeners are notified, so a listener that
                        // calls back into the camera sees the new state.
                        mState = 6;
                        
                        for (ICameraListener listener : mListeners)
                        {
                            listener.startEventNotificationSucceeded(Camera.this);
                        }
                    }
                }
            }
            
        };
        
        // Shared by both setupSucceeded variants; authenticate is given this same callback object.
        mWebApiAuthenticationCallback = new WebApiAuthenticationCallback();
        
        AdbLog.trace();
        // The description keeps a back reference to this camera.
        mDdXml.mCamera = this;
        // Prefetch starts only in single or tethering multi mode.
        if (CameraManagerUtil.isSingleMode() || CameraManagerUtil.isTetheringMultiMode())
        {
            mDdXml.startPrefetch();
        }
        TrackerUtility.setSvrModel(mDdXml);
        if (CameraManagerUtil.isSingleMode())
        {
            AdbLog.trace();
            Tracker.Holder.sInstance.count(EnumVariable.SvrUseFrequency);
        }
        if (WifiControlUtil.getInstance().mIsNfcOneTouchConnection)
        {
            TrackerUtility.trackSvrNfcUseFrequency();
        }
        TrackerUtility.trackDevTotalNumberOfExperiencedUsers();
        DigitalImagingDescription didXml = mDdXml.mDidXml;
        // A description that lists LocationInfoFromSmartPhone_Unsupported ends construction with a
        // failed-version state rather than letting the Web API sequence continue normally.
        if (didXml.mBluetoothFunctions.contains(EnumBluetoothFunction.LocationInfoFromSmartPhone_Unsupported))
        {
            if (didXml.mDeviceInfo.isSendToSmartphone())
            {
                DeviceInfo deviceInfo = didXml.mDeviceInfo;
            }
            notifyGetVersionFailed(EnumCameraError.UnsupportedDeviceCapability);
        }
    }
    
    /**
     * Sets up the same listener objects as the other constructor, but without attaching the
     * description, prefetching or tracking. The handlers below use early returns where the other
     * constructor nests the same checks.
     */
    public Camera()
    {
        mWebApiStreamingListener = new IWebApiStreamingStatusListener(){

            @Override
            public final void errorOccurred(final EnumErrorCode errorCode)
            {
                synchronized (Camera.this)
                {
                    // Returning here while holding the lock means an error that arrives after
                    // destroy changes nothing.
                    if (mDestroyed)
                    {
                        return;
                    }
                    AdbLog.anonymousTraceVerbose("IWebApiStreamingStatusListener");
                    
                    if(isApplicationSwitching())
                    {
                        notifyApplicationSwitchStarted();
                    }
                    else if (mState != 2)
                    {
                        notifyDisconnected(EnumCameraError.valueOf(errorCode));
                        disconnectFromCamera(Camera.this);
                    }
                }
            }

            @Override
            public final void notifyStatus(EnumStreamingStatus status, EnumStreamingStatusFactor factor)
            {
            }
            
        };
        
        mWebApiSyncVersionCallback = new IWebApiSyncVersionCallback()
        {
        };
        
        mWebApiVersionCallback = new WebApiVersionCallback();
        
        mWebApiAppEventListener = new IWebApiAppEventListener(){

            @Override
            public final void continuousErrorOccurred()
            {
            }

            @Override
            public final void errorOccurred(final EnumErrorCode errorCode)
            {
                synchronized (Camera.this)
                {
                    if (mDestroyed)
                    {
                        return;
                    }
                    AdbLog.anonymousTraceVerbose("IWebApiAppEventListener");
                    
                    if(isApplicationSwitching())
                    {
                        notifyApplicationSwitchStarted();
                    }
                    else if (mState != 2)
                    {
                        notifyDisconnected(EnumCameraError.valueOf(errorCode));
                        disconnectFromCamera(Camera.this);
                    }
                }
            }

            @Override
            public final void notifyEditingStatus(EnumEditingStatus editingStatus)
            {
            }

            @Override
            public final void notifyProgress(int id, int totalSize, String status, String fullPath)
            {
            }

            @Override
            public final void notifySettings(AppSpecificSetting [] settings)
            {
            }

            @Override
            public final void triggeredErrorOccurred(String id, String status)
            {
            }
            
        };
        
        mWebApiEventListener = new IWebApiEventListener(){

            @Override
            public final void errorOccurred(final BaseCamera camera, final EnumErrorCode errorCode)
            {
                synchronized (Camera.this)
                {
                    AdbLog.anonymousTraceVerbose("IWebApiEventListener");
                    if(CameraManagerUtil.isMultiMode())
                    {
                        notifyDisconnected(EnumCameraError.valueOf(errorCode));
                    }
                    else
                    {
                        if(CameraManagerUtil.isSingleMode())
                        {
                            // Calls ClassNameUtil on the caller's stack frame and discards the
                            // result; the other constructor calls AdbLog.traceVerbose at the same
                            // point.
                            ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
                            
                            if(isApplicationSwitching())
                            {
                                notifyApplicationSwitchStarted();
                            }
                            else if (mState != 2)
                            {
                                notifyDisconnected(EnumCameraError.valueOf(errorCode));
                                disconnectFromCamera(Camera.this);
                            }
                        }
                        else
                        {
                            Assertions2.shouldNeverReachHere();
                        }
                    }
                }
            }

            @Override
            public final void notifyEvent(final BaseCamera camera, final EnumWebApiEvent type, final Object event)
            {
                Assertions2.notImplemented();
            }

            // Same transition as the other constructor: mError is set, then mState becomes 7, then
            // every listener gets startEventNotificationFailed.
            @Override
            public final void setupFailed(final BaseCamera camera, final EnumErrorCode errorCode)
            {
                synchronized (Camera.this)
                {
                    if (mDestroyed)
                    {
                        return;
                    }
                    AdbLog.anonymousTraceVerbose("IWebApiEventListener");
                    EnumCameraError error = EnumCameraError.valueOf(errorCode);
                    ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
                    mError = error;
                    mState = 7;
                    for (ICameraListener listener : mListeners)
                    {
                        listener.startEventNotificationFailed(mError);
                    }
                }
            }

            // Starts authentication when there is an access control service, then sets mState to 6
            // and notifies the listeners, the same as the other constructor.
            @Override
            public final void setupSucceeded(BaseCamera camera)
            {
                synchronized (Camera.this)
                {
                    if (mDestroyed)
                    {
                        return;
                    }
                    AdbLog.anonymousTrace("IWebApiEventListener");
                    if(mDdXml.hasAccessControlService())
                    {
                        mWebApiAuthentication.authenticate(Camera.this.mWebApiAuthenticationCallback);
                    }
                    mState = 6;
                    
                    for (ICameraListener listener : mListeners)
                    {
                        listener.startEventNotificationSucceeded(Camera.this);
                    }
                }
            }
            
        };
        
        mWebApiAuthenticationCallback = new WebApiAuthenticationCallback();
    }
    
    /**
     * Drops the Wi-Fi link only in single mode, and only when the Wi-Fi controller is neither
     * already disconnecting nor idle, so repeated error callbacks issue a single disconnect
     * request.
     */
    public static void disconnectFromCamera(Camera camera)
    {
        if (CameraManagerUtil.isSingleMode())
        {
            EnumWifiControlState state = WifiControlUtil.getInstance().getWifiControlState();
            ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
            if (state != EnumWifiControlState.Disconnecting && state != EnumWifiControlState.Idle)
            {
                AdbLog.trace();
                WifiControlUtil.getInstance().disconnectFromCamera();
            }
        }
    }
    
    /**
     * Static, so it reads only global mode and Wi-Fi state: an error while the Wi-Fi link is still
     * up in single mode is taken as the camera switching applications, not as connection loss.
     */
    public static boolean isApplicationSwitching()
    {
        return CameraManagerUtil.isSingleMode() && WifiControlUtil.getInstance().getWifiControlState().isConnected();
    }
    
    /**
     * Synchronized, so the replay below cannot interleave with a state change made by a callback
     * holding the same monitor.
     */
    @Override
    public final synchronized void addListener(final ICameraListener listener)
    {
        // The listener is added before the replay, so any state change after this method releases
        // the lock reaches it through the normal notifications.
        super.addListener(listener);
        // replay the callbacks that lead to the current state
        switch (Config$ApplicationType$EnumUnboxingSharedUtility.ordinal(mState))
        {
            // The case is chosen by the value
            // Config$ApplicationType$EnumUnboxingSharedUtility.ordinal returns for mState, not by
            // mState directly.
            case 0:
                listener.connected();
                break;
            case 1:
                listener.disconnected(this, mError);
                break;
            case 2:
                listener.webApiEnabled(this);
                break;
            case 3:
                listener.webApiEnabled(this);
                listener.getVersionSucceeded();
                break;
            case 4:
                listener.webApiEnabled(this);
                listener.getVersionFailed(this, mError);
                break;
            case 5:
                listener.webApiEnabled(this);
                listener.getVersionSucceeded();
                listener.startEventNotificationSucceeded(this);
                break;
            case 6:
                listener.webApiEnabled(this);
                listener.getVersionSucceeded();
                listener.startEventNotificationFailed(mError);
                break;
            // The longest replay: webApiEnabled, getVersionSucceeded,
            // startEventNotificationSucceeded, then authenticationSucceeded, in the order a
            // listener present from the start would have received them.
            case 7:
                listener.webApiEnabled(this);
                listener.getVersionSucceeded();
                listener.startEventNotificationSucceeded(this);
                listener.authenticationSucceeded();
                break;
            case 8:
                listener.webApiEnabled(this);
                listener.getVersionSucceeded();
                listener.startEventNotificationSucceeded(this);
                listener.authenticationFailed(this, mError);
                break;
            // A late listener joining during an application switch may return a result handle,
            // which is kept so that disconnect completes it like the others.
            case 9:
                IApplicationSwitchResult result = listener.applicationSwitchStarted(this);
                if (result != null)
                    mApplicationSwitchCallbacks.add(result);
                break;
            default:
                // Reached for any value outside 0 to 9.
                Assertions2.shouldNeverReachHere();
                break;
        }
    }
    
    /**
     * Two phases. Each call records the callback and sets mState to 2, but real teardown waits
     * until mListeners is empty. A call after teardown has already run just fires its callback at
     * once.
     */
    @Override
    public final void destroy(ICameraDestroyCallback destroyCallback)
    {
        synchronized (this)
        {
            if (!mDestroyed)
            {
                AdbLog.trace();
                // Kept even when this call returns early below, so the callback fires when a later
                // destroy call runs the teardown.
                mDestroyCallbacks.add(destroyCallback);
                // Setting 2 also stops notifyDisconnected and notifyApplicationSwitchStarted from
                // notifying the listeners again.
                mState = 2;
                // The loop body runs only when listeners are still registered.
                for (final ICameraListener listener : mListeners)
                {
                    Objects.toString(listener);
                    Assertions2.shouldNeverReachHere();
                }
                
                // wait until every listener has been removed
                if (!mListeners.isEmpty())
                    return;
                // Set before teardown so that callbacks arriving during teardown see the camera as
                // destroyed.
                mDestroyed = true;
                AdbLog.trace();
                
                // Re-enters the monitor already held, which Java allows; teardown goes roughly
                // from the operation and property objects down to the event sources, the manager,
                // version objects, caches and executors.
                synchronized (this)
                {
                    mDdXml.destroy();
                    mPostViewDownloader.destroy();
                    // Each operation is destroyed before its map is cleared, so nothing stays
                    // registered after the map is emptied.
                    for (AbstractCameraOneShotOperation operation : mCameraOneShotOperation.mOperations.values())
                    {
                        operation.destroy();
                    }
                    mCameraOneShotOperation.mOperations.clear();
                    for (AbstractCameraStartStopOperation operation : mCameraStartStopOperation.mOperations.values())
                    {
                        operation.destroy();
                    }
                    mCameraStartStopOperation.mOperations.clear();
                    mAppProperty.destroy();
                    for (AbstractCameraProperty property : mCameraProperty.mProperties.values())
                    {
                        property.destroy();
                    }
                    mCameraProperty.mProperties.clear();
                    mRemoteRoot.destroy();
                    AdbLog.trace();
                    // mCdsRoot is marked destroyed and detached from its event source before clean
                    // runs; getCdsRoot only rebuilds it if mIsInitialized is false.
                    mCdsRoot.mDestroyed = true;
                    mCdsRoot.mWebApiEvent.removeListener(mCdsRoot);
                    mCdsRoot.clean();
                    // The streaming listener is removed before the streaming status object
                    // detaches itself from its own event source.
                    mWebApiStreamingStatus.removeListener(mWebApiStreamingListener);
                    AdbLog.trace();
                    mWebApiStreamingStatus.mDestroyed = true;
                    WebApiEvent streamingEvent = mWebApiStreamingStatus.mWebApiEvent;
                    if (streamingEvent != null)
                    {
                        streamingEvent.removeListener(mWebApiStreamingStatus);
                    }
                    // mWebApiAppEventListener is only added in onLanguageSet, so removal is tied
                    // to mIsSetLanguage.
                    if (mIsSetLanguage)
                    {
                        mWebApiAppEvent.removeListener(mWebApiAppEventListener);
                    }
                    mWebApiAppEvent.destroy();
                    mWebApiEvent.removeListener(mWebApiEventListener);
                    mWebApiEvent.destroy();
                    // The manager's listener set is changed while holding the manager's monitor.
                    synchronized (mWebApiManager)
                    {
                        mWebApiManager.mListeners.remove(mWebApiManagerListener);
                    }
                    mWebApiManager.destroy();
                    // The version object is cleared so that a late reply has no callback or
                    // executer to use.
                    if (!Assertions2.isNull(mWebApiVersion.mCallback))
                    {
                        mWebApiVersion.mCallback = null;
                    }
                    // mAppMajorVersion is reset to 0, which startEventNotification treats as
                    // neither version 1 nor 2.
                    mWebApiVersion.mIsDestroyed = true;
                    mWebApiVersion.mExecuter = null;
                    mWebApiVersion.mAppMajorVersion = 0;
                    mWebApiAuthentication.destory();
                    // mSyncVersion exists only when the content sync service was present; its
                    // callback and executer are cleared before the field is dropped.
                    if (mSyncVersion != null)
                    {
                        if (!Assertions2.isNullThrow(mSyncVersion.mCallback))
                        {
                            mSyncVersion.mCallback = null;
                        }
                        mSyncVersion.mExecuter = null;
                        mSyncVersion = null;
                    }
                    sCache.mCache.evictAll();
                    AdbLog.trace();
                    // mStarting is cleared under the scheduler's own monitor before its queued
                    // tasks are removed.
                    synchronized (mTaskExecuter)
                    {
                        mTaskExecuter.mStarting = false;
                    }
                    mTaskExecuter.removeAll();
                    if (mWebApiExecuter != null)
                    {
                        AdbLog.trace();
                        // Android Handler.removeCallbacksAndMessages(null) drops every pending
                        // callback and message on the executer's handler.
                        mWebApiExecuter.mHandler.removeCallbacksAndMessages(null);
                    }
                    
                    // Resets the stored ContentFilter preference to "All" for the next connection.
                    SharedPreferenceReaderWriter.getInstance(CameraApp.mInstance).putString(EnumSharedPreference.ContentFilter, "All");
                    
                    // Fires every callback collected by earlier deferred calls, including this
                    // one, then empties the set.
                    for (ICameraDestroyCallback destroyCallback2 : mDestroyCallbacks)
                    {
                        destroyCallback2.destroyed();
                    }
                    mDestroyCallbacks.clear();
                }
            }
            else
            {
                // Already destroyed: the caller is told at once instead of waiting.
                destroyCallback.destroyed();
            }
        }
    }
    
    /**
     * Reports the disconnect, which notifyDisconnected skips if mState is already 2. Every pending
     * application switch result is then completed with the same error and the set is cleared so
     * that none completes twice.
     */
    @Override
    public final synchronized void disconnect(final EnumCameraError error)
    {
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
        notifyDisconnected(error);
        
        // Same as a for-each loop: it stops when the iterator runs out.
        Iterator<IApplicationSwitchResult> it = mApplicationSwitchCallbacks.iterator();
        do
        {
            if (!it.hasNext())
                break;
            IApplicationSwitchResult callback = it.next();
            callback.completed(error);
        } while (true);
        mApplicationSwitchCallbacks.clear();
    }
    
    @Override
    public final AppProperty getAppProperty()
    {
        return mAppProperty;
    }
    
    @Override
    public final CameraOneShotOperation getCameraOneShotOperation()
    {
        return mCameraOneShotOperation;
    }
    
    @Override
    public final CameraProperty getCameraProperty()
    {
        return mCameraProperty;
    }
    
    @Override
    public final CameraStartStopOperation getCameraStartStopOperation()
    {
        return mCameraStartStopOperation;
    }
    
    /**
     * Setting mCdsRoot.mDestroyed to false here lets a root that was torn down but not marked
     * uninitialized keep being used. Browser, cache and copy helper are created together, so they
     * always belong to one set-up.
     */
    @Override
    public final CdsRoot getCdsRoot()
    {
        synchronized (mCdsRoot)
        {
            // lazily set up the content browser on first access
            if (!mCdsRoot.mIsInitialized)
            {
                AdbLog.trace();
                mCdsRoot.mDestroyed = false;
                CdsObjectCache cache = mCdsRoot.mObjectCache = new CdsObjectCache();
                mCdsRoot.mBrowser = new CdsObjectBrowser(mCdsRoot.mCamera, cache, mCdsRoot);
                mCdsRoot.mCopy = new Copy();
                // Set last, so another thread locking mCdsRoot never sees a half-built root marked
                // as ready.
                mCdsRoot.mIsInitialized = true;
            }
        }
        return mCdsRoot;
    }
    
    @Override
    public final PostviewDownloader getPostViewDownloader()
    {
        return mPostViewDownloader;
    }
    
    @Override
    public final RemoteRoot getRemoteRoot()
    {
        return mRemoteRoot;
    }
    
    @Override
    public final MultiThreadedTaskScheduler getTaskExecuter()
    {
        return mTaskExecuter;
    }
    
    @Override
    public final WebApiAppEvent getWebApiAppEvent()
    {
        return mWebApiAppEvent;
    }
    
    @Override
    public final WebApiEvent getWebApiEvent()
    {
        return mWebApiEvent;
    }
    
    @Override
    public final WebApiVersion getWebApiVersion()
    {
        return mWebApiVersion;
    }
    
    /**
     * Always reports true whatever mState holds.
     */
    @Override
    public final synchronized boolean isEnabled()
    {
        return true;
    }
    
    /**
     * Runs at most once per switch: it is skipped when already disconnected (2) or already
     * switching (10). Non-null result handles from listeners are saved for disconnect to complete.
     */
    public final synchronized void notifyApplicationSwitchStarted()
    {
        if (mState != 2 && mState != 10)
        {
            AdbLog.trace();
            mState = 10;
            
            // Iterates a copy so that listeners added or removed from inside
            // applicationSwitchStarted don't change this loop.
            Set<ICameraListener> listeners = new HashSet<ICameraListener>(mListeners);
            for (ICameraListener listener : listeners)
            {
                IApplicationSwitchResult result = listener.applicationSwitchStarted(this);
                if (result != null)
                {
                    mApplicationSwitchCallbacks.add(result);
                }
            }
        }
    }
    
    /**
     * Stores the error and sets mState 9 for addListener to replay. Not synchronized itself;
     * WebApiAuthenticationCallback calls it while holding the Camera monitor.
     */
    public final void notifyAuthenticationFailed(final EnumCameraError error)
    {
        AdbLog.anonymousTraceVerbose("IWebApiAuthenticationCallback");
        mError = error;
        mState = 9;
        
        Set<ICameraListener> listeners = new HashSet<ICameraListener>(mListeners);
        for (ICameraListener listener : listeners)
        {
            listener.authenticationFailed(this, mError);
        }
    }
    
    /**
     * Ignored when mState is already 2, so at most one disconnected notification goes out between
     * reconnections. Otherwise mError is stored first so listeners and later replays see the same
     * error.
     */
    @Override
    public final void notifyDisconnected(EnumCameraError error)
    {
        if (mState == 2)
            return;
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
        mError = error;
        mState = 2;
        
        // Unlike the other notify methods, this iterates mListeners directly rather than a copy.
        for (ICameraListener listener : mListeners)
        {
            listener.disconnected(this, mError);
        }
    }
    
    /**
     * Stores the error and sets mState 5, which removeListener treats as a state that does not
     * trigger destroy. Called from the constructor as well as from the version callback.
     */
    public final void notifyGetVersionFailed(EnumCameraError error)
    {
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
        mError = error;
        mState = 5;
        
        Set<ICameraListener> listeners = new HashSet<ICameraListener>(mListeners);
        for (ICameraListener listener : listeners)
        {
            listener.getVersionFailed(this, mError);
        }
    }
    
    /**
     * Moves mState to 4; WebApiVersionCallback then goes straight on to startEventNotification and
     * the SetLanguage request.
     */
    public final void notifyGetVersionSucceeded()
    {
        AdbLog.trace();
        mState = 4;
        for (ICameraListener listener : mListeners)
        {
            listener.getVersionSucceeded();
        }
    }
    
    /**
     * Runs once SetLanguage has answered. It asks for the CameraApplication property (the result
     * is ignored), marks the editor's language as set, and has the editor either load its editing
     * info or initialize its app-event source. It then registers the app-event error listener that
     * destroy later removes.
     */
    public final void onLanguageSet()
    {
        AdbLog.trace();
        AdbLog.trace();
        IPropertyKey key = mCameraProperty.getProperty(EnumCameraProperty.CameraApplication);
        if (key.canGetValue())
        {
            // Only issues the request; every callback method is empty, so nothing here depends on
            // the answer.
            key.getValue(new IPropertyKeyCallback(){

                @Override
                public final void getValueFailed(BaseCamera camera, IPropertyKey key, EnumErrorCode errorCode)
                {
                }

                @Override
                public final void getValueSucceeded(BaseCamera camera, IPropertyKey key, IPropertyValue value, IPropertyValue[] values)
                {
                }

                @Override
                public final void setValueFailed(BaseCamera camera, IPropertyKey key, EnumErrorCode errorCode)
                {
                }

                @Override
                public final void setValueSucceeded(BaseCamera camera, IPropertyKey key, IPropertyValue value)
                {
                }
                
            });
        }
        
        // The first canEdit call discards its result; the second one chooses between fetching
        // editing info and initializing the editor's app-event source.
        RemoteRoot remoteRoot = mRemoteRoot;
        Editor editor = remoteRoot.mEditor;
        editor.mOperation.canEdit();
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
        // Set before the branch so that whatever the branch starts already sees the language as
        // set.
        editor.mIsLanguageSet = true;
        if (editor.mOperation.canEdit())
        {
            editor.getEditingInfo();
        }
        else
        {
            editor.mAppEvent.initialize(editor.mCamera, editor.mExecuter);
        }
        
        // From here on app-event errors are handled; mIsSetLanguage tells destroy that this
        // listener must be removed.
        mWebApiAppEvent.addListener(mWebApiAppEventListener);
        mIsSetLanguage = true;
    }
    
    /**
     * After removing the listener, destroys the camera once nobody listens, unless mState is 2, 5,
     * 7 or 9 (disconnected or destroying, version failed, event setup failed, authentication
     * failed). In those states the camera is kept.
     */
    @Override
    public final synchronized void removeListener(ICameraListener listener)
    {
        super.removeListener(listener);
        
        if (mState != 2 && mState != 5 && mState != 7 && mState != 9 && mListeners.isEmpty())
        {
            ICameraDestroyCallback destroyCallback = new ICameraDestroyCallback(){
                @Override
                public final void destroyed()
                {
                }
            };
            // The callback does nothing; destroy needs one and calls it when teardown completes.
            destroy(destroyCallback);
        }
    }
    
    /**
     * Runs the SetCurrentTime operation only when it is in the operation map and reports it can
     * execute; the result is ignored. Called after authentication succeeds.
     */
    public final synchronized void setCurrentTime()
    {
        boolean executable = true;
        EnumCameraOneShotOperation operation = EnumCameraOneShotOperation.SetCurrentTime;
        
        // Checks the map directly before calling getOperation, so cameras without this operation
        // skip it.
        if(mCameraOneShotOperation.mOperations.get(operation) == null)
        {
            executable = false;
        }
        if (executable)
        {
            executable = mCameraOneShotOperation.getOperation(operation).canExecute();
            
            if (executable)
            {
                ICameraOneShotOperationCallback operationCallback = new ICameraOneShotOperationCallback(){
                    @Override
                    public final void operationExecuted(BaseCamera camera, EnumCameraOneShotOperation operation, Object result)
                    {
                    }
                    
                    @Override
                    public final void executionFailed(BaseCamera camera, EnumCameraOneShotOperation operation, EnumErrorCode errorCode)
                    {
                    }
                };
                mCameraOneShotOperation.getOperation(operation).execute(operationCallback);
            }
        }
    }
    
    /**
     * Chooses and starts the event method that feeds mWebApiEvent. Major version 1 uses
     * ReceiveEvent or Dummy depending on the connected SSID. Major version 2 uses the highest
     * listed getEvent variant or plain GetEvent. Any other version reports setup failure. Must run
     * after onWebApiEnabled has assigned mWebApiExecuter and after WebApiVersion has set
     * mAppMajorVersion.
     */
    public final void startEventNotification()
    {
        String[] getEventVersions;
        
        AdbLog.trace();
        // The listener is added before the guard, so even a repeated call leaves
        // mWebApiEventListener attached.
        mWebApiEvent.addListener(mWebApiEventListener, EnumSet.noneOf(EnumWebApiEvent.class));
        // Guards against setting up the event method twice; mInitialized is set right after the
        // check passes.
        if (!Assertions2.isFalseThrow(mWebApiEvent.mInitialized))
        {
            return;
        }
        mWebApiEvent.mInitialized = true;
        mWebApiEvent.mCamera = this;
        mWebApiEvent.mDdXml = mDdXml;
        mWebApiEvent.mExecuter = mWebApiExecuter;
        
        // 0 after destroy, and then neither branch below matches.
        int appMajorVersion = mWebApiVersion.mAppMajorVersion;
        if (appMajorVersion == 1)
        {
            ConnectionInfo connectingCameraInfo = WifiControlUtil.getInstance().mConnectingCameraInfo;
            // A missing connection gives an empty SSID. Dummy is chosen only when
            // CameraDeviceUtils.deviceType returns 6 or 7 for it; any other result uses
            // ReceiveEvent.
            if (CameraDeviceUtils.deviceType(connectingCameraInfo == null ? "" : connectingCameraInfo.ssid, false) != 6)
            {
                ConnectionInfo connectingCameraInfo2 = WifiControlUtil.getInstance().mConnectingCameraInfo;
                if (CameraDeviceUtils.deviceType(connectingCameraInfo2 != null ? connectingCameraInfo2.ssid : "", false) != 7)
                {
                    mWebApiEvent.mEventMethod = new ReceiveEvent();
                    mWebApiEvent.mEventMethod.start(mWebApiEvent, mWebApiEvent.mDdXml);
                    return;
                }
            }
            mWebApiEvent.mEventMethod = new Dummy();
            mWebApiEvent.mEventMethod.start(mWebApiEvent, mWebApiEvent.mDdXml);
        }
        else if (appMajorVersion == 2)
        {
            // The getEvent versions listed for the camera service in the digital imaging
            // description; they stay null when that service lists no method types.
            getEventVersions = null;
            DigitalImagingDescription digitalImagingDescription = mDdXml.mDidXml;
            GetMethodTypes getMethodTypes = digitalImagingDescription.getGetMethodTypes(DigitalImagingDescription.EnumService.X_ScalarWebAPI_CameraService);
            if (getMethodTypes != null)
                getEventVersions = getMethodTypes.get(EnumWebApi.getEvent);
            
            mWebApiEvent.mEventMethod = null;
            // pick the newest getEvent version the camera supports
            if (getEventVersions != null)
            {
                // Each attempt builds the next lower variant only when setGetEventMethod rejects
                // the previous one.
                GetEventV18 event18 = new GetEventV18(mWebApiEvent.mCamera);
                if (!mWebApiEvent.setGetEventMethod(getEventVersions, event18))
                {
                    GetEventV17 event17 = new GetEventV17(mWebApiEvent.mCamera);
                    if (!mWebApiEvent.setGetEventMethod(getEventVersions, event17))
                    {
                        GetEventV16 event16 = new GetEventV16(mWebApiEvent.mCamera);
                        if (!mWebApiEvent.setGetEventMethod(getEventVersions, event16))
                        {
                            GetEventV15 event15 = new GetEventV15(mWebApiEvent.mCamera);
                            if (!mWebApiEvent.setGetEventMethod(getEventVersions, event15))
                            {
                                GetEventV14 event14 = new GetEventV14(mWebApiEvent.mCamera);
                                if (!mWebApiEvent.setGetEventMethod(getEventVersions, event14))
                                {
                                    GetEventV13 event13 = new GetEventV13(mWebApiEvent.mCamera);
                                    if (!mWebApiEvent.setGetEventMethod(getEventVersions, event13))
                                    {
                                        GetEventV12 event12 = new GetEventV12(mWebApiEvent.mCamera);
                                        if (!mWebApiEvent.setGetEventMethod(getEventVersions, event12))
                                        {
                                            GetEventV11 event11 = new GetEventV11(mWebApiEvent.mCamera);
                                            if (!mWebApiEvent.setGetEventMethod(getEventVersions, event11))
                                                Assertions2.shouldNeverReachHere();
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Fallback: when no version list exists or no variant is accepted, plain GetEvent is
            // used, so a method is always started in this branch.
            if (mWebApiEvent.mEventMethod == null)
            {
                GetEvent getEvent = new GetEvent(mWebApiEvent.mCamera);
                mWebApiEvent.mEventMethod = getEvent;
            }
            mWebApiEvent.mEventMethod.start(mWebApiEvent, mWebApiEvent.mDdXml);
            
        }
        else
        {
            // After the assertion helper, failure is reported through the event object's
            // setupFailed with its stored mError.
            Assertions2.shouldNeverReachHere();
            EnumErrorCode errorCode = mWebApiEvent.mError;
            mWebApiEvent.setupFailed(errorCode);
        }
    }
    
    /**
     * Results of authenticate. Both methods ignore calls after destroy. Success sets mState 8,
     * notifies listeners, then tries SetCurrentTime; failure goes through
     * notifyAuthenticationFailed.
     */
    public class WebApiAuthenticationCallback implements IWebApiAuthenticationCallback
    {
        
        @Override
        public final void authenticationFailed(final EnumErrorCode errorCode)
        {
            synchronized (Camera.this)
            {
                if (!mDestroyed)
                {
                    AdbLog.anonymousTraceVerbose("IWebApiAuthenticationCallback");
                    notifyAuthenticationFailed(EnumCameraError.valueOf(errorCode));
                }
            }
        }

        @Override
        public final void authenticationSucceeded()
        {
            synchronized (Camera.this)
            {
                if (!mDestroyed)
                {
                    AdbLog.anonymousTrace("IWebApiAuthenticationCallback");
                    // setCurrentTime runs only after every listener has been notified of success.
                    mState = 8;
                    for (ICameraListener listener : mListeners)
                    {
                        listener.authenticationSucceeded();
                    }
                    setCurrentTime();
                }
            }
        }
        
    }
    
    /**
     * Entry point of the connection sequence once the Web API clients are available from
     * WebApiManager.
     */
    public class WebApiManagerListener implements IWebApiManagerListener
    {
        /**
         * The executer is created first because every initialize call below takes it. The final
         * webApiEnabled notification comes only after all components are wired, so listeners can
         * use them at once.
         */
        @Override
        public final void onWebApiEnabled()
        {
            synchronized (Camera.this)
            {
                if (!mDestroyed)
                {
                    // A non-null executer means this already ran; a second enable signal is
                    // ignored rather than rebuilding components.
                    if (Assertions2.isNull(mWebApiExecuter))
                    {
                        AdbLog.anonymousTrace("IWebApiManagerListener");
                        mState = 3;
                        mWebApiExecuter = new WebApiExecuter(mWebApiVersion, mWebApiAuthentication, mWebApiManager.mClients, mDdXml);
                        
                        // The start/stop operations are initialized before the one-shot
                        // operations, which receive them as an argument.
                        mCameraStartStopOperation.initialize(Camera.this, mWebApiEvent, mWebApiExecuter);
                        mCameraOneShotOperation.initialize(Camera.this, mWebApiEvent, mWebApiExecuter, mCameraStartStopOperation, mDdXml);
                        mCameraProperty.initialize(Camera.this, mWebApiVersion, mWebApiEvent, mWebApiExecuter, mDdXml, mTaskExecuter);
                        mAppProperty.initialize(Camera.this, mWebApiEvent);
                        mWebApiStreamingStatus.addListener(mWebApiStreamingListener);
                        mWebApiStreamingStatus.initialize(Camera.this, mWebApiExecuter);
                        // Remote content is wired only when the description's service list
                        // contains "avContent"; a null list counts as absent.
                        if((mDdXml.mAvailableWebAPIServices != null) && mDdXml.mAvailableWebAPIServices.contains("avContent"))
                        {
                            mRemoteRoot.initialize(Camera.this, mWebApiExecuter, mWebApiStreamingStatus);
                        }
                        // WebApiVersion gets the executer only when a camera service exists.
                        if (mDdXml.hasCameraService())
                        {
                            mWebApiVersion.initialize(mWebApiExecuter, mDdXml);
                        }
                        // The executer is handed to authentication only if it has none yet and the
                        // description confirms access control. If it already has one, or the check
                        // fails, its state is set to ErrorOccured instead.
                        if(mDdXml.hasAccessControlService())
                        {
                            WebApiAuthentication authentication = mWebApiAuthentication;
                            WebApiExecuter executer = mWebApiExecuter;
                            DeviceDescription dd = mDdXml;
                            WebApiAuthentication.State errorState = WebApiAuthentication.State.ErrorOccured;
                            AdbLog.trace();
                            boolean executerUnset;
                            if (authentication.mExecuter != null)
                            {
                                ClassNameUtil.trimTag("AUTH");
                                executerUnset = false;
                            }
                            else
                            {
                                executerUnset = true;
                            }
                            if (!executerUnset)
                            {
                                authentication.mState = errorState;
                            }
                            else if (!Assertions2.isTrue(dd.hasAccessControlService(), "AUTH"))
                            {
                                authentication.mState = errorState;
                            }
                            else
                            {
                                authentication.mExecuter = executer;
                            }
                        }
                        // With a content sync service, the version step is a
                        // getInterfaceInformation query run on a thread pool, and the getVersions
                        // call in the else branch is not made here.
                        if (mDdXml.hasContentSyncService())
                        {
                            mSyncVersion = new WebApiSyncVersion(mWebApiExecuter);
                            WebApiSyncVersion syncVersion = mSyncVersion;
                            syncVersion.mCallback = mWebApiSyncVersionCallback;
                            final WebApiExecuter syncExecuter = syncVersion.mExecuter;
                            // Taken from the sync version object so the background task reports to
                            // the same callback the request was created with.
                            final WebApiSyncVersion.ConcreteGetInterfaceInformarion interfaceInformationCallback = syncVersion.mGetInterfaceInformationCallback;
                            if (Assertions2.isNotNull(syncExecuter.mWebApiClient, "WEBAPI"))
                            {
                                ThreadUtil.runOnThreadPool(new Runnable()
                                {
                                    @Override
                                    public final void run()
                                    {
                                        try
                                        {
                                            Objects.toString(syncExecuter.mWebApiClient.get(EnumWebApiService.CONTENTSYNC)
                                                    .getInterfaceInformation(interfaceInformationCallback));
                                            ClassNameUtil.trimTag("WEBAPI");
                                        }
                                        catch (Exception e)
                                        {
                                            ClassNameUtil.trimTag("WEBAPI");
                                            // Any exception from the request is turned into a
                                            // handleStatus call on the same callback, so a failure
                                            // is still reported through it.
                                            interfaceInformationCallback.handleStatus(13, "FATAL EXCEPTION");
                                        }
                                    }
                                });
                            }
                        }
                        else
                        {
                            // Without content sync, the version query goes straight to
                            // WebApiVersionCallback.
                            mWebApiVersion.getVersions(mWebApiVersionCallback);
                        }
                        // Listeners hear webApiEnabled before any version result; that matches the
                        // first step of every addListener replay that passes this stage.
                        for (ICameraListener listener : mListeners)
                        {
                            listener.webApiEnabled(Camera.this);
                        }
                    }
                }
            }
        }
    }
    
    /**
     * Result of the WebApiVersion query. Success with supported true sets mState 4, then starts
     * event notification, then issues SetLanguage. Unsupported versions and failures both end in
     * notifyGetVersionFailed.
     */
    public class WebApiVersionCallback implements IWebApiVersionCallback
    {

        @Override
        public final void getVersionFailed(EnumErrorCode errorCode)
        {
            synchronized (Camera.this)
            {
                if (!mDestroyed)
                {
                    AdbLog.anonymousTraceVerbose("IWebApiVersionCallback");
                    notifyGetVersionFailed(EnumCameraError.valueOf(errorCode));
                }
                return;
            }
        }

        @Override
        public final void getVersionSucceeded(boolean supported)
        {
            synchronized (Camera.this)
            {
                if (!mDestroyed)
                {
                    AdbLog.anonymousTraceVerbose("IWebApiVersionCallback");
                    // A reply that arrived but reports the version as unsupported becomes
                    // UnsupportedVersion.
                    if (!supported)
                    {
                        notifyGetVersionFailed(EnumCameraError.UnsupportedVersion);
                        return;
                    }
                    notifyGetVersionSucceeded();
                    // Event notification starts before SetLanguage is issued, so its setup result
                    // can arrive while the language request is still pending.
                    startEventNotification();
                    
                    AdbLog.trace();
                    
                    // onLanguageSet runs only from this operation's callback, so when SetLanguage
                    // can't execute the app-event listener is never registered and mIsSetLanguage
                    // stays false.
                    ICameraOneShotOperation operation = mCameraOneShotOperation.getOperation(EnumCameraOneShotOperation.SetLanguage);
                    if (operation.canExecute())
                    {
                        ICameraOneShotOperationCallback operationCallback = new ICameraOneShotOperationCallback(){
                            @Override
                            public final void operationExecuted(BaseCamera camera, EnumCameraOneShotOperation operation, Object result)
                            {
                                // Both outcomes check mDestroyed first, because the reply can
                                // arrive after destroy has torn the camera down; this callback
                                // does not take the Camera monitor.
                                if(mDestroyed)
                                {
                                    return;
                                }
                                onLanguageSet();
                            }
                            
                            @Override
                            public final void executionFailed(BaseCamera camera, EnumCameraOneShotOperation operation, EnumErrorCode errorCode)
                            {
                                if(mDestroyed)
                                {
                                    return;
                                }
                                // The failure path passes through the assertion helper before
                                // onLanguageSet.
                                Assertions2.shouldNeverReachHereThrow();
                                onLanguageSet();
                            }
                        };
                        operation.execute(operationCallback);
                    }
                }
                return;
            }
        }
    }

}
