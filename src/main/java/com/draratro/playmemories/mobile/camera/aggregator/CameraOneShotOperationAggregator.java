/*
 * Fans one-shot camera operations out to every camera of one group and folds the per-camera
 * answers into one overall result. The camera map follows the manager as cameras are added and
 * removed. execute snapshots those cameras into a pending map per operation, then starts each
 * camera's operation with this object as its callback. Each success or failure is passed on to the
 * caller's per-camera callback and clears that camera from the pending map; a failure also clears
 * a shared success flag. When the pending map empties, through answers or removals, the aggregated
 * callback fires once and the operation may be run again.
 */
package com.draratro.playmemories.mobile.camera.aggregator;

import com.gallenor.android.gms.internal.clearcut.ClassNameUtil;
import com.gallenor.android.gms.internal.vision.Assertions2;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.ICameraManager;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.common.device.DeviceDescription;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.camera.operation.EnumCameraOneShotOperation;
import com.draratro.playmemories.mobile.webapi.camera.operation.ICameraOneShotOperationCallback;
import com.draratro.playmemories.mobile.webapi.camera.operation.oneshot.CameraOneShotOperation;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

public final class CameraOneShotOperationAggregator implements ICameraManager.ICameraManagerListener, ICameraOneShotOperationCallback {
    /**
     * Caller's aggregated callback per operation; a key here means that operation is in flight,
     * which is how execute rejects a second run.
     */
    public HashMap<EnumCameraOneShotOperation, ICameraOneShotOperationAggregatorCallback> mAggregatedCallbacks = new HashMap<EnumCameraOneShotOperation, ICameraOneShotOperationAggregatorCallback>();
    /**
     * Per-operation success flag, set to true when a run starts and cleared by any failure;
     * nothing sets it back to true during the run.
     */
    public HashMap<EnumCameraOneShotOperation, AtomicBoolean> mAggregatedResults = new HashMap<EnumCameraOneShotOperation, AtomicBoolean>();
    public boolean mDestroyed;
    public final ICameraManager mCameraManager;
    public final EnumCameraGroup mGroup;
    /**
     * Set once the manager starts a topology switch, which has already unsubscribed this listener,
     * so destroy skips removing it a second time.
     */
    public boolean mIsTopologySwitched;
    /**
     * Each camera of the group mapped to its one-shot operation object, filled by cameraAdded,
     * including for cameras already present at construction.
     */
    public HashMap<BaseCamera, CameraOneShotOperation> mOperations = new HashMap<BaseCamera, CameraOneShotOperation>();
    /**
     * Cameras still awaited per operation, each with the caller's per-camera callback; an
     * operation's inner map is left in place, empty, after its run ends and is reused by the next
     * run.
     */
    public HashMap<EnumCameraOneShotOperation, HashMap<BaseCamera, ICameraOneShotOperationCallback>> mCallbacks = new HashMap<EnumCameraOneShotOperation, HashMap<BaseCamera, ICameraOneShotOperationCallback>>();

    /** Reports the overall result of an operation once all cameras have answered. */
    public final void doAggregatedCallback(EnumCameraOneShotOperation operation) {
        // Not synchronized itself; every call in this class comes from a synchronized method that
        // already holds the lock.
        boolean containsKey = this.mAggregatedCallbacks.containsKey(operation);
        Objects.toString(operation);
        if (!Assertions2.isTrue(containsKey)) {
            return;
        }
        // Example: with two cameras, one succeeded and one failed, the flag is false, so
        // moreThanOneExecutionFailed is reported.
        if (this.mAggregatedResults.get(operation).get()) {
            this.mAggregatedCallbacks.get(operation).operationCompletelyExecuted();
        } else {
            this.mAggregatedCallbacks.get(operation).moreThanOneExecutionFailed();
        }
        // Removing both entries ends the run, so execute accepts this operation again and stray
        // answers are dropped by the containsKey checks.
        this.mAggregatedCallbacks.remove(operation);
        this.mAggregatedResults.remove(operation);
    }

    public CameraOneShotOperationAggregator(ICameraManager cameraManager, EnumCameraGroup group) {
        String stackClassName = ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]);
        ClassNameUtil.trimTag(stackClassName);
        this.mCameraManager = cameraManager;
        this.mGroup = group;
        // Subscribing before seeding existing cameras means a camera that arrives in between may
        // reach cameraAdded twice; the duplicate check there ignores the second call.
        this.mCameraManager.addListener(this.mGroup, this);
        for (BaseCamera camera : this.mCameraManager.getCameras(this.mGroup).values()) {
            cameraAdded(camera);
        }
    }

    public final synchronized void execute(EnumCameraOneShotOperation operation, ICameraOneShotOperationCallback callback, ICameraOneShotOperationAggregatorCallback aggregatedCallback) {
        // After destroy the call does nothing and neither kind of callback is invoked.
        if (!this.mDestroyed) {
            // With no cameras there is nothing to wait for, so the aggregated callback reports
            // failure at once.
            if (!Assertions2.isFalse(this.mOperations.isEmpty())) {
                aggregatedCallback.moreThanOneExecutionFailed();
                return;
            }
            boolean containsKey = this.mAggregatedCallbacks.containsKey(operation);
            operation.toString();
            // Only one run per operation at a time; a second execute while the first still awaits
            // answers is reported as failed without touching the running one.
            if (Assertions2.isFalse(containsKey)) {
                String stackClassName = ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]);
                ClassNameUtil.trimTag(stackClassName);
                // State must be registered before any camera starts: a camera answering on this
                // same thread re-enters the synchronized callbacks, which drop answers for
                // operations not yet prepared.
                prepareForExecution(operation, callback, aggregatedCallback);
                for (CameraOneShotOperation cameraOneShotOperation : this.mOperations.values()) {
                    cameraOneShotOperation.getOperation(operation).execute(this);
                }
            } else {
                aggregatedCallback.moreThanOneExecutionFailed();
            }
        }
    }

    public final synchronized boolean canExecute(EnumCameraOneShotOperation operation) {
        boolean allCanExecute;
        allCanExecute = false;
        if (this.mDestroyed) {
            return false;
        }
        // Being destroyed or having no cameras both give false.
        if (!this.mOperations.isEmpty()) {
            // True only if every camera can execute the operation
            Iterator<CameraOneShotOperation> iterator = this.mOperations.values().iterator();
            // Trace with camera A able and B unable: A's check passes and loops, B's fails and
            // exits with the flag still false; only running out of cameras sets it true.
            do {
                if (!iterator.hasNext()) {
                    allCanExecute = true;
                    break;
                }
            } while (iterator.next().getOperation(operation).canExecute());
        }
        String stackClassName = ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]);
        ClassNameUtil.trimTag(stackClassName);
        return allCanExecute;
    }

    public final synchronized void destroy() {
        String stackClassName = ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]);
        ClassNameUtil.trimTag(stackClassName);
        // Once set, execute, cameraAdded and both result callbacks ignore further calls.
        this.mDestroyed = true;
        if (!this.mIsTopologySwitched) {
            this.mCameraManager.removeListener(this.mGroup, this);
        }
        // Pending aggregated callbacks are dropped without being invoked; with the camera map
        // empty, later cameraRemoved calls find nothing to remove.
        this.mOperations.clear();
        this.mAggregatedCallbacks.clear();
        this.mAggregatedResults.clear();
        this.mCallbacks.clear();
    }

    @Override
    public final void cameraFound(DeviceDescription deviceDescription) {
    }

    @Override
    public final void cameraFailedToConnect() {
    }

    @Override
    public final synchronized void cameraAdded(BaseCamera camera) {
        if (!this.mDestroyed) {
            boolean containsKey = this.mOperations.containsKey(camera);
            Objects.toString(camera);
            if (Assertions2.isFalse(containsKey)) {
                String stackClassName = ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]);
                ClassNameUtil.trimTag(stackClassName);
                // A camera added while an operation runs is not in that run's pending map, so it
                // is awaited only from the next execute on.
                this.mOperations.put(camera, camera.getCameraOneShotOperation());
            }
        }
    }

    @Override
    public final synchronized void cameraRemoved(BaseCamera camera, ICameraManager.EnumRemovalReason reason) {
        boolean containsKey = this.mOperations.containsKey(camera);
        Objects.toString(camera);
        if (Assertions2.isTrue(containsKey)) {
            String stackClassName = ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]);
            ClassNameUtil.trimTag(stackClassName);
            // A removed camera counts as answered without touching the success flag: with A
            // succeeded and B removed mid-run, the run reports operationCompletelyExecuted.
            this.mOperations.remove(camera);
            // Iterating these keys is fine while doAggregatedCallback runs, because it removes
            // only from the other two maps.
            for (EnumCameraOneShotOperation operation : this.mCallbacks.keySet()) {
                HashMap<BaseCamera, ICameraOneShotOperationCallback> callbacks = this.mCallbacks.get(operation);
                if (callbacks.containsKey(camera)) {
                    callbacks.remove(camera);
                    if (callbacks.isEmpty()) {
                        doAggregatedCallback(operation);
                    }
                }
            }
        }
    }

    @Override
    public final void primaryCameraChanged(BaseCamera primaryCamera) {
    }

    @Override
    public final ICameraManager.ITopologySwitchResult topologySwitchStarted(ICameraManager switchingCameraManager) {
        // Unsubscribes at once and records that, so destroy does not unsubscribe again; unlike the
        // other listener methods this one is not synchronized.
        this.mCameraManager.removeListener(this.mGroup, this);
        this.mIsTopologySwitched = true;
        return null;
    }

    @Override
    public final synchronized void operationExecuted(BaseCamera camera, EnumCameraOneShotOperation operation, Object result) {
        // Each guard drops an answer that belongs to no pending run: after destroy, for an unknown
        // operation, from a camera not awaited, or once the run has ended.
        if (!this.mDestroyed) {
            boolean containsKey = this.mCallbacks.containsKey(operation);
            operation.toString();
            if (Assertions2.isTrue(containsKey)) {
                HashMap<BaseCamera, ICameraOneShotOperationCallback> callbacks = this.mCallbacks.get(operation);
                boolean containsCamera = callbacks.containsKey(camera);
                Objects.toString(camera);
                if (Assertions2.isTrue(containsCamera)) {
                    boolean containsResult = this.mAggregatedResults.containsKey(operation);
                    operation.toString();
                    if (Assertions2.isTrue(containsResult)) {
                        String stackClassName = ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]);
                        ClassNameUtil.trimTag(stackClassName);
                        // The per-camera callback hears the result before the camera is cleared,
                        // so it always runs before the aggregated callback of the same run.
                        callbacks.get(camera).operationExecuted(camera, operation, result);
                        callbacks.remove(camera);
                        if (callbacks.isEmpty()) {
                            doAggregatedCallback(operation);
                        }
                    }
                }
            }
        }
    }

    @Override
    public final synchronized void executionFailed(BaseCamera camera, EnumCameraOneShotOperation operation, EnumErrorCode errorCode) {
        if (!this.mDestroyed) {
            boolean containsKey = this.mCallbacks.containsKey(operation);
            operation.toString();
            if (Assertions2.isTrue(containsKey)) {
                HashMap<BaseCamera, ICameraOneShotOperationCallback> callbacks = this.mCallbacks.get(operation);
                boolean containsCamera = callbacks.containsKey(camera);
                Objects.toString(camera);
                if (Assertions2.isTrue(containsCamera)) {
                    boolean containsResult = this.mAggregatedResults.containsKey(operation);
                    operation.toString();
                    if (Assertions2.isTrue(containsResult)) {
                        String stackClassName = ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]);
                        ClassNameUtil.trimTag(stackClassName);
                        callbacks.get(camera).executionFailed(camera, operation, errorCode);
                        callbacks.remove(camera);
                        // Clearing the flag before the emptiness check makes the last camera's own
                        // failure count; the flag then stays false for the rest of the run.
                        this.mAggregatedResults.get(operation).getAndSet(false);
                        if (callbacks.isEmpty()) {
                            doAggregatedCallback(operation);
                        }
                    }
                }
            }
        }
    }

    /**
     * Public but unsynchronized; execute calls it while holding the lock and before starting any
     * camera.
     */
    public final void prepareForExecution(EnumCameraOneShotOperation operation, ICameraOneShotOperationCallback callback, ICameraOneShotOperationAggregatorCallback aggregatedCallback) {
        // Replaces any earlier flag, so each run starts as successful.
        this.mAggregatedResults.put(operation, new AtomicBoolean(true));
        this.mAggregatedCallbacks.put(operation, aggregatedCallback);
        if (!this.mCallbacks.containsKey(operation)) {
            this.mCallbacks.put(operation, new HashMap<BaseCamera, ICameraOneShotOperationCallback>());
        }
        // The same per-camera callback is stored for every camera present now; this snapshot fixes
        // which answers the run waits for.
        for (BaseCamera camera : this.mOperations.keySet()) {
            this.mCallbacks.get(operation).put(camera, callback);
        }
    }
}
