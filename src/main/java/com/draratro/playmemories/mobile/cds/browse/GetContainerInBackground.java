/*
 * Loads one batch of up to eight containers into the shared cache. It skips containers already
 * cached and fetches the rest with a single SOAP request. Each run must hold the shared scheduler:
 * if it cannot acquire it, the task re-queues itself. Every path that acquires the scheduler
 * releases it, either directly or from the SOAP callback, unless the browser has been destroyed.
 * The callback writes the results at consecutive cache positions starting from mPosition.
 */
package com.draratro.playmemories.mobile.cds.browse;

import com.gallenor.android.gms.internal.clearcut.ClassNameUtil;
import com.gallenor.android.gms.internal.vision.Assertions2;
import com.draratro.playmemories.mobile.cds.action.GetLeafContainers;
import com.draratro.playmemories.mobile.cds.action.ISoapActionCallback;
import com.draratro.playmemories.mobile.cds.action.response.BrowseResponseContainer;
import com.draratro.playmemories.mobile.cds.object.CdsContainer;
import com.draratro.playmemories.mobile.common.ZeroThreadedTaskScheduler;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;

import java.util.List;

public final class GetContainerInBackground implements Runnable
{
    /**
     * Exclusive end of the whole range, equal to the total child count. A batch never scans at or
     * beyond it.
     */
    public final int mLast;
    public final int mMaxCount;
    public final CdsObjectBrowseParameters mParam;
    public String mParentId;
    /**
     * First uncached index of this batch. It is set before the request so the callback knows where
     * the results go.
     */
    public int mPosition;
    public String mSortCriteria;
    public final int mStart;
    public ISoapActionCallback mSoapActionCallback = new ISoapActionCallback()
    {
        public final void actionExecuted(final Object object)
        {
            if (mParam.mDestroyed.get())
            {
                return;
            }
            AdbLog.anonymousTrace("ISoapActionCallback");
            final List<BrowseResponseContainer> containers = (List<BrowseResponseContainer>)object;
            for (int i = 0; i < containers.size(); i++)
            {
                // Result i is stored at mPosition + i. Example: with mPosition 19, three results
                // fill positions 19, 20 and 21.
                mParam.mObjectCache.setContainer(mPosition + i, new CdsContainer(mParam.mCdsRoot, containers.get(i), mParam.mBrowser));
            }
            mParam.mActiveObject.release("GetContainerInBackground");
        }

        public final void actionFailed(final EnumErrorCode error)
        {
            if (mParam.mDestroyed.get())
            {
                return;
            }
            AdbLog.anonymousTrace("ISoapActionCallback");
            // An error from a browse that was cancelled in the meantime is dropped, so it does not
            // overwrite the error that the cancel reset.
            if (Assertions2.isTrue(mParam.mIsGetContainersCountThreadRunning.get()))
            {
                mParam.mError = error;
            }
            mParam.mActiveObject.release("GetContainerInBackground");
        }
    };

    public GetContainerInBackground(final int start, final int last, final CdsObjectBrowseParameters param, final String parentId, final String sortCriteria)
    {
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
        mMaxCount = 8;
        mStart = start;
        mLast = last;
        mParam = param;
        mParentId = parentId;
        mSortCriteria = sortCriteria;
    }

    public final void run()
    {
        AdbLog.trace();
        if (mParam.mActiveObject.acquire("GetContainerInBackground"))
        {
            AdbLog.trace();
            // A cleared running flag means the browse was cancelled, so the task releases the
            // scheduler and fetches nothing.
            if (!Assertions2.isTrue(mParam.mIsGetContainersCountThreadRunning.get()))
            {
                mParam.mActiveObject.release("GetContainerInBackground");
            }
            else
            {
                // Skip the containers of this batch that are already cached.
                int n = mStart;
                while (n < mStart + mMaxCount && n < mLast)
                {
                    if (mParam.mObjectCache.getContainer(n) == null)
                    {
                        break;
                    }
                    ++n;
                }
                // Example: mStart 16, mLast 30 and positions 16 to 18 cached give n = 19 and a
                // request for 8 - 3 = 5 containers starting at 19. If all eight are already
                // cached, nothing is requested.
                if (n < mStart + mMaxCount && n < mLast)
                {
                    mPosition = n;
                    AdbLog.trace();
                    new GetLeafContainers(mSoapActionCallback, mParam.mSoapAction, mParentId, n, mMaxCount - (n - mStart), mSortCriteria).run();
                }
                else
                {
                    mParam.mActiveObject.release("GetContainerInBackground");
                }
            }
        }
        else
        {
            // The acquire failed, so the task is put on the tertiary queue to run again later.
            mParam.mActiveObject.add(this, ZeroThreadedTaskScheduler.EnumQueueType.Tertiary);
        }
    }
}
