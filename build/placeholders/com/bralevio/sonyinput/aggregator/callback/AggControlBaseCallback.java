package com.bralevio.sonyinput.aggregator.callback;

/**
 * Build placeholder: stands in for com.bralevio.sonyinput.aggregator.callback.AggControlBaseCallback until its part compiles; deleted then.
 */
public interface AggControlBaseCallback {
    void onResult(boolean result, boolean isHttpModel, boolean wifiConnectState, String msg);
}
