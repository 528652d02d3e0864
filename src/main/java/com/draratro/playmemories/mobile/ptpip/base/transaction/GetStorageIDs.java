/*
 * Queues the PTP GetStorageIDs operation with no parameters, so the list of storage ids comes back
 * from the camera as data to the callback.
 */
package com.draratro.playmemories.mobile.ptpip.base.transaction;

import com.draratro.playmemories.mobile.ptpip.base.command.AbstractOperationRequester;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumOperationCode;

/**
 * GetStorageIDs: lists the camera's storages.
 */
public final class GetStorageIDs extends AbstractTransaction {
    public GetStorageIDs(AbstractOperationRequester.IOperationRequesterCallback callback) {
        super(EnumOperationCode.GetStorageIDs, null, callback);
    }
}
