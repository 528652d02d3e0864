/*
 * Asks the AV content service to leave editing mode, ordered through the file-operation queue of a
 * shared AvContentOperation. While holding mOp's lock, run() either appends itself to
 * mOp.mFileOperations, reports operationExecuted(false) at once, or sets mTransToInit,
 * mIsWebApiCalling and mLastOperation and sends the request on a pool thread. The inner callback
 * reports the reply to mCallback, clears mLastOperation and calls mOp.runBackOrders() so the next
 * queued operation can run.
 */
package com.draratro.playmemories.mobile.webapi.content.operation;

import com.gallenor.android.gms.internal.clearcut.ClassNameUtil;
import com.gallenor.android.gms.internal.vision.Assertions2;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.EnumWebApi;
import com.draratro.playmemories.mobile.webapi.WebApiExecuter;
import com.draratro.playmemories.mobile.webapi.manager.EnumWebApiService;
import com.draratro.playmemories.mobile.webapi.pmca.event.param.EnumEditingStatus;
import com.draratro.scalar.webapi.service.avcontent.v1_0.StopEditingModeCallback;
import com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct.ContentChangedInfo;

import java.util.Objects;

public final class StopEditingMode implements Runnable {
	public final AvContentOperation mOp;
	public final ConcreateStopEditingModeCallback mStopEditingModeCallback = new ConcreateStopEditingModeCallback();

	public StopEditingMode(final IAvContentOperationCallback callback, final AvContentOperation op) {
		mCallback = callback;
		mOp = op;
	}
	public final IAvContentOperationCallback mCallback;

	@Override
	public final void run() {
		// Stops if the owner is destroyed or if the isNotNullThrow check on mCallback fails.
		if (mOp.mDestroyed || !Assertions2.isNotNullThrow(mCallback)) {
			return;
		}
		if (!Assertions2.isTrue(mOp.isSupported(EnumWebApi.stopEditingMode))) {
			mCallback.executionFailed(EnumErrorCode.IllegalRequest);
		} else {
			synchronized (mOp) {
				// Outside a replay of queued work, a non-empty file queue or a call in flight
				// makes this request wait at the end of the queue.
				if (!mOp.mIsRunningBackOrder) {
					if (mOp.mFileOperations.size() > 0) {
						mOp.mFileOperations.size();
						ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
						mOp.mFileOperations.add(this);
						return;
					} else if (mOp.mIsWebApiCalling) {
						ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
						mOp.mFileOperations.add(this);
						return;
					}
				}
				// In remote-shooting status, no request is sent and false is reported, meaning no
				// content change.
				if (mOp.mWebApiEvent.getCameraStatus().isRemoteShootingStatus()) {
					new StringBuilder().append("mCameraStatus:").append(mOp.mWebApiEvent.getCameraStatus());
					ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
					mCallback.operationExecuted(false);
					mOp.runBackOrders();
				} else if (mOp.mTransToInit || (mOp.mEditingStatus == EnumEditingStatus.init)) {
					EnumEditingStatus editingStatus = mOp.mEditingStatus;
					ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
					mCallback.operationExecuted(false);
					mOp.runBackOrders();
				} else {
					// These flags make later requests queue or short-circuit until the reply
					// arrives. mLastOperation records this request as the one in flight.
					mOp.mTransToInit = true;
					mOp.mIsWebApiCalling = true;
					AdbLog.trace();
					mOp.mLastOperation = this;
					final WebApiExecuter webApiExecuter = mOp.mExecuter;
					final ConcreateStopEditingModeCallback stopEditingModeCallback = mStopEditingModeCallback;
					if (Assertions2.isNotNull(webApiExecuter.mWebApiClient, "WEBAPI")) {
						// The Web API is called on a pool thread; failures are reported through the callback.
						ThreadUtil.runOnThreadPool(new Runnable() {
							@Override
							public final void run() {
								try {
									Objects.toString(webApiExecuter.mWebApiClient.get(EnumWebApiService.AV_CONTENT)
											.stopEditingMode(stopEditingModeCallback));
									ClassNameUtil.trimTag("WEBAPI");
								} catch (Exception e) {
									ClassNameUtil.trimTag("WEBAPI");
									// An exception becomes handleStatus with status 13, so the
									// failure report and runBackOrders still happen.
									stopEditingModeCallback.handleStatus(13, "FATAL EXCEPTION");
								}
							}
						});
					}
				}
			}
		}
	}

	@Override
	public final String toString() {
		return "StopEditingMode";
	}

	public class ConcreateStopEditingModeCallback implements StopEditingModeCallback {
		@Override
		public final void handleStatus(final int status, final String message) {
			if (mOp.mDestroyed) {
				return;
			}
			mCallback.executionFailed(EnumErrorCode.valueOf(status));
			// On failure, the in-flight record and the transition flag are cleared so that a later
			// stop can send again.
			mOp.mLastOperation = null;
			mOp.mTransToInit = false;
			mOp.runBackOrders();
		}

		@Override
		public final void returnCb(final ContentChangedInfo param) {
			if (mOp.mDestroyed) {
				return;
			}
			ClassNameUtil.trimTag("WEBAPI");
			Boolean changed = param.contentChanged;
			ClassNameUtil.trimTag("WEBAPI");
			// The content-changed value from the reply is passed on to the caller. After that, the
			// in-flight record and mRetryCount are reset before the queue moves on.
			mCallback.operationExecuted(param.contentChanged);
			mOp.mLastOperation = null;
			mOp.mRetryCount = 0;
			mOp.runBackOrders();
		}
	}
}
