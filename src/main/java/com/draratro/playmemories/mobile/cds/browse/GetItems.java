/*
 * Delivers one item of a container to a callback, either from the object cache in the browse
 * parameters or, when it is missing, by browsing a page of items over SOAP and caching that page
 * first. run takes the task off the browser's pending list and tries to acquire the active object.
 * While holding it, the task checks the index against the cached count, then either answers from
 * the cache or starts the browse; the browse callback stores the page, reports and releases. When
 * the active object is busy, the task answers from the cache if it can, or else re-queues itself.
 */
package com.draratro.playmemories.mobile.cds.browse;

import com.gallenor.android.gms.internal.clearcut.ClassNameUtil;
import com.gallenor.android.gms.internal.vision.Assertions2;
import com.draratro.playmemories.mobile.cds.action.ISoapActionCallback;
import com.draratro.playmemories.mobile.cds.action.response.BrowseResponseItem;
import com.draratro.playmemories.mobile.cds.cache.CdsContentCache;
import com.draratro.playmemories.mobile.cds.cache.CdsObjectCache;
import com.draratro.playmemories.mobile.cds.object.CdsContainer;
import com.draratro.playmemories.mobile.cds.object.CdsItem;
import com.draratro.playmemories.mobile.cds.object.ICdsContainer;
import com.draratro.playmemories.mobile.cds.object.ICdsItem;
import com.draratro.playmemories.mobile.cds.object.IGetCdsObjectsCallback;
import com.draratro.playmemories.mobile.common.ZeroThreadedTaskScheduler;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;

import java.util.List;

public final class GetItems implements Runnable {
    public final ICdsContainer mContainer;
    public final IGetCdsObjectsCallback mCallback;
    public final int mIndex;
    /**
     * The page start is computed in run before the browse starts, and the SOAP callback adds each
     * response offset to it to get absolute cache positions.
     */
    public int mStartPosition;
    /**
     * Page size for the browse; it must be non-zero, because run divides by it.
     */
    public final int mMaxCount;
    public final CdsObjectBrowseParameters mParam;
    public final ISoapActionCallback mSoapActionCallback = new ISoapActionCallback() {
        @Override
        public void actionExecuted(final Object response) {
            // Once the browse parameters are destroyed, the response is dropped with no callback
            // and no release.
            if (GetItems.this.mParam.mDestroyed.get()) {
                return;
            }

            List<BrowseResponseItem> responseArray = (List<BrowseResponseItem>) response;

            AdbLog.anonymousTrace("ISoapActionCallback");
            if (Assertions2.isTrue(responseArray.size() > 0)) {
                AdbLog.trace();

                // Cache only the items that are not cached yet
                for (int i = 0; i < responseArray.size(); i++) {
                    final int position = GetItems.this.mStartPosition + i;
                    // Positions already cached keep their existing item, and only empty slots get
                    // a new CdsItem.
                    if (GetItems.this.mParam.mObjectCache.getContent(position, GetItems.this.mContainer) == null) {
                        final CdsObjectCache objectCache = GetItems.this.mParam.mObjectCache;
                        final CdsItem item = new CdsItem(GetItems.this.mContainer, responseArray.get(i), GetItems.this.mParam.mTaskExecuter);
                        // The destroyed flag is checked again under the cache lock, because the
                        // cache can be torn down between the lookup above and this store.
                        synchronized (objectCache) {
                            if (!objectCache.mDestroyed) {
                                objectCache.mContentCache.setContent(GetItems.this.mContainer, position, item);
                            }
                        }
                    }
                }

            } else {
                // An empty page counts as an illegal state, but the callback below still runs and
                // gets whatever the cache holds for mIndex.
                GetItems.this.mParam.mError = EnumErrorCode.IllegalState;
            }
            // Reading mIndex back from the cache covers both new and earlier-cached items, and
            // mError is read from the parameters object, so an error stored there earlier is
            // reported too.
            GetItems.this.mCallback.getObjectCompleted(GetItems.this.mIndex, GetItems.this.mParam.mObjectCache.getContent(GetItems.this.mIndex, GetItems.this.mContainer), GetItems.this.mParam.mError);
            GetItems.this.mParam.mActiveObject.release("GetItems");
        }

        @Override
        public void actionFailed(final EnumErrorCode error) {
            if (GetItems.this.mParam.mDestroyed.get()) {
                return;
            }

            AdbLog.anonymousTrace("ISoapActionCallback");
            GetItems.this.mParam.mError = error;
            GetItems.this.mCallback.getObjectCompleted(GetItems.this.mIndex, null, error);
            GetItems.this.mParam.mActiveObject.release("GetItems");
        }
    };

    public GetItems(final CdsContainer container, final int index, final int maxCount, final IGetCdsObjectsCallback callback, final CdsObjectBrowseParameters param) {
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
        this.mContainer = container;
        this.mIndex = index;
        this.mMaxCount = maxCount;
        this.mCallback = callback;
        this.mParam = param;
    }

    public void notifyGetObjectCompleted() {
        AdbLog.trace();
        this.mCallback.getObjectCompleted(this.mIndex, this.mParam.mObjectCache.getContent(this.mIndex, this.mContainer), this.mParam.mError);
    }

    @Override
    public void run() {
        // The list is changed only under its own lock, because other GetItems tasks add and remove
        // themselves too; a task that has to wait adds itself back further down.
        synchronized (this.mParam.mBrowser.mGettingItemsTasks) {
            this.mParam.mBrowser.mGettingItemsTasks.remove(this);
        }

        if (this.mParam.mActiveObject.acquire("GetItems")) {
            AdbLog.trace();

            // Number of contents cached for the container
            final CdsObjectCache objectCache = this.mParam.mObjectCache;
            final int size;
            // The count stays zero if the cache or content cache is destroyed, the container is
            // not valid, or no array is stored for it.
            synchronized (objectCache) {
                int count = 0;
                if (!objectCache.mDestroyed) {
                    final CdsContentCache contentCache = objectCache.mContentCache;
                    if (!contentCache.mDestroyed && CdsContentCache.isVaild(this.mContainer)) {
                        final ICdsItem[] items = contentCache.mContentArray.get(this.mContainer.toString());
                        if (Assertions2.isNotNull(items)) {
                            count = items.length;
                        }
                    }
                }
                size = count;
            }
            // Indexes below the cached count pass, and so do negative ones; anything else ends
            // with IllegalState.
            if (Assertions2.isTrue(this.mIndex < 0 || this.mIndex < size)) {

                if (this.mParam.mBrowser.canGetContentAtOnce(this.mIndex, this.mContainer)) {
                    this.notifyGetObjectCompleted();
                    this.mParam.mActiveObject.release("GetItems");

                } else {
                    AdbLog.trace();

                    // Rounds the index down to its page start: index 57 with page size 20 gives 57
                    // / 20 = 2, times 20 = 40, so items 40 to 59 are requested.
                    this.mStartPosition = (this.mIndex / this.mMaxCount) * this.mMaxCount;

                    ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));

                    // The browse runs on this thread, and the active object stays held until the
                    // SOAP callback releases it.
                    new com.draratro.playmemories.mobile.cds.action.GetItems(this.mSoapActionCallback, this.mParam.mSoapAction, this.mContainer.getId(), this.mStartPosition, this.mMaxCount, this.mParam.mSortCriteria).run();
                }
            } else {
                this.mParam.mError = EnumErrorCode.IllegalState;
                this.notifyGetObjectCompleted();
                this.mParam.mActiveObject.release("GetItems");
            }

        } else {
            AdbLog.trace();

            // Without the active object the task can still answer from the cache; otherwise it
            // re-lists itself and waits on the primary queue for another try.
            if (this.mParam.mBrowser.canGetContentAtOnce(this.mIndex, this.mContainer)) {
                this.notifyGetObjectCompleted();
            } else {
                synchronized (this.mParam.mBrowser.mGettingItemsTasks) {
                    this.mParam.mBrowser.mGettingItemsTasks.add(this);
                }
                this.mParam.mActiveObject.add(this, ZeroThreadedTaskScheduler.EnumQueueType.Primary);
            }
        }
    }
}
