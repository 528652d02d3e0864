/*
 * Holds one camera's one-shot operations in a map from operation type. initialize fills it and
 * getOperation looks types up; EnumCameraOneShotOperation.getOperation reaches this registry
 * through the primary camera. Until initialize has run, every lookup gives a
 * NullCameraOneShotOperation. initialize also needs the camera's CameraStartStopOperation, because
 * TakePicture is built with its HalfPressShutter operation.
 */
package com.draratro.playmemories.mobile.webapi.camera.operation.oneshot;

import com.draratro.playmemories.mobile.camera.Camera;
import com.draratro.playmemories.mobile.common.device.DeviceDescription;
import com.draratro.playmemories.mobile.webapi.WebApiExecuter;
import com.draratro.playmemories.mobile.webapi.camera.event.WebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.operation.EnumCameraOneShotOperation;
import com.draratro.playmemories.mobile.webapi.camera.operation.EnumCameraStartStopOperation;
import com.draratro.playmemories.mobile.webapi.camera.operation.ICameraOneShotOperation;
import com.draratro.playmemories.mobile.webapi.camera.operation.startstop.CameraStartStopOperation;

import java.util.HashMap;

/**
 * Registry of the one-shot operations for one camera, keyed by operation type, as
 * CameraStartStopOperation is for the start/stop ones.
 */
public final class CameraOneShotOperation {
    /**
     * A plain HashMap with no locking; put replaces an entry, so a second initialize swaps in new
     * operation objects for every type.
     */
    public final HashMap<EnumCameraOneShotOperation, AbstractCameraOneShotOperation> mOperations = new HashMap<EnumCameraOneShotOperation, AbstractCameraOneShotOperation>();

    /**
     * Callers never get null: an unregistered type yields a fresh NullCameraOneShotOperation.
     */
    public final ICameraOneShotOperation getOperation(final EnumCameraOneShotOperation cameraOperation) {
        final AbstractCameraOneShotOperation operation = this.mOperations.get(cameraOperation);
        return operation == null ? new NullCameraOneShotOperation() : operation;
    }

    /**
     * TakePicture is given the registered HalfPressShutter, so a shot clears its backlog.
     */
    public final void initialize(final Camera camera, final WebApiEvent event, final WebApiExecuter executer, final CameraStartStopOperation startStopOperation, final DeviceDescription ddXml) {
        // The eighteen puts cover each of the eighteen EnumCameraOneShotOperation constants once,
        // so after this call no lookup of a non-null type misses.
        this.mOperations.put(EnumCameraOneShotOperation.StartRecMode, new StartRecMode(camera, event, executer));
        // HalfPressShutter is fetched from startStopOperation at this call; whatever that registry
        // returns now is what TakePicture is given.
        this.mOperations.put(EnumCameraOneShotOperation.TakePicture, new TakePicture(camera, event, executer, startStopOperation.getOperation(EnumCameraStartStopOperation.HalfPressShutter)));
        this.mOperations.put(EnumCameraOneShotOperation.StartLiveview, new StartLiveview(camera, event, executer));
        this.mOperations.put(EnumCameraOneShotOperation.StartLiveviewWithSize, new StartLiveviewWithSize(camera, event, executer));
        this.mOperations.put(EnumCameraOneShotOperation.StopLiveview, new StopLiveview(camera, event, executer));
        this.mOperations.put(EnumCameraOneShotOperation.Zoom, new Zoom(camera, event, executer));
        this.mOperations.put(EnumCameraOneShotOperation.TouchAutoFocus, new TouchAutoFocus(camera, event, executer));
        this.mOperations.put(EnumCameraOneShotOperation.ProgramShift, new ProgramShift(camera, event, executer));
        this.mOperations.put(EnumCameraOneShotOperation.ShiftFocalPosition, new ShiftFocalPosition(camera, event, executer));
        this.mOperations.put(EnumCameraOneShotOperation.SuperSlowRecBuffering, new SuperSlowRecBuffering(camera, event, executer));
        // SetCurrentTime, SetLanguage, Shutdown, GetAccessPointInfo, SetAccessPointInfo and
        // GetBluetoothPairingInfo are the six built with the device description ddXml as well.
        this.mOperations.put(EnumCameraOneShotOperation.SetCurrentTime, new SetCurrentTime(camera, event, executer, ddXml));
        this.mOperations.put(EnumCameraOneShotOperation.SetLanguage, new SetLanguage(camera, event, executer, ddXml));
        this.mOperations.put(EnumCameraOneShotOperation.Shutdown, new Shutdown(camera, event, executer, ddXml));
        this.mOperations.put(EnumCameraOneShotOperation.Register, new Register(camera, event, executer));
        this.mOperations.put(EnumCameraOneShotOperation.Sync, new Sync(camera, event, executer));
        this.mOperations.put(EnumCameraOneShotOperation.GetAccessPointInfo, new GetAccessPointInfo(camera, event, executer, ddXml));
        this.mOperations.put(EnumCameraOneShotOperation.SetAccessPointInfo, new SetAccessPointInfo(camera, event, executer, ddXml));
        this.mOperations.put(EnumCameraOneShotOperation.GetBluetoothPairingInfo, new GetBluetoothPairingInfo(camera, event, executer, ddXml));
    }
}
