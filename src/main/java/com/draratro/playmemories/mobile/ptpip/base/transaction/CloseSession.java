/*
 * Queues the PTP CloseSession operation. It passes a null parameter array, which the base class
 * turns into an empty one, and uses no data phase.
 */
package com.draratro.playmemories.mobile.ptpip.base.transaction;

import com.draratro.playmemories.mobile.ptpip.base.command.AbstractOperationRequester;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumOperationCode;

/**
 * CloseSession: ends the PTP session.
 */
public final class CloseSession extends AbstractTransaction {
    public CloseSession(AbstractOperationRequester.IOperationRequesterCallback callback) {
        super(EnumOperationCode.CloseSession, null, callback);
    }
}
