/*
 * Delivers one container to an IGetRemoteObjectsCallback, looked up either by name or by filter
 * and index. The name path scans the container cache under its lock and does not use the
 * scheduler. The index path acquires the shared active object, answers from the cache when the
 * browser reports the container is available, and then releases it. If the active object is busy
 * and the container is not yet available, the task re-queues itself on the primary queue to run
 * again later. During a deletion it does nothing.
 */
package com.draratro.playmemories.mobile.webapi.content.browse;

import com.gallenor.android.gms.internal.clearcut.ClassNameUtil;
import com.gallenor.android.gms.internal.vision.Assertions2;
import com.draratro.playmemories.mobile.common.ZeroThreadedTaskScheduler;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.content.cache.ContainerCache;
import com.draratro.playmemories.mobile.webapi.content.cache.ObjectCache;
import com.draratro.playmemories.mobile.webapi.content.object.EnumContentFilter;
import com.draratro.playmemories.mobile.webapi.content.object.IGetRemoteObjectsCallback;
import com.draratro.playmemories.mobile.webapi.content.object.IRemoteContainer;

public final class GetContainer
implements Runnable
{
    public final EnumContentFilter mType;
    public final int mIndex;
    public final String mName;
    public final BrowseParameters mParam;
    public final IGetRemoteObjectsCallback mCallback;

    /**
     * Index lookup: mName stays null, so run takes the scheduler path.
     */
    public GetContainer(final EnumContentFilter type, final int index, final IGetRemoteObjectsCallback callback, final BrowseParameters param) {
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
        this.mType = type;
        this.mIndex = index;
        this.mName = null;
        this.mCallback = callback;
        this.mParam = param;
    }

    /**
     * Name lookup: the callback receives Unknown and -1 in place of a filter and index.
     */
    public GetContainer(final String name, final IGetRemoteObjectsCallback callback, final BrowseParameters param) {
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
        this.mName = name;
        this.mType = EnumContentFilter.Unknown;
        this.mIndex = -1;
        this.mCallback = callback;
        this.mParam = param;
    }

    @Override
    public final void run() {
        AdbLog.trace();
        // While a deletion is in progress the task returns without calling the callback, so the
        // caller gets no reply at all.
        if (!Assertions2.isFalse(this.mParam.mDeleting.get())) {
            return;
        }
        if (this.mName != null) {
            // Look the container up by name in the cache; no request is sent.
            IRemoteContainer container = null;
            ObjectCache objectCache = this.mParam.mObjectCache;
            // Holds the cache's monitor while reading its destroyed flag and container array, so
            // both reads see one state.
            synchronized (objectCache) {
                if (!objectCache.mDestroyed) {
                    final ContainerCache containerCache = objectCache.mContainerCache;
                    ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
                    final IRemoteContainer[] mContainerArray = containerCache.mContainerArray;
                    if (mContainerArray != null && mContainerArray.length != 0) {
                        for (int length = mContainerArray.length, i = 0; i < length; ++i) {
                            final IRemoteContainer remoteContainer = mContainerArray[i];
                            // The first null slot ends the scan, so a name stored after a gap is
                            // not found.
                            if (remoteContainer == null) {
                                break;
                            }
                            if (remoteContainer.getName().equals(this.mName)) {
                                container = remoteContainer;
                                break;
                            }
                        }
                    }
                }
            }
            ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
            // No match, an empty or missing array, or a destroyed cache all give a null container
            // with IllegalRequest.
            this.mCallback.getObjectCompleted(EnumContentFilter.Unknown, -1, container, (container == null) ? EnumErrorCode.IllegalRequest : EnumErrorCode.OK);
            return;
        }
        if (this.mParam.mActiveObject.acquire("GetContainer")) {
            AdbLog.trace();
            // Even while holding the active object, an unavailable container is answered at once
            // with ClientInternalError instead of waiting.
            if (Assertions2.isTrue(this.mParam.mBrowser.canGetContainerAtOnce(this.mType, this.mIndex))) {
                AdbLog.trace();
                this.mCallback.getObjectCompleted(this.mType, this.mIndex, this.mParam.mObjectCache.getContainer(this.mType, this.mIndex), this.mParam.mError);
            }
            else {
                this.mCallback.getObjectCompleted(this.mType, this.mIndex, null, EnumErrorCode.ClientInternalError);
            }
            // Released here so that tasks queued while this one held the active object can run.
            this.mParam.mActiveObject.release("GetContainer");
            return;
        }
        AdbLog.trace();
        // Without the active object, a container that is already available is still answered
        // directly; otherwise the task waits in the queue.
        if (Assertions2.isTrue(this.mParam.mBrowser.canGetContainerAtOnce(this.mType, this.mIndex))) {
            AdbLog.trace();
            this.mCallback.getObjectCompleted(this.mType, this.mIndex, this.mParam.mObjectCache.getContainer(this.mType, this.mIndex), this.mParam.mError);
            return;
        }
        this.mParam.mActiveObject.add(this, ZeroThreadedTaskScheduler.EnumQueueType.Primary);
    }
}
