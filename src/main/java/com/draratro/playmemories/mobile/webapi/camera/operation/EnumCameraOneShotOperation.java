package com.draratro.playmemories.mobile.webapi.camera.operation;

import com.draratro.playmemories.mobile.camera.CameraManagerUtil;
import com.draratro.playmemories.mobile.camera.ICameraManager;
import com.draratro.playmemories.mobile.webapi.camera.operation.oneshot.CameraOneShotOperation;
import com.draratro.playmemories.mobile.webapi.camera.operation.oneshot.NullCameraOneShotOperation;

/**
 * The one-shot operations a camera offers through the web API. Used on the constant itself, an
 * operation runs on the primary camera, as EnumCameraProperty does for properties.
 */
public enum EnumCameraOneShotOperation {
    StartRecMode,
    TakePicture,
    StartLiveview,
    StartLiveviewWithSize,
    StopLiveview,
    Zoom,
    TouchAutoFocus,
    ProgramShift,
    ShiftFocalPosition,
    SuperSlowRecBuffering,
    SetCurrentTime,
    SetLanguage,
    Shutdown,
    Register,
    Sync,
    GetAccessPointInfo,
    SetAccessPointInfo,
    GetBluetoothPairingInfo;

    /**
     * With no camera manager, or no operation set on the primary camera, a
     * NullCameraOneShotOperation stands in, so callers never receive null.
     */
    public static ICameraOneShotOperation getOperation(EnumCameraOneShotOperation key) {
        ICameraManager manager = CameraManagerUtil.getInstance();
        if (manager == null) {
            return new NullCameraOneShotOperation();
        }
        CameraOneShotOperation operations = manager.getPrimaryCamera().getCameraOneShotOperation();
        if (operations == null) {
            return new NullCameraOneShotOperation();
        }
        return operations.getOperation(key);
    }

    public final boolean canExecute() {
        return getOperation(this).canExecute();
    }

    public final void execute(ICameraOneShotOperationCallback callback) {
        getOperation(this).execute(callback);
    }
}
