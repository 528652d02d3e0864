/*
 * Represents one browsable container under a CdsRoot and answers item queries by delegating to a
 * CdsObjectBrowser. Counts come synchronously from the browse response's child count. Single and
 * batch item fetches are posted to a worker thread and answered through IGetCdsObjectsCallback. A
 * batch fetch issues one browser request per identifier and gathers the replies into one array,
 * reporting partial progress and then a single final result or error. cancelGetObjects withdraws
 * pending browser tasks from their queues.
 */
package com.draratro.playmemories.mobile.cds.object;

import com.gallenor.android.gms.internal.clearcut.ClassNameUtil;
import com.gallenor.android.gms.internal.vision.Assertions2;
import java.util.Arrays;
import com.draratro.playmemories.mobile.camera.EnumControlModel;
import com.draratro.playmemories.mobile.cds.Copy;
import com.draratro.playmemories.mobile.cds.action.response.BrowseResponseContainer;
import com.draratro.playmemories.mobile.cds.browse.CdsObjectBrowser;
import com.draratro.playmemories.mobile.cds.browse.GetItems;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.ZeroThreadedTaskScheduler;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public final class CdsContainer extends AbstractCdsContainer {
    public String mTitle;
    public final BrowseResponseContainer mContainer;
    public final CdsObjectBrowser mBrowser;
    /**
     * The constructor always sets this to a CdsRoot, and getObject relies on that when it casts
     * the field to read the camera model.
     */
    public final ICdsContainer mParent;
    /**
     * getObjectsCount sets this from the child count and getObjects sets it from the identifier
     * array length. It caps the batch size through getMaxOrItemCount.
     */
    public int mItemCount;

    public CdsContainer(CdsRoot aParent, BrowseResponseContainer aContainer, CdsObjectBrowser aCdsObjectBrowser) {
        AdbLog.trace();
        this.mParent = aParent;
        this.mCopy = new Copy();
        this.mBrowser = aCdsObjectBrowser;
        this.mContainer = aContainer;
    }

    public final boolean canGetObjectAtOnce(int aMaxCount) {
        if (mDestroyed) {
            return false;
        }
        AdbLog.trace();
        return this.mBrowser.canGetContentAtOnce(aMaxCount, this);
    }

    public final void cancelGetObjects() {
        AdbLog.trace();
        CdsObjectBrowser cdsObjectBrowser = this.mBrowser;
        // Locks the browser's task list, then each task's scheduler, removing each task from that
        // scheduler's Primary queue before emptying the list.
        synchronized (cdsObjectBrowser.mGettingItemsTasks) {
            for (GetItems getItemsTask : (ArrayList<GetItems>) cdsObjectBrowser.mGettingItemsTasks) {
                ZeroThreadedTaskScheduler activeObject = getItemsTask.mParam.mActiveObject;
                ZeroThreadedTaskScheduler.EnumQueueType type = ZeroThreadedTaskScheduler.EnumQueueType.Primary;
                synchronized (activeObject) {
                    ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
                    activeObject.getQueue(type).remove(getItemsTask);
                }
            }
            cdsObjectBrowser.mGettingItemsTasks.clear();
        }
    }

    public final String getId() {
        AdbLog.trace();
        return this.mContainer.mId;
    }

    public final int getMaxOrItemCount() {
        // A batch never exceeds 15000 requests. For example, 20000 identifiers give 15000, while
        // 300 give 300.
        return Math.min(this.mItemCount, 15000);
    }

    public final String getName() {
        AdbLog.trace();
        return this.mTitle;
    }

    public final void getObject(final int aObjectId, final IGetCdsObjectsCallback iGetCdsObjectsCallback) {
        if (mDestroyed){
            return;
        }
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
        if (!Assertions2.isNotNullThrow(iGetCdsObjectsCallback)) {
            return;
        }

        ThreadUtil.postToWorkerThread(new Runnable() {
            public final void run() {
                CdsObjectBrowser cdsObjectBrowser = mBrowser;
                CdsContainer cdsContainer = CdsContainer.this;
                int i = aObjectId;
                // The third argument to getContent is 4 in the push-transfer model or for any
                // nonzero identifier. It is 1 only for identifier 0 outside that model.
                boolean  mDlnaPushContentTransfer = (((CdsRoot)mParent).mCamera.mModel == EnumControlModel.DlnaPushContentTransfer);
                int j;
                if (mDlnaPushContentTransfer) {
                    j = 4;
                } else if (i == 0) {
                    j = 1;
                } else {
                    j = 4;
                }
                cdsObjectBrowser.getContent(cdsContainer, i, j, iGetCdsObjectsCallback);
            }
        });
    }

    public final void getObjects(final int[] iArr, final IGetCdsObjectsCallback iGetCdsObjectsCallback) {
        if (!mDestroyed) {
            if (!Assertions2.isNotNullThrow(iGetCdsObjectsCallback)) {
                return;
            }
            ThreadUtil.postToWorkerThread(new Runnable() {
                public final void run() {
                    if (mDestroyed) {
                        return;
                    }
                    // The item count follows the request size, so getMaxOrItemCount below yields
                    // the smaller of this length and 15000.
                    mItemCount = iArr.length;
                    Arrays.toString(iArr);
                    ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
                    if (!Assertions2.isNotNullThrow(iGetCdsObjectsCallback)) {
                        return;
                    }

                    // Slots match positions in iArr. With more than 15000 identifiers, the slots
                    // past 15000 are never requested and stay null.
                    final ICdsItem[] items = new ICdsItem[iArr.length];
                    final AtomicInteger count = new AtomicInteger(0);
                    final AtomicBoolean failed = new AtomicBoolean();
                    int maxCount = getMaxOrItemCount();
                    int i = 0;
                    while (true) {
                        if (i < maxCount) {
                            final int index = i;
                            final int contentId = iArr[i];
                            final CdsObjectBrowser cdsObjectBrowser = mBrowser;
                            final CdsContainer cdsContainer = CdsContainer.this;
                            // Each identifier gets its own request, and that request's reply
                            // writes only its own slot. The shared atomics count successes and
                            // record failure across all replies.
                            cdsObjectBrowser.getContent(cdsContainer, contentId, 24, new IGetCdsObjectsCallback() {
                                @Override
                                public final void getObjectCompleted(int objectPosition, ICdsObject object, EnumErrorCode errorCode) {
                                    // Replies that arrive after destroy are dropped without
                                    // reporting anything.
                                    if (mDestroyed) {
                                        return;
                                    }
                                    // The first failed reply reports null with its error code
                                    // and ends the request.
                                    if (!Assertions2.isTrue(errorCode == EnumErrorCode.OK)) {
                                        if (failed.compareAndSet(false, true)) {
                                            iGetCdsObjectsCallback.getObjectsCompleted(null, errorCode);
                                        }
                                        return;
                                    }
                                    items[index] = (ICdsItem)object;
                                    // Only successes are counted, so after any failure the count
                                    // stays below maxCount and the full result is never reported.
                                    int num = count.incrementAndGet();
                                    if (num >= maxCount) {
                                        iGetCdsObjectsCallback.getObjectsCompleted(items, errorCode);
                                        return;
                                    }
                                    // Partial progress is reported on every 24th success except
                                    // the last one. For example, 50 identifiers give partial
                                    // reports at 24 and 48 and the final array at 50.
                                    if (num % 24 == 0) {
                                        iGetCdsObjectsCallback.getPartialObjectsCompleted();
                                    }
                                }

                                @Override
                                public final void getObjectsCompleted(ICdsObject[] items, EnumErrorCode errorCode) {
                                    Assertions2.notImplemented();
                                }

                                @Override
                                public final void getObjectsCountCompleted(int count, EnumErrorCode errorCode, boolean isGetTotal) {
                                    Assertions2.notImplemented();
                                }

                                @Override
                                public final void getPartialObjectsCompleted() {
                                    Assertions2.notImplemented();
                                }
                            });
                            i = index + 1;
                        } else {
                            return;
                        }
                    }
                }
            });
        }
    }

    public final void getObjectsCount(IGetCdsObjectsCallback iGetCdsObjectsCallback) {
        if (mDestroyed) {
            return;
        }
        AdbLog.trace();
        if (!Assertions2.isNotNullThrow(iGetCdsObjectsCallback)) {
            return;
        }
        // The count comes straight from the browse response, with no browser request, and is
        // reported on the calling thread as complete.
        this.mItemCount = this.mContainer.mChildCount;
        iGetCdsObjectsCallback.getObjectsCountCompleted(this.mItemCount, EnumErrorCode.OK, true);
    }

    public final String toString() {
        // The title doubles as the key that both caches use, so it must be set before the
        // container is stored or counted in them.
        return this.mTitle;
    }
}
