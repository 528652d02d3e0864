/*
 * Reports the outcome of writing one device property. Both methods name the camera and the
 * property code, so one callback object can serve several cameras and properties. Failure also
 * carries the response code.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.operation;

import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumResponseCode;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDevicePropCode;

/**
 * The result of writing a device property on one camera.
 */
public interface IDevicePropertyOperationSetterCallback {
    void onSetValueSucceeded(BaseCamera camera, EnumDevicePropCode code);

    void onSetValueFailed(BaseCamera camera, EnumDevicePropCode code, EnumResponseCode responseCode);
}
