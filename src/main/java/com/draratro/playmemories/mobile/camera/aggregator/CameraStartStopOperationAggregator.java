/*
 * Groups the cameras of one camera group and runs a start or stop request on all of them as one
 * round per operation kind, then reports a single combined result. The camera manager listener
 * methods keep mOperations in step with the cameras present. start, startOneOrMore and
 * stopOneOrMore pick the target cameras, register per-camera callbacks through
 * prepareForExecution, and then start or stop each camera's operation with this object as its
 * callback. operationExecuted, executionFailed and cameraRemoved strike cameras off the open
 * round. When none remain, doAggregatedCallback reports success or failure. A request for an
 * operation whose round is still open waits in mBacklog until a round ends.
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
import com.draratro.playmemories.mobile.webapi.camera.operation.EnumCameraStartStopOperation;
import com.draratro.playmemories.mobile.webapi.camera.operation.ICameraStartStopOperationCallback;
import com.draratro.playmemories.mobile.webapi.camera.operation.startstop.CameraStartStopOperation;
import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumShootMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

public final class CameraStartStopOperationAggregator implements ICameraManager.ICameraManagerListener, ICameraStartStopOperationCallback {
    public final ICameraManager mCameraManager;
    public final EnumCameraGroup mGroup;
    /**
     * Set once the listener was removed during a topology switch, so destroy does not remove it a
     * second time.
     */
    public boolean mIsTopologySwitched;

    public CameraStartStopOperationAggregator(final ICameraManager cameraManager, final EnumCameraGroup group) {
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
        mCameraManager = cameraManager;
        mGroup = group;
        // The listener is added before the existing cameras are seeded. mOperations is keyed by
        // camera, so a camera that arrives through both paths still holds one entry.
        mCameraManager.addListener(mGroup, this);
        for (final BaseCamera camera : mCameraManager.getCameras(group).values()) {
            cameraAdded(camera);
        }
    }

    /**
     * Deferred requests. Each finished round, and each request that fails at once, posts at most
     * one of them, whatever operation it belongs to.
     */
    public final LinkedList<Runnable> mBacklog = new LinkedList<Runnable>();
    /**
     * Set by destroy. The request methods, cameraAdded and the per-camera result callbacks return
     * at once when it is set.
     */
    public boolean mDestroyed;
    /**
     * One start/stop operation holder per camera of the group. Its key set is the pool from which
     * every request picks its target cameras.
     */
    public HashMap<BaseCamera, CameraStartStopOperation> mOperations = new HashMap<BaseCamera, CameraStartStopOperation>();
    /**
     * Aggregated callback of the open round per operation. A present key means a round is open, so
     * new requests for that operation go to mBacklog.
     */
    public HashMap<EnumCameraStartStopOperation, ICameraStartStopOperationAggregatorCallback> mAggregatedCallbacks = new HashMap<EnumCameraStartStopOperation, ICameraStartStopOperationAggregatorCallback>();
    /**
     * Combined result of the open round. It starts true in prepareForExecution and is cleared by
     * any single camera failure.
     */
    public HashMap<EnumCameraStartStopOperation, AtomicBoolean> mAggregatedResults = new HashMap<EnumCameraStartStopOperation, AtomicBoolean>();
    /**
     * Per operation, the cameras that still owe a result in the open round, each with the caller's
     * per-camera callback. Inner maps are kept after they empty and are reused by the next round.
     */
    public HashMap<EnumCameraStartStopOperation, HashMap<BaseCamera, ICameraStartStopOperationCallback>> mCallbacks = new HashMap<EnumCameraStartStopOperation, HashMap<BaseCamera, ICameraStartStopOperationCallback>>();

    @Override // ICameraManagerListener
    public final void cameraFailedToConnect() {}

    @Override // ICameraManagerListener
    public final synchronized void cameraAdded(final BaseCamera camera) {
        if (mDestroyed) {
            return;
        }
        final boolean known = mOperations.containsKey(camera);
        Objects.toString(camera);
        if (Assertions2.isFalse(known)) {
            ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
            mOperations.put(camera, camera.getCameraStartStopOperation());
        }
    }

    @Override // ICameraManagerListener
    public final synchronized void cameraRemoved(final BaseCamera camera, final ICameraManager.EnumRemovalReason reason) {
        final boolean known = mOperations.containsKey(camera);
        Objects.toString(camera);
        if (Assertions2.isTrue(known)) {
            ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
            mOperations.remove(camera);
            // doAggregatedCallback, called inside this loop, only changes the other maps, so
            // iterating mCallbacks' keys stays valid.
            for (final EnumCameraStartStopOperation operation : mCallbacks.keySet()) {
                final HashMap<BaseCamera, ICameraStartStopOperationCallback> cameras = mCallbacks.get(operation);
                if (cameras.containsKey(camera)) {
                    cameras.remove(camera);
                    if (cameras.isEmpty()) {
                        doAggregatedCallback(operation);
                    }
                }
            }
        }
    }

    @Override // ICameraManagerListener
    public final void cameraFound(final DeviceDescription description) {}

    @Override // ICameraManagerListener
    public final void primaryCameraChanged(final BaseCamera camera) {}

    /**
     * True as soon as any registered camera's operation reports it can start. False after destroy
     * or when no camera is registered.
     */
    public final synchronized boolean canStartOneOrMore(final EnumCameraStartStopOperation operation) {
        if (mDestroyed) {
            return false;
        }
        boolean ret = false;
        for (final CameraStartStopOperation cssOperation : mOperations.values()) {
            if (cssOperation.getOperation(operation).canStart()) {
                ret = true;
                break;
            }
        }
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
        return ret;
    }

    /**
     * Clears all state, so queued requests are dropped. Open rounds never get their aggregated
     * callback, because the per-camera callbacks return early from now on.
     */
    public final synchronized void destroy() {
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
        mDestroyed = true;
        // After a topology switch the listener has already been removed.
        if (!mIsTopologySwitched) {
            mCameraManager.removeListener(mGroup, this);
        }
        mBacklog.clear();
        mOperations.clear();
        mAggregatedCallbacks.clear();
        mAggregatedResults.clear();
        mCallbacks.clear();
    }

    /**
     * Ends the round for the operation: reports success if the combined result is still true and
     * failure otherwise, frees the operation, then posts one backlog entry. Example: with two
     * cameras where one fails and one succeeds, the flag is false, so moreThanOneExecutionFailed
     * is called exactly once.
     */
    public final void doAggregatedCallback(final EnumCameraStartStopOperation operation) {
        final boolean hasCallback = mAggregatedCallbacks.containsKey(operation);
        Objects.toString(operation);
        if (!Assertions2.isTrue(hasCallback)) {
            return;
        }
        if (mAggregatedResults.get(operation).get()) {
            mAggregatedCallbacks.get(operation).operationCompletelyExecuted(operation);
        } else {
            mAggregatedCallbacks.get(operation).moreThanOneExecutionFailed(operation);
        }
        // The round is removed before the backlog entry is posted, so a replayed request for this
        // operation is not queued again behind the same round.
        mAggregatedCallbacks.remove(operation);
        mAggregatedResults.remove(operation);
        // Only the backlog step takes the lock here. Callers that already hold the lock simply
        // re-enter it.
        synchronized (this) {
            final Runnable backlog = mBacklog.poll();
            if (backlog != null) {
                ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
                ThreadUtil.postToUiThread(backlog);
            }
        }
    }

    @Override // ICameraStartStopOperationCallback
    public final synchronized void executionFailed(final BaseCamera camera, final EnumCameraStartStopOperation operation, final EnumErrorCode error) {
        if (mDestroyed) {
            return;
        }
        final boolean hasCallbacks = mCallbacks.containsKey(operation);
        operation.toString();
        if (!Assertions2.isTrue(hasCallbacks)) {
            return;
        }
        final HashMap<BaseCamera, ICameraStartStopOperationCallback> map = mCallbacks.get(operation);
        final boolean hasCamera = map.containsKey(camera);
        Objects.toString(camera);
        if (!Assertions2.isTrue(hasCamera)) {
            return;
        }
        final boolean hasResult = mAggregatedResults.containsKey(operation);
        operation.toString();
        if (!Assertions2.isTrue(hasResult)) {
            return;
        }
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
        map.get(camera).executionFailed(camera, operation, error);
        map.remove(camera);
        // The flag is cleared before the emptiness check, so the last camera's own failure is
        // already in the result that doAggregatedCallback reads.
        mAggregatedResults.get(operation).getAndSet(false);
        if (map.isEmpty()) {
            doAggregatedCallback(operation);
        }
    }

    /**
     * True if any of the given cameras already runs the operation. Each camera is looked up in
     * mOperations, so the list must hold only registered cameras, as the request methods build it.
     */
    public final synchronized boolean isExecuting(final EnumCameraStartStopOperation operation, final ArrayList<BaseCamera> cameras) {
        if (mDestroyed) {
            return false;
        }
        boolean ret = false;
        for (final BaseCamera camera : cameras) {
            final CameraStartStopOperation cameraOperations = mOperations.get(camera);
            if (cameraOperations.getOperation(operation).isExecuting()) {
                ret = true;
                break;
            }
        }
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
        return ret;
    }

    @Override // ICameraStartStopOperationCallback
    public final synchronized void operationExecuted(final BaseCamera camera, final EnumCameraStartStopOperation operation) {
        if (mDestroyed) {
            return;
        }
        final boolean hasCallbacks = mCallbacks.containsKey(operation);
        operation.toString();
        if (!Assertions2.isTrue(hasCallbacks)) {
            return;
        }
        final HashMap<BaseCamera, ICameraStartStopOperationCallback> map = mCallbacks.get(operation);
        final boolean hasCamera = map.containsKey(camera);
        Objects.toString(camera);
        if (!Assertions2.isTrue(hasCamera)) {
            return;
        }
        final boolean hasResult = mAggregatedResults.containsKey(operation);
        operation.toString();
        if (!Assertions2.isTrue(hasResult)) {
            return;
        }
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
        map.get(camera).operationExecuted(camera, operation);
        map.remove(camera);
        if (map.isEmpty()) {
            doAggregatedCallback(operation);
        }
    }

    /**
     * Opens the round: a fresh true result and the aggregated callback replace any earlier ones
     * for the operation, and each target camera is entered with the same per-camera callback. This
     * must run before the cameras' operations start, since results from cameras not entered here
     * are dropped.
     */
    public final void prepareForExecution(final EnumCameraStartStopOperation operation, final ArrayList<BaseCamera> cameras, final ICameraStartStopOperationCallback callback, final ICameraStartStopOperationAggregatorCallback aggregatedCallback) {
        if (mDestroyed) {
            return;
        }
        mAggregatedResults.put(operation, new AtomicBoolean(true));
        mAggregatedCallbacks.put(operation, aggregatedCallback);
        if (!mCallbacks.containsKey(operation)) {
            mCallbacks.put(operation, new HashMap<BaseCamera, ICameraStartStopOperationCallback>());
        }
        for (final BaseCamera camera : cameras) {
            mCallbacks.get(operation).put(camera, callback);
        }
    }

    /**
     * Posts the next backlog entry, if any. All callers hold the lock on this instance.
     */
    private void postNextBacklog() {
        final Runnable backlog = mBacklog.poll();
        if (backlog != null) {
            ThreadUtil.postToUiThread(backlog);
        }
    }

    /**
     * Runs the operation on all registered cameras, or for MovieRec only on cameras whose current
     * shoot mode is movie. While a round for the operation is open, the request is queued and
     * replayed from the backlog. A replay that still finds a round open queues itself again at the
     * tail.
     */
    public final synchronized void start(final EnumCameraStartStopOperation operation, final ICameraStartStopOperationCallback callback, final ICameraStartStopOperationAggregatorCallback aggregatedCallback) {
        if (mDestroyed) {
            return;
        }
        final boolean pending = mAggregatedCallbacks.containsKey(operation);
        Objects.toString(operation);
        if (!Assertions2.isFalse(pending)) {
            mBacklog.add(new Runnable() {
                @Override
                public final void run() {
                    start(operation, callback, aggregatedCallback);
                }
            });
            return;
        }
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));

        final ArrayList<BaseCamera> cameras = new ArrayList<BaseCamera>();
        // Example: with three cameras, two of them in movie mode, MovieRec targets those two and
        // the round waits for both results.
        if (operation == EnumCameraStartStopOperation.MovieRec) {
            for (final BaseCamera camera : mOperations.keySet()) {
                if (camera.getWebApiEvent().mShootMode.mCurrentShootMode == EnumShootMode.movie) {
                    cameras.add(camera);
                }
            }
        } else {
            cameras.addAll(mOperations.keySet());
        }

        // With no target cameras, the request fails at once. No round is opened and the next
        // backlog entry is posted.
        if (!Assertions2.isFalse(cameras.isEmpty())) {
            aggregatedCallback.moreThanOneExecutionFailed(operation);
            postNextBacklog();
            return;
        }

        // If any target camera is already executing the operation, the whole request fails and no
        // camera is started.
        final boolean executing = isExecuting(operation, cameras);
        Objects.toString(operation);
        if (!Assertions2.isFalse(executing)) {
            aggregatedCallback.moreThanOneExecutionFailed(operation);
            postNextBacklog();
            return;
        }

        // The round is opened before any camera starts, so a result that arrives during the loop
        // finds its camera entered.
        prepareForExecution(operation, cameras, callback, aggregatedCallback);
        for (final BaseCamera camera : cameras) {
            final CameraStartStopOperation cssOperation = mOperations.get(camera);
            cssOperation.getOperation(operation).start(this);
        }
    }

    /**
     * Like start, but targets only the cameras whose operation can start now. Cameras that cannot
     * are skipped instead of failing the round, and the request fails only when none can start.
     */
    public final synchronized void startOneOrMore(final EnumCameraStartStopOperation operation, final ICameraStartStopOperationCallback callback, final ICameraStartStopOperationAggregatorCallback aggregatedCallback) {
        if (mDestroyed) {
            return;
        }
        final boolean pending = mAggregatedCallbacks.containsKey(operation);
        Objects.toString(operation);
        if (!Assertions2.isFalse(pending)) {
            mBacklog.add(new Runnable() {
                @Override
                public final void run() {
                    startOneOrMore(operation, callback, aggregatedCallback);
                }
            });
            return;
        }
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));

        final ArrayList<BaseCamera> cameras = new ArrayList<BaseCamera>();
        for (final BaseCamera camera : mOperations.keySet()) {
            final CameraStartStopOperation cssOperation = mOperations.get(camera);
            if (cssOperation.getOperation(operation).canStart()) {
                cameras.add(camera);
            }
        }

        if (!Assertions2.isFalse(cameras.isEmpty())) {
            aggregatedCallback.moreThanOneExecutionFailed(operation);
            postNextBacklog();
            return;
        }

        final boolean executing = isExecuting(operation, cameras);
        Objects.toString(operation);
        if (!Assertions2.isFalse(executing)) {
            aggregatedCallback.moreThanOneExecutionFailed(operation);
            postNextBacklog();
            return;
        }

        prepareForExecution(operation, cameras, callback, aggregatedCallback);
        for (final BaseCamera camera : cameras) {
            final CameraStartStopOperation cssOperation = mOperations.get(camera);
            cssOperation.getOperation(operation).start(this);
        }
    }

    /**
     * Mirror of startOneOrMore: canStop picks the cameras and stop runs the operation, with the
     * same backlog, failure and round handling.
     */
    public final synchronized void stopOneOrMore(final EnumCameraStartStopOperation operation, final ICameraStartStopOperationCallback callback, final ICameraStartStopOperationAggregatorCallback aggregatedCallback) {
        if (mDestroyed) {
            return;
        }
        final boolean pending = mAggregatedCallbacks.containsKey(operation);
        Objects.toString(operation);
        if (!Assertions2.isFalse(pending)) {
            mBacklog.add(new Runnable() {
                @Override
                public final void run() {
                    stopOneOrMore(operation, callback, aggregatedCallback);
                }
            });
            return;
        }
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));

        final ArrayList<BaseCamera> cameras = new ArrayList<BaseCamera>();
        for (final BaseCamera camera : mOperations.keySet()) {
            final CameraStartStopOperation cssOperation = mOperations.get(camera);
            if (cssOperation.getOperation(operation).canStop()) {
                cameras.add(camera);
            }
        }

        if (!Assertions2.isFalse(cameras.isEmpty())) {
            aggregatedCallback.moreThanOneExecutionFailed(operation);
            postNextBacklog();
            return;
        }

        final boolean executing = isExecuting(operation, cameras);
        Objects.toString(operation);
        if (!Assertions2.isFalse(executing)) {
            aggregatedCallback.moreThanOneExecutionFailed(operation);
            postNextBacklog();
            return;
        }

        prepareForExecution(operation, cameras, callback, aggregatedCallback);
        for (final BaseCamera camera : cameras) {
            final CameraStartStopOperation cssOperation = mOperations.get(camera);
            cssOperation.getOperation(operation).stop(this);
        }
    }

    @Override // ICameraManager.ICameraManagerListener
    public final ICameraManager.ITopologySwitchResult topologySwitchStarted(final ICameraManager manager) {
        mCameraManager.removeListener(mGroup, this);
        mIsTopologySwitched = true;
        return null;
    }
}
