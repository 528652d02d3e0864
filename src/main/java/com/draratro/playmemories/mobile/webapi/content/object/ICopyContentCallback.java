package com.draratro.playmemories.mobile.webapi.content.object;

import com.draratro.playmemories.mobile.webapi.EnumErrorCode;

/**
 * Hears how the copy of one object goes: bytes done of the total, then its end.
 */
public interface ICopyContentCallback {
    void copyObjectProgressUpdated(IRemoteObject object, long done, long total);

    void copyObjectCompleted(IRemoteObject object, EnumErrorCode errorCode);
}
