/*
 * Declares a copy's progress report, with byte and item counts and the item, size and path
 * written, and its endings: completion, or failure with reason, skip flags and unsaved names.
 */
package com.draratro.playmemories.mobile.cds.object;

import com.draratro.playmemories.mobile.common.setting.EnumTransferImageSize;

import java.util.ArrayList;

/**
 * Follows a copy of content-directory objects to the phone.
 */
public interface ICopyCdsItemCallback {
    void copyObjectsCompleted();

    void copyObjectsFailed(EnumCdsOperationErrorCode errorCode, boolean isHighBitrateMovieSkipped, boolean isHeifSkipped, ArrayList<String> savingFailedFilenames);

    void copyObjectsProgressUpdated(long bytesDone, long bytesTotal, int copied, int total, EnumTransferImageSize size, String filePath, ICdsItem item, boolean isProxy);
}
