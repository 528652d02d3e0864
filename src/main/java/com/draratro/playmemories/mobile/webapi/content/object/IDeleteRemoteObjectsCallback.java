package com.draratro.playmemories.mobile.webapi.content.object;

import com.draratro.playmemories.mobile.webapi.content.edit.EnumOperationErrorCode;

/**
 * Told when deleting objects of a container fails.
 */
public interface IDeleteRemoteObjectsCallback {
    void deleteObjectsFailed(EnumContentFilter filter, EnumOperationErrorCode error);
}
