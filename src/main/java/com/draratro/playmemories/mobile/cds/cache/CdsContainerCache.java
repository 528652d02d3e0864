/*
 * Holds a fixed-size array of containers that is filled slot by slot, tracks how many leading
 * slots have been filled, and pushes that count to registered listeners on the thread pool.
 * allocateContainerList creates the array once, and clear drops it, along with each cached
 * container's item array in the shared CdsContentCache. setContainer stores a slot and then calls
 * setCount. setCount records the count, marks completion when the count equals the array length,
 * and schedules one notifyCount per listener.
 */
package com.draratro.playmemories.mobile.cds.cache;

import com.gallenor.android.gms.internal.clearcut.ClassNameUtil;
import com.gallenor.android.gms.internal.vision.Assertions2;
import com.draratro.playmemories.mobile.cds.object.CdsContainer;
import com.draratro.playmemories.mobile.cds.object.ICdsContainer;
import com.draratro.playmemories.mobile.cds.object.IGetCdsObjectsCallback;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;

import java.util.Iterator;
import java.util.LinkedHashSet;

public final class CdsContainerCache {
    /**
     * Shared with the owning object cache. clear dereferences it for every non-null container it
     * finds, so it must be set before any container is stored.
     */
    public CdsContentCache mContentCache;
    public ICdsContainer[] mCachedContainerArray;
    public int mCachedContainerCount;
    /**
     * Only setCount sets this and only clear resets it, so once the last slot is reached it stays
     * true until the cache is cleared.
     */
    public boolean mIsCompleteToCount;
    public final LinkedHashSet<IGetCdsObjectsCallback> mListeners = new LinkedHashSet();

    public final void allocateContainerList(int aCount) {
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
        // The array is allocated only while none exists, so a later call with a different size
        // keeps the old array until clear runs.
        if (!Assertions2.isNull(this.mCachedContainerArray)) {
            return;
        }
        this.mCachedContainerArray = new ICdsContainer[aCount];
    }

    public final void clear() {
        AdbLog.trace();
        if (this.mCachedContainerArray != null) {
            ICdsContainer[] containerArray = this.mCachedContainerArray;
            for (ICdsContainer container : containerArray) {
                if (container != null) {
                    CdsContentCache contentCache = this.mContentCache;
                    if (!contentCache.mDestroyed) {
                        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
                        // Item arrays are keyed by the container's string form, the same key
                        // CdsContentCache uses to look them up.
                        contentCache.mContentArray.remove(container.toString());
                    }
                }
            }
        }

        this.mCachedContainerArray = null;
        this.mCachedContainerCount = 0;
        this.mIsCompleteToCount = false;
    }

    public final ICdsContainer getContainer(int aIndex) {
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
        if (!Assertions2.isNotNull(this.mCachedContainerArray)) {
            return null;
        }
        if (!Assertions2.isTrue(aIndex < this.mCachedContainerArray.length)) {
            return null;
        }

        return this.mCachedContainerArray[aIndex];
    }

    public final int getCount() {
        int i = this.mCachedContainerCount;
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
        return i;
    }

    public final void notifyCount(final IGetCdsObjectsCallback iGetCdsObjectsCallback) {
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
        ThreadUtil.runOnThreadPool(new Runnable() {

            public final void run() {
                // The count and completion flag are read when the task runs, not when it is
                // scheduled, so a later setCount can show through.
                iGetCdsObjectsCallback.getObjectsCountCompleted(getCount(), EnumErrorCode.OK, mIsCompleteToCount);
            }
        });
    }

    public final void setContainer(int aIndex, CdsContainer aCdsContainer) {
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
        if (!Assertions2.isNotNull(this.mCachedContainerArray)) {
            return;
        }
        if (!Assertions2.isTrue(aIndex < this.mCachedContainerArray.length)) {
            return;
        }
        this.mCachedContainerArray[aIndex] = aCdsContainer;

        // The count becomes the index plus one. For example, storing slot 9 of a 10-slot array
        // gives 10, which sets the completion flag.
        setCount(aIndex + 1);
    }

    public final void setCount(int aCurrentChildCount) {
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
        if (!Assertions2.isNotNull(this.mCachedContainerArray)) {
            return;
        }
        this.mCachedContainerCount = aCurrentChildCount;
        if (aCurrentChildCount == this.mCachedContainerArray.length) {
            this.mIsCompleteToCount = true;
        }

        AdbLog.trace();
        Iterator<IGetCdsObjectsCallback> iterator = this.mListeners.iterator();
        while (iterator.hasNext()) {
            final IGetCdsObjectsCallback iGetCdsObjectsCallback = (IGetCdsObjectsCallback)iterator.next();

            notifyCount(iGetCdsObjectsCallback);
        }
    }
}
