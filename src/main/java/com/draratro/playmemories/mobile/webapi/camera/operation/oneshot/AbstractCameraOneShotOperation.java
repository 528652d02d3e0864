/*
 * Base for one camera's one-shot operations: it holds the camera and the operation type, and
 * subclasses override canExecute and whichever execute form they take. destroy marks the operation
 * dead by setting mIsDestroyed and dropping mCallback.
 */
package com.draratro.playmemories.mobile.webapi.camera.operation.oneshot;

import com.gallenor.android.gms.internal.vision.Assertions2;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.webapi.camera.operation.EnumCameraOneShotOperation;
import com.draratro.playmemories.mobile.webapi.camera.operation.ICameraOneShotOperation;
import com.draratro.playmemories.mobile.webapi.camera.operation.ICameraOneShotOperationCallback;

/**
 * A one-shot operation of one camera. Each operation implements the execute form it takes; the
 * other form is not implemented.
 */
public abstract class AbstractCameraOneShotOperation implements ICameraOneShotOperation {
    public final BaseCamera mCamera;
    public final EnumCameraOneShotOperation mOperation;
    public ICameraOneShotOperationCallback mCallback;
    /**
     * volatile, so a destroy on one thread is seen by reads of the flag on another.
     */
    public volatile boolean mIsDestroyed;

    public AbstractCameraOneShotOperation(BaseCamera camera, EnumCameraOneShotOperation operation) {
        this.mCamera = camera;
        this.mOperation = operation;
    }

    public void destroy() {
        this.mIsDestroyed = true;
        this.mCallback = null;
    }

    @Override
    public boolean canExecute() {
        // An operation that does not override this reports that it can never execute.
        return false;
    }

    @Override
    public void execute(ICameraOneShotOperationCallback callback) {
        Assertions2.notImplemented();
    }

    @Override
    public void execute(Object value, ICameraOneShotOperationCallback callback) {
        Assertions2.notImplemented();
    }
}
