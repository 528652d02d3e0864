/*
 * Callbacks for postview downloads: a count at the start, each item's start with its index and
 * drawable, byte progress, saved file names, and an end as completed, cancelled or failed.
 */
package com.draratro.playmemories.mobile.camera.postview;

import com.draratro.playmemories.mobile.common.EnumMessageId;
import com.draratro.playmemories.mobile.common.cache.RecyclingBitmapDrawable;

/**
 * Told how the postview downloads of a web API camera go.
 */
public interface IPostviewDownloaderListener {
    void downloadStarted(int count);

    void downloadStartedOneItem(int index, RecyclingBitmapDrawable drawable);

    void downloading(long downloaded, long total);

    void downloadedFileName(String fileName);

    void downloadedOneItem();

    void downloadCompleted(boolean succeeded, String[] fileNames);

    void downloadCancelled(boolean byUser);

    void downloadFailed(EnumMessageId messageId, boolean finished);
}
