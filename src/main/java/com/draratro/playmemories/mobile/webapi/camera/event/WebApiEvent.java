/*
 * Holds the state of one camera event session and relays it to listeners. Listeners register in a
 * setup set and, for each event type, in an ordered set. setupSucceeded, setupFailed,
 * errorOccurred and notifyWebApiEvent post work to the UI thread that reads these sets under this
 * object's lock. The plugged-in event method is a Dummy until setGetEventMethod adopts one whose
 * version matches, and it feeds API list changes back through updateAvailableApiList. destroy
 * stops that method, drops all listeners, replaces the executer and resets the status fields.
 */
package com.draratro.playmemories.mobile.webapi.camera.event;

import com.gallenor.android.gms.internal.clearcut.ClassNameUtil;
import com.gallenor.android.gms.internal.vision.Assertions2;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.device.DeviceDescription;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.EnumWebApi;
import com.draratro.playmemories.mobile.webapi.WebApiExecuter;
import com.draratro.playmemories.mobile.webapi.camera.event.param.EnumCameraStatus;
import com.draratro.playmemories.mobile.webapi.camera.event.param.EnumTriggeredContinuousError;
import com.draratro.playmemories.mobile.webapi.camera.event.param.FocalPosition;
import com.draratro.playmemories.mobile.webapi.camera.event.param.ShootMode;
import com.draratro.playmemories.mobile.webapi.camera.event.param.StorageInformation;
import com.draratro.playmemories.mobile.webapi.camera.event.param.battery.BatteryInfo;
import com.draratro.playmemories.mobile.webapi.camera.event.param.focus.EnumFocusStatus;
import com.draratro.playmemories.mobile.webapi.camera.event.param.scene.SceneRecognition;
import com.draratro.playmemories.mobile.webapi.camera.event.param.superslow.EnumSuperSlowRecTiming;
import com.draratro.playmemories.mobile.webapi.camera.event.param.tracking.EnumTrackingFocusStatus;
import com.draratro.playmemories.mobile.webapi.camera.event.param.viewangle.FocalPositionMarkerInfo;
import com.draratro.playmemories.mobile.webapi.camera.operation.result.TouchAfPositionResult;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKey;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class WebApiEvent {
    /**
     * Starts as a Dummy and is set back to a Dummy by destroy.
     */
    public AbstractEventMethod mEventMethod;
    public BaseCamera mCamera;
    public DeviceDescription mDdXml;
    /**
     * Listeners that get setup and error callbacks; every access here is made while holding this
     * object's lock.
     */
    public final HashSet<IWebApiEventListener> mSetupListeners;
    /**
     * Per event type, the listeners in insertion order. A listener only enters here through
     * addListener, which also puts it in mSetupListeners.
     */
    public final HashMap<EnumWebApiEvent, LinkedHashSet<IWebApiEventListener>> mNotifyEventListeners;
    public EnumSet<EnumWebApi> mAvailableApiList;
    /**
     * Last setup or error result. addListener replays it to listeners that join after mStarted is
     * set.
     */
    public EnumErrorCode mError;
    public boolean mLongPolling;
    public boolean mInitialized;
    public boolean mLiveviewStatus;
    public boolean mNoMedia;
    public boolean mStarted;
    public boolean mRestart;
    public boolean mIsProgramShifted;
    public TouchAfPositionResult mTouchAfPositionResult;
    public WebApiExecuter mExecuter;

    public EnumCameraStatus mCameraStatus;
    public EnumCameraStatus mPreviousCameraStatus;
    public ShootMode mShootMode;
    /**
     * Starts at -1 and is set back to -1 by destroy.
     */
    public int mZoomPosition;
    public SceneRecognition mSceneRecognition;
    public final ConcurrentHashMap<String, StorageInformation> mStorageInformations;
    public final ConcurrentHashMap<String, StorageInformation> mRecordableStorageInformations;
    public EnumFocusStatus mFocusStatus;
    public EnumTrackingFocusStatus mTrackingFocusStatus;
    public EnumTriggeredContinuousError mContinuousError;
    public EnumSuperSlowRecTiming mSuperSlowRecTiming;
    public BatteryInfo[] mBatteryInfos;
    public final AtomicInteger mLiveviewOrientation;
    public EnumErrorCode mErrorCode;
    public FocalPosition mFocalPosition;
    public ArrayList<FocalPositionMarkerInfo> mMarkerInfos;

    // Names that are not known API names are skipped.
    public static EnumSet<EnumWebApi> getEnumSet(String[] names) {
        EnumSet<EnumWebApi> enumSet = EnumSet.noneOf(EnumWebApi.class);
        for (String name : names) {
            try {
                enumSet.add(EnumWebApi.valueOf(name));
            }
            catch (IllegalArgumentException e) {}
        }
        return enumSet;
    }

    public WebApiEvent() {
        this.mEventMethod = new Dummy();
        this.mError = EnumErrorCode.OK;
        this.mSetupListeners = new HashSet<>();
        this.mNotifyEventListeners = new HashMap<>();
        this.mAvailableApiList = EnumSet.noneOf(EnumWebApi.class);
        // The chained assignment sets both the current and the previous status to Empty.
        this.mPreviousCameraStatus = this.mCameraStatus = EnumCameraStatus.Empty;
        this.mShootMode = new ShootMode();
        this.mZoomPosition = -1;
        this.mSceneRecognition = new SceneRecognition();
        this.mStorageInformations = new ConcurrentHashMap<>();
        this.mRecordableStorageInformations = new ConcurrentHashMap<>();
        this.mFocusStatus = EnumFocusStatus.Empty;
        this.mTrackingFocusStatus = EnumTrackingFocusStatus.Empty;
        this.mContinuousError = EnumTriggeredContinuousError.Empty;
        this.mSuperSlowRecTiming = EnumSuperSlowRecTiming.Empty;
        this.mBatteryInfos = new BatteryInfo[0];
        this.mLiveviewOrientation = new AtomicInteger(0);
        this.mErrorCode = EnumErrorCode.OK;
        this.mFocalPosition = new FocalPosition();
        this.mMarkerInfos = new ArrayList<>();
    }

    public final synchronized void addListener(IWebApiEventListener listener, EnumSet<EnumWebApiEvent> enumSet) {
        boolean contains = this.mSetupListeners.contains(listener);
        listener.toString();
        // A listener that is already registered returns here, so a second call cannot add event
        // types for it; remove it first.
        if (contains) {
            return;
        }
        this.mSetupListeners.add(listener);
        // Late joiners get the stored setup outcome at once, on the calling thread rather than the
        // UI thread, and while the lock is held.
        if (this.mStarted) {
            if (this.mError != EnumErrorCode.OK) {
                listener.setupFailed(this.mCamera, this.mError);
            } else {
                listener.setupSucceeded(this.mCamera);
            }
        }
        // Only requested types are visited. Each gets a LinkedHashSet created on first use, so
        // later registrations append to the same set.
        for (EnumWebApiEvent enumWebApiEvent : EnumWebApiEvent.values()) {
            if (!enumSet.contains(enumWebApiEvent)) continue;
            ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
            if (!this.mNotifyEventListeners.containsKey(enumWebApiEvent)) {
                this.mNotifyEventListeners.put(enumWebApiEvent, new LinkedHashSet<>());
            }
            this.mNotifyEventListeners.get(enumWebApiEvent).add(listener);
        }
    }

    public final void destroy() {
        this.mInitialized = false;
        // The event method is stopped and swapped before the lock is taken. Listener sets are then
        // cleared under the lock, so a posted notification runs either before the clear or after
        // it, never during it.
        this.mEventMethod.stop();
        this.mEventMethod = new Dummy();
        synchronized (this) {
            for (Object listener : this.mSetupListeners) {
                Objects.toString(listener);
            }
            this.mSetupListeners.clear();
            for (EnumWebApiEvent enumWebApiEvent : this.mNotifyEventListeners.keySet()) {
                for (Object listener : this.mNotifyEventListeners.get(enumWebApiEvent)) {
                    Objects.toString(listener);
                }
            }
            this.mNotifyEventListeners.clear();
        }
        // Fresh executer. mAvailableApiList, mError and mStarted are not touched here and keep
        // their values.
        this.mExecuter = new WebApiExecuter();
        this.mPreviousCameraStatus = this.mCameraStatus = EnumCameraStatus.Empty;
        this.mFocusStatus = EnumFocusStatus.Empty;
        this.mTrackingFocusStatus = EnumTrackingFocusStatus.Empty;
        this.mContinuousError = EnumTriggeredContinuousError.Empty;
        this.mZoomPosition = -1;
    }

    public final void errorOccurred(final EnumErrorCode enumErrorCode) {
        // The task copies the listeners into an array under the lock and calls them outside it, so
        // listeners can add or remove listeners without changing the current pass.
        ThreadUtil.postToUiThread(new Runnable(){

            @Override
            public void run() {
                int i;
                IWebApiEventListener[] listeners;
                int size;
                synchronized (WebApiEvent.this) {
                    size = WebApiEvent.this.mSetupListeners.size();
                    listeners = new IWebApiEventListener[size];
                    WebApiEvent.this.mSetupListeners.toArray(listeners);
                    i = 0;
                }
                while (i < size) {
                    listeners[i].errorOccurred(WebApiEvent.this.mCamera, enumErrorCode);
                    ++i;
                }
            }
        });
        // Written on the calling thread after posting and without the lock; the posted task uses
        // the parameter, not this field.
        this.mError = enumErrorCode;
    }

    public final EnumCameraStatus getCameraStatus() {
        return this.mCameraStatus;
    }

    public final HashMap<String, StorageInformation> getRecordableStorageInformation() {
        // Returns a copy, so callers can change it without affecting the shared map.
        return new HashMap<String, StorageInformation>(this.mRecordableStorageInformations);
    }

    public final boolean isAvailable(EnumWebApi enumWebApi) {
        return this.mAvailableApiList.contains(enumWebApi);
    }

    public final void notifyAvailableApiList() {
        EnumWebApiEvent enumWebApiEvent = EnumWebApiEvent.AvailableApiList;
        EnumSet<EnumWebApi> set = this.mAvailableApiList;
        // Sends a new array in enum declaration order, so listeners do not see later changes to
        // the set.
        this.notifyWebApiEvent(enumWebApiEvent, set.toArray(new EnumWebApi[set.size()]));
    }

    public final void notifyWebApiEvent(final EnumWebApiEvent enumWebApiEvent, final Object object) {
        ThreadUtil.postToUiThread(new Runnable(){

            @Override
            public void run() {
                // Unlike the setup callbacks, these listeners are called while the lock is held.
                synchronized (WebApiEvent.this) {
                    if (!WebApiEvent.this.mNotifyEventListeners.containsKey(enumWebApiEvent)) {
                        return;
                    }
                    // The copy lets listeners deregister during the calls without disturbing the
                    // iteration. Being a HashSet, it drops the insertion order, so the order
                    // within each group is unspecified.
                    HashSet<IWebApiEventListener> hashSet = new HashSet<>(WebApiEvent.this.mNotifyEventListeners.get(enumWebApiEvent));
                    // Property listeners are notified before all other listeners.
                    for (IWebApiEventListener listener : hashSet) {
                        if (!(listener instanceof IPropertyKey)) continue;
                        listener.notifyEvent(WebApiEvent.this.mCamera, enumWebApiEvent, object);
                    }
                    for (IWebApiEventListener listener : hashSet) {
                        if (listener instanceof IPropertyKey) continue;
                        listener.notifyEvent(WebApiEvent.this.mCamera, enumWebApiEvent, object);
                    }
                }
            }
        });
    }

    public final synchronized void removeListener(IWebApiEventListener listener) {
        boolean contains = this.mSetupListeners.contains(listener);
        listener.toString();
        // An unregistered listener leaves both structures unchanged. A registered one is removed
        // from the setup set and from every event type's set; empty per-type sets are kept.
        if (!contains) {
            return;
        }
        this.mSetupListeners.remove(listener);
        for (EnumWebApiEvent enumWebApiEvent : this.mNotifyEventListeners.keySet()) {
            this.mNotifyEventListeners.get(enumWebApiEvent).remove(listener);
        }
    }

    /**
     * Adopts the method only if its version equals one of the given strings; otherwise the current
     * method stays and false is returned. Example: versions {"1.0","1.1"} with method version
     * "1.1" adopts it and returns true. An empty array always returns false.
     */
    public final boolean setGetEventMethod(String[] versions, AbstractEventMethod abstractEventMethod) {
        for (String version : versions) {
            if (!version.equals(abstractEventMethod.getVersion())) continue;
            this.mEventMethod = abstractEventMethod;
            return true;
        }
        return false;
    }

    public final void setupFailed(final EnumErrorCode enumErrorCode) {
        ThreadUtil.postToUiThread(new Runnable(){

            @Override
            public void run() {
                int i;
                IWebApiEventListener[] listeners;
                int size;
                synchronized (WebApiEvent.this) {
                    size = WebApiEvent.this.mSetupListeners.size();
                    listeners = new IWebApiEventListener[size];
                    WebApiEvent.this.mSetupListeners.toArray(listeners);
                    i = 0;
                }
                while (i < size) {
                    listeners[i].setupFailed(WebApiEvent.this.mCamera, enumErrorCode);
                    ++i;
                }
            }
        });
        // Set on the calling thread after posting; addListener later replays it to new listeners.
        this.mError = enumErrorCode;
    }

    /**
     * Changes neither mError nor mStarted; it only posts the callbacks to the listeners copied
     * under the lock.
     */
    public final void setupSucceeded() {
        ThreadUtil.postToUiThread(new Runnable(){

            @Override
            public void run() {
                int i;
                IWebApiEventListener[] listeners;
                int size;
                synchronized (WebApiEvent.this) {
                    size = WebApiEvent.this.mSetupListeners.size();
                    listeners = new IWebApiEventListener[size];
                    WebApiEvent.this.mSetupListeners.toArray(listeners);
                    i = 0;
                }
                while (i < size) {
                    listeners[i].setupSucceeded(WebApiEvent.this.mCamera);
                    ++i;
                }
            }
        });
    }

    public final void updateAvailableApiList(EnumWebApi[] apis) {
        // The list reaches the event method only when both checks return true. Short-circuit
        // evaluation skips the check on getEvent when the check on apis fails.
        if (Assertions2.isNotNull(apis) && Assertions2.isFalseThrow(this.isAvailable(EnumWebApi.getEvent))) {
            this.mEventMethod.parseAvailableApiList(apis);
        }
    }

    /**
     * Each entry becomes its own posted notification, in the map's insertion order, so listeners
     * receive the events in that same order.
     */
    public final void notifyWebApiEvent(LinkedHashMap<EnumWebApiEvent, Object> linkedHashMap) {
        for (Map.Entry<EnumWebApiEvent, Object> entry : linkedHashMap.entrySet()) {
            this.notifyWebApiEvent(entry.getKey(), entry.getValue());
        }
    }

}
