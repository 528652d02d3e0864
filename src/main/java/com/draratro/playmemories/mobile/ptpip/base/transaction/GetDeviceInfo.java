/*
 * Queues the PTP GetDeviceInfo operation with no parameters and the NoDataOrDataInPhase default,
 * so the dataset comes from the camera as data to the callback.
 */
package com.draratro.playmemories.mobile.ptpip.base.transaction;

import com.draratro.playmemories.mobile.ptpip.base.command.AbstractOperationRequester;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumOperationCode;

/**
 * GetDeviceInfo: reads the PTP DeviceInfo dataset.
 */
public final class GetDeviceInfo extends AbstractTransaction {
    public GetDeviceInfo(AbstractOperationRequester.IOperationRequesterCallback callback) {
        super(EnumOperationCode.GetDeviceInfo, null, callback);
    }
}
