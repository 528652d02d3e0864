/*
 * Holds one instance of each start/stop camera operation, keyed by its
 * EnumCameraStartStopOperation, and hands them out by key. initialize builds all of them for one
 * camera, web API event source and executer. getOperation falls back to a
 * NullCameraStartStopOperation for any key that is not present, so callers never receive null.
 */
package com.draratro.playmemories.mobile.webapi.camera.operation.startstop;

import com.draratro.playmemories.mobile.camera.Camera;
import com.draratro.playmemories.mobile.webapi.WebApiExecuter;
import com.draratro.playmemories.mobile.webapi.camera.event.WebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.operation.EnumCameraStartStopOperation;
import com.draratro.playmemories.mobile.webapi.camera.operation.ICameraStartStopOperation;

import java.util.HashMap;

public final class CameraStartStopOperation {
    /**
     * Empty until initialize runs; calling initialize again replaces every entry with a new
     * instance.
     */
    public final HashMap<EnumCameraStartStopOperation, AbstractCameraStartStopOperation> mOperations = new HashMap<EnumCameraStartStopOperation, AbstractCameraStartStopOperation>();

    public final ICameraStartStopOperation getOperation(final EnumCameraStartStopOperation cameraOperation) {
        final AbstractCameraStartStopOperation abstractCameraStartStopOperation = this.mOperations.get(cameraOperation);
        // A fresh NullCameraStartStopOperation is created for each missing lookup, for example
        // before initialize or for a key that initialize does not register.
        return abstractCameraStartStopOperation == null ? new NullCameraStartStopOperation() : abstractCameraStartStopOperation;
    }

    public final void initialize(final Camera camera, final WebApiEvent webApiEvent, final WebApiExecuter webApiExecuter) {
        // A single HalfPressShutter is passed to ContShooting, TrackingFocus and BulbShooting,
        // which clear or use its state, and the same instance is registered under
        // HalfPressShutter, so the map entry and their references are identical.
        final HalfPressShutter halfPressShutter = new HalfPressShutter(camera, webApiEvent, webApiExecuter);
        this.mOperations.put(EnumCameraStartStopOperation.IntervalStillRec, new IntervalStillRec(camera, webApiEvent, webApiExecuter));
        this.mOperations.put(EnumCameraStartStopOperation.MovieRec, new MovieRec(camera, webApiEvent, webApiExecuter));
        this.mOperations.put(EnumCameraStartStopOperation.AudioRec, new AudioRec(camera, webApiEvent, webApiExecuter));
        this.mOperations.put(EnumCameraStartStopOperation.HalfPressShutter, halfPressShutter);
        this.mOperations.put(EnumCameraStartStopOperation.ContShooting, new ContShooting(camera, webApiEvent, webApiExecuter, halfPressShutter));
        this.mOperations.put(EnumCameraStartStopOperation.TrackingFocus, new TrackingFocus(camera, webApiEvent, webApiExecuter, halfPressShutter));
        this.mOperations.put(EnumCameraStartStopOperation.LoopRec, new LoopRec(camera, webApiEvent, webApiExecuter));
        this.mOperations.put(EnumCameraStartStopOperation.BulbShooting, new BulbShooting(camera, webApiEvent, webApiExecuter, halfPressShutter));
        this.mOperations.put(EnumCameraStartStopOperation.SuperSlowRecStandby, new SuperSlowRecStandby(camera, webApiEvent, webApiExecuter));
        this.mOperations.put(EnumCameraStartStopOperation.SuperSlowRecRecording, new SuperSlowRecRecording(camera, webApiEvent, webApiExecuter));
    }
}
