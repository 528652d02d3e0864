/*
 * Serialises work behind one acquired flag, with three priority queues for waiting tasks. While
 * the flag is clear, add starts each runnable on a new thread at once; while set, add queues it.
 * release clears the flag on a pool thread and starts at most one queued task on a new thread,
 * preferring primary over secondary over tertiary. clear drops all waiting tasks and resets the
 * flag and order.
 */
package com.draratro.playmemories.mobile.common;

import com.gallenor.android.gms.internal.clearcut.ClassNameUtil;
import com.gallenor.android.gms.internal.vision.Assertions2;
import com.draratro.playmemories.mobile.common.log.AdbLog;

import java.util.LinkedList;

public final class ZeroThreadedTaskScheduler {
    public boolean mAcquired;
    public EnumAlgorithm mAlgorithm;
    public final String mTag;
    public final LinkedList<Runnable> mPrimary;
    public final LinkedList<Runnable> mSecondary;
    public final LinkedList<Runnable> mTertiary;

    public enum EnumQueueType {
        Primary,
        Secondary,
        Tertiary;

    }

    public ZeroThreadedTaskScheduler(final String mTag) {
        this.mPrimary = new LinkedList<Runnable>();
        this.mSecondary = new LinkedList<Runnable>();
        this.mTertiary = new LinkedList<Runnable>();
        this.mAlgorithm = EnumAlgorithm.FIFO;
        this.mTag = mTag;
    }

    /**
     * Not reentrant: a second acquire from the same caller also returns false until release has
     * run.
     */
    public final synchronized boolean acquire(final String caller) {
        if (this.mAcquired) {
            ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
            return false;
        }
        ClassNameUtil.trimTag(this.mTag);
        this.mAcquired = true;
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
        return true;
    }

    /**
     * enumQueueType must be non-null, as toString throws on null. The flag is read now, so a task
     * added after release returns but before its pool job runs is still queued.
     */
    public final synchronized void add(final Runnable runnable, final EnumQueueType enumQueueType) {
        enumQueueType.toString();
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
        if (!this.mAcquired) {
            new Thread(runnable).start();
        }
        else {
            this.getQueue(enumQueueType).add(runnable);
        }
    }

    /**
     * Threads already started keep running; only waiting tasks are dropped.
     */
    public final synchronized void clear() {
        AdbLog.trace();
        this.mAcquired = false;
        this.mPrimary.clear();
        this.mSecondary.clear();
        this.mTertiary.clear();
        this.mAlgorithm = EnumAlgorithm.FIFO;
    }

    /**
     * Not synchronized itself; add calls it while holding the monitor.
     */
    public final LinkedList<Runnable> getQueue(final EnumQueueType enumQueueType) {
        switch (enumQueueType) {
            case Primary: {
                ClassNameUtil.trimTag(this.mTag);
                return this.mPrimary;
            }
            case Secondary: {
                ClassNameUtil.trimTag(this.mTag);
                return this.mSecondary;
            }
            case Tertiary: {
                ClassNameUtil.trimTag(this.mTag);
                return this.mTertiary;
            }
            default: {
                enumQueueType.toString();
                Assertions2.shouldNeverReachHere();
                return this.mPrimary;
            }
        }
    }

    /**
     * Returns before the flag is cleared; the work runs later on the pool under this object's
     * monitor. Afterwards the flag stays clear even when a queued task was started, so later adds
     * run at once until acquire is called again.
     */
    public final void release(final String caller) {
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
        ThreadUtil.runOnThreadPool(new Runnable() {
            @Override
            public final void run() {
                synchronized (ZeroThreadedTaskScheduler.this) {
                    Assertions2.isTrueThrow(ZeroThreadedTaskScheduler.this.mAcquired);
                    ZeroThreadedTaskScheduler.this.mAcquired = false;
                    // Next task: primary queue by algorithm, then secondary, then tertiary.
                    Runnable runnable = ZeroThreadedTaskScheduler.this.mAlgorithm == EnumAlgorithm.FIFO ? ZeroThreadedTaskScheduler.this.mPrimary.pollFirst() : ZeroThreadedTaskScheduler.this.mPrimary.pollLast();
                    if (runnable != null) {
                        ClassNameUtil.trimTag(ZeroThreadedTaskScheduler.this.mTag);
                    }
                    else {
                        // Only the primary queue follows mAlgorithm; secondary and tertiary always
                        // yield their oldest task.
                        runnable = ZeroThreadedTaskScheduler.this.mSecondary.poll();
                        if (runnable != null) {
                            ClassNameUtil.trimTag(ZeroThreadedTaskScheduler.this.mTag);
                        }
                        else {
                            runnable = ZeroThreadedTaskScheduler.this.mTertiary.poll();
                            if (runnable != null) {
                                ClassNameUtil.trimTag(ZeroThreadedTaskScheduler.this.mTag);
                            }
                        }
                    }
                    if (runnable != null) {
                        new Thread(runnable).start();
                    }
                    else {
                        ClassNameUtil.trimTag(ZeroThreadedTaskScheduler.this.mTag);
                    }
                }
            }
        });
    }

    /**
     * Not synchronized; clear resets it to FIFO.
     */
    public final void setAlgorithm(final EnumAlgorithm mAlgorithm) {
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
        this.mAlgorithm = mAlgorithm;
    }
}
