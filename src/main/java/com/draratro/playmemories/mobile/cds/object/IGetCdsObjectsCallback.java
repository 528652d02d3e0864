package com.draratro.playmemories.mobile.cds.object;

import com.draratro.playmemories.mobile.webapi.EnumErrorCode;

/**
 * Receives the objects of a container: one by position, several at once, or their count.
 */
public interface IGetCdsObjectsCallback {
    void getObjectCompleted(int position, ICdsObject object, EnumErrorCode errorCode);

    void getObjectsCompleted(ICdsObject[] objects, EnumErrorCode errorCode);

    void getObjectsCountCompleted(int count, EnumErrorCode errorCode, boolean isTotal);

    void getPartialObjectsCompleted();
}
