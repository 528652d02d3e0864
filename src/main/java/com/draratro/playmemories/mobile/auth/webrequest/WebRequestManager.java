package com.draratro.playmemories.mobile.auth.webrequest;

import com.draratro.playmemories.mobile.common.log.AdbLog;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Runs the account web requests (WebRequestTask) one after another on its own worker thread.
 */
public final class WebRequestManager {
    /**
     * How a request ended. AuthUtil maps the ordinals 2 (CONNECTION_ERROR), 6 (SERVER_ERROR) and
     * 7 (TOKEN_EXPIRED); keep the order.
     */
    public enum ResponseStatus {
        SUCCEEDED,
        CANCELLED,
        CONNECTION_ERROR,
        INVALID_URL,
        BAD_REQUEST,
        NOT_FOUND,
        SERVER_ERROR,
        TOKEN_EXPIRED,
        OTHER_ERROR
    }

    public final ThreadPoolExecutor mRequestExecutor =
            new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>());

    /**
     * Logs an executor that can take no more requests; submitting to it then throws, which the
     * callers catch.
     */
    public static void validateExecutor(ThreadPoolExecutor executor) {
        if (executor == null || executor.isShutdown()) {
            AdbLog.warning();
        }
    }
}
