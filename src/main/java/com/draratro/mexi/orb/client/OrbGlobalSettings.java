package com.draratro.mexi.orb.client;

import com.draratro.mexi.webapi.ArgsCheck;
import com.draratro.mexi.webapi.WebSocketCloseCode;

import java.util.EnumSet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

/**
 * The global settings for {@link OrbClient}, {@link OrbClientPolicy},
 * {@link SessionContext} and {@link com.draratro.mexi.webapi.WebSocket WebSocket}.
 */
@SuppressWarnings("checkstyle:HideUtilityClassConstructor")
public final class OrbGlobalSettings {
    /**
     * Tag passed to OrbLogger for messages logged by this class.
     */
    private static final String TAG = "OrbGlobalSettings";

    // settings.
    private static OrbClientPolicy sPolicy = new OrbClientPolicy();
    /**
     * Null until an executor is set. The getter and setDefaultExecutorService read and write it
     * under EXECUTOR_LOCK.
     */
    private static ExecutorService sExecutor;
    private static final Object EXECUTOR_LOCK = new Object();

    private static boolean sReuseHttpConnection = false;
    /**
     * 200 * 1024 = 204800 bytes.
     */
    private static int sMaxResponseBuffer = 200 * 1024; // 200 KB
    /**
     * 300000 ms = 300 s = 5 min. 0 would mean no timeout.
     */
    private static int sDefaultResponseTimeout = 300000; // 5 min
    /**
     * 5000 ms = 5 s. 0 would mean no timeout.
     */
    private static int sDefaultConnectTimeout = 5000; // 5 sec
    /**
     * One instance shared by every PeerContext that does not supply its own exposure. Hooks set on
     * it apply to all of those contexts.
     */
    private static final RawConnectionExposure DEFAULT_CONNECTION_EXPOSURE =
            new RawConnectionExposure();

    /**
     * Gets the policy for client library.
     *
     * @return the policy.
     */
    public static OrbClientPolicy getClientPolicy() {
        return sPolicy;
    }

    /**
     * Gets the connect timeout in milliseconds, used as default when creating HTTP connections.
     *
     * @return the connect timeout.
     */
    public static int getDefaultConnectTimeout() {
        return sDefaultConnectTimeout;
    }

    /**
     * Gets the object for exposing raw HTTP connection to users.
     *
     * <p>The same instance is returned on every call.
     *
     * @return the object for the exposure.
     */
    public static RawConnectionExposure getDefaultConnectionExposure() {
        return DEFAULT_CONNECTION_EXPOSURE;
    }

    /**
     * Gets the default executor {@link ExecutorService}.
     *
     * <p>This returns {@code null} unless an executor has been set.
     * If tasks need to be executed in different thread pool from other {@link OrbClient} instance,
     * application developer can set any type of {@link ExecutorService}.
     * @return the default executor instance.
     */
    public static ExecutorService getDefaultExecutorService() {
        // Pairs with the lock in setDefaultExecutorService, so callers see the latest executor
        // that was set.
        synchronized (EXECUTOR_LOCK) {
            return sExecutor;
        }
    }

    /**
     * Gets the response timeout in milliseconds, used as default when creating HTTP connections.
     *
     * @return the response timeout.
     */
    public static int getDefaultResponseTimeout() {
        return sDefaultResponseTimeout;
    }

    /**
     * Gets the maximum size of buffer for response body.
     * If the size of response exceeded this value, response is dropped.
     *
     * @return the max size for buffer.
     */
    public static int getMaxResponseBuffer() {
        return sMaxResponseBuffer;
    }

    /**
     * Indicates if HTTP connection is reused over HTTP requests.
     *
     * @return true if HTTP connection is reused.
     */
    public static boolean isHttpConnectionReuseEnabled() {
        return sReuseHttpConnection;
    }

    /**
     * Terminates the fixed thread pool releasing the resources holding by the threads.
     *
     * @deprecated kill executor. Application developer SHOULD NOT use it.
     */
    @Deprecated
    public static void killExecutor() {
        // A local copy lets the shutdown thread keep the pool after the field is cleared. When
        // nothing is set, calling this again does nothing.
        final ExecutorService executor;
        synchronized (EXECUTOR_LOCK) {
            executor = sExecutor;
            if (executor == null) {
                return;
            }
            // The field is cleared before shutdown starts. Contexts that fall back to the global
            // executor see null at once rather than a pool that is shutting down.
            sExecutor = null;
        }
        // Shutdown runs on its own thread so the caller is not blocked for up to 5 seconds.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Stops new submissions but lets queued tasks still run.
                executor.shutdown();
                try {
                    // Waits at most 5 s for queued and running tasks to finish.
                    executor.awaitTermination(5, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    OrbLogger.warn(TAG, "Awaiting executor termination is interrupted.");
                }
                // Reached after a timeout or an interrupt. It interrupts tasks still running and
                // drops those still queued.
                executor.shutdownNow();
            }
        }).start();
    }

    /**
     * Sets the policy of client library.
     *
     * <p>This value is applied to global field, and isn't applied to previous instance of
     * {@link OrbClient} class.
     * You have to create instance of {@link OrbClient} to be applied to new policy.
     *
     * @param newPolicy the policy
     */
    public static void setClientPolicy(OrbClientPolicy newPolicy) {
        // Null is rejected. Existing OrbClient instances keep the policy they were created with.
        ArgsCheck.rejectNull(newPolicy);
        sPolicy = newPolicy;
    }

    /**
     * Sets the connect timeout in milliseconds, used as default when creating HTTP connections.
     *
     * @param msec the connect timeout.
     *             {@code 0} represents infinite timeout. {@code negative value} is not acceptable.
     */
    public static void setDefaultConnectTimeout(int msec) {
        // 0 is accepted and means no timeout. Only negative values fail.
        if (msec < 0) {
            throw new IllegalArgumentException("Minus value is unacceptable.");
        }
        sDefaultConnectTimeout = msec;
    }

    /**
     * Sets the default executor.
     *
     * @param executor any instance
     */
    public static void setDefaultExecutorService(ExecutorService executor) {
        synchronized (EXECUTOR_LOCK) {
            sExecutor = executor;
        }
    }

    /**
     * Sets the response timeout in milliseconds, used as default when creating HTTP connections.
     *
     * @param msec the response timeout.
     *              {@code 0} represents infinite timeout. {@code negative value} is not acceptable.
     */
    public static void setDefaultResponseTimeout(int msec) {
        // 0 is accepted and means no timeout. Only negative values fail.
        if (msec < 0) {
            throw new IllegalArgumentException("Minus value is unacceptable.");
        }
        sDefaultResponseTimeout = msec;
    }

    /**
     * Sets to use HTTP connection by reusing;
     *
     * <p>Default value is {@code false}.
     * If application developer would like to use HTTP connection by reusing for performance,
     * set {@code true}.
     *
     * @param isEnable true if use HTTP connection by reusing.
     */
    public static void setHttpConnectionReuseEnabled(boolean isEnable) {
        sReuseHttpConnection = isEnable;
    }

    /**
     * Sets the maximum size of buffer for response body.
     * If the size of response exceeded this value, response is dropped.
     *
     * <p>This value must be positive number.
     * If not set this value explicitly, default value 200KB is set.
     *
     * @param maxSize the max size for buffer. must be positive number.
     */
    public static void setMaxResponseBufferSize(int maxSize) {
        // Unlike the timeouts, 0 is rejected here, because a zero-byte buffer could hold no
        // response.
        if (maxSize <= 0) {
            throw new IllegalArgumentException("max size must be set greater than zero.");
        }
        sMaxResponseBuffer = maxSize;
    }

    /**
     * Sets the default fixed size thread pool.
     * Any previously set executor is killed first.
     *
     * @param numThreads the number of thread in fixed thread pool
     * @see #killExecutor()
     * @deprecated use {@link #setDefaultExecutorService(ExecutorService)} instead.
     */
    @Deprecated
    public static void useFixedThreadPoolExecutor(int numThreads) {
        // Checked before killExecutor, so a bad count leaves the current executor running.
        if (numThreads < 1) {
            throw new IllegalArgumentException("Number of the threads must be positive value");
        }
        // The old pool is shut down in the background while the new one replaces it.
        synchronized (EXECUTOR_LOCK) {
            killExecutor();
            sExecutor = Executors.newFixedThreadPool(numThreads, new ThreadFactory() {
                private int count = 0;
                @Override
                public Thread newThread(Runnable r) {
                    // Threads are named orb-client-pool-0, orb-client-pool-1, and so on. Numbering
                    // restarts at 0 for each new pool.
                    final int num = count++;
                    return new Thread(r, "orb-client-pool-" + num);
                }
            });
        }
    }

    // This class cannot be instantiated.
    private OrbGlobalSettings() { }

    /**
     * The settings for WebSocket connections.
     */
    public static class WebSocketSettings {
        /**
         * Close codes whose errors are ignored. It starts empty, so no error is ignored by
         * default.
         */
        private static EnumSet<WebSocketCloseCode> sIgnoreErrorSet
                = EnumSet.noneOf(WebSocketCloseCode.class);
        private static boolean sAcceptOmittedWebSocketSubProtocol = false;

        /**
         * Sets whether to accept endpoints those not returns "Sec-WebSocket-Protocol" header on
         * handshake.
         *
         * <p>The default value is {@code false}.
         *
         * @param accept {@code true} if accept omitted subprotocol.
         */
        public static void acceptOmittedWebSocketSubProtocol(boolean accept) {
            sAcceptOmittedWebSocketSubProtocol = accept;
        }

        /**
         * Sets whether to ignore Binary frame or not.
         *
         * @param isIgnore ignore binary frame or not.
         */
        public static void ignoreBinaryFrames(boolean isIgnore) {
            // Ignoring binary frames is stored as ignoring the UNSUPPORTED_DATA close code.
            setIgnoreError(WebSocketCloseCode.UNSUPPORTED_DATA, isIgnore);
        }

        /**
         * Sets whether to ignore protocol violation on receiving Scalar Frame or not.
         *
         * @param isIgnore true if ignore protocol violation.
         */
        public static void ignoreScalarProtocolViolations(boolean isIgnore) {
            // Ignoring scalar protocol violations is stored as ignoring the POLICY_VIOLATION close
            // code.
            setIgnoreError(WebSocketCloseCode.POLICY_VIOLATION, isIgnore);
        }

        /**
         * Adding a code that is already present, or removing one that is absent, leaves the set
         * unchanged.
         */
        private static void setIgnoreError(WebSocketCloseCode code, boolean isIgnore) {
            if (isIgnore) {
                sIgnoreErrorSet.add(code);
            } else {
                sIgnoreErrorSet.remove(code);
            }
        }

        /**
         * Indicates if endpoints those not returns "Sec-WebSocket-Protocol" header on handshake.
         * @return {@code true} if accept omitted subprotocol.
         */
        public static boolean shouldAcceptOmittedWebSocketSubprotocol() {
            return sAcceptOmittedWebSocketSubProtocol;
        }

        /**
         * Indicates if ignore Binary frame or not.
         * @return {@code true} if ignore binary frame.
         */
        public static boolean shouldIgnoreBinaryFrames() {
            return shouldIgnoreError(WebSocketCloseCode.UNSUPPORTED_DATA);
        }

        /**
         * Indicates if ignore calling particular error.
         *
         * @param errorCode type of error.
         * @return Whether or not ignore this error.
         */
        public static boolean shouldIgnoreError(WebSocketCloseCode errorCode) {
            return sIgnoreErrorSet.contains(errorCode);
        }

        /**
         * Indicates if ignore protocol violation on receiving Scalar Frame or not.
         *
         * @return true if ignore protocol violation.
         */
        public static boolean shouldIgnoreScalarProtocolViolations() {
            return shouldIgnoreError(WebSocketCloseCode.POLICY_VIOLATION);
        }
    }

}
