/*
 * Asks the camera's AV content service to start streaming, as one step in the work ordered by a
 * shared AvContentOperation. While holding mOp's lock, run() does one of three things: it queues
 * itself in mOp.mStreamingOperations, reports success at once through mCallback, or sets
 * mIsWebApiCalling and mTransToStarted and sends the request on a pool thread. The inner callback
 * takes the reply, reports it to mCallback and calls mOp.runBackOrders() so queued work can go on.
 */
package com.draratro.playmemories.mobile.webapi.content.operation;

import android.util.Pair;

import com.gallenor.android.gms.internal.clearcut.ClassNameUtil;
import com.gallenor.android.gms.internal.vision.Assertions2;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.EnumWebApi;
import com.draratro.playmemories.mobile.webapi.WebApiExecuter;
import com.draratro.playmemories.mobile.webapi.content.event.param.EnumStreamingStatus;
import com.draratro.playmemories.mobile.webapi.content.streaming.StreamingPlayer;
import com.draratro.playmemories.mobile.webapi.manager.EnumWebApiService;
import com.draratro.scalar.webapi.service.avcontent.v1_0.StartStreamingCallback;

import java.util.Objects;

public final class StartStreaming implements Runnable {
	public final AvContentOperation mOp;
	public final ConcreateStartStreamingCallback mStartStreamingCallback = new ConcreateStartStreamingCallback();
	public final IAvContentOperationCallback mCallback;

	public StartStreaming(final StreamingPlayer callback, final AvContentOperation op) {
		mCallback = callback;
		mOp = op;
	}

	@Override
	public final void run() {
		EnumWebApi webapi;

		// Stops if the owner is destroyed or if the isNotNullThrow check on mCallback fails.
		if (mOp.mDestroyed || !Assertions2.isNotNullThrow(mCallback)) {
			return;
		}
		if (!Assertions2.isTrue(mOp.isSupported(EnumWebApi.startStreaming))) {
			mCallback.executionFailed(EnumErrorCode.IllegalRequest);
		} else {
			synchronized (mOp) {
				// The queueing checks are skipped while mOp replays queued work, so a replayed
				// request goes straight to the state checks instead of queueing itself again.
				if (!mOp.mIsRunningBackOrder) {
					if (mOp.mStreamingOperations.size() > 0) {
						webapi = EnumWebApi.pauseStreaming;
						// When other streaming work is pending and removeOperation(pauseStreaming)
						// returns true, this start is reported as executed with no Web API call
						// and is not queued. Otherwise it is appended behind the pending work.
						if (mOp.removeOperation(webapi)) {
							ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
							mCallback.operationExecuted();
						} else {
							mOp.mStreamingOperations.size();
							ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
							mOp.mStreamingOperations.add(new Pair<EnumWebApi, Runnable>(EnumWebApi.startStreaming, this));
						}
						return;
					} else if (mOp.mIsWebApiCalling) {
						ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
						mOp.mStreamingOperations.add(new Pair<EnumWebApi, Runnable>(EnumWebApi.startStreaming, this));
						return;
					}
				}
				// In remote-shooting status no request is sent; the else branch reports success
				// and moves the queue on.
				if (!mOp.mWebApiEvent.getCameraStatus().isRemoteShootingStatus()) {
					if (mOp.mTransToPaused) {
						ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
						// While a pause is in progress, the start goes to the front of the queue
						// so that it runs before anything queued earlier.
						mOp.mStreamingOperations.addFirst(new Pair<EnumWebApi, Runnable>(EnumWebApi.startStreaming, this));
						return;
					} else if (mOp.mTransToStarted || (mOp.mStreamingStatus == EnumStreamingStatus.started)) {
						EnumStreamingStatus streamingStatus = mOp.mStreamingStatus;
						ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
						mCallback.operationExecuted();
						mOp.runBackOrders();
					} else {
						// Both flags are set before sending, so a request that arrives meanwhile
						// is queued or answered at once.
						mOp.mIsWebApiCalling = true;
						mOp.mTransToStarted = true;
						AdbLog.trace();
						final WebApiExecuter webApiExecuter = mOp.mExecuter;
						final ConcreateStartStreamingCallback startStreamingCallback = mStartStreamingCallback;
						// If mWebApiClient is null, nothing is sent and no callback follows.
						if (Assertions2.isNotNull(webApiExecuter.mWebApiClient, "WEBAPI")) {
							// The Web API is called on a pool thread; failures are reported through the callback.
							ThreadUtil.runOnThreadPool(new Runnable() {
								@Override
								public final void run() {
									try {
										Objects.toString(webApiExecuter.mWebApiClient.get(EnumWebApiService.AV_CONTENT)
												.startStreaming(startStreamingCallback));
										ClassNameUtil.trimTag("WEBAPI");
									} catch (Exception e) {
										ClassNameUtil.trimTag("WEBAPI");
										// An exception becomes handleStatus with status 13, so the
										// failure report and runBackOrders still happen.
										startStreamingCallback.handleStatus(13, "FATAL EXCEPTION");
									}
								}
							});
						}
					}
				} else {
					new StringBuilder().append("mCameraStatus:").append(mOp.mWebApiEvent.getCameraStatus());
					ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
					mCallback.operationExecuted();
					mOp.runBackOrders();
				}
			}
		}
	}

	@Override
	public final String toString() {
		return "StartStreaming";
	}

	public class ConcreateStartStreamingCallback implements StartStreamingCallback {
		@Override
		public final void handleStatus(final int status, final String message) {
			if (mOp.mDestroyed) {
				return;
			}
			mCallback.executionFailed(EnumErrorCode.valueOf(status));
			// Clearing the flag lets a later start send a new request.
			mOp.mTransToStarted = false;
			mOp.runBackOrders();
		}

		@Override
		public final void returnCb() {
			if (mOp.mDestroyed) {
				return;
			}
			ClassNameUtil.trimTag("WEBAPI");
			mCallback.operationExecuted();
			mOp.runBackOrders();
		}
	}

}
