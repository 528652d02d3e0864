/*
 * Merges one camera property across all cameras of a group into a single view: one current value,
 * one list of candidates, and get/set flags that hold only when every camera allows them. A get or
 * set goes out to each camera whose web API is enabled. Outstanding replies are tracked per key in
 * per-camera callback maps, and one aggregated callback fires when the last camera answers or is
 * removed. Results stay cached in mCurrentValues and mValueCandidate until a camera state change,
 * a camera joining or leaving, or a finished set drops them. A refetch then compares the new value
 * with the previous one and notifies aggregated listeners on the UI thread. Most entry points are
 * synchronized on the aggregator, and the deferred retries and updaters take the same lock before
 * touching state.
 */
package com.draratro.playmemories.mobile.camera.aggregator;

import com.gallenor.android.gms.internal.clearcut.ClassNameUtil;
import com.gallenor.android.gms.internal.vision.Assertions2;
import java.util.Arrays;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.ICameraManager;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.device.DeviceDescription;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.camera.event.param.ExposureCompensation;
import com.draratro.playmemories.mobile.webapi.camera.event.param.color.ColorTemperature;
import com.draratro.playmemories.mobile.webapi.camera.property.CameraProperty;
import com.draratro.playmemories.mobile.webapi.camera.property.EnumCameraProperty;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKey;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKeyCallback;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyStateListener;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;
import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumWhiteBalanceMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

public final class CameraPropertyAggregator implements ICameraManager.ICameraManagerListener, IPropertyKeyCallback, IPropertyStateListener, BaseCamera.ICameraListener {
    /**
     * Source of the group's cameras and of add/remove events. Unregistered from here either by
     * topologySwitchStarted or by destroy, never by both.
     */
    public final ICameraManager mCameraManager;
    /**
     * Once true, the synchronized entry points and the delayed retries return without acting or
     * calling back.
     */
    public boolean mDestroyed;
    public final EnumCameraGroup mGroup;
    /**
     * Set when a topology switch has already removed the manager listener, so destroy skips that
     * step.
     */
    public boolean mIsTopologySwitched;
    /**
     * Cameras whose web API is enabled, filled by webApiEnabled. Only these take part in get/set
     * rounds and in the canGetValue/canSetValue checks.
     */
    public HashMap<BaseCamera, CameraProperty> mProperties = new HashMap<BaseCamera, CameraProperty>();

    /**
     * Presence of a key means a get round for it is open. getValue defers while it is present, and
     * doAggregatedGetValueCallback removes it.
     */
    public HashMap<IPropertyKey, ICameraPropertyAggregatorCallback> mAggregatedGetValueCallbacks = new HashMap<IPropertyKey, ICameraPropertyAggregatorCallback>();

    public HashMap<IPropertyKey, ICameraPropertyAggregatorCallback> mAggregatedSetValueCallbacks = new HashMap<IPropertyKey, ICameraPropertyAggregatorCallback>();

    /**
     * Per open round, true until any camera reports a failure.
     */
    public HashMap<IPropertyKey, AtomicBoolean> mAggregatedGetValueResults = new HashMap<IPropertyKey, AtomicBoolean>();

    public HashMap<IPropertyKey, AtomicBoolean> mAggregatedSetValueResults = new HashMap<IPropertyKey, AtomicBoolean>();

    /**
     * Per key, the cameras that still owe a reply, each with the caller's per-camera callback. The
     * round closes when this inner map becomes empty.
     */
    public HashMap<IPropertyKey, HashMap<BaseCamera, IPropertyKeyCallback>> mGetValueCallbacks = new HashMap<IPropertyKey, HashMap<BaseCamera, IPropertyKeyCallback>>();

    public HashMap<IPropertyKey, HashMap<BaseCamera, IPropertyKeyCallback>> mSetValueCallbacks = new HashMap<IPropertyKey, HashMap<BaseCamera, IPropertyKeyCallback>>();

    public HashMap<IPropertyKey, IPropertyValue> mSetValues = new HashMap<IPropertyKey, IPropertyValue>();

    /**
     * Aggregated current value per key. A missing key means not fetched or invalidated; a null
     * value means the cameras reported unequal values.
     */
    public HashMap<IPropertyKey, IPropertyValue> mCurrentValues = new HashMap<IPropertyKey, IPropertyValue>();

    /**
     * Candidate values common to all replying cameras, per key. Always null for ColorTemperature
     * and ExposureCompensation.
     */
    public HashMap<IPropertyKey, IPropertyValue[]> mValueCandidate = new HashMap<IPropertyKey, IPropertyValue[]>();

    /**
     * Snapshots taken by updateValue just before a refetch, read by mValueChangedCallback to
     * detect a change.
     */
    public HashMap<IPropertyKey, IPropertyValue> mPreviousCurrentValues = new HashMap<IPropertyKey, IPropertyValue>();

    public HashMap<IPropertyKey, IPropertyValue[]> mPreviousValueCandidate = new HashMap<IPropertyKey, IPropertyValue[]>();

    /**
     * Aggregated listeners per property. Its keys decide which camera properties get this
     * aggregator as state listener and which changes are notified.
     */
    public HashMap<EnumCameraProperty, HashSet<IPropertyStateAggregatedListener>> mListeners = new HashMap<EnumCameraProperty, HashSet<IPropertyStateAggregatedListener>>();

    /**
     * Last reported canGetValue per property. Only properties with an entry are rechecked by
     * updateCanGetValues.
     */
    public HashMap<EnumCameraProperty, AtomicBoolean> mCanGetValues = new HashMap<EnumCameraProperty, AtomicBoolean>();

    public HashMap<EnumCameraProperty, AtomicBoolean> mCanSetValues = new HashMap<EnumCameraProperty, AtomicBoolean>();

    public HashMap<EnumCameraProperty, AtomicBoolean> mIsAvailables = new HashMap<EnumCameraProperty, AtomicBoolean>();

    /**
     * Pending listener/property notifications shared with UI-thread runnables, guarded by its own
     * monitor rather than the aggregator's.
     */
    public final ReservedNotifyStateChanged mReservedNotifyStateChanged = new ReservedNotifyStateChanged();

    /**
     * One reusable PropertyUpdater per key. The remove-then-post debounce in onStateChanged needs
     * the same instance each time.
     */
    public HashMap<IPropertyKey, PropertyUpdater> mPropertyUpdaters = new HashMap<IPropertyKey, PropertyUpdater>();

    /**
     * Registers with the manager first, then runs cameraAdded on the cameras already in the group
     * so none are missed. Cameras join mProperties only later, when webApiEnabled fires.
     */
    public CameraPropertyAggregator(final ICameraManager cameraManager, final EnumCameraGroup group) {
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
        this.mCameraManager = cameraManager;
        this.mGroup = group;
        this.mCameraManager.addListener(group, this);
        for (final BaseCamera camera : this.mCameraManager.getCameras(group).values()) {
            cameraAdded(camera);
        }
    }

    /**
     * Folds one camera's current value into mCurrentValues during a get round. The first reply is
     * stored as is. A later reply that isEqual finds different sets the entry to null, and once
     * null it stays null for the rest of the round. For keys other than the two special ones, an
     * equal reply leaves the stored value untouched. Example: replies v1, v1, v2 leave v1, v1,
     * then null.
     */
    public final void aggregateCurrentValue(final IPropertyKey key, final IPropertyValue currentValue) {
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
        if (!this.mCurrentValues.containsKey(key)) {
            mCurrentValues.put(key, currentValue);
        }
        else if (mCurrentValues.get(key) != null) {
            if (mCurrentValues.get(key).isEqual(currentValue)) {
                // For these two keys isEqual alone is not enough. The numeric current setting is
                // compared separately, and on a mismatch a copy keeping the first camera's range
                // and step replaces the entry.
                if (key == EnumCameraProperty.ColorTemperature) {
                    ColorTemperature temperature = (ColorTemperature) mCurrentValues.get(key);
                    ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
                    // Cameras disagree on the current temperature: mark it as undetermined (-1)
                    if (temperature.mCurrentColorTemperature != ((ColorTemperature) currentValue).mCurrentColorTemperature) {
                        final EnumWhiteBalanceMode whiteBalanceMode = temperature.mWhiteBalanceMode;
                        temperature = new ColorTemperature(whiteBalanceMode.mString, -1,
                                temperature.mMaxColorTemperature, temperature.mMinColorTemperature,
                                temperature.mStepSizeOfColorTemperature);
                    }
                    mCurrentValues.put(key, temperature);
                } else if (key == EnumCameraProperty.ExposureCompensation) {
                    final ExposureCompensation compensation = (ExposureCompensation) mCurrentValues.get(key);
                    ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
                    // Cameras disagree on the current compensation: mark it as undetermined (Integer.MIN_VALUE)
                    mCurrentValues.put(key,
                            compensation.mCurrentExposureCompensation
                            != ((ExposureCompensation) currentValue).mCurrentExposureCompensation
                            ? new ExposureCompensation(Integer.MIN_VALUE, compensation.mMaxExposureCompensation,
                            compensation.mMinExposureCompensation, compensation.mStepIndexOfExposureCompensation)
                            : compensation);
                }
            } else {
                // Null marks disagreement. getValue still serves it as a cached answer because the
                // key is present.
                this.mCurrentValues.put(key, null);
            }
        }
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
    }

    /**
     * Narrows the candidate list to values every replying camera offers. The first reply is stored
     * as is. Each later reply keeps, in its own order, the entries isEqual matches in the stored
     * list. Example: stored [a, b, c] and reply [b, c, d] give [b, c]; a reply with nothing in
     * common gives an empty array.
     */
    public final void aggregateValueCandidate(final IPropertyKey key, final IPropertyValue[] currentValueCandidate) {
        // These keys carry their ranges inside the current value. Their candidate entry is still
        // put, as null, so getValue's cache check can succeed.
        if ((key == EnumCameraProperty.ColorTemperature) || (key == EnumCameraProperty.ExposureCompensation)) {
            mValueCandidate.put(key, null);
            ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
            return;
        }
        if (!this.mValueCandidate.containsKey(key)) {
            mValueCandidate.put(key, currentValueCandidate);
        } else {
            final IPropertyValue[] list = mValueCandidate.get(key);
            final ArrayList<IPropertyValue> matched = new ArrayList<IPropertyValue>();
            // A reply entry matching several stored entries is added once per match.
            for (final IPropertyValue candidate : currentValueCandidate) {
                for (final IPropertyValue aggregated : list) {
                    if (candidate.isEqual(aggregated)) {
                        matched.add(candidate);
                    }
                }
            }
            mValueCandidate.put(key, matched.toArray(new IPropertyValue[matched.size()]));
        }
        Arrays.toString((Object[]) currentValueCandidate);
        Arrays.toString((Object[]) this.mValueCandidate.get(key));
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
    }

    /**
     * Only subscribes to the camera's lifecycle; its properties are used after webApiEnabled puts
     * it into mProperties. The Assertions2 check on whether it is already tracked decides whether
     * to subscribe.
     */
    @Override
    public final synchronized void cameraAdded(final BaseCamera camera) {
        if (this.mDestroyed) {
            return;
        }
        boolean containsKey = this.mProperties.containsKey(camera);
        Objects.toString(camera);
        if (Assertions2.isFalse(containsKey)) {
            ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
            camera.addListener(this);
        }
    }

    /**
     * Detaches the camera, then settles whatever was waiting on it. It leaves mProperties before
     * the flag recomputation and refetch, so those see only the remaining cameras. The remove
     * calls may close an open round. A closed set round clears the value caches, and the refetch
     * loop then has no keys to visit.
     */
    @Override
    public final synchronized void cameraRemoved(BaseCamera camera, ICameraManager.EnumRemovalReason removalReason) {
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
        for (final EnumCameraProperty value : mListeners.keySet()) {
            if (mProperties.get(camera) != null) {
                mProperties.get(camera).getProperty(value).removeListener(this);
            }
        }
        this.mProperties.remove(camera);
        removeGetValueCallbacks(camera);
        removeSetValueCallbacks(camera);
        updateCanGetValues();
        updateCanSetValues();
        // updateValue removes the key from mCurrentValues, so iterate over a copy
        for (IPropertyKey key : new ArrayList<IPropertyKey>(mCurrentValues.keySet())) {
            updateValue(key);
        }
        camera.removeListener(this);
    }

    /**
     * True only when at least one camera is tracked and every tracked camera allows getting the
     * property. One refusing camera makes it false. An empty group is also false, which keeps
     * getValue from opening a round that no reply could ever close.
     */
    public final synchronized boolean canGetValue(final EnumCameraProperty property) {
        boolean canGetValue = false;
        if (this.mDestroyed) {
            return false;
        }
        if (!this.mProperties.isEmpty()) {
            canGetValue = true;
            final Iterator<CameraProperty> iterator = this.mProperties.values().iterator();
            while (iterator.hasNext()) {
                if (!((CameraProperty) iterator.next()).getProperty(property).canGetValue()) {
                    canGetValue = false;
                    break;
                }
            }
        }
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
        return canGetValue;
    }

    /**
     * Same all-cameras rule applied to canSetValue. setValue relies on it never to open a round
     * with zero cameras.
     */
    public final synchronized boolean canSetValue(final EnumCameraProperty property) {
        boolean canSetValue = false;
        if (this.mDestroyed) {
            return false;
        }
        if (!this.mProperties.isEmpty()) {
            canSetValue = true;
            final Iterator<CameraProperty> iterator = this.mProperties.values().iterator();
            while (iterator.hasNext()) {
                if (!((CameraProperty) iterator.next()).getProperty(property).canSetValue()) {
                    canSetValue = false;
                    break;
                }
            }
        }
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
        return canSetValue;
    }

    /**
     * Teardown order: the flag first, so entry points and pending retries stop; then manager and
     * property listeners; then camera listeners; then all state.
     */
    public final synchronized void destroy() {
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
        this.mDestroyed = true;
        // A topology switch has already unregistered from the manager.
        if (!this.mIsTopologySwitched) {
            this.mCameraManager.removeListener(this.mGroup, this);
        }
        for (final EnumCameraProperty value : mListeners.keySet()) {
            for (final CameraProperty cameraProperty : this.mProperties.values()) {
                cameraProperty.getProperty(value).removeListener(this);
            }
        }
        // cameraAdded subscribes before a camera reaches mProperties. The union with the manager's
        // current cameras therefore also covers cameras whose web API never came up.
        final HashSet<BaseCamera> listenedCameras = new HashSet<BaseCamera>(this.mProperties.keySet());
        listenedCameras.addAll(this.mCameraManager.getCameras(this.mGroup).values());
        for (final BaseCamera camera : listenedCameras) {
            camera.removeListener(this);
        }
        mProperties.clear();
        mAggregatedGetValueCallbacks.clear();
        mAggregatedSetValueCallbacks.clear();
        this.mAggregatedGetValueResults.clear();
        this.mAggregatedSetValueResults.clear();
        this.mGetValueCallbacks.clear();
        this.mSetValueCallbacks.clear();
        this.mSetValues.clear();
        this.mCurrentValues.clear();
        this.mValueCandidate.clear();
        this.mPreviousCurrentValues.clear();
        this.mPreviousValueCandidate.clear();
        this.mListeners.clear();
        this.mCanGetValues.clear();
        this.mCanSetValues.clear();
        this.mIsAvailables.clear();
        final ReservedNotifyStateChanged reservedNotifyStateChanged = this.mReservedNotifyStateChanged;
        // Marked destroyed under its own lock, so notification runnables already posted to the UI
        // thread deliver nothing.
        synchronized (reservedNotifyStateChanged) {
            reservedNotifyStateChanged.listenerAndEvents.clear();
            reservedNotifyStateChanged.mDestroyed = true;
        }
    }

    /**
     * Closes a get round once no camera is outstanding. The callback sees success only if no
     * camera failed, and it receives the merged cache entries. Removing the callback and result
     * entries lets a deferred getValue for the same key open a new round. If no round is open for
     * the key, it returns without calling back.
     */
    public final void doAggregatedGetValueCallback(final IPropertyKey key) {
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
        boolean aggregatedGetValueCallbacksContainsKey = this.mAggregatedGetValueCallbacks.containsKey(key);
        Objects.toString(key);
        if (!Assertions2.isTrue(aggregatedGetValueCallbacksContainsKey)) {
            return;
        }
        if (this.mAggregatedGetValueResults.get(key).get()) {
            this.mAggregatedGetValueCallbacks.get(key).getValueCompletelySucceeded(key, this.mCurrentValues.get(key), this.mValueCandidate.get(key));
        } else {
            this.mAggregatedGetValueCallbacks.get(key).moreThanOneGetValueFailed(key);
        }
        this.mAggregatedGetValueCallbacks.remove(key);
        this.mAggregatedGetValueResults.remove(key);
    }

    /**
     * Drops every cached value and candidate list, not only this key's. The next getValue for any
     * key then asks the cameras again instead of serving values read before the set.
     */
    public final void doAggregatedSetValueCallback(final IPropertyKey key) {
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
        this.mCurrentValues.clear();
        this.mValueCandidate.clear();
        boolean aggregatedSetValueCallbacksContainsKey = this.mAggregatedSetValueCallbacks.containsKey(key);
        Objects.toString(key);
        if (!Assertions2.isTrue(aggregatedSetValueCallbacksContainsKey)) {
            return;
        }
        if (this.mAggregatedSetValueResults.get(key).get()) {
            this.mAggregatedSetValueCallbacks.get(key).setValueCompletelySucceeded(key);
        } else {
            this.mAggregatedSetValueCallbacks.get(key).moreThanOneSetValueFailed();
        }
        this.mAggregatedSetValueCallbacks.remove(key);
        this.mAggregatedSetValueResults.remove(key);
    }

    /**
     * Serves from cache when both the current value and the candidate entry exist for the key,
     * including a null current value from disagreeing cameras. Otherwise it opens a round across
     * all tracked cameras. If a round for the key is already open, it retries after 300 ms on the
     * UI thread, so each key has at most one round and one aggregated callback at a time. If any
     * camera cannot get the value, the callback fails at once.
     */
    public final synchronized void getValue(final EnumCameraProperty type, final IPropertyKeyCallback keyCallback, final ICameraPropertyAggregatorCallback callback) {
        if (this.mDestroyed) {
            return;
        }
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
        boolean canGetValueResult = this.canGetValue(type);
        Objects.toString(type);
        if (Assertions2.isTrue(canGetValueResult)) {
            if (this.mCurrentValues.containsKey(type) && this.mValueCandidate.containsKey(type)) {
                callback.getValueCompletelySucceeded(type, this.mCurrentValues.get(type), this.mValueCandidate.get(type));
            } else {
                if (this.mAggregatedGetValueCallbacks.containsKey(type)) { //遅延実行
                    ThreadUtil.postDelayedOnUiThread(new Runnable() {
                        @Override
                        public final void run() {
                            if (CameraPropertyAggregator.this.mDestroyed) { //破棄されていたら、コールバックしない
                                return;
                            }
                            CameraPropertyAggregator.this.getValue(type, keyCallback, callback);
                        }
                    }, 300);
                    return;
                }
                // Registered before the requests go out, so any reply, even one delivered during
                // this loop, finds its entry. Replies without an entry are dropped.
                this.prepareForGetValue(type, keyCallback, callback);
                final Iterator<CameraProperty> iterator = this.mProperties.values().iterator();
                while (iterator.hasNext()) {
                    iterator.next().getProperty(type).getValue(this);
                }
            }
        } else {
            callback.moreThanOneGetValueFailed(type);
        }
    }

    @Override
    public final synchronized void getValueFailed(final BaseCamera camera, final IPropertyKey property, final EnumErrorCode errorCode) {
        if (this.mDestroyed) {
            return;
        }
        boolean getContainsKey = this.mGetValueCallbacks.containsKey(property);
        Objects.toString(property);
        if (!Assertions2.isTrue(getContainsKey)) {
            return;
        }
        final HashMap<BaseCamera, IPropertyKeyCallback> map = this.mGetValueCallbacks.get(property);
        boolean containsKeyCamera = map.containsKey(camera);
        Objects.toString(camera);
        if (!Assertions2.isTrue(containsKeyCamera)) {
            return;
        }
        boolean propertyContainsKey = this.mAggregatedGetValueResults.containsKey(property);
        Objects.toString(property);
        if (!Assertions2.isTrue(propertyContainsKey)) {
            return;
        }
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
        if (map.get(camera) != null) {
            map.get(camera).getValueFailed(camera, property, errorCode);
        }
        map.remove(camera);
        this.mAggregatedGetValueResults.get(property).getAndSet(false);
        if (map.isEmpty()) {
            doAggregatedGetValueCallback(property);
        }
    }

    @Override
    public final synchronized void getValueSucceeded(final BaseCamera camera, IPropertyKey property,
                                               IPropertyValue currentValue, IPropertyValue[] valueCandidate) {
        if (this.mDestroyed) {
            return;
        }
        boolean getContainsKey = this.mGetValueCallbacks.containsKey(property);
        Objects.toString(property);
        if (!Assertions2.isTrue(getContainsKey)) {
            return;
        }
        final HashMap<BaseCamera, IPropertyKeyCallback> map = this.mGetValueCallbacks.get(property);
        boolean containsKeyCamera = map.containsKey(camera);
        Objects.toString(camera);
        if (!Assertions2.isTrue(containsKeyCamera)) {
            return;
        }
        boolean propertyContainsKey = this.mAggregatedGetValueResults.containsKey(property);
        Objects.toString(property);
        if (!Assertions2.isTrue(propertyContainsKey)) {
            return;
        }
        Arrays.toString((Object[]) valueCandidate);
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
        if (map.get(camera) != null) {
            map.get(camera).getValueSucceeded(camera, property, currentValue, valueCandidate);
        }
        map.remove(camera);
        // Merging must happen before the round closes, because doAggregatedGetValueCallback reads
        // the merged entries.
        aggregateCurrentValue(property, currentValue);
        aggregateValueCandidate(property, valueCandidate);
        if (map.isEmpty()) {
            doAggregatedGetValueCallback(property);
        }
    }

    /**
     * Only ExposureCompensation can be unavailable, and only when its cached current value is null
     * because the cameras reported unequal values. With no entry yet it counts as available. Every
     * other property is available unless the aggregator is destroyed.
     */
    public final synchronized boolean isAvailable(final EnumCameraProperty property) {
        if (this.mDestroyed) {
            return false;
        }
        boolean isAvailable;
        if (property == EnumCameraProperty.ExposureCompensation) {
            isAvailable = !this.mCurrentValues.containsKey(property) || (this.mCurrentValues.get(property) != null);
        } else {
            isAvailable = true;
        }
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
        return isAvailable;
    }

    /**
     * Compares only the numeric current temperature of the updateValue snapshot and of the fresh
     * aggregate. Both entries must be present and non-null, which mValueChangedCallback checks
     * first. Going from the undetermined -1 to 5500 counts as a change.
     */
    public final boolean isColorTemperatureCurrentValueChanged() {
        final int previousColorTemperature = ((ColorTemperature) this.mPreviousCurrentValues.get(EnumCameraProperty.ColorTemperature)).mCurrentColorTemperature;
        final int currentColorTemperature = ((ColorTemperature) this.mCurrentValues.get(EnumCameraProperty.ColorTemperature)).mCurrentColorTemperature;
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
        return previousColorTemperature != currentColorTemperature;
    }

    /**
     * Same comparison for ExposureCompensation's current setting, where Integer.MIN_VALUE marks
     * disagreement.
     */
    public final boolean isExposureCompensationCurrentValueChanged() {
        final int previousExposureCompensation = ((ExposureCompensation) this.mPreviousCurrentValues.get(EnumCameraProperty.ExposureCompensation)).mCurrentExposureCompensation;
        final int currentExposureCompensation = ((ExposureCompensation) this.mCurrentValues.get(EnumCameraProperty.ExposureCompensation)).mCurrentExposureCompensation;
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
        return previousExposureCompensation != currentExposureCompensation;
    }

    /**
     * Queues this property for each aggregated listener and delivers on the UI thread. A runnable
     * is posted only when the listener/property pair is newly queued. The first runnable to run
     * delivers and clears everything queued, so repeated changes collapse into one call per pair.
     * Example: two calls for P with listener L post one runnable, which calls
     * L.onMoreThanOneStateChanged(P) once.
     */
    public final void notifyStateChanged(final IPropertyKey property) {
        boolean containsKey = this.mListeners.containsKey(property);
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
        if (!containsKey) {
            return;
        }
        for (final IPropertyStateAggregatedListener listener : this.mListeners.get(property)) {
            ReservedNotifyStateChanged reservedNotifyStateChanged = this.mReservedNotifyStateChanged;
            synchronized (reservedNotifyStateChanged) {
                if (!reservedNotifyStateChanged.listenerAndEvents.containsKey(listener)) {
                    reservedNotifyStateChanged.listenerAndEvents.put(listener, new HashSet<IPropertyKey>());
                }
                if (reservedNotifyStateChanged.listenerAndEvents.get(listener).add(property)) {
                    ThreadUtil.postToUiThread(new Runnable() {
                        @Override
                        public final void run() {
                            // Same monitor as the queueing side. Pairs queued after the clear
                            // below find an empty set, so add returns true and they post their own
                            // runnable.
                            synchronized (reservedNotifyStateChanged) {
                                if (reservedNotifyStateChanged.mDestroyed) {
                                    return;
                                }
                                for (final IPropertyStateAggregatedListener key : reservedNotifyStateChanged.listenerAndEvents.keySet()) {
                                    final Iterator<IPropertyKey> eventIterator = reservedNotifyStateChanged.listenerAndEvents.get(key).iterator();
                                    while (eventIterator.hasNext()) {
                                        key.onMoreThanOneStateChanged(eventIterator.next());
                                    }
                                }
                                reservedNotifyStateChanged.listenerAndEvents.clear();
                            }
                        }
                    });
                }
            }
        }
    }

    @Override
    public final synchronized void onStateChanged(final BaseCamera camera, final IPropertyKey property) {
        if (this.mDestroyed) {
            return;
        }
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
        boolean listenersContainsKey = this.mListeners.containsKey(property);
        Objects.toString(property);
        if (!Assertions2.isTrue(listenersContainsKey)) {
            return;
        }
        if (!this.mPropertyUpdaters.containsKey(property)) {
            this.mPropertyUpdaters.put(property, new PropertyUpdater(property));
        }
        ThreadUtil.removeCallbacksOnUiThread(this.mPropertyUpdaters.get(property));
        ThreadUtil.postToUiThread(this.mPropertyUpdaters.get(property));
    }

    /**
     * Opens a get round. The result starts true and flips on the first failure. Every tracked
     * camera is entered with the caller's per-camera callback. The outer map entry is reused
     * across rounds; only its inner map empties.
     */
    public final void prepareForGetValue(final IPropertyKey property, final IPropertyKeyCallback keyCallback, final ICameraPropertyAggregatorCallback callback) {
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
        this.mAggregatedGetValueResults.put(property, new AtomicBoolean(true));
        mAggregatedGetValueCallbacks.put(property, callback);
        if (!this.mGetValueCallbacks.containsKey(property)) {
            this.mGetValueCallbacks.put(property, new HashMap<BaseCamera, IPropertyKeyCallback>());
        }
        final Iterator<BaseCamera> iterator = this.mProperties.keySet().iterator();
        while (iterator.hasNext()) {
            this.mGetValueCallbacks.get(property).put(iterator.next(), keyCallback);
        }
    }

    /**
     * Set-side twin of prepareForGetValue, over mSetValueCallbacks and mAggregatedSetValueResults.
     */
    public final void prepareForSetValue(final EnumCameraProperty type, final IPropertyKeyCallback keyCallback, final ICameraPropertyAggregatorCallback callback) {
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
        this.mAggregatedSetValueResults.put(type, new AtomicBoolean(true));
        mAggregatedSetValueCallbacks.put(type, callback);
        if (!this.mSetValueCallbacks.containsKey(type)) {
            this.mSetValueCallbacks.put(type, new HashMap<BaseCamera, IPropertyKeyCallback>());
        }
        final Iterator<BaseCamera> iterator = this.mProperties.keySet().iterator();
        while (iterator.hasNext()) {
            this.mSetValueCallbacks.get(type).put(iterator.next(), keyCallback);
        }
    }

    /**
     * Treats a removed camera as having answered every open get round it was part of, without
     * recording a failure for it. If it was the last outstanding camera, the round closes with the
     * result gathered so far.
     */
    public final void removeGetValueCallbacks(final BaseCamera camera) {
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
        for (final IPropertyKey key : mGetValueCallbacks.keySet()) {
            final HashMap<BaseCamera, IPropertyKeyCallback> values = mGetValueCallbacks.get(key);
            if (values.containsKey(camera)) {
                values.remove(camera);
                if (values.isEmpty()) {
                    doAggregatedGetValueCallback(key);
                }
            }
        }
    }

    /**
     * Same for set rounds. Closing one here also clears the value caches through
     * doAggregatedSetValueCallback.
     */
    public final void removeSetValueCallbacks(final BaseCamera camera) {
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
        for (final IPropertyKey key : mSetValueCallbacks.keySet()) {
            final HashMap<BaseCamera, IPropertyKeyCallback> values = mSetValueCallbacks.get(key);
            if (values.containsKey(camera)) {
                values.remove(camera);
                if (values.isEmpty()) {
                    doAggregatedSetValueCallback(key);
                }
            }
        }
    }

    /**
     * Sends one value to every tracked camera and reports once all have answered. It fails at once
     * if any camera cannot set the value. If a set round for the key is open, it retries after 300
     * ms under the aggregator lock, so calls for one key run one after another while different
     * keys can run side by side.
     */
    public final synchronized void setValue(final EnumCameraProperty type, final IPropertyKeyCallback keyCallback, final IPropertyValue value, final ICameraPropertyAggregatorCallback callback) {
        if (this.mDestroyed) {
            return;
        }
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
        boolean canSetValueResult = this.canSetValue(type);
        Objects.toString(type);
        if (!Assertions2.isTrue(canSetValueResult)) {
            callback.moreThanOneSetValueFailed();
            return;
        }
        if (this.mAggregatedSetValueCallbacks.containsKey(type)) {
            ThreadUtil.postDelayedOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    synchronized (CameraPropertyAggregator.this) {
                        if (CameraPropertyAggregator.this.mDestroyed) {
                            return;
                        }
                        CameraPropertyAggregator.this.setValue(type, keyCallback, value, callback);
                    }
                }
            }, 300);
            return;
        }
        this.prepareForSetValue(type, keyCallback, callback);
        final Iterator<CameraProperty> iterator = this.mProperties.values().iterator();
        while (iterator.hasNext()) {
            iterator.next().getProperty(type).setValue(this, value);
        }
    }

    @Override
    public final synchronized void setValueFailed(final BaseCamera camera, final IPropertyKey property, final EnumErrorCode errorCode) {
        if (this.mDestroyed) {
            return;
        }
        boolean propertyContainsKey = this.mSetValueCallbacks.containsKey(property);
        Objects.toString(property);
        if (!Assertions2.isTrue(propertyContainsKey)) {
            return;
        }
        final HashMap<BaseCamera, IPropertyKeyCallback> map = this.mSetValueCallbacks.get(property);
        boolean cameraSetValueContainsKey = map.containsKey(camera);
        Objects.toString(camera);
        if (Assertions2.isTrue(cameraSetValueContainsKey)) {
            boolean aggregatedSetValueContainsKey = this.mAggregatedSetValueResults.containsKey(property);
            Objects.toString(property);
            if (!Assertions2.isTrue(aggregatedSetValueContainsKey)) {
                return;
            }
            ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
            if (map.get(camera) != null) {
                map.get(camera).setValueFailed(camera, property, errorCode);
            }
            map.remove(camera);
            this.mAggregatedSetValueResults.get(property).getAndSet(false);
            if (map.isEmpty()) {
                doAggregatedSetValueCallback(property);
            }
        }
    }

    @Override
    public final synchronized void setValueSucceeded(final BaseCamera camera, final IPropertyKey property, final IPropertyValue value) {
        if (this.mDestroyed) {
            return;
        }
        boolean setValueCallbacksContainsKey = this.mSetValueCallbacks.containsKey(property);
        Objects.toString(property);
        if (!Assertions2.isTrue(setValueCallbacksContainsKey)) {
            return;
        }
        final HashMap<BaseCamera, IPropertyKeyCallback> map = this.mSetValueCallbacks.get(property);
        boolean mapContainsKey = map.containsKey(camera);
        Objects.toString(camera);
        if (!Assertions2.isTrue(mapContainsKey)) {
            return;
        }
        boolean mAggregatedSetValueResultsContainsKey = this.mAggregatedSetValueResults.containsKey(property);
        Objects.toString(property);
        if (Assertions2.isTrue(mAggregatedSetValueResultsContainsKey)) {
            ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
            if (map.get(camera) != null) {
                map.get(camera).setValueSucceeded(camera, property, value);
            }
            map.remove(camera);
            if (map.isEmpty()) {
                doAggregatedSetValueCallback(property);
            }
        }
    }

    @Override
    public final ICameraManager.ITopologySwitchResult topologySwitchStarted(ICameraManager manager) {
        this.mCameraManager.removeListener(this.mGroup, this);
        this.mIsTopologySwitched = true;
        return null;
    }

    /**
     * Recomputes canGetValue for each property that already has a cached flag. Only on a flip does
     * it store the new flag and notify. Replacing the value of an existing key is not a structural
     * change to a HashMap, so looping over its keySet stays valid.
     */
    public final void updateCanGetValues() {
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
        for (final EnumCameraProperty type : mCanGetValues.keySet()) {
            boolean canGetValue = (boolean) this.mCanGetValues.get(type).get();
            boolean canGetValueResult = this.canGetValue(type);
            if (canGetValue == canGetValueResult) {
                continue;
            }
            this.mCanGetValues.put(type, new AtomicBoolean(canGetValueResult));
            this.notifyStateChanged(type);
        }
    }

    /**
     * Set-side twin of updateCanGetValues, over mCanSetValues.
     */
    public final void updateCanSetValues() {
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
        for (final EnumCameraProperty type : mCanSetValues.keySet()) {
            boolean canSetValue = (boolean) this.mCanSetValues.get(type).get();
            boolean canSetValueResult = this.canSetValue(type);
            if (canSetValue == canSetValueResult) {
                continue;
            }
            this.mCanSetValues.put(type, new AtomicBoolean(canSetValueResult));
            this.notifyStateChanged(type);
        }
    }

    /**
     * Invalidates one key's cache and refetches it. The current value and candidates move to the
     * previous-value maps first, so the change check can compare old with new. With the entries
     * gone, getValue cannot answer from cache and opens a round. The key must be an
     * EnumCameraProperty, or the cast below throws.
     */
    public final void updateValue(final IPropertyKey property) {
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
        if (this.mCurrentValues.containsKey(property)) {
            mPreviousCurrentValues.put(property, mCurrentValues.get(property));
            mCurrentValues.remove(property);
        }
        if (this.mValueCandidate.containsKey(property)) {
            mPreviousValueCandidate.put(property, mValueCandidate.get(property));
            mValueCandidate.remove(property);
        }
        // A white balance change also invalidates the color temperature
        if (property == EnumCameraProperty.WhiteBalance) {
            // Only the cache is dropped here; no refetch starts for ColorTemperature, so its new
            // value is read on the next getValue for it.
            if (mCurrentValues.containsKey(EnumCameraProperty.ColorTemperature)) {
                mPreviousCurrentValues.put(EnumCameraProperty.ColorTemperature, mCurrentValues.get(EnumCameraProperty.ColorTemperature));
                mCurrentValues.remove(EnumCameraProperty.ColorTemperature);
            }
            if (mValueCandidate.containsKey(EnumCameraProperty.ColorTemperature)) {
                mPreviousValueCandidate.put(EnumCameraProperty.ColorTemperature, mValueCandidate.get(EnumCameraProperty.ColorTemperature));
                mValueCandidate.remove(EnumCameraProperty.ColorTemperature);
            }
        }
        // The refetch refills the caches and, once complete, runs the change checks. If a round
        // for this key is already open, getValue defers it.
        this.getValue((EnumCameraProperty) property, mNullPropertyKeyCallback, mValueChangedCallback);
    }

    /**
     * Receives the outcome of refetches started by updateValue and decides whether to notify. If
     * either side is null, the reference test decides: null to a value or a value to null
     * notifies, and null to null does not. With no previous snapshot, any non-null result
     * notifies. For two non-null values, the range-style keys compare only their current setting
     * and all others use isEqual. Failures and set outcomes are ignored.
     */
    private final ICameraPropertyAggregatorCallback mValueChangedCallback = new ICameraPropertyAggregatorCallback() {
        @Override
        public final void getValueCompletelySucceeded(final IPropertyKey property, final IPropertyValue currentValue, final IPropertyValue[] valueCandidate) {
            final IPropertyValue previousValue = mPreviousCurrentValues.get(property);
            boolean changed = previousValue != currentValue;
            if (previousValue != null && currentValue != null) {
                if (property == EnumCameraProperty.ColorTemperature) {
                    changed = isColorTemperatureCurrentValueChanged();
                } else if (property == EnumCameraProperty.ExposureCompensation) {
                    changed = isExposureCompensationCurrentValueChanged();
                } else {
                    changed = !previousValue.isEqual(currentValue);
                }
            }
            if (changed) {
                notifyStateChanged(property);
            }
        }

        @Override
        public final void moreThanOneGetValueFailed(final IPropertyKey property) {
        }

        @Override
        public final void moreThanOneSetValueFailed() {
        }

        @Override
        public final void setValueCompletelySucceeded(final IPropertyKey property) {
        }
    };

    /**
     * The camera becomes a member: it is stored in mProperties for later rounds and flag checks,
     * and subscribed on each property with aggregated listeners. A round already open keeps its
     * original cameras. Remove-then-post makes several cameras coming up together trigger one
     * refresh.
     */
    @Override
    public final synchronized void webApiEnabled(final BaseCamera camera) {
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
        this.mProperties.put(camera, camera.getCameraProperty());
        for (final EnumCameraProperty key : this.mListeners.keySet()) {
            this.mProperties.get(camera).getProperty(key).addListener(this);
        }
        ThreadUtil.removeCallbacksOnUiThread(this.mUpdatePropertiesRunnable);
        ThreadUtil.postToUiThread(this.mUpdatePropertiesRunnable);
    }

    /**
     * Debounced refresh for one key. Running it recomputes both flag sets, then refetches the key,
     * all under the aggregator lock so the steps do not interleave with camera replies.
     */
    public class PropertyUpdater implements Runnable {
        public final IPropertyKey mProperty;

        public PropertyUpdater(final IPropertyKey property) {
            this.mProperty = property;
        }

        @Override
        public final void run() {
            synchronized (CameraPropertyAggregator.this) {
                CameraPropertyAggregator.this.updateCanGetValues();
                CameraPropertyAggregator.this.updateCanSetValues();
                CameraPropertyAggregator.this.updateValue(this.mProperty);
            }
        }

    }

    /**
     * No-op callbacks. Internal refetches pass mNullPropertyKeyCallback for each camera; their
     * aggregated result goes to mValueChangedCallback.
     */
    public final IPropertyKeyCallback mNullPropertyKeyCallback = new IPropertyKeyCallback() {
        @Override
        public final void getValueFailed(final BaseCamera camera, final IPropertyKey key, final EnumErrorCode errorCode) {
        }

        @Override
        public final void getValueSucceeded(final BaseCamera basecamera, final IPropertyKey key, final IPropertyValue currentvalue, final IPropertyValue[] candidatevalues) {
        }

        @Override
        public final void setValueFailed(final BaseCamera camera, final IPropertyKey key, final EnumErrorCode errorCode) {
        }

        @Override
        public final void setValueSucceeded(final BaseCamera camera, final IPropertyKey key, final IPropertyValue value) {
        }
    };

    /**
     * Aggregated callback that only traces get outcomes and ignores set outcomes.
     */
    public final ICameraPropertyAggregatorCallback mNullCameraPropertyAggregatorCallback = new ICameraPropertyAggregatorCallback() {
        @Override
        public final void getValueCompletelySucceeded(final IPropertyKey property, final IPropertyValue currentValue, final IPropertyValue[] valueCandidate) {
            Arrays.toString((Object[]) valueCandidate);
            AdbLog.anonymousTrace("mNullCameraPropertyAggregatorCallback");
        }

        @Override
        public final void moreThanOneGetValueFailed(final IPropertyKey property) {
            AdbLog.anonymousTrace("mNullCameraPropertyAggregatorCallback");
        }

        @Override
        public final void moreThanOneSetValueFailed() {
        }

        @Override
        public final void setValueCompletelySucceeded(final IPropertyKey property) {
        }
    };

    /**
     * Posted by webApiEnabled after a camera joins. It recomputes the flags for the changed group
     * and refetches every key that has a cached value, so the aggregates include the new camera.
     * Keys never fetched stay unfetched.
     */
    public final Runnable mUpdatePropertiesRunnable = new Runnable() {
        @Override
        public final void run() {
            synchronized (CameraPropertyAggregator.this) {
                CameraPropertyAggregator.this.updateCanGetValues();
                CameraPropertyAggregator.this.updateCanSetValues();
                // updateValue removes the key from mCurrentValues, so iterate over a copy
                for (IPropertyKey key : new ArrayList<IPropertyKey>(mCurrentValues.keySet())) {
                    CameraPropertyAggregator.this.updateValue(key);
                }
            }
        }
    };

    /**
     * Of the camera lifecycle events only webApiEnabled matters here. This and the callbacks below
     * do nothing, and applicationSwitchStarted returns null.
     */
    @Override
    public final BaseCamera.IApplicationSwitchResult applicationSwitchStarted(BaseCamera camera) {
        return null;
    }

    @Override
    public final void authenticationFailed(BaseCamera camera, BaseCamera.EnumCameraError error) {
    }

    @Override
    public final void authenticationSucceeded() {
    }

    @Override
    public final void cameraFailedToConnect() {
    }

    @Override
    public final void cameraFound(DeviceDescription description) {
    }

    @Override
    public final void connected() {
    }

    @Override
    public final void disconnected(BaseCamera camera, BaseCamera.EnumCameraError error) {
    }

    @Override
    public final void getVersionFailed(BaseCamera camera, BaseCamera.EnumCameraError error) {
    }

    @Override
    public final void getVersionSucceeded() {
    }

    @Override
    public final void primaryCameraChanged(BaseCamera camera) {
    }

    @Override
    public final void startEventNotificationFailed(BaseCamera.EnumCameraError error) {
    }

    @Override
    public final void startEventNotificationSucceeded(BaseCamera camera) {
    }
}
