/*
 * Queues one step of the vendor connection handshake. create builds a three-parameter array with
 * the phase first and two zeros after it, so each phase is a separate transaction.
 */
package com.draratro.playmemories.mobile.ptpip.base.transaction;

import com.draratro.playmemories.mobile.ptpip.base.command.AbstractOperationRequester;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumOperationCode;

/**
 * SDIO_Connect[phase, 0, 0]: the three-step vendor connection handshake (phases 1, 2, 3).
 */
public final class SDIO_Connect extends AbstractTransaction {
    private SDIO_Connect(int[] parameters, AbstractOperationRequester.IOperationRequesterCallback callback) {
        super(EnumOperationCode.SDIO_Connect, parameters, callback);
    }

    public static SDIO_Connect create(int phase, AbstractOperationRequester.IOperationRequesterCallback callback) {
        // For example, create(2, cb) sends [2, 0, 0]; the phase is not checked against the range 1
        // to 3.
        return new SDIO_Connect(new int[]{phase, 0, 0}, callback);
    }
}
