/*
 * Button operation bound to the S1 button for the given camera; the base class does all the work.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.operation;

import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.ptpip.button.EnumButton;

public final class S1ButtonOperation extends AbstractCameraButtonOperation {
    public S1ButtonOperation(BaseCamera cameraDevice) {
        super(cameraDevice, EnumButton.S1);
    }
}
