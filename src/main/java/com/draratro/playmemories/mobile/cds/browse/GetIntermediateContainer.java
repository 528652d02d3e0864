/*
 * Fetches the intermediate container below the photo root and uses its title to set up the
 * container list in the shared cache. An All container becomes a single container, titled with
 * today's date, that holds all content. A Date container sizes the cache for its children and
 * starts a thread-pool task that queues background batches of eight. In every case the
 * availability flag is then set and the browser notifies its listeners; when the request failed,
 * the error is recorded first.
 */
package com.draratro.playmemories.mobile.cds.browse;

import android.text.format.DateFormat;

import com.gallenor.android.gms.internal.clearcut.ClassNameUtil;
import com.gallenor.android.gms.internal.vision.Assertions2;
import com.draratro.playmemories.mobile.CameraApp;
import com.draratro.playmemories.mobile.cds.action.ISoapActionCallback;
import com.draratro.playmemories.mobile.cds.action.response.BrowseResponseContainer;
import com.draratro.playmemories.mobile.cds.cache.CdsObjectCache;
import com.draratro.playmemories.mobile.cds.object.CdsContainer;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;

import java.util.GregorianCalendar;

public final class GetIntermediateContainer implements Runnable
{
    public final CdsObjectBrowseParameters mParam;
    public final String mPhotoRootId;
    public final ISoapActionCallback mSoapActionCallback = new ISoapActionCallback()
    {
        public final void actionExecuted(final Object object)
        {
            if (mParam.mDestroyed.get())
            {
                return;
            }
            final BrowseResponseContainer browseResponseContainer = (BrowseResponseContainer)object;
            final String mTitle = browseResponseContainer.mTitle;
            // The title selects the layout. An unexpected title reaches the assertion, but
            // listeners are still notified below.
            switch (mTitle)
            {
                default:
                    Assertions2.shouldNeverReachHere();
                    break;
                case "All":
                    mParam.mObjectCache.allocateContainerArray(1);
                    mParam.mObjectCache.setContainerCount(1);
                    // Marks the browse as running; this is the same flag that
                    // cancelBrowseAndClearCaches clears.
                    mParam.mIsGetContainersCountThreadRunning.set(true);
                    final CdsContainer cdsContainer = new CdsContainer(mParam.mCdsRoot, browseResponseContainer, mParam.mBrowser);
                    // The title shown is the current device date, formatted with the app context's
                    // date format.
                    cdsContainer.mTitle = DateFormat.getDateFormat(CameraApp.mInstance).format(new GregorianCalendar().getTime());
                    mParam.mObjectCache.setContainer(0, cdsContainer);
                    // The content count of the single container is the child count of the All
                    // response.
                    mParam.mObjectCache.setContentsCount(browseResponseContainer.mChildCount, cdsContainer);
                    break;

                case "Date":
                    final GetIntermediateContainer getIntermediateContainer = GetIntermediateContainer.this;
                    final int childCount = browseResponseContainer.mChildCount;
                    getIntermediateContainer.mParam.mObjectCache.allocateContainerArray(childCount);
                    // The count starts at zero although the array holds childCount slots; batches
                    // fill the slots as responses arrive.
                    getIntermediateContainer.mParam.mObjectCache.setContainerCount(0);
                    if (childCount > 0)
                    {
                        getIntermediateContainer.mParam.mIsGetContainersCountThreadRunning.set(true);
                        final String mId = browseResponseContainer.mId;
                        // Checks the flag again, because a concurrent cancel may already have
                        // cleared it.
                        if (Assertions2.isTrue(getIntermediateContainer.mParam.mIsGetContainersCountThreadRunning.get()))
                        {
                            ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
                            // The batching loop runs on a pool thread, so this callback goes on to
                            // notify listeners.
                            ThreadUtil.runOnThreadPool(new Runnable()
                            {
                                @Override
                                public final void run()
                                {
                                    final CdsObjectCache objectCache = GetIntermediateContainer.this.mParam.mObjectCache;
                                    int n;
                                    synchronized (objectCache)
                                    {
                                        // A destroyed cache is treated as empty, so batching
                                        // starts from index zero.
                                        if (objectCache.mDestroyed)
                                        {
                                            n = 0;
                                        }
                                        else
                                        {
                                            n = objectCache.mContainerCache.mCachedContainerCount;
                                            ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
                                        }
                                    }
                                    // Queue the remaining containers in batches of eight.
                                    for (int i = n; i < childCount; i += 8)
                                    {
                                        // Example: childCount 20 and n 0 queue batches at 0, 8 and
                                        // 16. The last batch covers 16 to 19 because each batch
                                        // stops at childCount. Each batch runs at once, or
                                        // re-queues itself when the scheduler is busy.
                                        final CdsObjectBrowseParameters mParam = GetIntermediateContainer.this.mParam;
                                        final String s = mId;
                                        final String mSortCriteria = mParam.mSortCriteria;
                                        new GetContainerInBackground(i, childCount, mParam, s, mSortCriteria).run();
                                    }
                                }
                            });
                        }
                    }
                    break;
            }
            // Set before notifying, because notifyObjectBrowserAvailable checks this flag before
            // broadcasting.
            mParam.mIsGetContentCountAvailable.set(true);
            mParam.mBrowser.notifyObjectBrowserAvailable();
        }

        public final void actionFailed(final EnumErrorCode error)
        {
            // On failure the cache is emptied and the error stored, so listeners receive
            // browserNotAvailable and the canGet methods return true at once.
            GetIntermediateContainer.this.mParam.mObjectCache.allocateContainerArray(0);
            GetIntermediateContainer.this.mParam.mObjectCache.setContainerCount(0);
            GetIntermediateContainer.this.mParam.mError = error;
            GetIntermediateContainer.this.mParam.mIsGetContentCountAvailable.set(true);
            GetIntermediateContainer.this.mParam.mBrowser.notifyObjectBrowserAvailable();
        }
    };

    public GetIntermediateContainer(final String mPhotoRootId, final CdsObjectBrowseParameters mParam)
    {
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
        this.mPhotoRootId = mPhotoRootId;
        this.mParam = mParam;
    }

    public final void run()
    {
        AdbLog.trace();
        // The SOAP request class has the same simple name as this one; its results arrive in
        // mSoapActionCallback.
        new com.draratro.playmemories.mobile.cds.action.GetIntermediateContainer(mSoapActionCallback, mParam.mSoapAction, mPhotoRootId).run();
    }
}
