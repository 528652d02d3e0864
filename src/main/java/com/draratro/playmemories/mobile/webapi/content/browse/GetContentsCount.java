/*
 * Finds how many items of a filter a container holds and reports that count through mCallback,
 * using the cached count when the cache says it is complete. run() claims the session's
 * active-object slot; when the slot is busy, it either answers from the cache or queues itself on
 * the primary queue. With the slot held and no complete count, it registers a cookie and asks
 * mParam.mOperations for the count. mGetContentCountCallback then stores the result in the object
 * cache, reports it and releases the slot.
 */
package com.draratro.playmemories.mobile.webapi.content.browse;

import com.gallenor.android.gms.internal.clearcut.ClassNameUtil;
import com.gallenor.android.gms.internal.vision.Assertions2;
import com.draratro.playmemories.mobile.common.ZeroThreadedTaskScheduler;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.content.cache.ObjectCache;
import com.draratro.playmemories.mobile.webapi.content.object.EnumContentFilter;
import com.draratro.playmemories.mobile.webapi.content.object.IGetRemoteObjectsCallback;
import com.draratro.playmemories.mobile.webapi.content.object.IRemoteContainer;
import com.draratro.playmemories.mobile.webapi.content.object.RemoteContainer;
import com.draratro.playmemories.mobile.webapi.content.operation.IAvContentOperationCallback;
import com.draratro.playmemories.mobile.webapi.content.operation.param.EnumContentKind;

import java.util.Objects;

public final class GetContentsCount
    implements Runnable
{
    public final BrowseParameters mParam;
    public final IRemoteContainer mContainer;
    /**
     * May be null; each report checks for it, and the count is then only stored in the cache.
     */
    public final IGetRemoteObjectsCallback mCallback;
    public final EnumContentFilter mType;

    /**
     * Ticket from mParam.mCookies; only a reply that can still remove it is acted on.
     */
    public long mCookie;
    public final IAvContentOperationCallback mGetContentCountCallback = new IAvContentOperationCallback()
    {
        @Override
        public final void executionFailed(final EnumErrorCode error)
        {
            if (GetContentsCount.this.mParam.mDestroyed.get())
            {
                return;
            }
            if (!Assertions2.isTrue(GetContentsCount.this.mParam.mCookies.remove(GetContentsCount.this.mCookie)))
            {
                return;
            }
            AdbLog.anonymousTrace("IAvContentOperationCallback");

            // A failed request caches a count of 0, so the container reads as empty, and reports 0
            // with the error.
            GetContentsCount.this.mParam.mError = error;
            GetContentsCount.this.mParam.mObjectCache.setContentsCount(0, GetContentsCount.this.mType, GetContentsCount.this.mContainer);
            if (GetContentsCount.this.mCallback != null)
            {
                GetContentsCount.this.mCallback.getObjectsCountCompleted(GetContentsCount.this.mType, 0, GetContentsCount.this.mParam.mError, true);
            }

            GetContentsCount.this.mParam.mActiveObject.release("GetContentsCount");
        }

        @Override
        public final void operationExecuted()
        {
            Assertions2.notImplemented();
        }

        @Override
        public final void operationExecuted(final Object result)
        {
            if (GetContentsCount.this.mParam.mDestroyed.get())
            {
                return;
            }
            if (!Assertions2.isTrue(GetContentsCount.this.mParam.mCookies.remove(GetContentsCount.this.mCookie)))
            {
                return;
            }
            AdbLog.anonymousTrace("IAvContentOperationCallback");

            // A null result keeps count at 0 and records IllegalState; a non-null result must be
            // an Integer for the cast and unboxing to succeed.
            int count = 0;
            if (Assertions2.isNotNull(result))
            {
                count = (Integer) result;
            }
            else
            {
                GetContentsCount.this.mParam.mError = EnumErrorCode.IllegalState;
            }
            GetContentsCount.this.mParam.mObjectCache.setContentsCount(count, GetContentsCount.this.mType, GetContentsCount.this.mContainer);
            if (GetContentsCount.this.mCallback != null)
            {
                GetContentsCount.this.mCallback.getObjectsCountCompleted(GetContentsCount.this.mType, count, GetContentsCount.this.mParam.mError, true);
            }

            GetContentsCount.this.mParam.mActiveObject.release("GetContentsCount");
        }

        @Override
        public final void operationExecuted(final String contentUri, final String playbackUrl)
        {
            Assertions2.notImplemented();
        }

        @Override
        public final void executionFailed(final String contentUri, final EnumErrorCode error)
        {
            Assertions2.notImplemented();
        }

        @Override
        public final void operationExecuted(final Object[] result)
        {
            Assertions2.notImplemented();
        }
    };

    public GetContentsCount(final EnumContentFilter type, final IRemoteContainer container, final IGetRemoteObjectsCallback callback, final BrowseParameters param)
    {
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));

        this.mType = type;
        this.mContainer = container;
        this.mCallback = callback;
        this.mParam = param;
    }

    /**
     * Reports the cached count with the shared error when the cache already holds a complete
     * count, so no request is made.
     */
    public final void notifyGetObjectsCountCompleted()
    {
        AdbLog.trace();
        if (this.mCallback == null)
        {
            return;
        }

        int count = this.mParam.mObjectCache.getContentsCount(this.mType, this.mContainer);
        Objects.toString(this.mType);
        Objects.toString(this.mContainer);
        AdbLog.information();
        this.mCallback.getObjectsCountCompleted(this.mType, count, this.mParam.mError, true);
    }

    @Override
    public final void run()
    {
        AdbLog.trace();
        // While the session is deleting, nothing is requested or reported.
        if (!Assertions2.isFalse(this.mParam.mDeleting.get()))
        {
            return;
        }
        boolean complete = false;
        if (!this.mParam.mActiveObject.acquire("GetContentsCount"))
        {
            AdbLog.trace();
            ObjectCache objectCache = this.mParam.mObjectCache;
            // isCompleteToCount is read under the ObjectCache lock; a destroyed cache leaves
            // complete false, so the task queues instead of answering.
            synchronized (objectCache)
            {
                if (!objectCache.mDestroyed)
                {
                    complete = objectCache.mContentCache.isCompleteToCount(this.mType, this.mContainer);
                }
            }
            if (complete)
            {
                this.notifyGetObjectsCountCompleted();
                return;
            }
            this.mParam.mActiveObject.add(this, ZeroThreadedTaskScheduler.EnumQueueType.Primary);
            return;
        }
        AdbLog.trace();

        ObjectCache objectCache = this.mParam.mObjectCache;
        synchronized (objectCache)
        {
            if (!objectCache.mDestroyed)
            {
                complete = objectCache.mContentCache.isCompleteToCount(this.mType, this.mContainer);
            }
        }
        // The slot is released right away on this path, because no reply will come to release it.
        if (complete)
        {
            this.notifyGetObjectsCountCompleted();
            this.mParam.mActiveObject.release("GetContentsCount");
            return;
        }

        AdbLog.trace();
        this.mCookie = this.mParam.mCookies.create();
        EnumContentKind[] kinds = EnumContentKind.convertFrom(this.mType);
        // The container must be a RemoteContainer for its URI; the slot stays held until
        // mGetContentCountCallback releases it.
        this.mParam.mOperations.getContentCount(((RemoteContainer) this.mContainer).mUri, kinds, this.mGetContentCountCallback);
    }

}
