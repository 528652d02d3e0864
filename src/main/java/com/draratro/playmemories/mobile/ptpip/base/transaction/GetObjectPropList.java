/*
 * Queues GetObjectPropList with the caller's parameter array passed as given. The caller supplies
 * the handle, format, property, group and depth, and a null array sends no parameters.
 */
package com.draratro.playmemories.mobile.ptpip.base.transaction;

import com.draratro.playmemories.mobile.ptpip.base.command.AbstractOperationRequester;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumOperationCode;

/**
 * GetObjectPropList[handle, format, prop, group, depth].
 */
public final class GetObjectPropList extends AbstractTransaction {
    public GetObjectPropList(int[] parameters, AbstractOperationRequester.IOperationRequesterCallback callback) {
        super(EnumOperationCode.GetObjectPropList, parameters, callback);
    }
}
