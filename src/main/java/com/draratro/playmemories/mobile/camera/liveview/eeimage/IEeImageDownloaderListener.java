package com.draratro.playmemories.mobile.camera.liveview.eeimage;

/**
 * Told when a live view download has its image, or has failed.
 */
public interface IEeImageDownloaderListener {
    void onDownloadFinished();

    void onDownloadFailed();
}
