/*
 * Single-method callback that reports a boolean result for a network connection check.
 */
package com.dalbelia.basemodule.listener;

public interface OnNetConnectResultListener {
    void onResult(boolean result);
}
