/*
 * Builds the SDIO_GetFocalMarkerInfo transaction, which takes no parameter array, so only the
 * fixed operation code and the callback reach AbstractTransaction.
 */
package com.draratro.playmemories.mobile.ptpip.base.transaction;

import com.draratro.playmemories.mobile.ptpip.base.command.AbstractOperationRequester;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumOperationCode;

public final class SDIO_GetFocalMarkerInfo extends AbstractTransaction {
    public SDIO_GetFocalMarkerInfo(AbstractOperationRequester.IOperationRequesterCallback callback) {
        super(EnumOperationCode.SDIO_GetFocalMarkerInfo, callback);
    }
}
