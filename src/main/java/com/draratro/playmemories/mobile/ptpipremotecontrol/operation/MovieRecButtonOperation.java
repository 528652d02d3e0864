/*
 * Button operation that binds the MovieRec button to the given camera, with all behaviour coming
 * from the base class.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.operation;

import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.ptpip.button.EnumButton;

public final class MovieRecButtonOperation extends AbstractCameraButtonOperation {
    public MovieRecButtonOperation(BaseCamera cameraDevice) {
        super(cameraDevice, EnumButton.MovieRec);
    }
}
