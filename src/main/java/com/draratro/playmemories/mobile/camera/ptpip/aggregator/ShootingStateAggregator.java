/*
 * Tracks the shooting state of every camera in one camera group and reduces them to a single
 * aggregated state for its own listeners. The camera manager reports cameras joining and leaving.
 * For each joining camera that has a ShootingState, the aggregator subscribes to it and caches
 * that camera's current state in a map keyed by camera. Adding or removing a tracked camera, or a
 * real change in a camera's state, recomputes the aggregate and pushes it to every registered
 * listener while the object's lock is held. destroy, or a topology switch, detaches the aggregator
 * from the manager.
 */
package com.draratro.playmemories.mobile.camera.ptpip.aggregator;

import com.gallenor.android.gms.internal.clearcut.ClassNameUtil;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.ICameraManager;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.camera.ptpip.EnumShootingState;
import com.draratro.playmemories.mobile.camera.ptpip.ShootingState;
import com.draratro.playmemories.mobile.common.device.DeviceDescription;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Objects;

public final class ShootingStateAggregator implements ICameraManager.ICameraManagerListener, ShootingState.IShootingStateChangedListener {
    /**
     * Set by destroy. Once it is true, cameraAdded ignores new cameras, so a late manager callback
     * cannot subscribe this object again.
     */
    public boolean mDestroyed;
    public final EnumCameraGroup mGroup;
    /**
     * Set when a topology switch has already detached this object from the camera manager, so
     * destroy skips removing it a second time.
     */
    public boolean mIsTopologySwitched;
    public LinkedList<IShootingStateAggregatedListener> mListeners = new LinkedList<>();
    public final ICameraManager mCameraManager;
    /**
     * Holds the subscribed ShootingState for each tracked camera, so cameraRemoved and destroy can
     * unsubscribe from the same object later.
     */
    public HashMap<BaseCamera, ShootingState> mShootModeManagers = new HashMap<>();
    /**
     * Last known state for each camera. This map is all that getAggregatedShootingState and
     * includeOneOrMore read.
     */
    public HashMap<BaseCamera, EnumShootingState> mCurrentShootingStates = new HashMap<>();

    public ShootingStateAggregator(final ICameraManager cameraManager, final EnumCameraGroup group) {
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
        mCameraManager = cameraManager;
        mGroup = group;

        // Registration happens before existing cameras are seeded. If the manager also reports one
        // of them, the containsKey check in cameraAdded keeps it from being tracked twice.
        mCameraManager.addListener(mGroup, this);
        for (final BaseCamera camera : mCameraManager.getCameras(group).values()) {
            cameraAdded(camera);
        }
    }

    public final synchronized void addListener(final IShootingStateAggregatedListener listener) {
        mListeners.add(listener);
    }

    /**
     * A second add of the same camera is ignored. A camera whose getShootingState returns null is
     * never tracked, so it has no effect on the aggregate.
     */
    @Override
    public final synchronized void cameraAdded(final BaseCamera newCamera) {
        if (mDestroyed) {
            return;
        }
        final boolean containsKey = mShootModeManagers.containsKey(newCamera);
        Objects.toString(newCamera);
        if (!containsKey) {
            ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
            final ShootingState shootModeManager = newCamera.getShootingState();
            if (shootModeManager == null) {
                return;
            }
            ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
            shootModeManager.mShootingStateChangedListeners.add(this);
            mShootModeManagers.put(newCamera, shootModeManager);
            ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
            // Seeds the cached state from the current value, so the aggregate is already correct
            // before the first change callback for this camera.
            mCurrentShootingStates.put(newCamera, shootModeManager.mCurrentState);
            notifyListeners();
        }
    }

    @Override
    public final void cameraFailedToConnect() {
    }

    @Override
    public final void cameraFound(final DeviceDescription device) {
    }

    /**
     * Only a tracked camera causes an unsubscribe and a notification; unknown cameras are ignored.
     * After destroy the maps are empty, so a late removal does nothing.
     */
    @Override
    public final synchronized void cameraRemoved(final BaseCamera obsoleteCamera, final ICameraManager.EnumRemovalReason obsoleteReason) {
        final boolean containsKey = mShootModeManagers.containsKey(obsoleteCamera);
        Objects.toString(obsoleteCamera);
        if (containsKey) {
            ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
            final ShootingState shootModeManager = mShootModeManagers.remove(obsoleteCamera);

            ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
            shootModeManager.mShootingStateChangedListeners.remove(this);
            mCurrentShootingStates.remove(obsoleteCamera);
            notifyListeners();
        }
    }

    /**
     * Listeners are cleared last, so none is notified after this returns. cameraAdded stays
     * disabled because mDestroyed is never reset.
     */
    public final synchronized void destroy() {
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
        mDestroyed = true;
        if (!mIsTopologySwitched) {
            mCameraManager.removeListener(mGroup, this);
        }
        for (final ShootingState shootModeManager : mShootModeManagers.values()) {
            shootModeManager.mShootingStateChangedListeners.remove(this);
        }
        mShootModeManagers.clear();
        mCurrentShootingStates.clear();
        mListeners.clear();
    }

    /**
     * With no cameras the result is Unknown. If all cameras agree, it is their shared state. If
     * they disagree and any of them is in a movie-mode state, it is MovieNotRecording. A mix of only
     * HFRStandby and HFRSetting gives HFRStandby; any other mix gives Unknown.
     */
    public final synchronized EnumShootingState getAggregatedShootingState() {
        final EnumShootingState VideoRec;
        final EnumShootingState Stop;
        final EnumShootingState PhotoStandby;
        boolean containRec;
        EnumShootingState total;

        // VideoRec holds HFRStandby, Stop holds Unknown and PhotoStandby holds HFRSetting. Stop
        // also marks that the cameras disagree.
        VideoRec = EnumShootingState.HFRStandby;
        Stop = EnumShootingState.Unknown;
        PhotoStandby = EnumShootingState.HFRSetting;

        containRec = false;
        total = null;

        if (mCurrentShootingStates.isEmpty()) {
            return Stop;
        }
        // Merge the states and note whether any camera is in movie mode
        for (EnumShootingState state : mCurrentShootingStates.values()) {

            if (total == null) {
                total = state;
            } else if (!total.equals(state)) {
                // Once any two states differ, total stays Unknown for the rest of the loop,
                // because Unknown compared with any later state either matches or is replaced by
                // Unknown again.
                total = Stop;
            }
            // Every camera is compared, so the result does not depend on HashMap iteration
            // order.
            if (state.isMovieMode()) {
                containRec = true;
            }
        }

        if (total == null) {
            total = Stop;
        }
        if (Stop.equals(total) && containRec) {
            return EnumShootingState.MovieNotRecording;
        }

        // At this point a total other than Unknown means every camera reported that same state.
        if (!Stop.equals(total)) {
            ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
            return total;
        }

        // Example: two cameras in HFRStandby and HFRSetting, neither counting as movie mode, pass
        // this loop and yield HFRStandby. A third camera in any other state makes the method
        // return Unknown.
        for (EnumShootingState shootingState : mCurrentShootingStates.values()) {

            if (shootingState != VideoRec && shootingState != PhotoStandby) {
                return total;
            }
        }
        return VideoRec;
    }

    /**
     * Returns true as soon as at least one camera's cached state equals the argument. It returns
     * false when no cameras are tracked.
     */
    public final synchronized boolean includeOneOrMore(final EnumShootingState shootingState) {
        for (final EnumShootingState state : mCurrentShootingStates.values()) {
            if (state.equals(shootingState)) {
                ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
                return true;
            }
        }
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
        return false;
    }

    /**
     * Callers already hold the lock. Java monitors are reentrant, so a listener may call back into
     * this object, for example getAggregatedShootingState, from inside its callback.
     */
    public final synchronized void notifyListeners() {
        final EnumShootingState aggregatedShootingState = getAggregatedShootingState();
        for (final IShootingStateAggregatedListener listener : mListeners) {
            listener.onAggregatedShootingStateChanged(aggregatedShootingState);
        }
    }

    /**
     * A repeated state is dropped, so listeners hear only real changes. A camera with no cached
     * entry gets one here, even if it is not in mShootModeManagers.
     */
    @Override
    public final void onShootingStateChanged(final BaseCamera camera, final EnumShootingState newState) {
        synchronized (this) {
            ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
            final EnumShootingState oldState = mCurrentShootingStates.get(camera);
            if (oldState == null || !oldState.equals(newState)) {
                mCurrentShootingStates.put(camera, newState);
                notifyListeners();
            }
        }
    }

    public final synchronized void removeListener(final IShootingStateAggregatedListener listener) {
        mListeners.remove(listener);
    }

    @Override
    public final void primaryCameraChanged(final BaseCamera newPrimaryCamera) {
    }

    /**
     * Detaches from the manager and records that, so destroy will not remove the listener again.
     * Camera subscriptions remain until destroy runs.
     */
    @Override
    public final ICameraManager.ITopologySwitchResult topologySwitchStarted(final ICameraManager cameraManager) {
        mCameraManager.removeListener(mGroup, this);
        mIsTopologySwitched = true;
        return null;
    }
}
