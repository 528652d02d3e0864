package com.draratro.playmemories.mobile.camera.ptpip.aggregator;

import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDevicePropCode;

/**
 * Told, on the UI thread, that a device property changed on at least one camera of the group.
 */
public interface IDevicePropertyStateAggregatedListener {
    void onMoreThanOneStateChanged(EnumDevicePropCode code);
}
