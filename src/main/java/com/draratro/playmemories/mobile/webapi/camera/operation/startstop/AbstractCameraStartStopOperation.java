/*
 * Base for one camera's start/stop operation: it holds the camera, which operation it is, the
 * callback of the request in progress and a destroyed flag. The queries all answer false and the
 * start and stop methods all call Assertions2.notImplemented until a subclass overrides them.
 * destroy sets the flag and drops the callback, and AudioRec checks that flag before it touches
 * the callback.
 */
package com.draratro.playmemories.mobile.webapi.camera.operation.startstop;

import com.gallenor.android.gms.internal.vision.Assertions2;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.webapi.camera.operation.EnumCameraStartStopOperation;
import com.draratro.playmemories.mobile.webapi.camera.operation.ICameraStartStopOperation;
import com.draratro.playmemories.mobile.webapi.camera.operation.ICameraStartStopOperationCallback;
import com.draratro.playmemories.mobile.webapi.camera.operation.param.EeImagePoint;

/**
 * An operation of one camera that is started and later stopped.
 */
public abstract class AbstractCameraStartStopOperation implements ICameraStartStopOperation {
    public final BaseCamera mCamera;
    public final EnumCameraStartStopOperation mOperation;
    public ICameraStartStopOperationCallback mCallback;
    /**
     * Volatile so that a write on one thread is seen by reads on another, such as the UI-thread
     * finish in AudioRec.
     */
    public volatile boolean mIsDestroyed;

    public AbstractCameraStartStopOperation(BaseCamera camera, EnumCameraStartStopOperation operation) {
        this.mCamera = camera;
        this.mOperation = operation;
    }

    /**
     * After this mCallback is null, so code that answers later has to check mIsDestroyed first.
     */
    public void destroy() {
        this.mIsDestroyed = true;
        this.mCallback = null;
    }

    @Override
    public boolean canStart() {
        return false;
    }

    @Override
    public boolean canStop() {
        return false;
    }

    @Override
    public boolean isExecuting() {
        return false;
    }

    @Override
    public void start(ICameraStartStopOperationCallback callback) {
        Assertions2.notImplemented();
    }

    /**
     * Start at a point of the image, for an operation that takes one.
     */
    public void start(EeImagePoint point, ICameraStartStopOperationCallback callback) {
        Assertions2.notImplemented();
    }

    @Override
    public void stop(ICameraStartStopOperationCallback callback) {
        Assertions2.notImplemented();
    }
}
