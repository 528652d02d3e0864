/*
 * Button operation bound to the HFRStandby button for the given camera, with all behaviour coming
 * from the base class.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.operation;

import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.ptpip.button.EnumButton;

public final class HFRStandbyOperation extends AbstractCameraButtonOperation {
    public HFRStandbyOperation(BaseCamera baseCamera) {
        super(baseCamera, EnumButton.HFRStandby);
    }
}
