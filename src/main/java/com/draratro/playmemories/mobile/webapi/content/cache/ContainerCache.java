/*
 * Caches the remote container list and, for each content filter, which containers hold matching
 * content, so that callers can address containers by a per-filter position.
 * updateContainerCountAndLink walks mContainerArray in order and asks ContentCache whether each
 * container's count for the filter is known and nonzero. Each hit is recorded in mLinks as a link
 * from the next filtered position to the array index, and the filter's counter is incremented.
 * getContainer resolves positions through those links, deleteContainers compacts the array and
 * renumbers links and counts, and clear and destroy reset the state. Most count changes are pushed
 * to the filter's callbacks on the thread pool, and mContentCache must be set before any method
 * that delegates to it.
 */
package com.draratro.playmemories.mobile.webapi.content.cache;

import com.gallenor.android.gms.internal.clearcut.ClassNameUtil;
import com.gallenor.android.gms.internal.vision.Assertions2;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.content.Copy;
import com.draratro.playmemories.mobile.webapi.content.Delete;
import com.draratro.playmemories.mobile.webapi.content.object.EnumContentFilter;
import com.draratro.playmemories.mobile.webapi.content.object.IGetRemoteObjectsCallback;
import com.draratro.playmemories.mobile.webapi.content.object.IRemoteContainer;
import com.draratro.playmemories.mobile.webapi.content.object.RemoteContainer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public final class ContainerCache {
    /**
     * Per filter, how many containers have been found to hold at least one matching content; the
     * same AtomicInteger is mutated in place by the methods that update counts.
     */
    public final HashMap<EnumContentFilter, AtomicInteger> mContainerCounts = new HashMap<EnumContentFilter, AtomicInteger>();

    public ContentCache mContentCache;

    /**
     * Null until allocateContainerArray runs and again after clear; individual slots may be null.
     */
    public IRemoteContainer[] mContainerArray;

    /**
     * Per filter, whether updateContainerCountAndLink has scanned to the end of the array; an
     * absent key reads as not complete.
     */
    public final HashMap<EnumContentFilter, Boolean> mIsCompleteToCounts = new HashMap<EnumContentFilter, Boolean>();

    /**
     * Per filter, maps a filtered position (keys 0 to count-1, assigned in order) to an index in
     * mContainerArray; lookups and renumbering rely on the keys being contiguous from 0.
     */
    public final HashMap<EnumContentFilter, HashMap<Integer, Integer>> mLinks = new HashMap<EnumContentFilter, HashMap<Integer, Integer>>();

    public final HashMap<EnumContentFilter, LinkedHashSet<IGetRemoteObjectsCallback>> mListeners = new HashMap<EnumContentFilter, LinkedHashSet<IGetRemoteObjectsCallback>>();

    /**
     * Containers that were in the array when clear ran; later clears re-clear their content, and
     * destroy cancels their copy and delete work.
     */
    public final ArrayList<RemoteContainer> mClearedContainers = new ArrayList<RemoteContainer>();

    public final void allocateContainerArray(final int count) {
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
        // The array is only created while it is null, so a second call without an intervening
        // clear keeps the existing array and its size.
        if (!Assertions2.isTrueThrow(mContainerArray == null)) {
            return;
        }

        mContainerArray = new IRemoteContainer[count];
    }

    /**
     * Resets every filter's count and completion flag, then releases the content of current and
     * earlier containers and drops the array and all links.
     */
    public final void clear(final boolean isSucceed) {
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
        for (final EnumContentFilter filter : EnumContentFilter.values()) {
            if (filter != EnumContentFilter.Unknown) {
                if (isSucceed) {
                    // On success, each filter is marked complete and setCount zeroes its counter
                    // and notifies callbacks with count 0 and complete true; the failure branch
                    // zeroes the counter without notifying.
                    setCompleteToCount(filter, true);
                    setCount(filter);
                } else {
                    setCompleteToCount(filter, false);
                    getCountObject(filter).set(0);
                }
            }
        }
        // The maps are emptied only after the notifications above have read their values; later
        // reads recreate entries as zero and not complete.
        mContainerCounts.clear();
        mIsCompleteToCounts.clear();

        for (final IRemoteContainer container : mClearedContainers) {
            if (container != null) {
                mContentCache.clear(container, isSucceed);
            }
        }
        // Current containers are moved into mClearedContainers, so the list grows across clears
        // and destroy can still reach them.
        if (mContainerArray != null) {
            for (final IRemoteContainer container : mContainerArray) {
                if (container != null) {
                    mContentCache.clear(container, isSucceed);
                    mClearedContainers.add((RemoteContainer) container);
                }
            }
            mContainerArray = null;
        }
        mLinks.clear();
    }

    public final void deleteContainers(final List<IRemoteContainer> removeContainerList) {
        removeContainerList.size();
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));

        // Original array indexes of removed containers; used below to drop and shift links.
        final HashSet<Integer> removeIndexes = new HashSet<Integer>();
        removeContainerList.size();
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
        final HashSet<String> removeContainerStringSet = new HashSet<String>();
        for (final IRemoteContainer container : removeContainerList) {
            // Containers are matched by toString, so a different instance with equal text is also
            // removed.
            removeContainerStringSet.add(container.toString());
        }

        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
        int index = 0;
        final IRemoteContainer[] newContainers = new IRemoteContainer[mContainerArray.length];
        // Survivors are copied in order, and a null slot also advances index. For example, [A,
        // null, B] with nothing removed yields newContainers [A, null, B] and index 3.
        for (int i = 0; i < mContainerArray.length; i++) {
            final IRemoteContainer container = mContainerArray[i];
            if (container == null) {
                // Empty slots keep their place in the new array.
                index++;
                continue;
            }
            if (removeContainerStringSet.contains(container.toString())) {
                mContentCache.clear(container, true);
                removeIndexes.add(Integer.valueOf(i));
                continue;
            }
            new StringBuilder().append("newContainers[").append(index).append("]=").append(container);
            ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
            newContainers[index++] = container;
        }
        // The new length equals index, the survivors plus null slots. Compaction then skips nulls,
        // so [A, null, B] becomes [A, B, null] and the nulls move to the end.
        mContainerArray = new IRemoteContainer[mContainerArray.length - (mContainerArray.length - index)];
        index = 0;
        for (int i = 0; i < newContainers.length; i++) {
            final IRemoteContainer container = newContainers[i];
            if (container == null) {
                continue;
            }
            mContainerArray[index++] = container;
        }

        notifyCount(EnumContentFilter.All);

        AdbLog.trace();
        for (final EnumContentFilter filter : EnumContentFilter.values()) {
            if (filter == EnumContentFilter.Unknown) {
                continue;
            }
            // Rebuilds each filter's link map: j walks the old keys, i numbers the surviving
            // entries, and j - i counts the dropped ones.
            final HashMap<Integer, Integer> link = mLinks.get(filter);
            final HashMap<Integer, Integer> newLink = new HashMap<Integer, Integer>();
            int i = 0;
            int j = 0;
            if (link != null) {
                final int countLinks = link.keySet().size();
                while ((i < countLinks) && (j < countLinks)) {
                    // Links to removed containers are dropped. For example, with removed {1} and
                    // link {0->0, 1->1, 2->3}, the entry 1->1 is skipped, 2->3 becomes 1->2, and
                    // the result is {0->0, 1->2}.
                    if (removeIndexes.contains(link.get(j))) {
                        j++;
                        continue;
                    }
                    // Shift the linked index down by the number of removed containers before it.
                    final int containerIndex = link.get(j).intValue();
                    int offset = 0;
                    for (final int removedIndex : removeIndexes) {
                        if (removedIndex < containerIndex) {
                            offset++;
                        }
                    }
                    ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
                    ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
                    newLink.put(Integer.valueOf(i), Integer.valueOf(containerIndex - offset));
                    i++;
                    j++;
                }
            }
            // Every filter receives a map here, an empty one if it had no links before.
            mLinks.put(filter, newLink);

            final AtomicInteger count = mContainerCounts.get(filter);
            if (count != null) {
                ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
                // The count drops by the number of dropped links; in the example above it falls
                // from 3 to 2.
                count.set(count.get() - (j - i));
                notifyCount(filter);
            }
        }
    }

    /**
     * Deletes every content in the container that matches the filter. It returns false for All,
     * after the content cache has been destroyed, or for an invalid container, and otherwise
     * returns the result of deleteContents.
     */
    public final boolean deleteFilteredContainer(final EnumContentFilter filter, final IRemoteContainer container) {
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
        if (!Assertions2.isTrue(filter != EnumContentFilter.All)) {
            return false;
        }

        if (mContentCache.mDestroyed) {
            return false;
        }

        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
        if (!ContentCache.isValidParameter(container)) {
            return false;
        }

        return mContentCache.deleteContents(container, Arrays.asList(mContentCache.getContentArray(filter, container)));
    }

    public final void destroy() {
        AdbLog.trace();

        // clear must run while mContentCache is still set, because it delegates to it; it also
        // moves the current containers into mClearedContainers so the loop below reaches them.
        clear(false);

        mContentCache = null;
        mListeners.clear();
        for (final RemoteContainer container : mClearedContainers) {
            AdbLog.trace();
            // Each container is marked destroyed, its copy is cancelled and its delete is aborted,
            // and both are unhooked from their events.
            container.mDestroyed = true;

            final Copy copy = container.mCopy;
            AdbLog.trace();
            copy.mCancelled.set(true);
            copy.mEvent.removeListener(copy);

            final Delete delete = container.mDelete;
            AdbLog.trace();
            delete.mAborted = true;
            delete.mEvent.removeListener(delete);
        }

        mClearedContainers.clear();
    }

    /**
     * Creates the callback set for a filter on first use; LinkedHashSet keeps registration order
     * and ignores duplicate registrations.
     */
    public final LinkedHashSet<IGetRemoteObjectsCallback> getCallbacks(final EnumContentFilter filter) {
        LinkedHashSet<IGetRemoteObjectsCallback> callbacks = mListeners.get(filter);
        if (callbacks == null) {
            callbacks = new LinkedHashSet<IGetRemoteObjectsCallback>();
            mListeners.put(filter, callbacks);
        }

        return callbacks;
    }

    /**
     * Resolves a filtered position to a container through mLinks; returns null for an Unknown
     * filter, an absent or empty array, or a position with no link yet.
     */
    public final IRemoteContainer getContainer(final EnumContentFilter filter, final int index) {
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
        if (!isValidParameter(filter)) {
            return null;
        }

        if ((mContainerArray == null) || (mContainerArray.length == 0)) {
            return null;
        }

        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));

        final HashMap<Integer, Integer> link = mLinks.get(filter);
        if ((link != null) && (link.containsKey(Integer.valueOf(index)))) {
            if ((mContainerArray == null) || (mContainerArray.length == 0)) {
                return null;
            }
            return mContainerArray[link.get(Integer.valueOf(index)).intValue()];
        }

        return null;
    }

    public final int getCount(final EnumContentFilter filter) {
        if (!isValidParameter(filter)) {
            ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
            return 0;
        }
        final int result = getCountObject(filter).get();
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
        return result;
    }

    /**
     * Creates a zero counter on first use and stores it, so callers that change the returned
     * object change the cached count.
     */
    public final AtomicInteger getCountObject(final EnumContentFilter filter) {
        AtomicInteger result = mContainerCounts.get(filter);
        if (result == null) {
            result = new AtomicInteger();
            mContainerCounts.put(filter, result);
        }

        result.get();
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
        return result;
    }

    /**
     * Returns false for an Unknown filter or a filter that has not been scanned to the end since
     * the last clear.
     */
    public final boolean isCompleteToCount(final EnumContentFilter filter) {
        if (!isValidParameter(filter)) {
            ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
            return false;
        }

        if (!mIsCompleteToCounts.containsKey(filter)) {
            ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
            return false;
        }

        final boolean result = mIsCompleteToCounts.get(filter).booleanValue();
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));

        return result;
    }

    public final void setCompleteToCount(final EnumContentFilter filter, final boolean isComplete) {
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
        if (!isValidParameter(filter)) {
            return;
        }

        mIsCompleteToCounts.put(filter, Boolean.valueOf(isComplete));
    }

    /**
     * Resets the counter to 0, despite the name, and notifies the filter's callbacks.
     */
    public final void setCount(final EnumContentFilter filter) {
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
        if (!isValidParameter(filter)) {
            return;
        }

        getCountObject(filter).set(0);

        notifyCount(filter);
    }

    /**
     * Scans incrementally: it resumes after the last linked container and stops at the first
     * container whose content count for the filter is not yet known.
     */
    public final void updateContainerCountAndLink(final EnumContentFilter filter) {
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
        if (mContainerArray == null) {
            return;
        }

        final int startIndex = getCount(filter);

        HashMap<Integer, Integer> link = mLinks.get(filter);
        if (link == null) {
            link = new HashMap<Integer, Integer>();
            mLinks.put(filter, link);
        }

        int index = 0;
        boolean isComplete = true;

        // A nonzero count needs a link for position count-1; if counts and links fall out of step,
        // unboxing a missing entry throws NullPointerException.
        if (startIndex == 0) {
            index = 0;
        } else {
            // For example, with links {0->0} and count 1, the scan resumes at array index 1, so
            // containers with zero matches after the last link are checked again.
            index = link.get(Integer.valueOf(startIndex - 1)).intValue() + 1;
        }

        for (; index < mContainerArray.length; index++) {
            final IRemoteContainer container = mContainerArray[index];

            ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
            // The scan stops here and the flag stays unset, so a later call picks up at this
            // container. For example, with [A(2), B(0), C(not yet known)], position 0 links to A,
            // B is skipped, and the scan stops at C.
            if (!mContentCache.isCompleteToCount(filter, container)) {
                ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
                isComplete = false;
                break;
            }

            // Only containers with matching content get a filtered position; each hit takes the
            // next position from the counter and notifies callbacks.
            if (mContentCache.getCount(filter, container) > 0) {
                final int link_index = getCountObject(filter).getAndIncrement();

                ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
                link.put(Integer.valueOf(link_index), Integer.valueOf(index));
                notifyCount(filter);
            }
        }

        if (isComplete) {
            setCompleteToCount(filter, true);

            notifyCount(filter);
        }
    }

    /**
     * Reads the count and completion flag once, so every callback receives the same snapshot.
     */
    public final void notifyCount(final EnumContentFilter filter) {
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
        final LinkedHashSet<IGetRemoteObjectsCallback> callbacks = getCallbacks(filter);
        final int count = getCount(filter);
        final boolean isComplete = isCompleteToCount(filter);

        for (final IGetRemoteObjectsCallback callback : callbacks) {
            notifyCount(filter, count, isComplete, callback);
        }
    }

    /**
     * Passes the check that the filter is not Unknown to Assertions2.isTrueThrow and uses its
     * boolean result.
     */
    public static boolean isValidParameter(final EnumContentFilter filter) {
        return Assertions2.isTrueThrow(filter != EnumContentFilter.Unknown);
    }

    /**
     * Delivery is asynchronous on the thread pool and always reports EnumErrorCode.OK with the
     * values captured at call time, even if the count changes before the callback runs.
     */
    public static void notifyCount(final EnumContentFilter filter, final int count, final boolean isComplete, final IGetRemoteObjectsCallback callback) {
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
        ThreadUtil.runOnThreadPool(new Runnable() {
            @Override
            public final void run() {
                callback.getObjectsCountCompleted(filter, count, EnumErrorCode.OK, isComplete);
            }
        });
    }
}
