package com.draratro.playmemories.mobile.camera.ptpip.aggregator;

import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDevicePropCode;

/**
 * Told once a device property was written on every PTP-IP camera of a group.
 */
public interface IDevicePropertyAggregatorCallback {
    void setValueCompletelySucceeded(EnumDevicePropCode code);

    void moreThanOneSetValueFailed(EnumDevicePropCode code);
}
