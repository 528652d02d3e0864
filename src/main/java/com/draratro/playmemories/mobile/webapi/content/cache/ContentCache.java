/*
 * Caches per-container remote contents for each content filter: an expected count, a completeness
 * flag, a slot array of fetched items and a set of listener callbacks, all kept in maps keyed
 * first by the container's string form and then by filter. setCount sizes the slot array and marks
 * the count complete, setContent fills slots, getContent and getCount read them back, and
 * deleteContents and clear shrink or drop the entries. Every change in count is pushed to the
 * registered callbacks on the thread pool. When a filter's count reaches zero, the linked
 * ContainerCache drops that filter's counts and links and is told to recompute them, so
 * mContainerCache must be set before those paths run.
 */
package com.draratro.playmemories.mobile.webapi.content.cache;

import com.gallenor.android.gms.internal.clearcut.ClassNameUtil;
import com.gallenor.android.gms.internal.vision.Assertions2;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.content.object.EnumContentFilter;
import com.draratro.playmemories.mobile.webapi.content.object.IGetRemoteObjectsCallback;
import com.draratro.playmemories.mobile.webapi.content.object.IRemoteContainer;
import com.draratro.playmemories.mobile.webapi.content.object.IRemoteContent;
import com.draratro.playmemories.mobile.webapi.content.object.RemoteContent;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public final class ContentCache {
    /**
     * Expected item count per container string and filter; each AtomicInteger is created lazily by
     * getCountObject and mutated in place, so callers holding it see later updates.
     */
    public final HashMap<String, HashMap<EnumContentFilter, AtomicInteger>> mContentCount;
    /**
     * Per container and filter, whether the count is known to be final; setCount stores true,
     * while deleteContents and clear remove the entry, which isCompleteToCount then reads as
     * false.
     */
    public final HashMap<String, HashMap<EnumContentFilter, Boolean>> mIsCompleteToCounts;
    /**
     * Slot arrays sized by setCount; slots stay null until setContent fills them, so a null slot
     * means an item not yet fetched.
     */
    public final HashMap<String, HashMap<EnumContentFilter, IRemoteContent[]>> mContentArray;
    public boolean mDestroyed;
    /**
     * Callbacks notified of count changes; insertion order is kept and a callback added twice is
     * held once.
     */
    public final HashMap<String, HashMap<EnumContentFilter, LinkedHashSet<IGetRemoteObjectsCallback>>> mListeners;
    /**
     * Assigned by ObjectCache's constructor; setCount and deleteContents dereference it without a
     * null check.
     */
    public ContainerCache mContainerCache;

    public ContentCache() {
        mDestroyed = false;
        mContentCount = new HashMap<String, HashMap<EnumContentFilter, AtomicInteger>>();
        mIsCompleteToCounts = new HashMap<String, HashMap<EnumContentFilter, Boolean>>();
        mContentArray = new HashMap<String, HashMap<EnumContentFilter, IRemoteContent[]>>();
        mListeners = new HashMap<String, HashMap<EnumContentFilter, LinkedHashSet<IGetRemoteObjectsCallback>>>();
    }

    /**
     * A container is accepted only if it is non-null and its string form is not "RemoteRoot", as
     * reported through Assertions2.isFalseThrow; any other result yields false.
     */
    public static boolean isValidParameter(final IRemoteContainer container) {
        boolean valid = false;
        if (null != container) {
            if (Assertions2.isFalseThrow(container.toString().equals("RemoteRoot"))) {
                valid = true;
            }
        }
        return valid;
    }

    /**
     * Rejects the Unknown filter first and only then applies the container check.
     */
    public static boolean isValidParameter(EnumContentFilter filter, IRemoteContainer container) {
        if (Assertions2.isTrueThrow(filter != EnumContentFilter.Unknown)) {
            return isValidParameter(container);
        }
        return false;
    }

    /**
     * Posts one callback invocation to the thread pool with EnumErrorCode.OK, so listeners run
     * asynchronously and receive the count captured at call time, not the value when they actually
     * run.
     */
    public static void notifyCount(final EnumContentFilter filter,
                                   final IRemoteContainer container,
                                   final int count,
                                   final IGetRemoteObjectsCallback callback,
                                   final boolean isComplete) {
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread()
                .getStackTrace()[3]));
        ThreadUtil.runOnThreadPool(new Runnable() {
            @Override
            public final void run() {
                callback.getObjectsCountCompleted(filter,
                                                  count,
                                                  EnumErrorCode.OK,
                                                  isComplete);
            }
        });
    }

    /**
     * Resets every filter except Unknown for one container: zeroes the count, optionally notifies
     * with isComplete true, then removes the count, completeness and array entries; unlike the
     * other mutators it does not validate the container.
     */
    public final void clear(final IRemoteContainer container, final boolean notifyListeners) {
        if (mDestroyed) {
            return;
        }
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread()
                .getStackTrace()[3]));
        EnumContentFilter filters[] = EnumContentFilter.values();
        for (EnumContentFilter filter : filters) {
            if (filter == EnumContentFilter.Unknown) {
                continue;
            }
            // Zeroing before notifying makes listeners receive 0; the entry is removed only
            // afterwards, so the next getCountObject call starts a fresh counter.
            getCountObject(filter, container).set(0);
            if (notifyListeners) {
                notifyCount(filter, container, true);
            }
            // The count entry was just recreated by getCountObject, so this lookup finds the map
            // and the filter's counter is discarded.
            HashMap<EnumContentFilter, AtomicInteger> countMap = mContentCount.get(container.toString());
            if (null != countMap) {
                ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread()
                        .getStackTrace()[3]));
                countMap.remove(filter);
            }
            HashMap<EnumContentFilter, Boolean> isCompleteToCountMap = mIsCompleteToCounts.get(container.toString());
            if (null != isCompleteToCountMap) {
                ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread()
                        .getStackTrace()[3]));
                isCompleteToCountMap.remove(filter);
            }
            HashMap<EnumContentFilter, IRemoteContent[]> objectMap = mContentArray.get(container.toString());
            if (null != objectMap) {
                ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread()
                        .getStackTrace()[3]));
                objectMap.remove(filter);
            }
        }
    }

    /**
     * Removes the given contents, matched by content URI, from every filter's slot array of the
     * container and updates counts. Returns true if any filter's cache had to be dropped entirely
     * rather than shrunk; it also returns false when destroyed or when the container is rejected.
     */
    public final boolean deleteContents(final IRemoteContainer container, final List<IRemoteContent> contents) {
        if (mDestroyed) {
            return false;
        }
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread()
                .getStackTrace()[3]));
        if (!isValidParameter(container)) {
            return false;
        }
        boolean isContainerChanged = false;
        EnumContentFilter filters[] = EnumContentFilter.values();
        for (EnumContentFilter filter : filters) {
            if (filter == EnumContentFilter.Unknown) {
                continue;
            }
            ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread()
                    .getStackTrace()[3]));
            // Built once per filter from the same contents list; duplicate URIs collapse, so
            // contents.size() can exceed the number of distinct URIs.
            LinkedHashSet<String> requestDelUris = new LinkedHashSet<String>();
            for (IRemoteContent content : contents)
                requestDelUris.add(content.getContentUri());

            boolean isDeleteAll = false;
            ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread()
                    .getStackTrace()[3]));
            IRemoteContent cache[] = getContentArray(filter, container);
            // Remaining contents are packed to the front of a new array of the same length
            IRemoteContent remaining[] = new IRemoteContent[cache.length];
            int newSize = 0;
            int length = cache.length;
            // newSize rises for every slot and is cancelled for a deleted item, so it ends as the
            // number of kept slots, null slots included.
            for (int index = 0; index < length; index++) {
                IRemoteContent content = cache[index];
                // A null slot means this filter's array was never fully loaded; its position still
                // advances newSize, leaving a null hole in remaining.
                if (null == content) {
                    isDeleteAll = true;
                } else if (requestDelUris.contains(content.getContentUri())) {
                    newSize--;
                    content.getContentUri();
                    AdbLog.information();
                } else {
                    remaining[newSize] = content;
                    content.getContentUri();
                    AdbLog.information();
                }
                newSize++;
            }

            // Example: cache [a,b,null,d] with contents [b,x] gives newSize 3, so delCount = 4 - 3
            // = 1, and the new count is the stored total minus 1.
            int delCount = cache.length - newSize;
            AtomicInteger totalCount = getCountObject(filter, container);
            newSize = totalCount.get() - delCount;
            boolean isCacheCleared;
            // With the example above, delCount 1 differs from 2 requested and a null slot was
            // seen, so some requested item may sit in an unloaded slot; the filter's entries are
            // dropped instead of guessing the count.
            if (delCount != contents.size() && isDeleteAll) {
                getFilterToIsCompleteToCount(container).remove(filter);
                getFilterToCount(container).remove(filter);
                getFilterToContentArray(container).remove(filter);
                isCacheCleared = true;
            } else {
                totalCount.set(newSize);
                ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread()
                        .getStackTrace()[3]));
                getFilterToContentArray(container).put(filter, remaining);
                // Once nothing is left, the container cache forgets this filter's counts and links
                // before recomputing them.
                if (newSize == 0) {
                    ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread()
                            .getStackTrace()[3]));
                    mContainerCache.mContainerCounts.remove(filter);
                    mContainerCache.mLinks.remove(filter);
                    mContainerCache.updateContainerCountAndLink(filter);
                }
                isCacheCleared = false;
            }
            // After the drop branch the completeness entry is gone, so listeners are told the
            // count is incomplete, and since getCountObject recreates it, the count they get is 0.
            boolean isCountComplete = isCompleteToCount(filter, container);
            notifyCount(filter, container, isCountComplete);
            ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread()
                    .getStackTrace()[3]));
            isContainerChanged |= isCacheCleared;
        }

        return isContainerChanged;
    }

    /**
     * Returns the live stored set, creating the container map and filter set on first use, so
     * adding to the returned set registers a listener.
     */
    public final LinkedHashSet<IGetRemoteObjectsCallback> getCallbacks(final EnumContentFilter filter, final IRemoteContainer container) {
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread()
                .getStackTrace()[3]));
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread()
                .getStackTrace()[3]));
        HashMap<EnumContentFilter, LinkedHashSet<IGetRemoteObjectsCallback>> callbackMap = mListeners.get(container.toString());
        if (null == callbackMap) {
            callbackMap = new HashMap<EnumContentFilter, LinkedHashSet<IGetRemoteObjectsCallback>>();
            mListeners.put(container.toString(), callbackMap);
        }
        LinkedHashSet<IGetRemoteObjectsCallback> callbackSet = callbackMap.get(filter);
        if (null == callbackSet) {
            callbackSet = new LinkedHashSet<IGetRemoteObjectsCallback>();
            callbackMap.put(filter, callbackSet);
        }
        return callbackSet;
    }

    /**
     * Never returns null: when Assertions2.isNotNull rejects the stored value, an empty array is
     * stored and returned, so later getContent and setContent calls for that filter see length 0.
     */
    public final IRemoteContent[] getContentArray(final EnumContentFilter filter,
                                                  final IRemoteContainer container) {
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread()
                .getStackTrace()[3]));
        HashMap<EnumContentFilter, IRemoteContent[]> map = getFilterToContentArray(container);
        IRemoteContent result[] = map.get(filter);
        if (!Assertions2.isNotNull(result)) {
            result = new IRemoteContent[0];
            map.put(filter, result);
        }
        return result;
    }

    /**
     * Returns null when destroyed, for an invalid filter or container, for an index at or past the
     * array length, or for a slot not yet filled by setContent.
     */
    public final IRemoteContent getContent(final int index, final EnumContentFilter filter, final IRemoteContainer container) {
        if (mDestroyed) {
            return null;
        }
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread()
                .getStackTrace()[3]));
        if (!isValidParameter(filter, container)) {
            return null;
        }
        IRemoteContent cache[] = getContentArray(filter, container);
        // Only the upper bound is checked; a negative index reaches the array access and throws
        // ArrayIndexOutOfBoundsException.
        if (!Assertions2.isTrue(index < cache.length)) {
            return null;
        } else {
            IRemoteContent content = cache[index];
            ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread()
                    .getStackTrace()[3]));
            return cache[index];
        }
    }

    /**
     * Reads the counter through getCountObject, so an unknown container and filter pair is created
     * with 0 and reported as 0.
     */
    public final int getCount(EnumContentFilter filter, IRemoteContainer container) {
        if (mDestroyed) {
            return 0;
        }
        if (!isValidParameter(filter, container)) {
            return 0;
        } else {
            int size = getCountObject(filter, container).get();
            ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread()
                    .getStackTrace()[3]));
            return size;
        }
    }

    /**
     * Creates a zero counter on first access, so reading a count also inserts map entries.
     */
    public final AtomicInteger getCountObject(EnumContentFilter filter, IRemoteContainer container) {
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread()
                .getStackTrace()[3]));
        HashMap<EnumContentFilter, AtomicInteger> countMap = getFilterToCount(container);
        AtomicInteger countObject = countMap.get(filter);
        if (null == countObject) {
            countObject = new AtomicInteger();
            countMap.put(filter, countObject);
        }
        return countObject;
    }

    /**
     * Lazily creates the per-container filter map; containers whose toString values match share
     * one entry in each of these maps.
     */
    public final HashMap<EnumContentFilter, IRemoteContent[]> getFilterToContentArray(IRemoteContainer container) {
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread()
                .getStackTrace()[3]));
        HashMap<EnumContentFilter, IRemoteContent[]> objectMap = mContentArray.get(container.toString());
        if (null == objectMap) {
            objectMap = new HashMap<EnumContentFilter, IRemoteContent[]>();
            mContentArray.put(container.toString(), objectMap);
        }
        return objectMap;
    }

    /**
     * Same lazy creation as above for the count maps.
     */
    public final HashMap<EnumContentFilter, AtomicInteger> getFilterToCount(IRemoteContainer container) {
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread()
                .getStackTrace()[3]));
        HashMap<EnumContentFilter, AtomicInteger> countMap = mContentCount.get(container.toString());
        if (null == countMap) {
            countMap = new HashMap<EnumContentFilter, AtomicInteger>();
            mContentCount.put(container.toString(), countMap);
        }
        return countMap;
    }

    /**
     * Same lazy creation for the completeness maps; an absent filter key means incomplete.
     */
    public final HashMap<EnumContentFilter, Boolean> getFilterToIsCompleteToCount(IRemoteContainer container) {
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread()
                .getStackTrace()[3]));
        HashMap<EnumContentFilter, Boolean> isCompleteMap = mIsCompleteToCounts.get(container.toString());
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread()
                .getStackTrace()[3]));
        if (null == isCompleteMap) {
            isCompleteMap = new HashMap<EnumContentFilter, Boolean>();
            mIsCompleteToCounts.put(container.toString(), isCompleteMap);
        }
        return isCompleteMap;
    }

    /**
     * False when destroyed, for an invalid filter or container, or when no flag has been stored;
     * otherwise the stored flag.
     */
    public final boolean isCompleteToCount(EnumContentFilter filter, IRemoteContainer container) {
        if (mDestroyed) {
            return false;
        }
        if (!isValidParameter(filter, container)) {
            ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread()
                    .getStackTrace()[3]));
            return false;
        }
        Boolean isComplete = getFilterToIsCompleteToCount(container).get(filter);
        if (null == isComplete) {
            ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread()
                    .getStackTrace()[3]));
            return false;
        } else {
            new StringBuilder("return:").append(isComplete);
            ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread()
                    .getStackTrace()[3]));
            return isComplete.booleanValue();
        }
    }

    /**
     * Fans out the current count to each registered callback; getCount yields 0 for a rejected
     * filter or container or after destruction, so listeners then receive 0.
     */
    public final void notifyCount(final EnumContentFilter filter, final IRemoteContainer container, final boolean isComplete) {
        LinkedHashSet<IGetRemoteObjectsCallback> callbacks = getCallbacks(filter, container);
        int count = getCount(filter, container);
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread()
                .getStackTrace()[3]));
        for (IGetRemoteObjectsCallback callback : callbacks)
            notifyCount(filter, container, count, callback, isComplete);
    }

    /**
     * Fills one slot of the array sized by setCount; writes are ignored when destroyed, when
     * parameters are invalid, or when the index is at or past the array length.
     */
    public final void setContent(final IRemoteContainer container, final EnumContentFilter filter, final int index, final RemoteContent content) {
        if (mDestroyed) {
            return;
        }
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread()
                .getStackTrace()[3]));
        if (!isValidParameter(filter, container)) {
            return;
        }
        IRemoteContent cache[] = getContentArray(filter, container);
        if (!Assertions2.isTrue(index < cache.length)) {
            return;
        } else {
            cache[index] = content;
            return;
        }
    }

    /**
     * Replaces the filter's slot array with count empty slots, discarding any fetched items, marks
     * the count complete, notifies listeners, then refreshes the container cache.
     */
    public final void setCount(final int count, final EnumContentFilter filter, final IRemoteContainer container) {
        if (mDestroyed) {
            return;
        }
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread()
                .getStackTrace()[3]));
        if (!isValidParameter(filter, container)) {
            return;
        }
        getCountObject(filter, container).set(count);
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread()
                .getStackTrace()[3]));
        // A negative count throws NegativeArraySizeException here, after the counter has already
        // been set.
        getFilterToContentArray(container).put(filter, new IRemoteContent[count]);
        getFilterToIsCompleteToCount(container).put(filter, Boolean.valueOf(true));
        notifyCount(filter, container, isCompleteToCount(filter, container));
        // With count 0 the container cache first drops this filter's counts and links; otherwise
        // it only recomputes them.
        if (count == 0) {
            ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread()
                    .getStackTrace()[3]));
            mContainerCache.mContainerCounts.remove(filter);
            mContainerCache.mLinks.remove(filter);
            mContainerCache.updateContainerCountAndLink(filter);
        } else {
            mContainerCache.updateContainerCountAndLink(filter);
        }
    }

}
