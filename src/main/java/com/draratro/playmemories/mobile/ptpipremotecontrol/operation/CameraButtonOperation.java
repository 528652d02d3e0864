package com.draratro.playmemories.mobile.ptpipremotecontrol.operation;

import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.ptpip.button.EnumButton;

import java.util.HashMap;

/**
 * The button operations of one camera in remote control mode: shutter (S1, S2), movie recording
 * and the high frame rate buttons. A button without an operation gets NullCameraButtonOperation.
 */
public final class CameraButtonOperation {
    public final HashMap<EnumButton, AbstractCameraButtonOperation> mOperations = new HashMap<>();

    public final synchronized void initialize(final BaseCamera camera) {
        mOperations.put(EnumButton.S1, new S1ButtonOperation(camera));
        mOperations.put(EnumButton.S2, new S2ButtonOperation(camera));
        mOperations.put(EnumButton.MovieRec, new MovieRecButtonOperation(camera));
        mOperations.put(EnumButton.HFRStandby, new HFRStandbyOperation(camera));
        mOperations.put(EnumButton.HFRRecordingCancel, new HFRRecordingCancelOperation(camera));
    }

    public final synchronized AbstractCameraButtonOperation getOperation(final EnumButton button) {
        final AbstractCameraButtonOperation operation = mOperations.get(button);
        return operation == null ? new NullCameraButtonOperation() : operation;
    }

    public final synchronized void destroy() {
        mOperations.clear();
    }
}
