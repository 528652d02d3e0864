/*
 * Builds the SDIO_SetContentsTransferMode transaction, passing a ContentsTransferModeSetter where
 * the other transactions pass their callback, together with the parameters and fixed operation
 * code.
 */
package com.draratro.playmemories.mobile.ptpip.base.transaction;

import com.draratro.playmemories.mobile.ptpip.base.packet.EnumOperationCode;
import com.draratro.playmemories.mobile.ptpip.mtp.ContentsTransferModeSetter;

public final class SDIO_SetContentsTransferMode extends AbstractTransaction {
    public SDIO_SetContentsTransferMode(int[] mParameters, ContentsTransferModeSetter contentsTransferModeSetter) {
        super(EnumOperationCode.SDIO_SetContentsTransferMode, mParameters, contentsTransferModeSetter);
    }
}
