/*
 * Builds the SDIO_OpenSession transaction by handing its fixed operation code, the given parameter
 * array and the callback straight to AbstractTransaction.
 */
package com.draratro.playmemories.mobile.ptpip.base.transaction;

import com.draratro.playmemories.mobile.ptpip.base.command.AbstractOperationRequester;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumOperationCode;

public final class SDIO_OpenSession extends AbstractTransaction {
    public SDIO_OpenSession(int[] mParameters, AbstractOperationRequester.IOperationRequesterCallback callback) {
        super(EnumOperationCode.SDIO_OpenSession, mParameters, callback);
    }
}
