package com.bralevio.sonyinput.aggregator.callback;

/**
 * Result of starting remote control: whether it worked, whether the camera is driven over its HTTP
 * web API, whether its mode was recognised, and a message.
 */
public interface AggControlBaseCallback {
    void onResult(boolean result, boolean isHttpModel, boolean wifiConnectState, String message);
}
