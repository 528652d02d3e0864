/*
 * Sends a cancel-editing request to the camera's AV content service as one step in the queue of a
 * shared AvContentOperation. run() validates the request. Then, under the operation's lock, it
 * either queues itself in mFileOperations, reports success at once while the camera is in remote
 * shooting status, or marks a call in flight and sends cancelEditing from the thread pool. The
 * inner callback takes the reply, tells the IAvContentOperationCallback, clears mLastOperation and
 * calls runBackOrders so the next queued step can start.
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
import com.draratro.scalar.webapi.service.avcontent.v1_0.CancelEditingCallback;

import java.util.Objects;

public final class CancelEditing implements Runnable {
    public final IAvContentOperationCallback mCallback;
    public final AvContentOperation mOp;
    public final ConcreateCancelEditingCallback mCancelEditingCallback = new ConcreateCancelEditingCallback();

    public CancelEditing(final IAvContentOperationCallback callback, final AvContentOperation op) {
        this.mCallback = callback;
        this.mOp = op;
    }

    @Override
    public final void run() {
        // A destroyed operation drops the request silently, so the caller hears neither success
        // nor failure.
        if (this.mOp.mDestroyed) {
            return;
        }
        if (!Assertions2.isNotNullThrow(this.mCallback)) {
            return;
        }
        // An unsupported API fails at once with IllegalRequest, before the lock is taken or
        // anything is queued.
        if (!Assertions2.isTrue(this.mOp.isSupported(EnumWebApi.cancelEditing))) {
            this.mCallback.executionFailed(EnumErrorCode.IllegalRequest);
            return;
        }
        // Holding the mOp lock makes the test of mIsWebApiCalling and its setting below one step,
        // so two steps started at once cannot both dispatch.
        synchronized (this.mOp) {
            // With mIsRunningBackOrder set, both queue checks are skipped and this step goes
            // straight on toward the call.
            if (!this.mOp.mIsRunningBackOrder) {
                if (this.mOp.mFileOperations.size() > 0) {
                    this.mOp.mFileOperations.size();
                    final String tag = ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]);
                    ClassNameUtil.trimTag(tag);
                    this.mOp.mFileOperations.add(this);
                    return;
                }
                if (this.mOp.mIsWebApiCalling) {
                    final String tag = ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]);
                    ClassNameUtil.trimTag(tag);
                    this.mOp.mFileOperations.add(this);
                    return;
                }
            }
            // In remote shooting status nothing is sent; the step counts as done and the queue is
            // drained.
            if (this.mOp.mWebApiEvent.getCameraStatus().isRemoteShootingStatus()) {
                new StringBuilder("mCameraStatus:").append(this.mOp.mWebApiEvent.getCameraStatus());
                final String tag = ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]);
                ClassNameUtil.trimTag(tag);
                this.mCallback.operationExecuted();
                this.mOp.runBackOrders();
                return;
            }
            this.mOp.mIsWebApiCalling = true;
            AdbLog.trace();
            this.mOp.mLastOperation = this;
            final WebApiExecuter exe = this.mOp.mExecuter;
            final ConcreateCancelEditingCallback cb = this.mCancelEditingCallback;
            if (Assertions2.isNotNull(exe.mWebApiClient, "WEBAPI")) {
                ThreadUtil.runOnThreadPool(new Runnable() {
                    @Override
                    public final void run() {
                        // Any exception from the request is passed on as handleStatus(13, "FATAL
                        // EXCEPTION"), so the caller still gets a failure.
                        try {
                            Objects.toString(exe.mWebApiClient.get(EnumWebApiService.AV_CONTENT).cancelEditing(cb));
                            ClassNameUtil.trimTag("WEBAPI");
                        } catch (Exception e) {
                            ClassNameUtil.trimTag("WEBAPI");
                            cb.handleStatus(13, "FATAL EXCEPTION");
                        }
                    }
                });
            }
        }
    }

    public final String toString() {
        return "CancelEditing";
    }

    public class ConcreateCancelEditingCallback implements CancelEditingCallback {
        public ConcreateCancelEditingCallback() {
        }

        @Override
        public final void returnCb() {
            // Replies arriving after the operation is destroyed are ignored.
            if (CancelEditing.this.mOp.mDestroyed) {
                return;
            }
            ClassNameUtil.trimTag("WEBAPI");
            CancelEditing.this.mCallback.operationExecuted();
            CancelEditing.this.mOp.mLastOperation = null;
            // Success resets the shared retry count to 0 before the next queued step runs.
            CancelEditing.this.mOp.mRetryCount = 0;
            CancelEditing.this.mOp.runBackOrders();
        }

        @Override
        public final void handleStatus(int errorCode, String errMsg) {
            if (CancelEditing.this.mOp.mDestroyed) {
                return;
            }
            // The numeric status is mapped to EnumErrorCode and reported as is; no retry is tried.
            final EnumErrorCode code = EnumErrorCode.valueOf(errorCode);
            CancelEditing.this.mCallback.executionFailed(code);
            CancelEditing.this.mOp.mLastOperation = null;
            CancelEditing.this.mOp.runBackOrders();
        }
    }
}
