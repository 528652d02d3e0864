/*
 * Queues GetObjectHandles with the caller's parameter array passed as given. The caller sets the
 * storage, format and parent, and a null array sends no parameters.
 */
package com.draratro.playmemories.mobile.ptpip.base.transaction;

import com.draratro.playmemories.mobile.ptpip.base.command.AbstractOperationRequester;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumOperationCode;

/**
 * GetObjectHandles[storageId, format, parent].
 */
public final class GetObjectHandles extends AbstractTransaction {
    public GetObjectHandles(int[] parameters, AbstractOperationRequester.IOperationRequesterCallback callback) {
        super(EnumOperationCode.GetObjectHandles, parameters, callback);
    }
}
