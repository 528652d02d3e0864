/*
 * Queues SDIO_FreeObjectHandle on the postview object. The handle is fixed in the constructor, so
 * callers pass only a callback, and sharing GetObjectInfo's constant keeps both operations on the
 * same object.
 */
package com.draratro.playmemories.mobile.ptpip.base.transaction;

import com.draratro.playmemories.mobile.ptpip.base.command.AbstractOperationRequester;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumOperationCode;

/**
 * SDIO_FreeObjectHandle[handle]: releases the postview object (handle 0xFFFFC001).
 */
public final class SDIO_FreeObjectHandle extends AbstractTransaction {
    public SDIO_FreeObjectHandle(AbstractOperationRequester.IOperationRequesterCallback callback) {
        super(EnumOperationCode.SDIO_FreeObjectHandle, new int[]{GetObjectInfo.POSTVIEW_OBJECT_HANDLE}, callback);
    }
}
