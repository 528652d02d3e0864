/*
 * Runs keyed tasks on ThreadUtil's shared pool, at most mMaximumThreadSize at once and never two
 * with the same key together. post appends a (key, runnable) pair to mRequests and tries to start
 * one; each finished task frees its slot and key and tries again, so pending requests drain one
 * start per post or completion. The queue, running-key set and count change only while this
 * object's monitor is held, which executeNotSkippedRequests needs from its callers.
 */
package com.draratro.playmemories.mobile.common;

import android.util.Pair;

import com.gallenor.android.gms.internal.clearcut.ClassNameUtil;
import com.draratro.playmemories.mobile.common.log.AdbLog;

import java.util.Collections;
import java.util.HashMap;
import java.util.Set;
import java.util.concurrent.LinkedBlockingDeque;

public final class MultiThreadedTaskScheduler {
    /**
     * Cap on tasks running at once; with 0 or less nothing ever starts and posted requests just
     * accumulate.
     */
    public final int mMaximumThreadSize;
    public final LinkedBlockingDeque<Pair<String, Runnable>> mRequests;
    /**
     * Keys of started, unfinished tasks; a pending request whose key is here is skipped for now.
     */
    public final Set<String> mRunningTasks;
    public EnumAlgorithm mAlgorithm;
    public int mCurrentThreadSize;
    public boolean mStarting;

    public MultiThreadedTaskScheduler(final int mMaximumThreadSize) {
        this.mRequests = new LinkedBlockingDeque<Pair<String, Runnable>>();
        this.mRunningTasks = Collections.newSetFromMap(new HashMap<String, Boolean>());
        this.mAlgorithm = EnumAlgorithm.FIFO;
        this.mMaximumThreadSize = mMaximumThreadSize;
        AdbLog.trace();
        synchronized (this) {
            if (!this.mStarting) {
                this.mStarting = true;
                this.executeNotSkippedRequests();
            }
        }
    }

    // Starts at most one pending request per call; requests whose key is already running are put back at the front.
    public final void executeNotSkippedRequests() {
        if (!this.mStarting) {
            return;
        }
        // Collects requests skipped because their key is running, each added at its front; the
        // final loop adds them to the front of mRequests again, restoring their order: skipping A
        // then B gives [B, A] here and [A, B, ...] in mRequests. In LIFO mode, skipped requests
        // taken from the back end up at the front.
        final LinkedBlockingDeque<Pair<String, Runnable>> linkedBlockingDeque = new LinkedBlockingDeque<Pair<String, Runnable>>();
        while (this.mCurrentThreadSize < this.mMaximumThreadSize && !this.mRequests.isEmpty()) {
            final Pair<String, Runnable> pair = (this.mAlgorithm == EnumAlgorithm.FIFO) ? this.mRequests.pollFirst() : this.mRequests.pollLast();
            if (this.mRunningTasks.contains(pair.first)) {
                linkedBlockingDeque.addFirst(pair);
                continue;
            }
            // Slot and key are reserved before the pool runs the task, so a later call cannot
            // start the same key meanwhile.
            ++this.mCurrentThreadSize;
            this.mRunningTasks.add(pair.first);
            ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
            ThreadUtil.runOnThreadPool(new Runnable() {
                @Override
                public final void run() {
                    if (MultiThreadedTaskScheduler.this.mStarting) {
                        try {
                            pair.second.run();
                        } finally {
                            // Runs even when the task throws, so the slot and key are given back
                            // and the next pending request gets its turn.
                            AdbLog.verbose();
                            synchronized (MultiThreadedTaskScheduler.this) {
                                MultiThreadedTaskScheduler.this.mRunningTasks.remove(pair.first);
                                // The guard keeps the count from going below zero.
                                if (MultiThreadedTaskScheduler.this.mCurrentThreadSize > 0) {
                                    --MultiThreadedTaskScheduler.this.mCurrentThreadSize;
                                }
                                MultiThreadedTaskScheduler.this.executeNotSkippedRequests();
                            }
                        }
                    }
                    else {
                        // With the gate off, the runnable is skipped, its slot and key are freed
                        // and the pair returns to the front of the queue, with no new start tried.
                        AdbLog.verbose();
                        synchronized (MultiThreadedTaskScheduler.this) {
                            MultiThreadedTaskScheduler.this.mRunningTasks.remove(pair.first);
                            if (MultiThreadedTaskScheduler.this.mCurrentThreadSize > 0) {
                                --MultiThreadedTaskScheduler.this.mCurrentThreadSize;
                            }
                            MultiThreadedTaskScheduler.this.mRequests.addFirst(pair);
                        }
                    }
                }
            });
            break;
        }
        for (final Pair<String, Runnable> pair2 : linkedBlockingDeque) {
            this.mRequests.addFirst(pair2);
        }
    }

    /**
     * Null runnables are ignored; requests sharing a key wait and run one at a time.
     */
    public final void post(final String key, final Runnable runnable) {
        if (runnable == null) {
            return;
        }
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
        final Pair<String, Runnable> pair = new Pair<String, Runnable>(key, runnable);
        synchronized (this) {
            this.mRequests.addLast(pair);
            this.executeNotSkippedRequests();
        }
    }

    public final void remove(final String key) {
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
        synchronized (this) {
            this.removeKey(key);
        }
    }

    public final void removeAll() {
        AdbLog.trace();
        synchronized (this) {
            this.mRequests.clear();
            // Running tasks are not stopped, and their keys and slots stay held until they
            // finish.
        }
    }

    /**
     * Dropping the key from the running set lets a new request with it start while the earlier
     * task still runs, whose slot stays counted until it ends. Every queued request with this key
     * is gathered, then removed in one call.
     */
    public final synchronized void removeKey(final String key) {
        this.mRunningTasks.remove(key);
        final LinkedBlockingDeque<Pair<String, Runnable>> linkedBlockingDeque = new LinkedBlockingDeque<Pair<String, Runnable>>();
        for (final Pair<String, Runnable> pair : this.mRequests) {
            if (pair.first.equals(key)) {
                linkedBlockingDeque.add(pair);
            }
        }
        this.mRequests.removeAll(linkedBlockingDeque);
    }

    /**
     * Not synchronized; applies from the next request taken.
     */
    public final void setAlgorithm(final EnumAlgorithm mAlgorithm) {
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
        this.mAlgorithm = mAlgorithm;
    }
}
