/*
 * Queues GetObjectInfo for one object handle. Because the constructor is private, callers must go
 * through create, which wraps the handle as the only parameter.
 */
package com.draratro.playmemories.mobile.ptpip.base.transaction;

import com.draratro.playmemories.mobile.ptpip.base.command.AbstractOperationRequester;
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumOperationCode;

/**
 * GetObjectInfo[handle].
 */
public final class GetObjectInfo extends AbstractTransaction {
    /** The handle under which the camera offers the last shot's postview: 0xFFFFC001. */
    public static final int POSTVIEW_OBJECT_HANDLE = -16383;

    private GetObjectInfo(int[] parameters, AbstractOperationRequester.IOperationRequesterCallback callback) {
        super(EnumOperationCode.GetObjectInfo, parameters, callback);
    }

    /**
     * Passing POSTVIEW_OBJECT_HANDLE asks for the info of the last shot's postview; any other
     * handle is sent unchanged as the first parameter.
     */
    public static GetObjectInfo create(int objectHandle, AbstractOperationRequester.IOperationRequesterCallback callback) {
        return new GetObjectInfo(new int[]{objectHandle}, callback);
    }
}
