/*
 * Builds the SDIO_GetExtDeviceInfo transaction, passing the caller's parameter array and callback
 * unchanged to AbstractTransaction along with its fixed operation code.
 */
package com.draratro.playmemories.mobile.ptpip.base.transaction;

import com.draratro.playmemories.mobile.ptpip.base.command.AbstractOperationRequester;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumOperationCode;

public final class SDIO_GetExtDeviceInfo extends AbstractTransaction {
    public SDIO_GetExtDeviceInfo(int[] mParameters, AbstractOperationRequester.IOperationRequesterCallback mCallback) {
        super(EnumOperationCode.SDIO_GetExtDeviceInfo, mParameters, mCallback);
    }
}
