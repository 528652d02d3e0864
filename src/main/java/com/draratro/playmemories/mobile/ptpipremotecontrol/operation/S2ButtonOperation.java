/*
 * Button operation bound to the S2 button for the given camera; the base class does all the work.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.operation;

import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.ptpip.button.EnumButton;

public final class S2ButtonOperation extends AbstractCameraButtonOperation {
    public S2ButtonOperation(BaseCamera baseCamera) {
        super(baseCamera, EnumButton.S2);
    }
}
