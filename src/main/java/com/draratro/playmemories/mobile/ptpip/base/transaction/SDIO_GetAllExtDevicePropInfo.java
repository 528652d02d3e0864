/*
 * Queues the vendor request for every device property's info, passing the caller's parameter array
 * as given. Its first element chooses whether only changed properties are returned, and the
 * dataset comes back as data to the callback.
 */
package com.draratro.playmemories.mobile.ptpip.base.transaction;

import com.draratro.playmemories.mobile.ptpip.base.command.AbstractOperationRequester;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumOperationCode;

/**
 * SDIO_GetAllExtDevicePropInfo[onlyDifference]: the dataset of every device property.
 */
public final class SDIO_GetAllExtDevicePropInfo extends AbstractTransaction {
    public SDIO_GetAllExtDevicePropInfo(int[] parameters, AbstractOperationRequester.IOperationRequesterCallback callback) {
        super(EnumOperationCode.SDIO_GetAllExtDevicePropInfo, parameters, callback);
    }
}
