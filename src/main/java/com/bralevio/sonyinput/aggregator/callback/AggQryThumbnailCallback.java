package com.bralevio.sonyinput.aggregator.callback;

/**
 * A file's thumbnail: its path or URL on success.
 */
public interface AggQryThumbnailCallback {
    void onResult(boolean success, String path);
}
