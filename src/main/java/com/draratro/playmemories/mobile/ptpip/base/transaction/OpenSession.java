/*
 * Queues OpenSession with the caller's parameter array passed as given. The session id must be its
 * first element, and the operation uses no outgoing data phase.
 */
package com.draratro.playmemories.mobile.ptpip.base.transaction;

import com.draratro.playmemories.mobile.ptpip.base.command.AbstractOperationRequester;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumOperationCode;

/**
 * OpenSession[sessionId].
 */
public final class OpenSession extends AbstractTransaction {
    public OpenSession(int[] parameters, AbstractOperationRequester.IOperationRequesterCallback callback) {
        super(EnumOperationCode.OpenSession, parameters, callback);
    }
}
