package com.bralevio.sonyinput.aggregator.callback;

/**
 * Build placeholder: stands in for com.bralevio.sonyinput.aggregator.callback.AggQryThumbnailCallback until its part compiles; deleted then.
 */
public interface AggQryThumbnailCallback {
    void onResult(boolean connectState, String path);
}
