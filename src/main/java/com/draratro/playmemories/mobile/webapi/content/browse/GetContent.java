/*
 * Fetches one content item of a container, at a given index and filter, for a browse session. It
 * answers either straight from the shared object cache or by requesting the page of items around
 * that index. run() first claims the session's active-object slot through mParam.mActiveObject; if
 * the slot is busy, it either answers at once or queues itself on the primary queue. When it holds
 * the slot and must fetch, it registers a cookie and asks mParam.mOperations for the list. The
 * reply goes to mGetContentListCallback, which fills the cache through addContents, reports
 * through mCallback and releases the slot.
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
import com.draratro.playmemories.mobile.webapi.content.object.RemoteContent;
import com.draratro.playmemories.mobile.webapi.content.operation.IAvContentOperationCallback;
import com.draratro.playmemories.mobile.webapi.content.operation.param.EnumContentKind;
import com.draratro.playmemories.mobile.webapi.content.operation.result.ContentInformation;

public final class GetContent
    implements Runnable
{
    /**
     * Position of the requested item within the filtered container; it is also the key read back
     * from the cache when reporting.
     */
    public final int mIndex;
    public final BrowseParameters mParam;
    public final IGetRemoteObjectsCallback mCallback;
    public final IRemoteContainer mContainer;
    /**
     * Page size: the number of items asked for in each request, also used to align the start
     * position.
     */
    public final int mMaxCount;
    /**
     * First position of the requested page, set in run() before the request and used by
     * addContents to place each returned item.
     */
    public int mStartPosition;
    public final EnumContentFilter mType;

    /**
     * Ticket created in mParam.mCookies before each request; a reply is acted on only if it can
     * still remove this ticket, so replies already consumed are dropped.
     */
    public long mCookie;
    public final IAvContentOperationCallback mGetContentListCallback = new IAvContentOperationCallback()
    {
        @Override
        public final void executionFailed(final EnumErrorCode error)
        {
            // A destroyed session ignores late replies.
            if (GetContent.this.mParam.mDestroyed.get())
            {
                return;
            }
            if (!Assertions2.isTrue(GetContent.this.mParam.mCookies.remove(GetContent.this.mCookie)))
            {
                return;
            }
            AdbLog.anonymousTrace("IAvContentOperationCallback");

            // The error is stored in the shared mParam.mError, which later completions also read,
            // and the item is reported as null.
            GetContent.this.mParam.mError = error;
            GetContent.this.mCallback.getObjectCompleted(GetContent.this.mType, GetContent.this.mIndex, null, error);

            GetContent.this.mParam.mActiveObject.release("GetContent");
        }

        @Override
        public final void operationExecuted(final Object[] results)
        {
            if (GetContent.this.mParam.mDestroyed.get())
            {
                return;
            }
            if (!Assertions2.isTrue(GetContent.this.mParam.mCookies.remove(GetContent.this.mCookie)))
            {
                return;
            }
            AdbLog.anonymousTrace("IAvContentOperationCallback");

            // The reply array is cast to ContentInformation[], so the operation must deliver that
            // array type; an empty reply stores nothing and records IllegalState.
            if (Assertions2.isTrue(results.length > 0))
            {
                ContentInformation[] informations = (ContentInformation[]) results;
                GetContent.this.addContents(informations);
            }
            else
            {
                GetContent.this.mParam.mError = EnumErrorCode.IllegalState;
            }

            // The reported object is read back from the cache rather than taken from the reply, so
            // it is null if position mIndex was not filled, for example because the cache was
            // destroyed.
            GetContent.this.mCallback.getObjectCompleted(GetContent.this.mType, GetContent.this.mIndex, GetContent.this.mParam.mObjectCache.getContent(GetContent.this.mIndex, GetContent.this.mType, GetContent.this.mContainer), GetContent.this.mParam.mError);

            GetContent.this.mParam.mActiveObject.release("GetContent");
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
        public final void operationExecuted(final Object result)
        {
            Assertions2.notImplemented();
        }

        @Override
        public final void operationExecuted()
        {
            Assertions2.notImplemented();
        }
    };

    public GetContent(final EnumContentFilter type, final RemoteContainer container, final int index, final int count, final IGetRemoteObjectsCallback callback, final BrowseParameters param)
    {
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));

        this.mType = type;
        this.mContainer = container;
        this.mIndex = index;
        this.mMaxCount = count;
        this.mCallback = callback;
        this.mParam = param;
    }

    @Override
    public final void run()
    {
        AdbLog.trace();
        // While the session is deleting, the task does nothing and reports nothing.
        if (!Assertions2.isFalse(this.mParam.mDeleting.get()))
        {
            return;
        }
        if (!this.mParam.mActiveObject.acquire("GetContent"))
        {
            AdbLog.trace();
            // A busy slot does not delay an item the browser can already supply; otherwise the
            // task is queued on the primary queue to run again later.
            if (this.mParam.mBrowser.canGetContentAtOnce(this.mIndex, this.mType, this.mContainer))
            {
                AdbLog.trace();
                this.getObjectCompleted();
                return;
            }
            this.mParam.mActiveObject.add(this, ZeroThreadedTaskScheduler.EnumQueueType.Primary);
            return;
        }
        AdbLog.trace();

        // An index at or beyond the cached count releases the slot without calling mCallback; with
        // a cached count of 10, index 10 ends here.
        if (Assertions2.isTrue(this.mParam.mObjectCache.getContentsCount(this.mType, this.mContainer) > this.mIndex))
        {
            // Already-available items are reported straight away and the slot is released here,
            // since no reply will come to release it.
            if (this.mParam.mBrowser.canGetContentAtOnce(this.mIndex, this.mType, this.mContainer))
            {
                AdbLog.trace();

                this.getObjectCompleted();
                this.mParam.mActiveObject.release("GetContent");
                return;
            }

            // The container is cast to RemoteContainer for its URI, so any other IRemoteContainer
            // type fails here with ClassCastException.
            String uri = ((RemoteContainer) this.mContainer).mUri;
            this.mCookie = this.mParam.mCookies.create();
            // Request the whole page of mMaxCount items that contains mIndex
            this.mStartPosition = this.mIndex / this.mMaxCount * this.mMaxCount;
            EnumContentKind[] kinds = EnumContentKind.convertFrom(this.mType);
            ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
            // The slot stays held after this call; mGetContentListCallback releases it when the
            // reply or failure arrives.
            this.mParam.mOperations.getContentList(uri, this.mStartPosition, this.mMaxCount, kinds, this.mGetContentListCallback);
        }
        else
        {
            this.mParam.mActiveObject.release("GetContent");
        }
    }

    final void addContents(final ContentInformation[] contents)
    {
        AdbLog.trace();
        for (int i = 0; i < contents.length; i++)
        {
            // Only empty cache positions are filled, so an object already cached at a position is
            // kept; reply element i lands at mStartPosition + i.
            if (this.mParam.mObjectCache.getContent(this.mStartPosition + i, this.mType, this.mContainer) == null)
            {
                ObjectCache objectCache = this.mParam.mObjectCache;
                RemoteContent content = new RemoteContent(this.mContainer, contents[i], this.mParam.mPlayer, this.mParam.mTaskExecuter);
                // The write happens under the ObjectCache lock and is skipped once the cache is
                // destroyed, so a reply racing with teardown stores nothing.
                synchronized (objectCache)
                {
                    if (!objectCache.mDestroyed)
                    {
                        objectCache.mContentCache.setContent(this.mContainer, this.mType, this.mStartPosition + i, content);
                    }
                }
            }
        }
    }

    final void getObjectCompleted()
    {
        // Reports whatever the cache holds at mIndex, possibly null, together with the session's
        // current shared error.
        this.mCallback.getObjectCompleted(this.mType, this.mIndex, this.mParam.mObjectCache.getContent(this.mIndex, this.mType, this.mContainer), this.mParam.mError);
    }

}
