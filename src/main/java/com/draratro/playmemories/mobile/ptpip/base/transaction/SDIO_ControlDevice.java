package com.draratro.playmemories.mobile.ptpip.base.transaction;

import com.draratro.playmemories.mobile.ptpip.base.command.AbstractOperationRequester;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumDataPhaseInfo;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumOperationCode;

/**
 * Operates a control of the camera (a button, a key): the parameter is the control code, the data
 * its value (for a button, u16 2 = pressed, 1 = released).
 */
public final class SDIO_ControlDevice extends AbstractTransaction {
    public SDIO_ControlDevice(int[] mParameters, byte[] data, AbstractOperationRequester.IOperationRequesterCallback callback) {
        super(EnumDataPhaseInfo.DataOutPhase, EnumOperationCode.SDIO_ControlDevice, mParameters, data, callback);
    }
}
