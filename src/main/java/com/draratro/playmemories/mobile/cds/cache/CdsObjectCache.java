/*
 * Coordinates a container cache and an item cache behind one monitor. Each public method is
 * synchronized on this instance, and all but destroy do nothing once mDestroyed is set. The
 * constructor links the container cache to this same content cache, so clearing containers also
 * drops their item arrays.
 */
package com.draratro.playmemories.mobile.cds.cache;

import com.draratro.playmemories.mobile.cds.object.CdsContainer;
import com.draratro.playmemories.mobile.cds.object.ICdsContainer;
import com.draratro.playmemories.mobile.cds.object.ICdsItem;
import com.draratro.playmemories.mobile.common.log.AdbLog;

public final class CdsObjectCache {
    public final CdsContainerCache mContainerCache;
    public final CdsContentCache mContentCache;
    public boolean mDestroyed;

    public CdsObjectCache() {
        this.mContentCache = new CdsContentCache();
        this.mContainerCache = new CdsContainerCache();

        CdsContainerCache cdsContainerCache = this.mContainerCache;
        cdsContainerCache.mContentCache = this.mContentCache;
    }

    public final synchronized void allocateContainerArray(int aCount) {
        if (this.mDestroyed) {
            return;
        }
        this.mContainerCache.allocateContainerList(aCount);
    }

    public final synchronized void destroy() {
        this.mDestroyed = true;
        CdsContainerCache cdsContainerCache = this.mContainerCache;
        AdbLog.trace();
        // clear must run before the content-cache link is nulled, because it reaches the content
        // cache for every cached container.
        cdsContainerCache.clear();
        cdsContainerCache.mContentCache = null;
        // Dropping the listeners releases the callbacks that the container cache holds.
        cdsContainerCache.mListeners.clear();

        CdsContentCache mContentCache = this.mContentCache;
        AdbLog.trace();
        // From here on, the content cache's own guard turns every later get or set into a no-op,
        // independent of this class's flag.
        mContentCache.mDestroyed = true;
    }

    public final synchronized ICdsContainer getContainer(int index) {
        if (this.mDestroyed) {
            return null;
        }
        return this.mContainerCache.getContainer(index);
    }

    public final synchronized ICdsItem getContent(int index, ICdsContainer aContainer) {

        if (this.mDestroyed) {
            return null;
        }
        return this.mContentCache.getContent(index, aContainer);
    }

    public final synchronized void setContainer(int aIndex, CdsContainer aContainer) {
        if (this.mDestroyed) {
            return;
        }
        this.mContainerCache.setContainer(aIndex, aContainer);
    }

    public final synchronized void setContainerCount(int aCount) {
        if (this.mDestroyed) {
            return;
        }
        this.mContainerCache.setCount(aCount);
    }

    public final synchronized void setContentsCount(int aCount, CdsContainer aContainer) {
        if (this.mDestroyed) {
            return;
        }
        this.mContentCache.setCount(aCount, aContainer);
    }
}
