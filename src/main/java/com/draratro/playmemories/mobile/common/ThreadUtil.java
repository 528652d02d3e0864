/*
 * Holds process-wide threading helpers built once in the static initializer: a cached thread pool,
 * a handler on the main looper and a handler on one dedicated worker thread. Callers hand
 * runnables to the UI thread, the worker or the pool through these static methods.
 */
package com.draratro.playmemories.mobile.common;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ThreadUtil {
    public static ExecutorService sExecutorService;
    public static Handler sMainThreadHandler;
    public static HandlerThread sWorkerThread;
    public static Handler sWorkerThreadHandler;

    static {
        ThreadUtil.sExecutorService = Executors.newCachedThreadPool();
        ThreadUtil.sMainThreadHandler = new Handler(Looper.getMainLooper());
        (ThreadUtil.sWorkerThread = new HandlerThread(GUIUtil.class.toString(), 10)).start();
        // The worker was started just above, so its looper is available; everything posted here
        // runs one at a time on that thread.
        ThreadUtil.sWorkerThreadHandler = new Handler(ThreadUtil.sWorkerThread.getLooper());
    }

    public static void postDelayedOnUiThread(final Runnable runnable, final long delayMillis) {
        ThreadUtil.sMainThreadHandler.postDelayed(runnable, delayMillis);
    }

    public static void postToUiThread(final Runnable runnable) {
        ThreadUtil.sMainThreadHandler.post(runnable);
    }

    public static void postToWorkerThread(final Runnable runnable) {
        ThreadUtil.sWorkerThreadHandler.post(runnable);
    }

    public static void postDelayedOnWorkerThread(final Runnable runnable, final long delayMillis) {
        ThreadUtil.sWorkerThreadHandler.postDelayed(runnable, delayMillis);
    }

    public static void removeCallbacksOnUiThread(final Runnable runnable) {
        ThreadUtil.sMainThreadHandler.removeCallbacks(runnable);
    }

    /**
     * A failure from execute, such as a rejected task, is printed and the runnable is dropped.
     */
    public static void runOnThreadPool(final Runnable command) {
        try {
            ThreadUtil.sExecutorService.execute(command);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * On the main thread the runnable runs at once, before this returns; elsewhere it is queued.
     */
    public static void runOnUiThread(final Runnable runnable) {
        if (Thread.currentThread().equals(Looper.getMainLooper().getThread())) {
            runnable.run();
        } else {
            ThreadUtil.sMainThreadHandler.post(runnable);
        }
    }

    /**
     * An interruption ends the sleep early and returns normally.
     */
    public static void sleep(final int millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
