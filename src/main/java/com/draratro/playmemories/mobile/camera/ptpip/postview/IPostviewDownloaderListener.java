package com.draratro.playmemories.mobile.camera.ptpip.postview;

import com.draratro.playmemories.mobile.common.EnumMessageId;

/**
 * Told, on the UI thread, how the postview downloads of a PTP-IP camera go.
 */
public interface IPostviewDownloaderListener {
    void onDownloadNumberChanged(long number);

    void onDownloadStarted();

    void onProgressChanged(long progress, long fileSize, String fileName);

    void onDownloaded();

    void onDownloadCancelled();

    void onDownloadFailed(EnumMessageId messageId);
}
