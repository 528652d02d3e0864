/*
 * Callback through which DevicePropertyOperation hands each registered listener its camera and the
 * full, ordered map of device property datasets whenever they change.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.operation;

import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDevicePropCode;
import com.draratro.playmemories.mobile.ptpip.property.dataset.DevicePropInfoDataset;

import java.util.LinkedHashMap;

public interface IDevicePropertyOperationStateListener {
    void onStateChanged(BaseCamera camera, LinkedHashMap<EnumDevicePropCode, DevicePropInfoDataset> datasets);
}
