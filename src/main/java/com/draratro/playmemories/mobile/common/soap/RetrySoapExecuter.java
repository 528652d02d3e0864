/*
 * Sends a SOAP POST repeatedly, up to 100 times and 100 ms apart, until a post returns HTTP 200 or
 * the shared cancel flag is set. It then hands the stored response, or a failure, to the callback.
 */
package com.draratro.playmemories.mobile.common.soap;

import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.log.AdbLog;

import java.util.concurrent.atomic.AtomicBoolean;

public final class RetrySoapExecuter extends SoapExecuter {
    /**
     * The caller can set this flag to stop retrying, but it is only checked before each attempt,
     * so an attempt already running finishes first.
     */
    public final AtomicBoolean mCancel;

    public RetrySoapExecuter(String url, String action, String envelope, ISoapUtilCallback callback, AtomicBoolean cancel) {
        super(url, action, envelope, callback);
        this.mCancel = cancel;
    }

    @Override
    public final void run() {
        final int retryCount = 100;

        // Retry until the request succeeds, the retry limit is reached or the caller cancels.
        for (int i = 0; i < retryCount; i++) {
            if (this.mCancel.get()) {
                break;
            }
            if (200 == super.postRequest()) {
                break;
            }
            ThreadUtil.sleep(100);
        }

        // Success is judged by mResponse and not by the status, so a body read by any attempt
        // counts even if the loop ended on cancel or after 100 tries.
        if (null != this.mResponse) {
            if (null != this.mCallback) {
                AdbLog.debug();
                this.mCallback.onExecuted(this.mResponse);
            }
        } else {
            if (null != this.mCallback) {
                AdbLog.debug();
                this.mCallback.onExecutionFailed();
            }
        }
    }
}
