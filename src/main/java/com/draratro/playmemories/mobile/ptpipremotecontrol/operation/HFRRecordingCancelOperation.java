/*
 * Button operation that sends the HFRRecordingCancel button to the given camera through the shared
 * camera button base class.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.operation;

import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.ptpip.button.EnumButton;

public final class HFRRecordingCancelOperation extends AbstractCameraButtonOperation {
    public HFRRecordingCancelOperation(BaseCamera cameraDevice) {
        super(cameraDevice, EnumButton.HFRRecordingCancel);
    }
}
