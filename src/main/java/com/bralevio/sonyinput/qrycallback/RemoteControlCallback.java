package com.bralevio.sonyinput.qrycallback;

/**
 * Outcome of a remote-control request.
 */
public interface RemoteControlCallback {
    void onResult(boolean success);
}
