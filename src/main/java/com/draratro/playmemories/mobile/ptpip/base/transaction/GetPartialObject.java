/*
 * Queues a ranged read of the postview object. create fixes the handle to GetObjectInfo's postview
 * constant, so callers give only the offset and the byte count.
 */
package com.draratro.playmemories.mobile.ptpip.base.transaction;

import com.draratro.playmemories.mobile.ptpip.base.command.AbstractOperationRequester;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumOperationCode;

/**
 * GetPartialObject[handle, offset, maxBytes] on the postview object.
 */
public final class GetPartialObject extends AbstractTransaction {
    private GetPartialObject(int[] parameters, AbstractOperationRequester.IOperationRequesterCallback callback) {
        super(EnumOperationCode.GetPartialObject, parameters, callback);
    }

    public static GetPartialObject create(int offset, int length, AbstractOperationRequester.IOperationRequesterCallback callback) {
        // For example, create(0, 65536, cb) sends [0xFFFFC001, 0, 65536]; neither the offset nor
        // the length is checked.
        return new GetPartialObject(new int[]{GetObjectInfo.POSTVIEW_OBJECT_HANDLE, offset, length}, callback);
    }
}
