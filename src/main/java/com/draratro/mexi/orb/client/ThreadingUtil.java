/*
 * Dispatches Runnables off the caller's thread, choosing a peer's executor, a global default
 * executor or a fresh Thread, and schedules delayed tasks on one shared Timer. Both runAsync
 * overloads fall back to a new Thread only when no executor is configured; if an executor exists
 * but refuses the task, the task is logged and dropped and is not run anywhere else.
 */
package com.draratro.mexi.orb.client;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.RejectedExecutionException;

final class ThreadingUtil {
    private static final String TAG = "ThreadingUtil";

    /**
     * A single static Timer backs every setTimeoutTask call, so all delayed tasks run one after
     * another on its one background thread.
     */
    private static Timer sTimeoutTimer = new Timer();

    private ThreadingUtil() {
    }

    /**
     * 使用对应peer的线程池
     */
    public static void runAsync(PeerContext peer, Runnable task) {
        ExecutorService executor = peer.getExecutorService();
        if (executor != null) {
            try {
                executor.execute(task);
            } catch (RejectedExecutionException e){
                OrbLogger.error(TAG, "Rejected to execute task on the executor");
            }
        } else {
            new Thread(task /* target*/ ).start();
        }
    }

    /**
     * Runs the task on a new thread.
     * @param task the thread body.
     */
    public static void runAsyncOnNewThread(Runnable task) {
        new Thread(task /* target*/ ).start();
    }

    public static void setTimeoutTask(final Runnable task, int millisec) {
        // Zero is rejected as well as negative delays, so a scheduled task always waits at least
        // one millisecond.
        if (millisec <= 0) {
            throw new IllegalArgumentException("Minus timeout is not allowed.");
        }
        sTimeoutTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                task.run();
            };
        }, millisec);
    }

    /**
     * 使用默认的线程池
     */

    public static void runAsync(Runnable task) {
        ExecutorService executor = OrbGlobalSettings.getDefaultExecutorService();
        if (executor != null) {
            try {
                executor.execute(task);
            } catch (RejectedExecutionException e) {
                OrbLogger.debug(TAG, "Rejected to execute task on the executor");
            }

        } else {
            new Thread(task /* target*/ ).start();
        }
    }
}
