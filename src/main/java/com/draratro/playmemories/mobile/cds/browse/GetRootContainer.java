/*
 * Starts normal browsing with three chained requests: first sort capabilities, then the root
 * container, then a GetIntermediateContainer task on the returned id using the same parameters. A
 * failure at any step stores the error, clears mCalled, marks content counts available and
 * notifies the browser. On success mCalled stays true, so later run calls return at once.
 */
package com.draratro.playmemories.mobile.cds.browse;

import com.gallenor.android.gms.internal.vision.Assertions2;
import com.draratro.playmemories.mobile.cds.action.GetSortCapabilities;
import com.draratro.playmemories.mobile.cds.action.ISoapActionCallback;
import com.draratro.playmemories.mobile.cds.action.SoapAction;
import com.draratro.playmemories.mobile.cds.action.response.BrowseResponseContainer;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;

import java.util.concurrent.atomic.AtomicBoolean;

/** ソート条件を取得してから、ルートコンテナを取得する */
public final class GetRootContainer implements Runnable {
	public final CdsObjectBrowseParameters mParam;
	public final ISoapActionCallback mGetSortCapabilitiesCallback = new ISoapActionCallback() {
		@Override
		public void actionExecuted(final Object response) {
			if(GetRootContainer.this.mParam.mDestroyed.get()) {
				return;
			}

			if(Assertions2.isTrue(response instanceof String)) {
				GetRootContainer.this.mParam.mSortCriteria = (String) response;
			} else {
				// A non-String reply is reported as IllegalDataFormat and ends the chain like a
				// failure.
				GetRootContainer.this.mCalled = false;
				GetRootContainer.this.mParam.mError = EnumErrorCode.IllegalDataFormat;
				GetRootContainer.this.mParam.mIsGetContentCountAvailable.set(true);
				GetRootContainer.this.mParam.mBrowser.notifyObjectBrowserAvailable();
				return;
			}

			final SoapAction soapAction = GetRootContainer.this.mParam.mSoapAction;
			AdbLog.trace();
			// The root action is given the soap action's own cancel flag object, so setting that
			// flag also applies to this request.
			final AtomicBoolean cancel = soapAction.mCancel;
			// "0" is the object id of the root container
			final com.draratro.playmemories.mobile.cds.action.GetRootContainer action = new com.draratro.playmemories.mobile.cds.action.GetRootContainer(GetRootContainer.this.mGetRootContainerCallback, soapAction, "0");
			action.mCancel = cancel;
			action.run();
		}

		@Override
		public void actionFailed(final EnumErrorCode error) {
			// Clearing the flag lets a later run call retry from the sort capabilities step.
			GetRootContainer.this.mCalled = false;
			GetRootContainer.this.mParam.mError = error;
			GetRootContainer.this.mParam.mIsGetContentCountAvailable.set(true);
			GetRootContainer.this.mParam.mBrowser.notifyObjectBrowserAvailable();
		}
	};

	// runメソッドの重複起動を抑制するためのフラグ
	public boolean mCalled;

	public GetRootContainer(final CdsObjectBrowseParameters param) {
		AdbLog.trace();
		this.mParam = param;
	}

	public final ISoapActionCallback mGetRootContainerCallback = new ISoapActionCallback() {
		@Override
		public void actionExecuted(final Object response) {
			if(GetRootContainer.this.mParam.mDestroyed.get()) {
				return;
			}

			// The response is cast to BrowseResponseContainer, and further work is handed to
			// GetIntermediateContainer on this thread.
			new GetIntermediateContainer(((BrowseResponseContainer) response).mId, GetRootContainer.this.mParam).run();
		}

		@Override
		public void actionFailed(final EnumErrorCode error) {
			GetRootContainer.this.mCalled = false;
			GetRootContainer.this.mParam.mError = error;
			GetRootContainer.this.mParam.mIsGetContentCountAvailable.set(true);
			GetRootContainer.this.mParam.mBrowser.notifyObjectBrowserAvailable();
		}
	};

	@Override
	public synchronized void run() {

		// The flag is checked and set under the object lock, so only one run call starts the chain
		// until a failure clears it.
		if (this.mCalled) {
			return;
		}
		this.mCalled = true;

		AdbLog.trace();

		new GetSortCapabilities(this.mGetSortCapabilitiesCallback, this.mParam.mSoapAction, this.mParam.mSoapAction.mCancel).run();
	}

}
