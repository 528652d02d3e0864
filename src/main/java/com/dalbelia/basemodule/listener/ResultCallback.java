/*
 * Single-method callback that reports only whether an operation succeeded.
 */
package com.dalbelia.basemodule.listener;

public interface ResultCallback {
    void result(boolean isSuccess);
}
