package com.bralevio.sonyinput.aggregator.callback;

/**
 * Build placeholder: stands in for com.bralevio.sonyinput.aggregator.callback.AggCameraConnectStateListener until its part compiles; deleted then.
 */
public interface AggCameraConnectStateListener {
    void onCameraConnectState(int cameraModel, boolean connected);
}
