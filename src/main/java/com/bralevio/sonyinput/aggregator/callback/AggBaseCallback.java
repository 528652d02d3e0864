package com.bralevio.sonyinput.aggregator.callback;

/**
 * Result of a camera mode change: whether it worked, whether the camera's mode was recognised
 * (false when it was forced to HTTP), and a message to show.
 */
public interface AggBaseCallback {
    void onResult(boolean success, boolean discoveryState, String msg);
}
