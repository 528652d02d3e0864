package com.draratro.playmemories.mobile.ptpip.base.transaction;

import com.draratro.playmemories.mobile.ptpip.base.command.AbstractOperationRequester;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumDataPhaseInfo;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumOperationCode;

/**
 * SDIO_ControlDevice[controlCode] with a data-out phase holding the control's value.
 */
public final class SDIO_ControlDevice extends AbstractTransaction {
    public SDIO_ControlDevice(int[] mParameters, byte[] data, AbstractOperationRequester.IOperationRequesterCallback callback) {
        super(EnumDataPhaseInfo.DataOutPhase, EnumOperationCode.SDIO_ControlDevice, mParameters, data, callback);
    }
}
