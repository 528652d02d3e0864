/*
 * Sets up push browsing with one synthetic container. It asks the server for sort capabilities,
 * stores them as the sort criteria, and then runs the push-root action. That action's integer
 * response goes into a container placed at cache index 0 and titled with today's date. Success and
 * each failure both end by marking content counts available and notifying the browser; failures
 * also store the error and clear mCalled so that run can start the chain again.
 */
package com.draratro.playmemories.mobile.cds.browse;

import android.text.format.DateFormat;

import com.gallenor.android.gms.internal.clearcut.ClassNameUtil;
import com.gallenor.android.gms.internal.vision.Assertions2;
import com.draratro.playmemories.mobile.CameraApp;
import com.draratro.playmemories.mobile.cds.action.GetSortCapabilities;
import com.draratro.playmemories.mobile.cds.action.ISoapActionCallback;
import com.draratro.playmemories.mobile.cds.action.response.BrowseResponseContainer;
import com.draratro.playmemories.mobile.cds.object.CdsContainer;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;

import java.util.GregorianCalendar;

// 1/1のCdsContainerを作成する
public final class GetPushRootContainer implements Runnable {
	public final CdsObjectBrowseParameters mParam;
	public final ISoapActionCallback mGetSortCapabilitiesCallback = new ISoapActionCallback() {
		@Override
		public void actionExecuted(final Object response) {
			if (GetPushRootContainer.this.mParam.mDestroyed.get()) {
				return;
			}

			if(Assertions2.isTrue(response instanceof String)) {
				GetPushRootContainer.this.mParam.mSortCriteria = (String) response;
			} else {
				GetPushRootContainer.this.mCalled = false;
				GetPushRootContainer.this.mParam.mError = EnumErrorCode.IllegalDataFormat;
				// The flag is set on failure too, so the browser is told it is available while the
				// cause stays in mError.
				GetPushRootContainer.this.mParam.mIsGetContentCountAvailable.set(true);
				GetPushRootContainer.this.mParam.mBrowser.notifyObjectBrowserAvailable();
				return;
			}

			// The push-root request starts only after the sort criteria are stored.
			new com.draratro.playmemories.mobile.cds.action.GetPushRootContainer(GetPushRootContainer.this.mGetPushRootContainerCallback, GetPushRootContainer.this.mParam.mSoapAction).run();
		}

		@Override
		public void actionFailed(final EnumErrorCode error) {
			GetPushRootContainer.this.mCalled = false;
			GetPushRootContainer.this.mParam.mError = error;
			GetPushRootContainer.this.mParam.mIsGetContentCountAvailable.set(true);
			GetPushRootContainer.this.mParam.mBrowser.notifyObjectBrowserAvailable();
		}
	};
	public final ISoapActionCallback mGetPushRootContainerCallback = new ISoapActionCallback() {
		@Override
		public void actionExecuted(final Object response) {
			if(GetPushRootContainer.this.mParam.mDestroyed.get()) {
				return;
			}

			GetPushRootContainer.this.mCalled = false;
			// The response is unboxed as an Integer, so any other type throws ClassCastException
			// here.
			final int version = (int) response;
			ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));

			// The array for one container is allocated before the count is set and before the
			// container is stored at index 0.
			GetPushRootContainer.this.mParam.mObjectCache.allocateContainerArray(1);
			GetPushRootContainer.this.mParam.mObjectCache.setContainerCount(1);
			// Setting this lets GetLeafContainersCount report the count of one.
			GetPushRootContainer.this.mParam.mIsGetContainersCountThreadRunning.set(true);

			final BrowseResponseContainer container = new BrowseResponseContainer(version, "PushRoot", "PushRoot");
			final CdsContainer containers = new CdsContainer(GetPushRootContainer.this.mParam.mCdsRoot, container, GetPushRootContainer.this.mParam.mBrowser);
			// The title is the current date in the app context's short date format.
			final String title = DateFormat.getDateFormat(CameraApp.mInstance).format(new GregorianCalendar().getTime());
			containers.mTitle = title;
			GetPushRootContainer.this.mParam.mObjectCache.setContainer(0, containers);
			// The contents count comes from the child count of the locally built response object.
			GetPushRootContainer.this.mParam.mObjectCache.setContentsCount(container.mChildCount, containers);

			GetPushRootContainer.this.mParam.mIsGetContentCountAvailable.set(true);
			GetPushRootContainer.this.mParam.mBrowser.notifyObjectBrowserAvailable();
		}

		@Override
		public void actionFailed(final EnumErrorCode error) {
			GetPushRootContainer.this.mCalled = false;
			GetPushRootContainer.this.mParam.mError = error;
			GetPushRootContainer.this.mParam.mIsGetContentCountAvailable.set(true);
			GetPushRootContainer.this.mParam.mBrowser.notifyObjectBrowserAvailable();
		}
	};

	// runメソッドの重複起動を抑制するためのフラグ
	public boolean mCalled;

	public GetPushRootContainer(final CdsObjectBrowseParameters param) {
		AdbLog.trace();
		this.mParam = param;
	}

	@Override
	public synchronized void run() {

		// run is synchronized, so the check and set of mCalled cannot interleave between two run
		// calls; the callbacks clear it without the lock.
		if (this.mCalled) {
			return;
		}
		this.mCalled = true;

		AdbLog.trace();

		new GetSortCapabilities(this.mGetSortCapabilitiesCallback, this.mParam.mSoapAction, this.mParam.mSoapAction.mCancel).run();
	}

}
