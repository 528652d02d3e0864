package com.bralevio.sonyinput.aggregator.callback;

/**
 * Told when the camera connects or disconnects, with the camera's mode (1 HTTP, 2 socket).
 */
public interface AggCameraConnectStateListener {
    void onCameraConnectState(int cameraModel, boolean connected);
}
