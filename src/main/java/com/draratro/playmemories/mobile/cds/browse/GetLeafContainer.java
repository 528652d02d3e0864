/*
 * Hands the container at mIndex to the callback once the browser says it is available at once, and
 * retries on the scheduler until then. While holding the active object, it either reports and
 * releases, or releases and waits on the tertiary queue; without the active object, it either
 * reports or waits on the primary queue.
 */
package com.draratro.playmemories.mobile.cds.browse;

import com.gallenor.android.gms.internal.clearcut.ClassNameUtil;
import com.gallenor.android.gms.internal.vision.Assertions2;
import com.draratro.playmemories.mobile.cds.object.IGetCdsObjectsCallback;
import com.draratro.playmemories.mobile.common.ZeroThreadedTaskScheduler;
import com.draratro.playmemories.mobile.common.log.AdbLog;

public final class GetLeafContainer implements Runnable {
	public final CdsObjectBrowseParameters mParam;
	public final IGetCdsObjectsCallback mCallback;
	public final int mIndex;

	public GetLeafContainer(final int index, final IGetCdsObjectsCallback callback, final CdsObjectBrowseParameters param) {
		ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
		this.mIndex = index;
		this.mCallback = callback;
		this.mParam = param;
	}

	@Override
	public void run() {
		AdbLog.trace();

		// The active object is released on both branches below, so no path of this run keeps it.
		if (this.mParam.mActiveObject.acquire("GetLeafContainer")) {
			AdbLog.trace();

			if (Assertions2.isTrue(this.mParam.mBrowser.canGetContainerAtOnce(this.mIndex))) {
				AdbLog.trace();

				this.mCallback.getObjectCompleted(this.mIndex, this.mParam.mObjectCache.getContainer(this.mIndex), this.mParam.mError);
				this.mParam.mActiveObject.release("GetLeafContainer");
			} else {
				// If the container is not available at once, the active object is released and
				// the task is retried from the tertiary queue, behind the background batches
				// that fetch the containers.
				this.mParam.mActiveObject.release("GetLeafContainer");
				this.mParam.mActiveObject.add(this, ZeroThreadedTaskScheduler.EnumQueueType.Tertiary);

			}
		} else {
			AdbLog.trace();

			// Reporting here happens without holding the active object, so nothing is released.
			if (Assertions2.isTrue(this.mParam.mBrowser.canGetContainerAtOnce(this.mIndex))) {
				AdbLog.trace();

				this.mCallback.getObjectCompleted(this.mIndex, this.mParam.mObjectCache.getContainer(this.mIndex), this.mParam.mError);
			} else {
				// Retrying from the primary queue gives the task another chance to acquire the
				// active object.
				this.mParam.mActiveObject.add(this, ZeroThreadedTaskScheduler.EnumQueueType.Primary);

			}
		}
	}
}
