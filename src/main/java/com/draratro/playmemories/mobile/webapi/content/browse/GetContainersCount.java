/*
 * Reports how many containers one filter has, and starts fetching them in the background. run
 * acquires the active object, or queues on the primary queue. For an unregistered filter with no
 * deletion in progress, it uses the cached array length, or requests the count with
 * getContentCount when no array exists; the reply callback then allocates the array and continues
 * the same way. A positive count registers the filter and launches a thread-pool job that runs
 * GetContainerInBackground in steps of 8; a zero count marks the filter complete. Registered
 * filters are answered from the cache.
 */
package com.draratro.playmemories.mobile.webapi.content.browse;

import com.gallenor.android.gms.internal.clearcut.ClassNameUtil;
import com.gallenor.android.gms.internal.vision.Assertions2;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.ZeroThreadedTaskScheduler;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.content.cache.ContainerCache;
import com.draratro.playmemories.mobile.webapi.content.cache.ObjectCache;
import com.draratro.playmemories.mobile.webapi.content.object.EnumContentFilter;
import com.draratro.playmemories.mobile.webapi.content.object.IGetRemoteObjectsCallback;
import com.draratro.playmemories.mobile.webapi.content.operation.IAvContentOperationCallback;

public final class GetContainersCount
implements Runnable
{
    public final EnumContentFilter mType;
    public final BrowseParameters mParam;
    public final IGetRemoteObjectsCallback mCallback;
    public long mCookie;
    public final IAvContentOperationCallback mGetContainersCount;

    public GetContainersCount(final EnumContentFilter type, final IGetRemoteObjectsCallback callback, final BrowseParameters param) {
        this.mGetContainersCount = new IAvContentOperationCallback() {
            @Override
            public final void operationExecuted(final String contentUri, final String playbackUrl) {
                Assertions2.notImplemented();
            }

            @Override
            public final void operationExecuted() {
                Assertions2.notImplemented();
            }

            @Override
            public final void operationExecuted(final Object[] array) {
                Assertions2.notImplemented();
            }

            @Override
            public final void operationExecuted(final Object o) {
                // After destruction the reply is dropped without releasing the active object.
                if (GetContainersCount.this.mParam.mDestroyed.get()) {
                    return;
                }
                if (Assertions2.isTrue(GetContainersCount.this.mParam.mCookies.remove(GetContainersCount.this.mCookie))) {
                    AdbLog.anonymousTrace("IAvContentOperationCallback");
                    // If the filter was registered while this request was pending, this reply
                    // changes nothing and only releases the active object.
                    if (!Assertions2.isFalse(GetContainersCount.this.mParam.mGetContainersCountThreads.contains(GetContainersCount.this.mType))) {
                        GetContainersCount.this.mParam.mActiveObject.release("GetContainersCount");
                        return;
                    }
                    // A null count is handled as a failure with IllegalState.
                    if (!Assertions2.isNotNull(o)) {
                        this.notifyError(EnumErrorCode.IllegalState);
                        return;
                    }
                    // The reply must be an Integer; any other type throws ClassCastException here.
                    final int containerCount = (int)o;
                    GetContainersCount.this.mParam.mObjectCache.allocateContainerArray(containerCount);
                    // The filter is registered before starting the thread, because
                    // runGetContainersCountThread checks this membership and does nothing without
                    // it.
                    if (containerCount > 0) {
                        GetContainersCount.this.mParam.mGetContainersCountThreads.add(GetContainersCount.this.mType);
                        GetContainersCount.this.runGetContainersCountThread(GetContainersCount.this.mType, containerCount);
                    }
                    else {
                        GetContainersCount.this.mParam.mObjectCache.setCompleteToCount(GetContainersCount.this.mType);
                    }
                    GetContainersCount.this.mParam.mObjectCache.setContainerCount(GetContainersCount.this.mType);
                    if (GetContainersCount.this.mCallback != null) {
                        // The count reported here is 0, and it is flagged complete only when the
                        // container count is zero.
                        GetContainersCount.this.mCallback.getObjectsCountCompleted(GetContainersCount.this.mType, 0, GetContainersCount.this.mParam.mError, containerCount == 0);
                    }
                    GetContainersCount.this.mParam.mActiveObject.release("GetContainersCount");
                }
            }

            public final void notifyError(final EnumErrorCode mError) {
                // The empty fallback state is written only for a filter that is not registered. The
                // active object is released either way.
                if (Assertions2.isFalse(GetContainersCount.this.mParam.mGetContainersCountThreads.contains(GetContainersCount.this.mType))) {
                    GetContainersCount.this.mParam.mError = mError;
                    GetContainersCount.this.mParam.mObjectCache.allocateContainerArray(0);
                    GetContainersCount.this.mParam.mObjectCache.setCompleteToCount(GetContainersCount.this.mType);
                    GetContainersCount.this.mParam.mObjectCache.setContainerCount(GetContainersCount.this.mType);
                    if (GetContainersCount.this.mCallback != null) {
                        GetContainersCount.this.mCallback.getObjectsCountCompleted(GetContainersCount.this.mType, 0, GetContainersCount.this.mParam.mError, true);
                    }
                }
                GetContainersCount.this.mParam.mActiveObject.release("GetContainersCount");
            }

            @Override
            public final void executionFailed(final EnumErrorCode enumErrorCode) {
                if (GetContainersCount.this.mParam.mDestroyed.get()) {
                    return;
                }
                if (Assertions2.isTrue(GetContainersCount.this.mParam.mCookies.remove(GetContainersCount.this.mCookie))) {
                    AdbLog.anonymousTrace("IAvContentOperationCallback");
                    this.notifyError(enumErrorCode);
                    // Besides this filter, every other unregistered filter except Unknown is also
                    // given an empty, complete state. A later run for one of them then finds an
                    // array of length 0 and reports zero as complete.
                    for (final EnumContentFilter enumContentFilter : EnumContentFilter.values()) {
                        if (enumContentFilter != EnumContentFilter.Unknown && enumContentFilter != GetContainersCount.this.mType && !GetContainersCount.this.mParam.mGetContainersCountThreads.contains(enumContentFilter)) {
                            GetContainersCount.this.mParam.mObjectCache.allocateContainerArray(0);
                            GetContainersCount.this.mParam.mObjectCache.setCompleteToCount(enumContentFilter);
                            GetContainersCount.this.mParam.mObjectCache.setContainerCount(enumContentFilter);
                        }
                    }
                }
            }

            @Override
            public final void executionFailed(final String contentUri, final EnumErrorCode enumErrorCode) {
                Assertions2.notImplemented();
            }
        };
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
        this.mType = type;
        this.mCallback = callback;
        this.mParam = param;
    }

    @Override
    public final void run() {
        AdbLog.trace();
        if (!this.mParam.mActiveObject.acquire("GetContainersCount")) {
            AdbLog.trace();
            this.mParam.mActiveObject.add(this, ZeroThreadedTaskScheduler.EnumQueueType.Primary);
            return;
        }
        AdbLog.trace();
        // First request for this filter: take the count from the cache, or ask the server for it.
        if (!this.mParam.mGetContainersCountThreads.contains(this.mType) && !this.mParam.mDeleting.get()) {
            // -1 means the container count is not cached yet and must be requested.
            int count = 0;
            final ObjectCache objectCache = this.mParam.mObjectCache;
            // A destroyed cache leaves count at 0, so the filter is treated as empty.
            if (!objectCache.mDestroyed) {
                final ContainerCache containerCache = objectCache.mContainerCache;
                AdbLog.trace();
                if (containerCache.mContainerArray == null) {
                    count = -1;
                }
                else {
                    count = containerCache.mContainerArray.length;
                }
            }
            if (count == -1) {
                // Returns still holding the active object; the reply callback releases it.
                this.mCookie = this.mParam.mCookies.create();
                this.mParam.mOperations.getContentCount(this.mParam.mSourceUri, null, this.mGetContainersCount);
                return;
            }
            if (count > 0) {
                this.mParam.mGetContainersCountThreads.add(this.mType);
                this.runGetContainersCountThread(this.mType, count);
            }
            else {
                this.mParam.mObjectCache.setCompleteToCount(this.mType);
            }
            if (this.mCallback != null) {
                final int containerCount = this.mParam.mObjectCache.getContainerCount(this.mType);
                // Flagged complete when the cached array length equals the cached count; for
                // example, 20 against 12 gives false.
                this.mCallback.getObjectsCountCompleted(this.mType, containerCount, this.mParam.mError, count == containerCount);
            }
            this.mParam.mActiveObject.release("GetContainersCount");
            return;
        }
        // Already registered or deleting: report the cached count, the shared error and the
        // completion state without a new request.
        if (this.mCallback != null) {
            final int containerCount = this.mParam.mObjectCache.getContainerCount(this.mType);
            final EnumErrorCode error = this.mParam.mError;
            boolean completeToCount = false;
            final ObjectCache objectCache = this.mParam.mObjectCache;
            // Reads the completion state under the cache's monitor, so it matches the destroyed
            // flag read alongside it.
            synchronized (objectCache) {
                if (!objectCache.mDestroyed) {
                    completeToCount = objectCache.mContainerCache.isCompleteToCount(this.mType);
                }
            }
            this.mCallback.getObjectsCountCompleted(this.mType, containerCount, error, completeToCount);
        }
        this.mParam.mActiveObject.release("GetContainersCount");
    }

    /**
     * Starts only while the filter is registered and no deletion is running; otherwise nothing is
     * fetched.
     */
    public final void runGetContainersCountThread(final EnumContentFilter enumContentFilter, final int n) {
        if (Assertions2.isTrue(this.mParam.mGetContainersCountThreads.contains(enumContentFilter)) && Assertions2.isFalse(this.mParam.mDeleting.get())) {
            ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
            // Runs on the thread pool so the caller and the reply callback return without waiting
            // for the batches.
            ThreadUtil.runOnThreadPool(new Runnable() {
                @Override
                public final void run() {
                    // Fetch the remaining containers in batches of 8.
                    for (int i = GetContainersCount.this.mParam.mObjectCache.getContainerCount(GetContainersCount.this.mType); i < n; i += 8) {
                        new GetContainerInBackground(enumContentFilter, i, n, GetContainersCount.this.mParam).run();
                    }
                }
            });
        }
    }
}
