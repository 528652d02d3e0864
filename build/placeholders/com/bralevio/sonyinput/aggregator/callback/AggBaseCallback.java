package com.bralevio.sonyinput.aggregator.callback;

/**
 * Build placeholder: stands in for com.bralevio.sonyinput.aggregator.callback.AggBaseCallback until its part compiles; deleted then.
 */
public interface AggBaseCallback {
    void onResult(boolean success, boolean discoveryState, String msg);
}
