package com.draratro.playmemories.mobile.webapi.camera.operation.result;

/**
 * What notifySyncStatus answers: the counts of the sync and the content to fetch next.
 */
public final class NotifySyncStatusResult {
    public final Integer mTotalCount;
    public final Integer mRemainingCount;
    public final String mDownloadableUrl;
    public final String mContentType;
    public final String mFileName;

    public NotifySyncStatusResult(Integer totalCount, Integer remainingCount, String downloadableUrl, String contentType, String fileName) {
        this.mTotalCount = totalCount;
        this.mRemainingCount = remainingCount;
        this.mDownloadableUrl = downloadableUrl;
        this.mContentType = contentType;
        this.mFileName = fileName;
    }
}
