/*
 * Fills the container cache for one filter with a batch of at most 8 containers, starting at
 * mStart and never passing mLast. run acquires the active object, or queues itself on the tertiary
 * queue. It then counts contents for the containers already cached, and requests only the missing
 * tail with getContentList. The reply callback builds one container per returned JSON string,
 * chosen by filter type, and stores them at consecutive indices before handing the new position to
 * BrowseUtil.getContainerCountAndRepeat. The active object stays held across the asynchronous
 * request, and mCookie ties the reply to it.
 */
package com.draratro.playmemories.mobile.webapi.content.browse;

import com.gallenor.android.gms.internal.clearcut.ClassNameUtil;
import com.gallenor.android.gms.internal.vision.Assertions2;
import com.google.gson.JsonElement;
import com.draratro.playmemories.mobile.common.ZeroThreadedTaskScheduler;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.content.object.EnumContentFilter;
import com.draratro.playmemories.mobile.webapi.content.object.IRemoteContainer;
import com.draratro.playmemories.mobile.webapi.content.operation.IAvContentOperationCallback;

public final class GetContainerInBackground
implements Runnable
{
    public final EnumContentFilter mType;
    /**
     * First cache index of this batch.
     */
    public final int mStart;
    /**
     * Exclusive upper bound: the total container count for the filter.
     */
    public final int mLast;
    /**
     * Next index to fill; set before the request and advanced by each reply.
     */
    public int mPosition;
    public final int mMaxCount;
    /**
     * Cookie of the outstanding getContentList request; the reply is matched against it.
     */
    public long mCookie;
    public final BrowseParameters mParam;
    public final IAvContentOperationCallback mGetFilteredContainerList;

    public GetContainerInBackground(final EnumContentFilter type, final int start, final int last, final BrowseParameters param) {
        // Only the array reply and the error-code failure are handled; the other callback forms
        // are not expected for this request.
        this.mGetFilteredContainerList = new IAvContentOperationCallback() {
            @Override
            public final void operationExecuted(final String contentUri, final String playbackUrl) {
                Assertions2.notImplemented();
            }

            @Override
            public final void operationExecuted() {
                Assertions2.notImplemented();
            }

            @Override
            public final void operationExecuted(final Object o) {
                Assertions2.notImplemented();
            }

            @Override
            public final void executionFailed(final String contentUri, final EnumErrorCode enumErrorCode) {
                Assertions2.notImplemented();
            }

            @Override
            public final void executionFailed(final EnumErrorCode enumErrorCode) {
                if (GetContainerInBackground.this.mParam.mDestroyed.get()) {
                    return;
                }
                // A failure whose cookie was already removed is ignored, so the active object is
                // released at most once per request.
                if (Assertions2.isTrue(GetContainerInBackground.this.mParam.mCookies.remove(GetContainerInBackground.this.mCookie))) {
                    AdbLog.anonymousTrace("IAvContentOperationCallback");
                    // The error is recorded for later callers only while the filter is still
                    // registered.
                    if (Assertions2.isTrue(GetContainerInBackground.this.mParam.mGetContainersCountThreads.contains(GetContainerInBackground.this.mType))) {
                        GetContainerInBackground.this.mParam.mError = enumErrorCode;
                    }
                    GetContainerInBackground.this.mParam.mActiveObject.release("GetContainerInBackground");
                }
            }

            @Override
            public final void operationExecuted(final Object[] array) {
                if (GetContainerInBackground.this.mParam.mDestroyed.get()) {
                    return;
                }
                if (Assertions2.isTrue(GetContainerInBackground.this.mParam.mCookies.remove(GetContainerInBackground.this.mCookie))) {
                    AdbLog.anonymousTrace("IAvContentOperationCallback");
                    IRemoteContainer remoteContainer = null;
                    Assertions2.isTrue(Assertions2.isTrue(GetContainerInBackground.this.mParam.mGetContainersCountThreads.contains(GetContainerInBackground.this.mType)));
                    // A null reply stores nothing, releases the active object, and stops the batch
                    // without handing off.
                    if (!Assertions2.isNotNull(array)) {
                        GetContainerInBackground.this.mParam.mActiveObject.release("GetContainerInBackground");
                        return;
                    }
                    // The position is advanced first, so each element lands at mPosition - length
                    // + i; for example, position 3 and 5 elements gives position 8 and slots 3 to
                    // 7.
                    GetContainerInBackground.this.mPosition += array.length;
                    for (int i = 0; i < array.length; ++i) {
                        final JsonElement jsonElement = (JsonElement)array[i];
                        switch (GetContainerInBackground.this.mType) {
                            // A filter with no container type stores null in its slot.
                            default: {
                                remoteContainer = null;
                                break;
                            }
                            case Ratings: {
                                // Each container is built from the element's string value plus the
                                // shared operations, root, browser and task executor; the other
                                // cases differ only in class.
                                remoteContainer = new RemoteRatingContainer(GetContainerInBackground.this.mParam.mOperations, GetContainerInBackground.this.mParam.mRoot, GetContainerInBackground.this.mParam.mBrowser, jsonElement.getAsString(), GetContainerInBackground.this.mParam.mTaskExecuter);
                                break;
                            }
                            case BestShot: {
                                remoteContainer = new RemoteBestShotContainer(GetContainerInBackground.this.mParam.mOperations, GetContainerInBackground.this.mParam.mRoot, GetContainerInBackground.this.mParam.mBrowser, jsonElement.getAsString(), GetContainerInBackground.this.mParam.mTaskExecuter);
                                break;
                            }
                            case TimeLine: {
                                remoteContainer = new RemoteTimeLineContainer(GetContainerInBackground.this.mParam.mOperations, GetContainerInBackground.this.mParam.mRoot, GetContainerInBackground.this.mParam.mBrowser, jsonElement.getAsString(), GetContainerInBackground.this.mParam.mTaskExecuter);
                                break;
                            }
                            case Description: {
                                remoteContainer = new RemoteDescriptionContainer(GetContainerInBackground.this.mParam.mOperations, GetContainerInBackground.this.mParam.mRoot, GetContainerInBackground.this.mParam.mBrowser, jsonElement.getAsString(), GetContainerInBackground.this.mParam.mTaskExecuter);
                                break;
                            }
                            case Date: {
                                remoteContainer = new RemoteDateContainer(GetContainerInBackground.this.mParam.mOperations, GetContainerInBackground.this.mParam.mRoot, GetContainerInBackground.this.mParam.mBrowser, jsonElement.getAsString(), GetContainerInBackground.this.mParam.mTaskExecuter);
                                break;
                            }
                            case All: {
                                remoteContainer = new RemoteAllContainer(GetContainerInBackground.this.mParam.mOperations, GetContainerInBackground.this.mParam.mRoot, GetContainerInBackground.this.mParam.mBrowser, jsonElement.getAsString(), GetContainerInBackground.this.mParam.mTaskExecuter);
                                break;
                            }
                        }
                        GetContainerInBackground.this.mParam.mObjectCache.setContainer(GetContainerInBackground.this.mType, GetContainerInBackground.this.mPosition - array.length + i, remoteContainer);
                    }
                    // Clamps the position to the batch end; for example, mStart 0 and 9 filled
                    // slots give min(8, 9) = 8.
                    GetContainerInBackground.this.mPosition = Math.min(GetContainerInBackground.this.mStart + GetContainerInBackground.this.mMaxCount, GetContainerInBackground.this.mPosition);
                    // Hands the clamped position and batch bounds to
                    // BrowseUtil.getContainerCountAndRepeat; on this path the callback itself does
                    // not release the active object.
                    BrowseUtil.getContainerCountAndRepeat(GetContainerInBackground.this.mPosition, GetContainerInBackground.this.mStart, GetContainerInBackground.this.mMaxCount, GetContainerInBackground.this.mLast, GetContainerInBackground.this.mType, GetContainerInBackground.this.mParam);
                }
            }
        };
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
        this.mType = type;
        this.mStart = start;
        this.mLast = last;
        // Fixed batch size of 8 containers per task.
        this.mMaxCount = 8;
        this.mParam = param;
    }

    @Override
    public final void run() {
        AdbLog.trace();
        if (this.mParam.mActiveObject.acquire("GetContainerInBackground")) {
            AdbLog.trace();
            // A filter that is no longer registered is skipped, and the active object is released
            // before returning.
            if (!Assertions2.isTrue(this.mParam.mGetContainersCountThreads.contains(this.mType))) {
                this.mParam.mActiveObject.release("GetContainerInBackground");
                return;
            }
            if (!Assertions2.isFalse(this.mParam.mDeleting.get())) {
                this.mParam.mActiveObject.release("GetContainerInBackground");
                return;
            }
            // Count the contents of the containers already cached; stop at the first missing one.
            int start = this.mStart;
            // Stops at the batch end or at mLast, whichever is lower; for example, mStart 8 and
            // mLast 13 checks indices 8 to 12.
            while (start < this.mStart + this.mMaxCount && start < this.mLast) {
                final IRemoteContainer container = this.mParam.mObjectCache.getContainer(this.mType, start);
                if (container == null) {
                    break;
                }
                // Runs synchronously on this thread, once for each cached container in the batch.
                new GetContentsCountInBackground(this.mType, container, this.mParam).run();
                ++start;
            }
            // A gap inside the batch triggers a request for the rest; for example, mStart 8 and a
            // gap at 10 requests 8 - 2 = 6 items from index 10.
            if (start < this.mStart + this.mMaxCount && start < this.mLast) {
                this.mPosition = start;
                this.mCookie = this.mParam.mCookies.create();
                // Returns still holding the active object; the reply callback or BrowseUtil takes
                // over from here.
                this.mParam.mOperations.getContentList(this.mParam.mSourceUri, this.mPosition, this.mMaxCount - (this.mPosition - this.mStart), null, this.mGetFilteredContainerList);
                return;
            }
            // Every container in the batch was already cached, so no request is needed.
            this.mParam.mActiveObject.release("GetContainerInBackground");
            return;
        }
        this.mParam.mActiveObject.add(this, ZeroThreadedTaskScheduler.EnumQueueType.Tertiary);
    }
}
