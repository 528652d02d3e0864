/*
 * Reports three things to the callback while holding the active object: the number of cached leaf
 * containers, the stored error, and whether counting has finished. If the active object is busy,
 * the task re-queues itself on the primary queue and tries again.
 */
package com.draratro.playmemories.mobile.cds.browse;

import com.gallenor.android.gms.internal.clearcut.ClassNameUtil;
import com.gallenor.android.gms.internal.vision.Assertions2;
import com.draratro.playmemories.mobile.cds.cache.CdsObjectCache;
import com.draratro.playmemories.mobile.cds.object.IGetCdsObjectsCallback;
import com.draratro.playmemories.mobile.common.ZeroThreadedTaskScheduler;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;

public final class GetLeafContainersCount implements Runnable {
	public final CdsObjectBrowseParameters mParam;
	public final IGetCdsObjectsCallback mCallback;

	public GetLeafContainersCount(final IGetCdsObjectsCallback callback, final CdsObjectBrowseParameters param) {
		AdbLog.trace();
		this.mCallback = callback;
		this.mParam = param;
	}

	@Override
	public void run() {
		AdbLog.trace();

		if (this.mParam.mActiveObject.acquire("GetLeafContainersCount")) {
			AdbLog.trace();

			try {
				// When the count thread flag is clear no callback is made, although the finally
				// block still releases.
				if (Assertions2.isTrue(this.mParam.mIsGetContainersCountThreadRunning.get())) {
					final CdsObjectCache objectCache = this.mParam.mObjectCache;
					final int containersCount;
					synchronized (objectCache) {
						if (objectCache.mDestroyed) {
							containersCount = 0;
						} else {
							containersCount = objectCache.mContainerCache.mCachedContainerCount;
							ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
						}
					}
					final EnumErrorCode error = this.mParam.mError;
					boolean isCompleteToCount = false;
					// The count and the completion flag are read in two separate locked blocks, so
					// they may come from different moments of the cache.
					synchronized (objectCache) {
						if (!objectCache.mDestroyed) {
							isCompleteToCount = objectCache.mContainerCache.mIsCompleteToCount;
						}
					}
					this.mCallback.getObjectsCountCompleted(containersCount, error, isCompleteToCount);
				}
			} finally {
                // The release in finally also runs if the callback throws.
                this.mParam.mActiveObject.release("GetLeafContainersCount");
			}
		} else {
            AdbLog.trace();

			this.mParam.mActiveObject.add(this, ZeroThreadedTaskScheduler.EnumQueueType.Primary);

		}
	}
}
