/*
 * Provides one synchronized entry point over a ContainerCache and a ContentCache, so each call
 * holds this object's monitor while it delegates. The constructor links the two caches to each
 * other, which ContentCache relies on when a filter's count drops to zero. Each method first
 * checks mDestroyed and then returns early with null, 0 or no action. setContainer alone works
 * directly on the container cache's array and link map instead of delegating.
 */
package com.draratro.playmemories.mobile.webapi.content.cache;

import com.draratro.playmemories.mobile.webapi.content.object.EnumContentFilter;
import com.draratro.playmemories.mobile.webapi.content.object.IRemoteContainer;
import com.draratro.playmemories.mobile.webapi.content.object.IRemoteContent;

import java.util.HashMap;
import java.util.List;

public final class ObjectCache {
    public final ContainerCache mContainerCache;
    public final ContentCache mContentCache;
    /**
     * Volatile so a write from any thread is seen by every later call; each method checks it
     * before touching either cache.
     */
    public volatile boolean mDestroyed;

    public ObjectCache() {
        mDestroyed = false;
        mContentCache = new ContentCache();
        mContainerCache = new ContainerCache();
        // The two caches reference each other; the links are set before any method can run, so
        // ContentCache.setCount can reach mContainerCache.
        mContainerCache.mContentCache = mContentCache;
        mContentCache.mContainerCache = mContainerCache;
    }

    /**
     * Delegates sizing of the container array; setContainer writes into that array and ignores
     * every index outside it.
     */
    public final synchronized void allocateContainerArray(final int count) {
        if (mDestroyed) {
            return;
        } else {
            mContainerCache.allocateContainerArray(count);
            return;
        }
    }

    public final synchronized void clear(final boolean notifyListener) {
        if (mDestroyed) {
            return;
        } else {
            mContainerCache.clear(notifyListener);
            return;
        }
    }

    public final synchronized void deleteContainers(final List<IRemoteContainer> containers) {
        if (mDestroyed) {
            return;
        } else {
            mContainerCache.deleteContainers(containers);
            return;
        }
    }

    public final synchronized IRemoteContainer getContainer(EnumContentFilter filter, int index) {
        if (mDestroyed) {
            return null;
        } else {
            return mContainerCache.getContainer(filter, index);
        }
    }

    /**
     * Stores a container fetched in the background at its index of the filter.
     */
    public final synchronized void setContainer(final EnumContentFilter filter, final int index, final IRemoteContainer container) {
        // Returns without action when destroyed, before the container array exists, or for an
        // index outside it.
        if (mDestroyed) {
            return;
        }
        final IRemoteContainer[] containers = mContainerCache.mContainerArray;
        if (containers == null || index < 0 || index >= containers.length) {
            return;
        }
        containers[index] = container;
        // The filter's link map is created on first use, with the same lazy pattern ContentCache
        // uses for its maps.
        HashMap<Integer, Integer> link = mContainerCache.mLinks.get(filter);
        if (link == null) {
            link = new HashMap<Integer, Integer>();
            mContainerCache.mLinks.put(filter, link);
        }
        // Records the index as linked to itself, so for this filter the slot maps directly onto
        // the container array position.
        link.put(Integer.valueOf(index), Integer.valueOf(index));
    }

    public final synchronized int getContainerCount(EnumContentFilter filter) {
        if (mDestroyed) {
            return 0;
        } else {
            return mContainerCache.getCount(filter);
        }
    }

    public final synchronized IRemoteContent getContent(final int index,
                                                        final EnumContentFilter filter,
                                                        final IRemoteContainer container) {
        if (mDestroyed) {
            return null;
        } else {
            return mContentCache.getContent(index, filter, container);
        }
    }

    public final synchronized int getContentsCount(final EnumContentFilter filter, final IRemoteContainer container) {
        if (mDestroyed) {
            return 0;
        } else {
            return mContentCache.getCount(filter, container);
        }
    }

    /**
     * Always passes true; this wrapper offers no way to mark a filter's container count
     * incomplete.
     */
    public final synchronized void setCompleteToCount(final EnumContentFilter filter) {
        if (mDestroyed) {
            return;
        } else {
            mContainerCache.setCompleteToCount(filter, true);
            return;
        }
    }

    public final synchronized void setContainerCount(final EnumContentFilter filter) {
        if (mDestroyed) {
            return;
        } else {
            mContainerCache.setCount(filter);
            return;
        }
    }

    /**
     * Delegates to ContentCache.setCount, which discards fetched items, notifies listeners and may
     * refresh the container cache.
     */
    public final synchronized void setContentsCount(final int count, final EnumContentFilter filter, final IRemoteContainer container) {
        if (mDestroyed) {
            return;
        } else {
            mContentCache.setCount(count, filter, container);
            return;
        }
    }

    /**
     * Clears one container's contents for every filter; clear(boolean) above delegates to the
     * container cache instead.
     */
    public final synchronized void clear(final IRemoteContainer container, final boolean notifyListener) {
        if (mDestroyed) {
            return;
        } else {
            mContentCache.clear(container, notifyListener);
            return;
        }
    }
}
