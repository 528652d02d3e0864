/*
 * Refreshes the object cache's count of items for one filter and container without reporting to
 * any caller. run() claims the session's active-object slot or, when it is busy, queues itself on
 * the secondary queue. With the slot held, it registers a cookie and requests the count from
 * mParam.mOperations. mGetFilteredContentsCountCallback writes the count, or 0 on failure, into
 * the cache and releases the slot.
 */
package com.draratro.playmemories.mobile.webapi.content.browse;

import com.gallenor.android.gms.internal.clearcut.ClassNameUtil;
import com.gallenor.android.gms.internal.vision.Assertions2;
import com.draratro.playmemories.mobile.common.ZeroThreadedTaskScheduler;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.content.object.EnumContentFilter;
import com.draratro.playmemories.mobile.webapi.content.object.IRemoteContainer;
import com.draratro.playmemories.mobile.webapi.content.object.RemoteContainer;
import com.draratro.playmemories.mobile.webapi.content.operation.IAvContentOperationCallback;
import com.draratro.playmemories.mobile.webapi.content.operation.param.EnumContentKind;

public final class GetContentsCountInBackground
    implements Runnable
{
    public final IRemoteContainer mContainer;
    public final BrowseParameters mParam;
    public final EnumContentFilter mType;

    /**
     * Ticket from mParam.mCookies; a reply that can no longer remove it is dropped without
     * touching the cache or the slot.
     */
    public long mCookie;
    public final IAvContentOperationCallback mGetFilteredContentsCountCallback = new IAvContentOperationCallback()
    {
        @Override
        public final void executionFailed(final EnumErrorCode errorCode)
        {
            // A reply after the session is destroyed is ignored.
            if (GetContentsCountInBackground.this.mParam.mDestroyed.get())
            {
                return;
            }
            if (!Assertions2.isTrue(GetContentsCountInBackground.this.mParam.mCookies.remove(GetContentsCountInBackground.this.mCookie)))
            {
                return;
            }

            AdbLog.anonymousTrace("IAvContentOperationCallback");

            // Failure records the error in the shared mParam.mError and caches 0, so the container
            // reads as empty for this filter.
            GetContentsCountInBackground.this.mParam.mError = errorCode;
            GetContentsCountInBackground.this.mParam.mObjectCache.setContentsCount(0, GetContentsCountInBackground.this.mType, GetContentsCountInBackground.this.mContainer);

            GetContentsCountInBackground.this.mParam.mActiveObject.release("GetContentsCountInBackground");
        }

        @Override
        public final void operationExecuted()
        {
            Assertions2.notImplemented();
        }

        @Override
        public final void operationExecuted(final Object result)
        {
            if (GetContentsCountInBackground.this.mParam.mDestroyed.get())
            {
                return;
            }
            if (!Assertions2.isTrue(GetContentsCountInBackground.this.mParam.mCookies.remove(GetContentsCountInBackground.this.mCookie)))
            {
                return;
            }

            AdbLog.anonymousTrace("IAvContentOperationCallback");

            // Null leaves count at 0 and records IllegalState; otherwise the result is cast to
            // Integer and unboxed.
            int count = 0;
            if (Assertions2.isNotNull(result))
            {
                count = (Integer) result;
            }
            else
            {
                GetContentsCountInBackground.this.mParam.mError = EnumErrorCode.IllegalState;
            }
            // There is no callback here; the cache is the only place the count goes.
            GetContentsCountInBackground.this.mParam.mObjectCache.setContentsCount(count, GetContentsCountInBackground.this.mType, GetContentsCountInBackground.this.mContainer);

            GetContentsCountInBackground.this.mParam.mActiveObject.release("GetContentsCountInBackground");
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

    public GetContentsCountInBackground(final EnumContentFilter type, final IRemoteContainer container, final BrowseParameters param)
    {
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));

        this.mType = type;
        this.mContainer = container;
        this.mParam = param;
    }

    @Override
    public final void run()
    {
        AdbLog.trace();

        // This task neither checks mDeleting nor consults the cache first: it either queues itself
        // or sends a request.
        if (!this.mParam.mActiveObject.acquire("GetContentsCountInBackground"))
        {
            // Queued on the Secondary queue, apart from the Primary queue that GetContent and
            // GetContentsCount use.
            this.mParam.mActiveObject.add(this, ZeroThreadedTaskScheduler.EnumQueueType.Secondary);
            return;
        }

        AdbLog.trace();

        this.mCookie = this.mParam.mCookies.create();

        EnumContentKind[] kinds = EnumContentKind.convertFrom(this.mType);
        // The slot stays held until the callback releases it.
        this.mParam.mOperations.getContentCount(((RemoteContainer) this.mContainer).mUri, kinds, this.mGetFilteredContentsCountCallback);
    }

}
