/*
 * Merges the device properties of the cameras in one camera group into a single view: one current
 * value, one candidate list and one get and set capability per property code, plus a write that
 * goes to every camera with one combined result. A camera takes part only after its PTP/IP client
 * reports that initialization has finished, which arrives through a per-camera client listener.
 * From then on its property operation reports state changes here, and those changes post per-code
 * refreshes through ThreadUtil. A refresh removes the cached aggregate of a code and recomputes it
 * from all cameras; if the result differs from the last one reported, it queues a notification
 * that a coalescing notifier delivers later. Writes are tracked per code and per camera, and the
 * combined callback fires once every camera has answered or been removed. The locked methods and
 * runnables share the maps under this object's monitor, and the unlocked helpers are called here
 * only from code that holds it.
 */
package com.draratro.playmemories.mobile.camera.ptpip.aggregator;

import com.gallenor.android.gms.internal.clearcut.ClassNameUtil;
import com.gallenor.android.gms.internal.vision.Assertions2;
import java.util.Arrays;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.ICameraManager;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.device.DeviceDescription;
import com.draratro.playmemories.mobile.ptpip.PtpIpClient;
import com.draratro.playmemories.mobile.ptpip.base.command.PtpIpDeviceInfo;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumReason;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumResponseCode;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDevicePropCode;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumObjectFormatCode;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumObjectPropCode;
import com.draratro.playmemories.mobile.ptpip.initialization.SDIExtDeviceInfoDataset;
import com.draratro.playmemories.mobile.ptpip.mtp.dataset.ObjectPropDescDataset;
import com.draratro.playmemories.mobile.ptpip.property.DevicePropertySetter;
import com.draratro.playmemories.mobile.ptpip.property.DevicePropertyUpdater;
import com.draratro.playmemories.mobile.ptpip.property.dataset.DevicePropInfoDataset;
import com.draratro.playmemories.mobile.ptpip.property.dataset.EnumGetSet;
import com.draratro.playmemories.mobile.ptpip.property.dataset.EnumIsEnable;
import com.draratro.playmemories.mobile.ptpipremotecontrol.operation.DevicePropertyOperation;
import com.draratro.playmemories.mobile.ptpipremotecontrol.operation.IDevicePropertyOperationSetterCallback;
import com.draratro.playmemories.mobile.ptpipremotecontrol.operation.IDevicePropertyOperationStateListener;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Each instance serves one camera group and plays four roles: camera-manager listener, setter
 * callback, state listener for each camera's property operation, and property-updater listener,
 * whose two updater callbacks do nothing. destroy detaches it from the manager, the operations and
 * the PTP/IP clients.
 */
public final class DevicePropertyAggregator implements ICameraManager.ICameraManagerListener, IDevicePropertyOperationSetterCallback, IDevicePropertyOperationStateListener, DevicePropertyUpdater.IDevicePropertyUpdaterListener {
    /**
     * Set by destroy and never cleared; once it is true, the guarded entry points return early.
     */
    public boolean mDestroyed;
    /**
     * Set when topologySwitchStarted has already unregistered from the camera manager, so destroy
     * does not unregister a second time.
     */
    public boolean mIsTopologySwitched;
    public final ICameraManager mCameraManager;
    public final EnumCameraGroup mGroup;
    /**
     * Cameras whose PTP session has initialized, each mapped to its property operation. Only
     * onPtpInitialized adds entries, so a camera passed to cameraAdded is not here yet. This key
     * set is the participant set for capability checks, aggregation and set requests.
     */
    public HashMap<BaseCamera, DevicePropertyOperation> mOperations;
    /**
     * Not used by the onSetValue callbacks, which lock the object monitor like the other
     * members.
     */
    public final Object mLock = new Object();
    /**
     * Holds at most one pending aggregated set per property code. While a code has an entry,
     * setValue for that code is postponed and retried.
     */
    public HashMap<EnumDevicePropCode, IDevicePropertyAggregatorCallback> mAggregatedSetValueCallbacks;
    /**
     * Result of the pending aggregated set per code. It starts true in prepareForSetValue and
     * turns false when any camera fails.
     */
    public HashMap<EnumDevicePropCode, AtomicBoolean> mAggregatedSetValueResults;
    /**
     * Per code, the cameras that have not yet answered the pending set, each mapped to the
     * caller's per-camera callback. The aggregated callback fires when a code's map becomes empty;
     * the emptied map stays and is reused by the next set.
     */
    public HashMap<EnumDevicePropCode, HashMap<BaseCamera, IDevicePropertyOperationSetterCallback>> mSetValueCallbacks;
    /**
     * Client listeners attached in cameraAdded. They are kept so each can be removed from the same
     * camera's client later, and so a camera is not attached twice.
     */
    public HashMap<BaseCamera, PtpIpListener> mPtpIpListeners;
    /**
     * Aggregated current value per code. An absent key means it has not been computed since the
     * last reset; a null value means the cameras disagree or a camera could not report the value.
     */
    public HashMap<EnumDevicePropCode, Long> mCurrentValues;
    /**
     * Aggregated candidate values per code, formed as the intersection of every camera's list.
     */
    public HashMap<EnumDevicePropCode, Long[]> mValueCandidate;
    /**
     * Last aggregated value seen by isCurrentValueChanged; comparing against it decides whether
     * listeners are notified. updateValue also moves the current value here before recomputing.
     */
    public HashMap<EnumDevicePropCode, Long> mPreviousCurrentValues;
    /**
     * Previous candidate list per code. It is written only by updateValue, never by
     * isValueCandidateChanged.
     */
    public HashMap<EnumDevicePropCode, Long[]> mPreviousValueCandidate;
    /**
     * Listeners per code. A key here also enables state-change refreshes for that code in
     * onStateChanged.
     */
    public HashMap<EnumDevicePropCode, HashSet<IDevicePropertyStateAggregatedListener>> mListeners;
    /**
     * Last known get capability per listened code, seeded by addListener. updateCanGetValues
     * compares against it so that it notifies only on a change.
     */
    public HashMap<EnumDevicePropCode, AtomicBoolean> mCanGetValues;
    /**
     * Same role as mCanGetValues, for the set capability, refreshed by updateCanSetValues.
     */
    public HashMap<EnumDevicePropCode, AtomicBoolean> mCanSetValues;
    /**
     * Collects listener and code pairs until a flush delivers them. Its own monitor guards its map
     * and its destroyed flag.
     */
    public final ReservedNotifyStateChanged mReservedNotifyStateChanged;
    /**
     * One PropertyUpdater per code, created lazily in onStateChanged and reused so a pending post
     * of it can be removed before it is posted again.
     */
    public HashMap<EnumDevicePropCode, PropertyUpdater> mPropertyUpdaters;
    /**
     * A single shared instance, for the same reason: onPtpInitialized removes its pending post
     * before posting it again.
     */
    public final UpdatePropertiesRunnable mUpdatePropertiesRunnable;

    /**
     * All maps are built before the manager is touched, since the catch-up loop calls cameraAdded,
     * which reads mOperations and mPtpIpListeners.
     */
    public DevicePropertyAggregator(final ICameraManager cameraManager, final EnumCameraGroup group) {
        this.mOperations = new HashMap<BaseCamera, DevicePropertyOperation>();
        this.mAggregatedSetValueCallbacks = new HashMap<EnumDevicePropCode, IDevicePropertyAggregatorCallback>();
        this.mAggregatedSetValueResults = new HashMap<EnumDevicePropCode, AtomicBoolean>();
        this.mSetValueCallbacks = new HashMap<EnumDevicePropCode, HashMap<BaseCamera, IDevicePropertyOperationSetterCallback>>();
        this.mPtpIpListeners = new HashMap<BaseCamera, PtpIpListener>();
        this.mCurrentValues = new HashMap<EnumDevicePropCode, Long>();
        this.mValueCandidate = new HashMap<EnumDevicePropCode, Long[]>();
        this.mPreviousCurrentValues = new HashMap<EnumDevicePropCode, Long>();
        this.mPreviousValueCandidate = new HashMap<EnumDevicePropCode, Long[]>();
        this.mListeners = new HashMap<EnumDevicePropCode, HashSet<IDevicePropertyStateAggregatedListener>>();
        this.mCanGetValues = new HashMap<EnumDevicePropCode, AtomicBoolean>();
        this.mCanSetValues = new HashMap<EnumDevicePropCode, AtomicBoolean>();
        this.mReservedNotifyStateChanged = new ReservedNotifyStateChanged();
        this.mPropertyUpdaters = new HashMap<EnumDevicePropCode, PropertyUpdater>();
        this.mUpdatePropertiesRunnable = new UpdatePropertiesRunnable();

        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));

        this.mCameraManager = cameraManager;
        this.mGroup = group;
        // Registering first and then walking the cameras already in the group lets later cameras
        // arrive through the listener. A camera delivered both ways is stopped the second time by
        // the duplicate checks in cameraAdded, once its listener is recorded.
        this.mCameraManager.addListener(this.mGroup, this);

        final Iterator<BaseCamera> iterator = this.mCameraManager.getCameras(this.mGroup).values().iterator();
        while (iterator.hasNext()) {
            cameraAdded(iterator.next());
        }
    }

    /**
     * Registers a listener for one code. The first listener for a code also subscribes this
     * aggregator to the state changes of every camera operation already present. The capability
     * flags are then seeded so later updates can detect a change. Nothing happens after destroy.
     */
    public final synchronized void addListener(final IDevicePropertyStateAggregatedListener iDevicePropertyStateAggregatedListener, final EnumDevicePropCode enumDevicePropCode) {
        if (this.mDestroyed) {
            return;
        }
        if (!this.mListeners.containsKey(enumDevicePropCode)) {
            final Iterator<DevicePropertyOperation> iterator = this.mOperations.values().iterator();
            while (iterator.hasNext()) {
                iterator.next().addStateChangeListener(this);
            }
            this.mListeners.put(enumDevicePropCode, new HashSet<IDevicePropertyStateAggregatedListener>());
        }
        // A listener already registered for the code returns here, through the Assertions2.isFalse
        // guard, before the capability seeding below.
        if (!Assertions2.isFalse(this.mListeners.get(enumDevicePropCode).contains(iDevicePropertyStateAggregatedListener))) {
            return;
        }
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
        this.mListeners.get(enumDevicePropCode).add(iDevicePropertyStateAggregatedListener);
        // Seeded only when absent, so a later listener does not overwrite the baseline that
        // updateCanGetValues and updateCanSetValues compare against.
        if (!this.mCanGetValues.containsKey(enumDevicePropCode)) {
            this.mCanGetValues.put(enumDevicePropCode, new AtomicBoolean(this.canGetValue(enumDevicePropCode)));
        }
        if (!this.mCanSetValues.containsKey(enumDevicePropCode)) {
            this.mCanSetValues.put(enumDevicePropCode, new AtomicBoolean(this.canSetValue(enumDevicePropCode)));
        }
    }

    /**
     * Folds one camera's value into the stored aggregate. The first value is stored as it is; any
     * later value that differs turns the entry into null, and null stays until the entry is
     * removed. Example: 5 then 5 leaves 5, while 5 then 7 leaves null, and a further 5 keeps null.
     * Because the entry survives between calls, a fresh round needs it removed first, which
     * updateValue does.
     */
    public final void aggregateCurrentValue(final EnumDevicePropCode enumDevicePropCode, final Long value) {
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
        if (!this.mCurrentValues.containsKey(enumDevicePropCode)) {
            this.mCurrentValues.put(enumDevicePropCode, value);
        }
        else if (this.mCurrentValues.get(enumDevicePropCode) != null && !this.mCurrentValues.get(enumDevicePropCode).equals(value)) {
            this.mCurrentValues.put(enumDevicePropCode, null);
        }
        this.mCurrentValues.get(enumDevicePropCode);
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
    }

    /**
     * Intersects one camera's candidate list with the stored one. The first list is stored
     * unchanged; each later list keeps only the values present in both, in the order of the new
     * list. Example: stored {1, 2, 3} and new {3, 2, 5} give {3, 2}. A new value that appears
     * twice in the stored array is added twice. The stored list persists until updateValue or a
     * reset clears it.
     */
    public final void aggregateValueCandidate(final EnumDevicePropCode enumDevicePropCode, final Long[] array) {
        if (!this.mValueCandidate.containsKey(enumDevicePropCode)) {
            this.mValueCandidate.put(enumDevicePropCode, array);
        }
        else {
            final Long[] stored = this.mValueCandidate.get(enumDevicePropCode);
            final ArrayList<Long> list = new ArrayList<Long>();
            for (final Long n : array) {
                for (final Object o : stored) {
                    if (n.equals(o)) {
                        list.add(n);
                    }
                }
            }
            this.mValueCandidate.put(enumDevicePropCode, list.toArray(new Long[list.size()]));
        }
        Arrays.toString((Object[])array);
        Arrays.toString((Object[])this.mValueCandidate.get(enumDevicePropCode));
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
    }

    @Override
    public final synchronized void cameraAdded(final BaseCamera baseCamera) {
        if (this.mDestroyed) {
            return;
        }
        final boolean containsKey = this.mOperations.containsKey(baseCamera);
        Objects.toString(baseCamera);
        if (!Assertions2.isFalse(containsKey)) {
            return;
        }
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
        final boolean containsListener = this.mPtpIpListeners.containsKey(baseCamera);
        Objects.toString(baseCamera);
        if (!Assertions2.isFalse(containsListener)) {
            return;
        }
        // Without a client nothing is recorded, so a later cameraAdded for the same camera can
        // still attach a listener.
        final PtpIpClient ptpIpClient = baseCamera.getPtpIpClient();
        if (ptpIpClient != null) {
            final PtpIpListener value = new PtpIpListener(baseCamera);
            ptpIpClient.addListener(value);
            this.mPtpIpListeners.put(baseCamera, value);
        }
    }

    @Override
    public final void cameraFailedToConnect() {
    }

    @Override
    public final void cameraFound(final DeviceDescription deviceDescription) {
    }

    @Override
    public final synchronized void cameraRemoved(final BaseCamera baseCamera, final ICameraManager.EnumRemovalReason enumRemovalReason) {
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
        if (this.mOperations.get(baseCamera) != null) {
            final DevicePropertyOperation devicePropertyOperation = this.mOperations.get(baseCamera);
            // The operation's listener set is edited under the operation's own monitor, as destroy
            // does.
            synchronized (devicePropertyOperation) {
                if (devicePropertyOperation.mStateListeners.contains(this)) {
                    devicePropertyOperation.mStateListeners.remove(this);
                }
            }
        }
        // Removal comes before the recomputation below, so canGetValue, canSetValue and the
        // aggregates no longer count this camera. removeSetValueCallbacks may complete a pending
        // set that was waiting only on this camera; that clears every cached value, and the loop
        // below then finds no codes.
        this.mOperations.remove(baseCamera);
        this.removeSetValueCallbacks(baseCamera);
        this.updateCanGetValues();
        this.updateCanSetValues();
        // Iterate over a copy, since updateValue modifies mCurrentValues
        final Iterator<EnumDevicePropCode> iterator = new ArrayList<EnumDevicePropCode>(this.mCurrentValues.keySet()).iterator();
        while (iterator.hasNext()) {
            final EnumDevicePropCode enumDevicePropCode = iterator.next();
            this.updateValue(enumDevicePropCode);
        }
        // The client listener is removed last; a camera that never had a client is skipped.
        if (this.mPtpIpListeners.containsKey(baseCamera)) {
            final PtpIpClient ptpIpClient = baseCamera.getPtpIpClient();
            if (ptpIpClient != null) {
                ptpIpClient.removeListener(this.mPtpIpListeners.get(baseCamera));
            }
            this.mPtpIpListeners.remove(baseCamera);
        }
    }

    /**
     * True only when the aggregator is not destroyed, at least one camera has joined, and every
     * joined camera's operation can get the code. With no cameras the result is false, and one
     * camera that cannot get the code makes it false for the whole group.
     */
    public final synchronized boolean canGetValue(final EnumDevicePropCode enumDevicePropCode) {
        final boolean mDestroyed = this.mDestroyed;
        boolean canGet = false;
        if (mDestroyed) {
            return false;
        }
        else {
            if (!this.mOperations.isEmpty()) {
                canGet = true;
                final Iterator<DevicePropertyOperation> iterator = this.mOperations.values().iterator();
                while (iterator.hasNext()) {
                    if (!iterator.next().canGet(enumDevicePropCode)) {
                        canGet = false;
                        break;
                    }
                }
            }
            ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
            return canGet;
        }
    }

    /**
     * Works like canGetValue, but each camera must report a property dataset that is enabled
     * (True, not DispOnly) and of type GetSet. Example: two cameras, one with a GetSet dataset and
     * one with no dataset, give false.
     */
    public final synchronized boolean canSetValue(final EnumDevicePropCode enumDevicePropCode) {
        final boolean mDestroyed = this.mDestroyed;
        boolean canSet = false;
        if (mDestroyed) {
            return false;
        }
        else {
            if (!this.mOperations.isEmpty()) {
                canSet = true;
                final Iterator<DevicePropertyOperation> iterator = this.mOperations.values().iterator();
                while (iterator.hasNext()) {
                    final DevicePropInfoDataset devicePropInfoDataset = iterator.next().getDevicePropInfoDataset(enumDevicePropCode);
                    if (devicePropInfoDataset == null || devicePropInfoDataset.mIsEnable != EnumIsEnable.True || devicePropInfoDataset.mGetSet != EnumGetSet.GetSet) {
                        canSet = false;
                        break;
                    }
                }
            }
            ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
            return canSet;
        }
    }

    /**
     * Marks the object destroyed first, so guarded calls stop at once. It then detaches from the
     * manager, every operation and every client before clearing the aggregation state.
     */
    public final synchronized void destroy() {
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
        this.mDestroyed = true;
        if (!this.mIsTopologySwitched) {
            this.mCameraManager.removeListener(this.mGroup, this);
        }
        for (final DevicePropertyOperation devicePropertyOperation : this.mOperations.values()) {
            synchronized (devicePropertyOperation) {
                if (devicePropertyOperation.mStateListeners.contains(this)) {
                    devicePropertyOperation.mStateListeners.remove(this);
                }
            }
        }
        for (final BaseCamera baseCamera : this.mPtpIpListeners.keySet()) {
            final PtpIpClient ptpIpClient = baseCamera.getPtpIpClient();
            if (ptpIpClient != null) {
                ptpIpClient.removeListener(this.mPtpIpListeners.get(baseCamera));
            }
        }
        this.mOperations.clear();
        this.mAggregatedSetValueCallbacks.clear();
        this.mSetValueCallbacks.clear();
        this.mCurrentValues.clear();
        this.mValueCandidate.clear();
        this.mPreviousCurrentValues.clear();
        this.mPreviousValueCandidate.clear();
        this.mListeners.clear();
        this.mCanGetValues.clear();
        this.mCanSetValues.clear();
        // Destroying the notifier makes any flush already posted return without delivering.
        this.mReservedNotifyStateChanged.destroy();
    }

    /**
     * Completes a pending aggregated set for one code. It first clears the cached values and
     * candidates of every code, not just this one, so the next reads re-aggregate from fresh
     * camera data. Previous values are kept, so listeners are notified only if the fresh result
     * differs.
     */
    public final void doAggregatedSetValueCallback(final EnumDevicePropCode enumDevicePropCode) {
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
        this.mCurrentValues.clear();
        this.mValueCandidate.clear();
        if (!Assertions2.isTrue(this.mAggregatedSetValueCallbacks.containsKey(enumDevicePropCode))) {
            return;
        }
        // The flag is true only if no camera failed; a camera dropped by cameraRemoved counts as
        // neither success nor failure.
        if (this.mAggregatedSetValueResults.get(enumDevicePropCode).get()) {
            this.mAggregatedSetValueCallbacks.get(enumDevicePropCode).setValueCompletelySucceeded(enumDevicePropCode);
        }
        else {
            this.mAggregatedSetValueCallbacks.get(enumDevicePropCode).moreThanOneSetValueFailed(enumDevicePropCode);
        }
        // Removing both entries ends the pending set, which lets a setValue retry for this code go
        // ahead.
        this.mAggregatedSetValueCallbacks.remove(enumDevicePropCode);
        this.mAggregatedSetValueResults.remove(enumDevicePropCode);
    }

    /**
     * Returns the group's aggregated current value. It returns null when destroyed, when the code
     * cannot be read on every camera, or when the cameras disagree. New reports are combined with
     * the stored entry, so a fresh result needs updateValue's reset first. Listeners of the code
     * are notified when the result differs from the last one reported.
     */
    public final synchronized Long getAggregatedValue(final EnumDevicePropCode enumDevicePropCode) {
        if (this.mDestroyed) {
            return null;
        }
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
        final EnumDevicePropCode restrictionStatus = EnumDevicePropCode.RemoteControlRestrictionStatus;
        // This code skips the canGetValue gate, so a value is stored even with no cameras. Only
        // cameras that can get it and whose dataset is enabled or display-only are read. Example:
        // reports 0, 1, 0 stop at the second camera with 1.
        if (enumDevicePropCode == restrictionStatus) {
            // Restricted (1) as soon as one camera reports a restriction, otherwise 0
            Long aggregated = 0L;
            if (!this.mOperations.isEmpty()) {
                for (final DevicePropertyOperation devicePropertyOperation : this.mOperations.values()) {
                    if (devicePropertyOperation.canGet(restrictionStatus)) {
                        final DevicePropInfoDataset devicePropInfoDataset = devicePropertyOperation.getDevicePropInfoDataset(restrictionStatus);
                        Long value = null;
                        if (devicePropInfoDataset != null && (devicePropInfoDataset.mIsEnable == EnumIsEnable.True || devicePropInfoDataset.mIsEnable == EnumIsEnable.DispOnly)) {
                            value = Long.valueOf(devicePropInfoDataset.mCurrentValue);
                        }
                        if (value != null && value.longValue() == 1L) {
                            aggregated = value;
                            break;
                        }
                    }
                }
            }
            // The single result is still combined with any stored entry, so a stored 0 followed by
            // a result of 1 yields null until the entry is cleared.
            this.aggregateCurrentValue(restrictionStatus, aggregated);
        }
        else {
            // Other codes need every camera to be able to get them. The gate goes through
            // Assertions2.isTrue, and a failed gate returns null without storing anything.
            if (!Assertions2.isTrue(this.canGetValue(enumDevicePropCode))) {
                return null;
            }
            for (final DevicePropertyOperation devicePropertyOperation : this.mOperations.values()) {
                final DevicePropInfoDataset devicePropInfoDataset = devicePropertyOperation.getDevicePropInfoDataset(enumDevicePropCode);
                // A camera whose dataset is missing, or is neither enabled nor display-only,
                // contributes null, which makes the aggregate null for the group.
                final boolean readable = devicePropInfoDataset != null && (devicePropInfoDataset.mIsEnable == EnumIsEnable.True || devicePropInfoDataset.mIsEnable == EnumIsEnable.DispOnly);
                this.aggregateCurrentValue(enumDevicePropCode, readable ? Long.valueOf(devicePropInfoDataset.mCurrentValue) : null);
            }
        }
        // isCurrentValueChanged also records the new value as the previous one, so the same result
        // is not reported twice.
        if (this.isCurrentValueChanged(enumDevicePropCode)) {
            this.notifyStateChanged(enumDevicePropCode);
        }
        return this.mCurrentValues.get(enumDevicePropCode);
    }

    public final synchronized Long[] getAggregatedValueCandidate(final EnumDevicePropCode enumDevicePropCode) {
        if (this.mDestroyed) {
            return null;
        }
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
        if (!Assertions2.isTrue(this.canGetValue(enumDevicePropCode))) {
            return null;
        }
        for (final DevicePropertyOperation devicePropertyOperation : this.mOperations.values()) {
            this.aggregateValueCandidate(enumDevicePropCode, devicePropertyOperation.getCandidateValues(enumDevicePropCode));
        }
        // A changed candidate list first runs the full refresh on this thread, which the reentrant
        // monitor allows, and then notifies. The refresh calls updateValue for each code with a
        // stored current value, and updateValue is where candidate lists are recorded as previous.
        if (this.isValueCandidateChanged(enumDevicePropCode)) {
            this.mUpdatePropertiesRunnable.run();
            this.notifyStateChanged(enumDevicePropCode);
        }
        return this.mValueCandidate.get(enumDevicePropCode);
    }

    /**
     * Every code counts as available except an ExposureCompensation whose aggregate exists and is
     * null, meaning the cameras disagree or one could not report it. An ExposureCompensation that
     * has not been aggregated yet counts as available.
     */
    public final synchronized boolean isAvailable(final EnumDevicePropCode enumDevicePropCode) {
        boolean available = false;
        if (this.mDestroyed) {
            return false;
        }
        if (enumDevicePropCode != EnumDevicePropCode.ExposureCompensation || !this.mCurrentValues.containsKey(enumDevicePropCode) || this.mCurrentValues.get(enumDevicePropCode) != null) {
            available = true;
        }
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
        return available;
    }

    /**
     * Compares the aggregate with the last recorded one, treating an absent entry as null, and
     * records the new value when the two differ. Examples: previous 5 and current 6 give true and
     * record 6; previous 5 and current null give true and record null; both null give false.
     */
    public final boolean isCurrentValueChanged(final EnumDevicePropCode enumDevicePropCode) {
        if (this.mPreviousCurrentValues.get(enumDevicePropCode) == null && this.mCurrentValues.get(enumDevicePropCode) == null) {
            Assertions2.notImplemented();
            ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
            return false;
        }
        // Exactly one side being null counts as a change.
        if ((this.mPreviousCurrentValues.get(enumDevicePropCode) != null && this.mCurrentValues.get(enumDevicePropCode) == null) || (this.mPreviousCurrentValues.get(enumDevicePropCode) == null && this.mCurrentValues.get(enumDevicePropCode) != null)) {
            this.mPreviousCurrentValues.put(enumDevicePropCode, this.mCurrentValues.get(enumDevicePropCode));
        }
        else {
            this.mPreviousCurrentValues.get(enumDevicePropCode);
            this.mCurrentValues.get(enumDevicePropCode);
            ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
            // When both are non-null, equal values are no change and leave the record as it is.
            if (!this.mPreviousCurrentValues.get(enumDevicePropCode).equals(this.mCurrentValues.get(enumDevicePropCode))) {
                this.mPreviousCurrentValues.put(enumDevicePropCode, this.mCurrentValues.get(enumDevicePropCode));
            }
            else {
                return false;
            }
        }
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
        return true;
    }

    /**
     * Reports a change only when both the previous and the current list exist and they differ in
     * length or at any position; it records nothing. Example: {1, 2} against {2, 1} is a change,
     * while {1, 2} against {1, 2} is not.
     */
    public final boolean isValueCandidateChanged(final EnumDevicePropCode enumDevicePropCode) {
        boolean changed = false;
        // Checked case by case, this condition holds only when both lists are non-null. Both null
        // fails the first clause, previous only fails the second and current only fails the third,
        // so a list that appears or vanishes reports no change.
        if ((this.mPreviousValueCandidate.get(enumDevicePropCode) != null || this.mValueCandidate.get(enumDevicePropCode) != null) && (this.mPreviousValueCandidate.get(enumDevicePropCode) == null || this.mValueCandidate.get(enumDevicePropCode) != null) && (this.mPreviousValueCandidate.get(enumDevicePropCode) != null || this.mValueCandidate.get(enumDevicePropCode) == null)) {
            final Long[] previous = this.mPreviousValueCandidate.get(enumDevicePropCode);
            final Long[] current = this.mValueCandidate.get(enumDevicePropCode);
            if (previous != null && current != null && previous.length == current.length) {
                for (int n = 0; n < previous.length; ++n) {
                    if (!previous[n].equals(current[n])) {
                        changed = true;
                        break;
                    }
                }
            }
            else {
                changed = true;
            }
        }
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
        return changed;
    }

    /**
     * Queues a notification of the code to each of its listeners through the shared notifier.
     * Repeated calls before a flush collapse, because each listener and code pair is stored once
     * and triggers at most one flush post.
     */
    public final void notifyStateChanged(final EnumDevicePropCode enumDevicePropCode) {
        final boolean containsKey = this.mListeners.containsKey(enumDevicePropCode);
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
        if (!containsKey) {
            return;
        }
        for (final IDevicePropertyStateAggregatedListener iDevicePropertyStateAggregatedListener : this.mListeners.get(enumDevicePropCode)) {
            final ReservedNotifyStateChanged reservedNotifyStateChanged = this.mReservedNotifyStateChanged;
            synchronized (reservedNotifyStateChanged) {
                ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
                if (!reservedNotifyStateChanged.mListenerAndEvents.containsKey(iDevicePropertyStateAggregatedListener)) {
                    reservedNotifyStateChanged.mListenerAndEvents.put(iDevicePropertyStateAggregatedListener, new HashSet<EnumDevicePropCode>());
                }
                // add returns false when the pair is already pending, so only the first
                // notification of a pair posts a flush.
                if (reservedNotifyStateChanged.mListenerAndEvents.get(iDevicePropertyStateAggregatedListener).add(enumDevicePropCode)) {
                    ThreadUtil.postToUiThread(new Runnable() {
                        @Override
                        public final void run() {
                            synchronized (reservedNotifyStateChanged) {
                                // A flush that runs after destroy delivers nothing.
                                if (reservedNotifyStateChanged.mDestroyed) {
                                    return;
                                }
                                ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
                                // One flush delivers every pending pair, not only the pair that
                                // posted it, so later flushes may find the map empty. Each
                                // callback is posted separately, so listener code runs outside the
                                // notifier's monitor.
                                for (final IDevicePropertyStateAggregatedListener listener : reservedNotifyStateChanged.mListenerAndEvents.keySet()) {
                                    for (final EnumDevicePropCode enumDevicePropCode : reservedNotifyStateChanged.mListenerAndEvents.get(listener)) {
                                        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
                                        ThreadUtil.postToUiThread(new Runnable() {
                                            @Override
                                            public final void run() {
                                                listener.onMoreThanOneStateChanged(enumDevicePropCode);
                                            }
                                        });
                                        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
                                    }
                                }
                                // Clearing after the loop lets the next notification of any pair
                                // post a new flush.
                                reservedNotifyStateChanged.mListenerAndEvents.clear();
                                ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
                            }
                        }
                    });
                    ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
                }
            }
        }
    }

    @Override
    public final void onDevicePropertyAcquisitionFailed(final EnumResponseCode enumResponseCode) {
    }

    @Override
    public final void onDevicePropertyChanged(final LinkedHashMap<EnumDevicePropCode, DevicePropInfoDataset> linkedHashMap) {
    }

    /**
     * This runs under the object monitor. Events for a code or camera that
     * prepareForSetValue did not register are ignored. One failure marks the whole aggregated set
     * as failed for good. The aggregated callback runs when the last registered camera has
     * answered.
     */
    @Override
    public final void onSetValueFailed(final BaseCamera baseCamera, final EnumDevicePropCode enumDevicePropCode, final EnumResponseCode enumResponseCode) {
        if (this.mDestroyed) {
            return;
        }
        synchronized (this) {
            if (!Assertions2.isTrue(this.mSetValueCallbacks.containsKey(enumDevicePropCode))) {
                return;
            }
            final HashMap<BaseCamera, IDevicePropertyOperationSetterCallback> hashMap = this.mSetValueCallbacks.get(enumDevicePropCode);
            final boolean containsKey = hashMap.containsKey(baseCamera);
            Objects.toString(baseCamera);
            if (!Assertions2.isTrue(containsKey)) {
                return;
            }
            if (!Assertions2.isTrue(this.mAggregatedSetValueResults.containsKey(enumDevicePropCode))) {
                return;
            }
            ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
            // The caller's per-camera callback is optional; a null entry is skipped but still
            // counts as an answer.
            if (hashMap.get(baseCamera) != null) {
                hashMap.get(baseCamera).onSetValueFailed(baseCamera, enumDevicePropCode, enumResponseCode);
            }
            // Removing the camera before the emptiness check means the last answer, whether
            // success or failure, completes the set.
            hashMap.remove(baseCamera);
            this.mAggregatedSetValueResults.get(enumDevicePropCode).getAndSet(false);
            if (hashMap.isEmpty()) {
                this.doAggregatedSetValueCallback(enumDevicePropCode);
            }
        }
    }

    /**
     * Mirrors onSetValueFailed but never touches the result flag, so the aggregated set stays
     * successful unless another camera fails.
     */
    @Override
    public final void onSetValueSucceeded(final BaseCamera baseCamera, final EnumDevicePropCode enumDevicePropCode) {
        if (this.mDestroyed) {
            return;
        }
        synchronized (this) {
            if (!Assertions2.isTrue(this.mSetValueCallbacks.containsKey(enumDevicePropCode))) {
                return;
            }
            final HashMap<BaseCamera, IDevicePropertyOperationSetterCallback> hashMap = this.mSetValueCallbacks.get(enumDevicePropCode);
            final boolean containsKey = hashMap.containsKey(baseCamera);
            Objects.toString(baseCamera);
            if (!Assertions2.isTrue(containsKey)) {
                return;
            }
            if (!Assertions2.isTrue(this.mAggregatedSetValueResults.containsKey(enumDevicePropCode))) {
                return;
            }
            ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
            if (hashMap.get(baseCamera) != null) {
                hashMap.get(baseCamera).onSetValueSucceeded(baseCamera, enumDevicePropCode);
            }
            hashMap.remove(baseCamera);
            if (hashMap.isEmpty()) {
                this.doAggregatedSetValueCallback(enumDevicePropCode);
            }
        }
    }

    /**
     * Turns a camera's state change into a delayed refresh for each changed code that has
     * listeners. Codes without listeners are ignored, as checked through Assertions2.isTrue.
     */
    @Override
    public final void onStateChanged(final BaseCamera baseCamera, final LinkedHashMap<EnumDevicePropCode, DevicePropInfoDataset> linkedHashMap) {
        if (this.mDestroyed) {
            return;
        }
        linkedHashMap.keySet();
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
        for (final EnumDevicePropCode enumDevicePropCode : linkedHashMap.keySet()) {
            if (Assertions2.isTrue(this.mListeners.containsKey(enumDevicePropCode))) {
                if (!this.mPropertyUpdaters.containsKey(enumDevicePropCode)) {
                    this.mPropertyUpdaters.put(enumDevicePropCode, new PropertyUpdater(enumDevicePropCode));
                }
                // Removing the pending post of the same per-code updater before posting it again
                // collapses a burst of changes into one refresh per code.
                ThreadUtil.removeCallbacksOnUiThread(this.mPropertyUpdaters.get(enumDevicePropCode));
                ThreadUtil.postToUiThread(this.mPropertyUpdaters.get(enumDevicePropCode));
            }
        }
    }

    /**
     * Opens an aggregated set for one code. The result is reset to success, the aggregated
     * callback replaces any earlier one, and every camera now in mOperations is registered as
     * pending with the caller's per-camera callback. setValue calls it with the monitor held.
     */
    public final void prepareForSetValue(final EnumDevicePropCode enumDevicePropCode, final IDevicePropertyOperationSetterCallback devicePropertyOperationSetterCallback, final IDevicePropertyAggregatorCallback devicePropertyAggregatorCallback) {
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
        this.mAggregatedSetValueResults.put(enumDevicePropCode, new AtomicBoolean(true));
        this.mAggregatedSetValueCallbacks.put(enumDevicePropCode, devicePropertyAggregatorCallback);
        if (!this.mSetValueCallbacks.containsKey(enumDevicePropCode)) {
            this.mSetValueCallbacks.put(enumDevicePropCode, new HashMap<BaseCamera, IDevicePropertyOperationSetterCallback>());
        }
        final Iterator<BaseCamera> iterator = this.mOperations.keySet().iterator();
        while (iterator.hasNext()) {
            this.mSetValueCallbacks.get(enumDevicePropCode).put(iterator.next(), devicePropertyOperationSetterCallback);
        }
    }

    /**
     * Drops one camera from every pending set and completes any set that was waiting only on it,
     * with whatever result the other cameras produced. doAggregatedSetValueCallback leaves
     * mSetValueCallbacks unchanged, so iterating its key set here stays valid.
     */
    public final void removeSetValueCallbacks(final BaseCamera baseCamera) {
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
        final Iterator<EnumDevicePropCode> iterator = this.mSetValueCallbacks.keySet().iterator();
        while (iterator.hasNext()) {
            final EnumDevicePropCode enumDevicePropCode = iterator.next();
            final HashMap<BaseCamera, IDevicePropertyOperationSetterCallback> hashMap = this.mSetValueCallbacks.get(enumDevicePropCode);
            if (hashMap.containsKey(baseCamera)) {
                hashMap.remove(baseCamera);
                if (!hashMap.isEmpty()) {
                    continue;
                }
                this.doAggregatedSetValueCallback(enumDevicePropCode);
            }
        }
    }

    /**
     * There are three outcomes. If any camera cannot set the property, the aggregated callback
     * fails at once. If a set for the same code is still pending, the call is retried after 300 ms
     * until that set completes. Otherwise the callbacks are registered and the request is sent to
     * every camera. The aggregated callback fires only when this object's own onSetValueSucceeded
     * or onSetValueFailed has been called for every registered camera. The client callbacks below
     * forward to those methods.
     */
    public final synchronized void setValue(final EnumDevicePropCode enumDevicePropCode, final IDevicePropertyOperationSetterCallback devicePropertyOperationSetterCallback, final byte[] array, final IDevicePropertyAggregatorCallback devicePropertyAggregatorCallback) {
        if (this.mDestroyed) {
            return;
        } else {
            ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
            // A failed capability gate fails the aggregated callback immediately, and no request
            // is sent.
            if (!Assertions2.isTrue(this.canSetValue(enumDevicePropCode))) {
                devicePropertyAggregatorCallback.moreThanOneSetValueFailed(enumDevicePropCode);
            } else if (this.mAggregatedSetValueCallbacks.containsKey(enumDevicePropCode)) {
                // A set for this property is still in progress; retry later
                ThreadUtil.postDelayedOnUiThread(new Runnable() {
                    @Override
                    public final void run() {
                        // The runnable checks the flag before re-entering setValue, which checks
                        // it again under the monitor.
                        if (mDestroyed) {
                            return;
                        }
                        // The retry re-runs all three outcomes, so if the set capability is lost
                        // while waiting, the caller gets a failure instead of another retry.
                        setValue(enumDevicePropCode, devicePropertyOperationSetterCallback, array, devicePropertyAggregatorCallback);
                    }
                }, 300);
            } else {
                // Callbacks are registered before any request goes out, so a response finds its
                // camera pending even when it is delivered on this thread. Responses from other
                // threads wait for the monitor held here.
                this.prepareForSetValue(enumDevicePropCode, devicePropertyOperationSetterCallback, devicePropertyAggregatorCallback);
                for (final DevicePropertyOperation devicePropertyOperation : this.mOperations.values()) {
                    // Cameras without a client are skipped here but were registered by
                    // prepareForSetValue, so they stay pending until cameraRemoved drops them.
                    if (devicePropertyOperation.mPtpIpClient != null) {
                        // Each callback captures its own loop operation, so an answer is credited
                        // to that operation's camera.
                        devicePropertyOperation.mPtpIpClient.setDeviceProperty(enumDevicePropCode, array, new DevicePropertySetter.IDevicePropertySetterCallback() {
                            @Override
                            public final void onSetValueFailed(final EnumDevicePropCode enumDevicePropCode, final EnumResponseCode enumResponseCode) {
                                DevicePropertyAggregator.this.onSetValueFailed(devicePropertyOperation.mCamera, enumDevicePropCode, enumResponseCode);
                            }

                            @Override
                            public final void onSetValueSucceeded(final EnumDevicePropCode enumDevicePropCode) {
                                DevicePropertyAggregator.this.onSetValueSucceeded(devicePropertyOperation.mCamera, enumDevicePropCode);
                            }
                        });
                    }
                }
            }
        }
    }

    /**
     * Ends only the manager registration at the start of a topology switch. It returns null as its
     * switch result and leaves cameras, operations and aggregates in place.
     */
    @Override
    public final ICameraManager.ITopologySwitchResult topologySwitchStarted(final ICameraManager cameraManager) {
        this.mCameraManager.removeListener(this.mGroup, this);
        this.mIsTopologySwitched = true;
        return null;
    }

    /**
     * Recomputes the get capability of each listened code and notifies that code's listeners when
     * it flipped. Codes that never had a listener are not tracked. Example: if the only camera
     * that could get a code is removed, the stored true becomes false and the listeners are told.
     */
    public final void updateCanGetValues() {
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
        for (final EnumDevicePropCode enumDevicePropCode : this.mCanGetValues.keySet()) {
            final boolean get = this.mCanGetValues.get(enumDevicePropCode).get();
            final boolean canGetValue = this.canGetValue(enumDevicePropCode);
            if (get == canGetValue) {
                continue;
            }
            // Replacing the value of an existing key does not change the key set, so the loop's
            // iterator remains valid.
            this.mCanGetValues.put(enumDevicePropCode, new AtomicBoolean(canGetValue));
            this.notifyStateChanged(enumDevicePropCode);
        }
    }

    /**
     * Same as updateCanGetValues, for the set capability.
     */
    public final void updateCanSetValues() {
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
        for (final EnumDevicePropCode enumDevicePropCode : this.mCanSetValues.keySet()) {
            final boolean get = this.mCanSetValues.get(enumDevicePropCode).get();
            final boolean canSetValue = this.canSetValue(enumDevicePropCode);
            if (get == canSetValue) {
                continue;
            }
            this.mCanSetValues.put(enumDevicePropCode, new AtomicBoolean(canSetValue));
            this.notifyStateChanged(enumDevicePropCode);
        }
    }

    /**
     * Forces a fresh aggregation of one code. The stored value and candidate list become the
     * previous ones and are removed, then both are recomputed, so the change checks compare the
     * fresh result with the one from before this refresh. Example: with 5 stored and both cameras
     * now reporting 6, the result is 6 and listeners are notified.
     */
    public final void updateValue(final EnumDevicePropCode enumDevicePropCode) {
        this.mCurrentValues.get(enumDevicePropCode);
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
        if (this.mCurrentValues.containsKey(enumDevicePropCode)) {
            this.mPreviousCurrentValues.put(enumDevicePropCode, this.mCurrentValues.get(enumDevicePropCode));
            this.mCurrentValues.remove(enumDevicePropCode);
        }
        if (this.mValueCandidate.containsKey(enumDevicePropCode)) {
            this.mPreviousValueCandidate.put(enumDevicePropCode, this.mValueCandidate.get(enumDevicePropCode));
            this.mValueCandidate.remove(enumDevicePropCode);
        }
        // The color temperature depends on the white balance
        if (enumDevicePropCode == EnumDevicePropCode.WhiteBalance) {
            // Color temperature is cleared the same way but not recomputed here; its next read
            // starts a fresh round.
            if (this.mCurrentValues.containsKey(EnumDevicePropCode.ColorTemperature)) {
                this.mPreviousCurrentValues.put(EnumDevicePropCode.ColorTemperature, this.mCurrentValues.get(EnumDevicePropCode.ColorTemperature));
                this.mCurrentValues.remove(EnumDevicePropCode.ColorTemperature);
            }
            if (this.mValueCandidate.containsKey(EnumDevicePropCode.ColorTemperature)) {
                this.mPreviousValueCandidate.put(EnumDevicePropCode.ColorTemperature, this.mValueCandidate.get(EnumDevicePropCode.ColorTemperature));
                this.mValueCandidate.remove(EnumDevicePropCode.ColorTemperature);
            }
        }
        // Except for RemoteControlRestrictionStatus, a code that can no longer be read returns
        // null here and its entries stay removed.
        this.getAggregatedValue(enumDevicePropCode);
        this.getAggregatedValueCandidate(enumDevicePropCode);
    }

    @Override
    public final void primaryCameraChanged(final BaseCamera baseCamera) {
    }

    /**
     * Per-code refresh posted by onStateChanged. It recomputes both capability maps and then the
     * one code, all under the aggregator's monitor, so it cannot interleave with the locked
     * methods.
     */
    public class PropertyUpdater implements Runnable
    {
        public final EnumDevicePropCode mCode;

        public PropertyUpdater(final EnumDevicePropCode mCode) {
            this.mCode = mCode;
        }

        @Override
        public final void run() {
            synchronized (DevicePropertyAggregator.this) {
                updateCanGetValues();
                updateCanSetValues();
                updateValue(mCode);
            }
        }
    }

    /**
     * Per-camera client listener. It handles only the end of PTP initialization and ignores the
     * other client events.
     */
    public class PtpIpListener implements PtpIpClient.IPtpIpClientListener
    {
        public final BaseCamera mCamera;

        public PtpIpListener(final BaseCamera mCamera) {
            this.mCamera = mCamera;
        }

        @Override
        public final void onConnectionFailed() {
        }

        @Override
        public final void onInitializationFailed(final EnumReason enumReason) {
        }

        @Override
        public final void onMtpInitialized(final PtpIpDeviceInfo ptpIpDeviceInfo, final SDIExtDeviceInfoDataset sdiExtDeviceInfoDataset, final EnumMap<EnumObjectFormatCode, EnumSet<EnumObjectPropCode>> enumMap, final EnumMap<EnumObjectPropCode, ObjectPropDescDataset> enumMap2) {
        }

        /**
         * Admits the camera: its property operation joins mOperations and gets this aggregator as
         * a state listener, and then a full refresh is scheduled.
         */
        @Override
        public final void onPtpInitialized(PtpIpDeviceInfo ptpIpDeviceInfo, SDIExtDeviceInfoDataset sdiExtDeviceInfoDataset, LinkedHashMap<EnumDevicePropCode, DevicePropInfoDataset> linkedHashMap) {
            ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
            synchronized (DevicePropertyAggregator.this) {
                DevicePropertyAggregator.this.mOperations.put(this.mCamera, this.mCamera.getDevicePropertyOperation());
                final DevicePropertyOperation devicePropertyOperation = DevicePropertyAggregator.this.mOperations.get(this.mCamera);
                devicePropertyOperation.addStateChangeListener(DevicePropertyAggregator.this);
            }
            // The refresh is posted after the monitor is released. Removing a pending post first
            // means several cameras initializing together share one refresh.
            ThreadUtil.removeCallbacksOnUiThread(DevicePropertyAggregator.this.mUpdatePropertiesRunnable);
            ThreadUtil.postToUiThread(DevicePropertyAggregator.this.mUpdatePropertiesRunnable);
        }

        @Override
        public final void onTerminated() {
        }

        @Override
        public final void onTransportErrorOccurred() {
        }
    }

    /**
     * Full refresh: it recomputes capabilities for every listened code, then re-aggregates every
     * code that has a stored current value. A code that was never read, or was cleared by a
     * finished set, is not refreshed until it is read again.
     */
    public class UpdatePropertiesRunnable implements Runnable
    {
        @Override
        public final void run() {
            synchronized (DevicePropertyAggregator.this) {
                updateCanGetValues();
                updateCanSetValues();
                // Iterate over a copy, since updateValue modifies mCurrentValues
                final Iterator<EnumDevicePropCode> iterator = new ArrayList<EnumDevicePropCode>(mCurrentValues.keySet()).iterator();
                while (iterator.hasNext()) {
                    updateValue(iterator.next());
                }
            }
        }
    }
}
