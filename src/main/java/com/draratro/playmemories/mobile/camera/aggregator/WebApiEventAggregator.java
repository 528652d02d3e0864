/*
 * Merges the web API event streams of every camera in one camera group into a single view for
 * higher-level listeners. The aggregator subscribes to the camera manager for that group, keeps
 * one WebApiEvent per camera, and subscribes to each with the union of events its own listeners
 * want plus status, shoot mode and super slow rec timing. Incoming per-camera events are handed to
 * the listeners registered for that event through mReservedNotifyEvents, and the three cached
 * per-camera values back the aggregate queries. Public state-changing methods hold the object's
 * monitor, and after destroy every entry point returns early or reports Unknown or false.
 */
package com.draratro.playmemories.mobile.camera.aggregator;

import com.gallenor.android.gms.internal.clearcut.ClassNameUtil;
import com.gallenor.android.gms.internal.vision.Assertions2;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.ICameraManager;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.device.DeviceDescription;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.EnumWebApi;
import com.draratro.playmemories.mobile.webapi.camera.event.EnumWebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.event.IWebApiEventListener;
import com.draratro.playmemories.mobile.webapi.camera.event.WebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.event.param.CameraStatus;
import com.draratro.playmemories.mobile.webapi.camera.event.param.EnumCameraStatus;
import com.draratro.playmemories.mobile.webapi.camera.event.param.ShootMode;
import com.draratro.playmemories.mobile.webapi.camera.event.param.superslow.EnumSuperSlowRecTiming;
import com.draratro.playmemories.mobile.webapi.camera.event.param.superslow.SuperSlowRecTiming;
import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumShootMode;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class WebApiEventAggregator implements ICameraManager.ICameraManagerListener, IWebApiEventListener
{
    public boolean mDestroyed;
    public boolean mIsTopologySwitched;
    /**
     * Source of camera add and remove callbacks for mGroup; unsubscribed either by destroy or,
     * earlier, by topologySwitchStarted.
     */
    public final ICameraManager mCameraManager;
    public final EnumCameraGroup mGroup;
    /**
     * One entry per camera currently in the group; its key set is also the key set of
     * mCameraStatuses, mShootModes and mSuperSlowRecTimings, since cameraAdded and cameraRemoved
     * write all four together.
     */
    public HashMap<BaseCamera, WebApiEvent> mWebApiEvents = new HashMap<>();
    public HashSet<IWebApiEventAggregatedListener> mAggregatedListeners = new HashSet<>();
    /**
     * Event to listeners interested in it; a listener sits in one list per requested event, and a
     * key is dropped once its list becomes empty, so the key set is exactly the events some
     * listener still wants.
     */
    public HashMap<EnumWebApiEvent, List<IWebApiEventAggregatedListener>> mEventAndListeners = new HashMap<>();
    public HashMap<BaseCamera, EnumCameraStatus> mCameraStatuses = new HashMap<>();
    public HashMap<BaseCamera, EnumShootMode> mShootModes = new HashMap<>();
    public HashMap<BaseCamera, EnumSuperSlowRecTiming> mSuperSlowRecTimings = new HashMap<>();
    /**
     * First setup outcome per camera, true for success and false for failure; it has no entry
     * until a setup callback arrives and suppresses any later outcome for that camera until it is
     * removed.
     */
    public HashMap<BaseCamera, Boolean> mSetups = new HashMap<>();
    public final ReservedNotifyEvents mReservedNotifyEvents;

    public WebApiEventAggregator(ICameraManager cameraManager, EnumCameraGroup group)
    {
        mReservedNotifyEvents = new ReservedNotifyEvents();
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
        mCameraManager = cameraManager;
        mGroup = group;
        // Registration comes before seeding, and cameraAdded ignores a camera it already holds, so
        // a camera reported both by getCameras and by a callback is stored once.
        mCameraManager.addListener(mGroup, this);
        for (BaseCamera baseCamera : mCameraManager.getCameras(mGroup).values())
        {
            cameraAdded(baseCamera);
        }

    }

    public final synchronized void addListener(IWebApiEventAggregatedListener listener, EnumSet<EnumWebApiEvent> enumset)
    {
        if (mDestroyed)
        {
            return;
        }
        // Registration proceeds only when Assertions2.isFalse accepts that the listener is absent,
        // so a second addListener with the same listener, even with other events, changes nothing.
        if (Assertions2.isFalse(mAggregatedListeners.contains(listener)))
        {
            ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
            for (EnumWebApiEvent event : enumset)
            {
                List<IWebApiEventAggregatedListener> list = null;
                // Lists are created lazily, so an event appears as a key only once some listener
                // asks for it.
                if (!mEventAndListeners.containsKey(event))
                {
                    mEventAndListeners.put(event, new ArrayList<IWebApiEventAggregatedListener>());
                }
                list = mEventAndListeners.get(event);
                list.add(listener);
            }

            // A listener given an empty set is still stored here and still receives the setup
            // callbacks, but gets no event notifications.
            mAggregatedListeners.add(listener);
            // Resubscribes every camera so newly requested events start arriving.
            addWebApiEventListeners();
        }
    }

    /**
     * Callers addListener and removeListener hold the monitor while this runs; it reads
     * mWebApiEvents and mEventAndListeners.
     */
    public final void addWebApiEventListeners()
    {
        EnumSet<EnumWebApiEvent> enumset = getListeningEvents();
        for (WebApiEvent webApiEvent : mWebApiEvents.values())
        {
            // Removing first and then adding replaces the old subscription with the current union
            // instead of merging with it, so events no longer wanted stop arriving.
            webApiEvent.removeListener(this);
            webApiEvent.addListener(this, enumset);
        }

    }

    @Override
    public final synchronized void cameraAdded(BaseCamera baseCamera)
    {
        if (mDestroyed)
        {
            return;
        }
        boolean containsKey = mWebApiEvents.containsKey(baseCamera);
        Objects.toString(baseCamera);
        if (Assertions2.isFalse(containsKey))
        {
            ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
            // The map stores the WebApiEvent returned now; cameraRemoved and destroy later
            // unsubscribe through this stored instance.
            mWebApiEvents.put(baseCamera, baseCamera.getWebApiEvent());
            mWebApiEvents.get(baseCamera).addListener(this, getListeningEvents());
            // Seeding the three caches from the camera's current values lets the aggregate queries
            // answer before any change event for this camera arrives.
            mCameraStatuses.put(baseCamera, baseCamera.getWebApiEvent().getCameraStatus());
            mShootModes.put(baseCamera, baseCamera.getWebApiEvent().mShootMode.mCurrentShootMode);
            mSuperSlowRecTimings.put(baseCamera, baseCamera.getWebApiEvent().mSuperSlowRecTiming);
        }
    }

    @Override
    public final synchronized void cameraRemoved(BaseCamera baseCamera, com.draratro.playmemories.mobile.camera.ICameraManager.EnumRemovalReason enumremovalreason)
    {
        boolean containsKey = mWebApiEvents.containsKey(baseCamera);
        Objects.toString(baseCamera);
        // Unlike most methods this does not check mDestroyed; after destroy the maps are empty, so
        // containsKey is false and nothing happens.
        if (Assertions2.isTrue(containsKey))
        {
            ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
            mWebApiEvents.get(baseCamera).removeListener(this);
            mWebApiEvents.remove(baseCamera);
            mCameraStatuses.remove(baseCamera);
            mShootModes.remove(baseCamera);
            mSuperSlowRecTimings.remove(baseCamera);
            // mSetups is cleared too, so a camera that is added again can report a fresh setup
            // outcome.
            mSetups.remove(baseCamera);
        }
    }

    public final synchronized void destroy()
    {
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
        mDestroyed = true;
        // After topologySwitchStarted the listener was already removed from the manager, so it is
        // not removed a second time.
        if (!mIsTopologySwitched)
        {
            mCameraManager.removeListener(mGroup, this);
        }
        // Unsubscribing from every camera before clearing the maps stops further notifyEvent calls
        // from reaching this instance.
        for (BaseCamera baseCamera : mWebApiEvents.keySet())
        {
            mWebApiEvents.get(baseCamera).removeListener(this);
        }

        mWebApiEvents.clear();
        mCameraStatuses.clear();
        mShootModes.clear();
        mSuperSlowRecTimings.clear();
        mSetups.clear();
        // The reserved queue has its own lock, taken here while the aggregator lock is already
        // held, and is marked destroyed so it stops delivering.
        synchronized (mReservedNotifyEvents) {
            mReservedNotifyEvents.listenerAndEvents.clear();
            mReservedNotifyEvents.mDestroyed = true;
        }
    }

    // Unknown when the cameras disagree or there is no camera.
    public final synchronized EnumCameraStatus getAggregatedCameraStatus()
    {
        if (mDestroyed)
        {
            return EnumCameraStatus.Unknown;
        }
        EnumCameraStatus enumstatus = null;
        // Example: statuses {A, A} give A; {A, B} give Unknown at the second value; an empty map
        // leaves null, which becomes Unknown below.
        for (EnumCameraStatus enumstatus1 : mCameraStatuses.values())
        {
            if (enumstatus == null)
            {
                enumstatus = enumstatus1;
                continue;
            }
            if (enumstatus != enumstatus1)
            {
                enumstatus = EnumCameraStatus.Unknown;
                break;
            }
        }

        if (enumstatus == null)
        {
            enumstatus = EnumCameraStatus.Unknown;
        }
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
        return enumstatus;
    }

    // Unknown when the cameras disagree or there is no camera.
    public final EnumSuperSlowRecTiming getAggregatedSuperSlowRecTiming() {
    // Unknown is both the destroyed result and the disagreement marker assigned in the loop, so a
    // disagreement returns Unknown.
    EnumSuperSlowRecTiming enumStatus = EnumSuperSlowRecTiming.Unknown;
    synchronized (this) {
        if (!mDestroyed) {
            EnumSuperSlowRecTiming status = null;
            for (EnumSuperSlowRecTiming status2 : mSuperSlowRecTimings.values()) {
                if (status == null) {
                    status = status2;
                } else if (status != status2) {
                    status = enumStatus;
                    break;
                }
            }
            // A null status means no camera, and enumStatus then stays Unknown.
            if (status != null) {
                enumStatus = status;
            }
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
        }
    }

    return enumStatus;
    }

    // Events wanted by the listeners plus those needed to keep the cached per-camera state.
    public final EnumSet<EnumWebApiEvent> getListeningEvents()
    {
        // Example: listeners wanting only Zoom give {Zoom, CameraStatus, ShootMode,
        // SuperSlowRecTiming}; with no listeners the three cache events remain, so the caches keep
        // updating.
        EnumSet<EnumWebApiEvent> enumset = EnumSet.noneOf(EnumWebApiEvent.class);
        for (EnumWebApiEvent enumwebapievent : mEventAndListeners.keySet())
        {
            enumset.add(enumwebapievent);
        }

        // EnumSet ignores duplicates, so a listener that also asks for one of these three adds
        // nothing twice.
        enumset.add(EnumWebApiEvent.CameraStatus);
        enumset.add(EnumWebApiEvent.ShootMode);
        enumset.add(EnumWebApiEvent.SuperSlowRecTiming);
        return enumset;
    }

    public final synchronized boolean includeOneOrMore(EnumCameraStatus enumstatus)
    {
        if (mDestroyed)
        {
            return false;
        }
        boolean found = false;
        // Returns true as soon as any one camera has the given status; an empty map returns false.
        for (Iterator<EnumCameraStatus> iterator = mCameraStatuses.values().iterator(); iterator.hasNext();)
        {
            if (iterator.next() == enumstatus)
            {
                found = true;
                break;
            }
        }

        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
        return found;
    }

    // False when there is no camera.
    public final synchronized boolean isCompletelyAvailable(EnumWebApi webApi)
    {
        if (mDestroyed)
        {
            return false;
        }
        boolean allAvailable = false;
        // With an empty map the loop is skipped and the result stays false.
        if (!mWebApiEvents.isEmpty())
        {
            Iterator<WebApiEvent> iterator = mWebApiEvents.values().iterator();
            do
            {
                // Reaching the end of the iterator means every camera passed, which is the only
                // path that sets true; example: cameras available, not available breaks at the
                // second with false.
                if (!iterator.hasNext())
                {
                    allAvailable = true;
                    break;
                }
                if (!iterator.next().isAvailable(webApi))
                {
                    break;
                }
            } while (true);
        }
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
        return allAvailable;
    }

    public final synchronized boolean isPartlyAvailable(EnumWebApi webApi)
    {
        if (mDestroyed)
        {
            return false;
        }
        boolean anyAvailable = false;
        // True if any single camera reports the API available; no camera gives false.
        for (Iterator<WebApiEvent> iterator = mWebApiEvents.values().iterator(); iterator.hasNext();)
        {
            if (iterator.next().isAvailable(webApi))
            {
                anyAvailable = true;
                break;
            }
        }

        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
        return anyAvailable;
    }

    @Override
    public final synchronized void notifyEvent(BaseCamera baseCamera, EnumWebApiEvent enumEvent, Object value)
    {
        if (mDestroyed)
        {
            return;
        }
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
        // One of the three cache events with no interested listener has no key here, so only the
        // cache below is updated.
        if (mEventAndListeners.containsKey(enumEvent)) {
            for (final IWebApiEventAggregatedListener listener : mEventAndListeners.get(enumEvent)) {
                // Listeners are not called here; each listener and event pair is handed to
                // mReservedNotifyEvents, which delivers it.
                mReservedNotifyEvents.addAndNotify(listener, enumEvent);
            }
        }
        // Keep the cached per-camera state up to date.
        if (enumEvent.ordinal() != 1) {
            // An event with ordinal 1 casts value to CameraStatus, 24 to ShootMode and 68 to
            // SuperSlowRecTiming, so a payload of another type throws ClassCastException. The
            // caches are written after the listeners are reserved.
            if (enumEvent.ordinal() != 24) {
                if (enumEvent.ordinal() == 68) {
                    mSuperSlowRecTimings.put(baseCamera, ((SuperSlowRecTiming)value).mCurrentSuperSlowRecTiming);
                }
            } else {
                mShootModes.put(baseCamera, ((ShootMode)value).mCurrentShootMode);
            }
        } else {
            mCameraStatuses.put(baseCamera, ((CameraStatus)value).mCurrentStatus);
        }
    }

    public final void removeListener(IWebApiEventAggregatedListener listener)
    {
        synchronized (this) {
            if (mDestroyed) {
                return;
            }
            // Removal proceeds only when Assertions2.isTrue accepts that the listener is
            // registered.
            if (Assertions2.isTrue(mAggregatedListeners.contains(listener))) {
                ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
                mAggregatedListeners.remove(listener);
                // Emptied events are collected and removed after the loop because removing keys
                // from a HashMap while iterating its keySet throws
                // ConcurrentModificationException.
                List<EnumWebApiEvent> list = new ArrayList<>();
                for (EnumWebApiEvent event : mEventAndListeners.keySet()) {
                    @SuppressWarnings("null")
                    List<IWebApiEventAggregatedListener> listeners = mEventAndListeners.get(event);
                    // An event is queued for removal only when this listener was in its list and
                    // was the last one.
                    if (listeners.remove(listener) && listeners.isEmpty()) {
                        list.add(event);
                    }
                }
                for (EnumWebApiEvent remove : list) {
                    mEventAndListeners.remove(remove);
                }
                // Resubscribes with the smaller union so events nobody wants any more stop
                // arriving; the three cache events stay.
                addWebApiEventListeners();
            }
        }
    }

    @Override
    public final synchronized void setupFailed(BaseCamera camera, EnumErrorCode errorCode) {
        if (mDestroyed) {
            return;
        }
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
        // Only the first outcome per camera notifies; example: a failure followed by a retry that
        // succeeds still leaves false in mSetups, and setupSucceeded then returns early.
        if (!mSetups.containsKey(camera)) {
            for (final IWebApiEventAggregatedListener listener : mAggregatedListeners) {
                // Each listener gets its own runnable on the UI thread; the destroyed check runs
                // when it executes, so callbacks queued before destroy are dropped.
                ThreadUtil.postToUiThread(new Runnable() {
                    public final void run() {
                        if (WebApiEventAggregator.this.mDestroyed) {
                            return;
                        }
                        listener.moreThanOneSetupFailed();
                    }
                });
            }
            mSetups.put(camera, false);
        }
    }

    @Override
    public final synchronized void setupSucceeded(final BaseCamera baseCamera)
    {
        if (mDestroyed)
        {
            return;
        }
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
        // A camera that already has an outcome, failure or success, produces no second
        // notification.
        if (mSetups.containsKey(baseCamera))
        {
            return;
        }
        for (final IWebApiEventAggregatedListener listener : mAggregatedListeners)
        {
            ThreadUtil.postToUiThread(new Runnable() {
                public final void run() {
                    if (WebApiEventAggregator.this.mDestroyed) {
                        return;
                    }
                    listener.moreThanOneSetupSucceeded();
                }
            });
        }
        // Recorded after posting; the runnables run later on the UI thread, and mSetups is written
        // while this method still holds the monitor.
        mSetups.put(baseCamera, true);
    }

    @Override
    public final void cameraFailedToConnect()
    {
    }

    @Override
    public final void cameraFound(DeviceDescription devicedescription)
    {
    }

    @Override
    public final void errorOccurred(BaseCamera basecamera, EnumErrorCode enumerrorcode)
    {
    }

    @Override
    public final void primaryCameraChanged(BaseCamera basecamera)
    {
    }

    @Override
    public final ICameraManager.ITopologySwitchResult topologySwitchStarted(ICameraManager icameramanager)
    {
        // Once unsubscribed here, the flag tells destroy not to remove the listener again; the
        // null result is returned without any further handling.
        mCameraManager.removeListener(mGroup, this);
        mIsTopologySwitched = true;
        return null;
    }
}
