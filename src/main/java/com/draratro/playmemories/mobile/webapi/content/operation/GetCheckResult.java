/*
 * Fetches the camera's editing-check result from the AV content service as one queued step of a
 * shared AvContentOperation. run() validates the request. Then, under the operation's lock, it
 * waits in mFileOperations behind earlier steps or an in-flight call, reports success without a
 * result during remote shooting, or sets mIsWebApiCalling and calls getCheckedResult on a pool
 * thread. On reply, the inner callback either wraps the CheckedResult in a CheckedEditingResult
 * for mCallback or reports the mapped error code. It then clears mLastOperation and calls
 * runBackOrders.
 */
package com.draratro.playmemories.mobile.webapi.content.operation;

import com.gallenor.android.gms.internal.clearcut.ClassNameUtil;
import com.gallenor.android.gms.internal.vision.Assertions2;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.EnumWebApi;
import com.draratro.playmemories.mobile.webapi.WebApiExecuter;
import com.draratro.playmemories.mobile.webapi.content.operation.result.CheckedEditingResult;
import com.draratro.playmemories.mobile.webapi.manager.EnumWebApiService;
import com.draratro.scalar.webapi.service.avcontent.v1_0.GetCheckedResultCallback;
import com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct.CheckedResult;

import java.util.Objects;

public final class GetCheckResult implements Runnable {
    public final IAvContentOperationCallback mCallback;
    public final AvContentOperation mOp;
    /**
     * Passed to the getCheckedResult call, so the reply reaches this step's mCallback and mOp.
     */
    public final ConcreateGetCheckResultCallback mGetCheckedResultCallback = new ConcreateGetCheckResultCallback();

    public GetCheckResult(final IAvContentOperationCallback callback, final AvContentOperation op) {
        this.mCallback = callback;
        this.mOp = op;
    }

    @Override
    public final void run() {
        // A destroyed operation makes the step a no-op.
        if (this.mOp.mDestroyed) {
            return;
        }
        if (!Assertions2.isNotNullThrow(this.mCallback)) {
            return;
        }
        // Unsupported getCheckedResult fails straight away with IllegalRequest, outside the lock.
        if (!Assertions2.isTrue(this.mOp.isSupported(EnumWebApi.getCheckedResult))) {
            this.mCallback.executionFailed(EnumErrorCode.IllegalRequest);
            return;
        }
        synchronized (this.mOp) {
            // Outside a back-order run, the step waits if the queue already holds steps or a call
            // is in flight; with mIsRunningBackOrder set it skips both tests.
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
            // During remote shooting the step reports operationExecuted() with no result and
            // drains the queue without calling the service.
            if (this.mOp.mWebApiEvent.getCameraStatus().isRemoteShootingStatus()) {
                new StringBuilder("mCameraStatus:").append(this.mOp.mWebApiEvent.getCameraStatus());
                final String tag = ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]);
                ClassNameUtil.trimTag(tag);
                this.mCallback.operationExecuted();
                this.mOp.runBackOrders();
                return;
            }
            // Marking the call in flight here, under the lock, makes steps started after this one
            // queue at the check above.
            this.mOp.mIsWebApiCalling = true;
            AdbLog.trace();
            this.mOp.mLastOperation = this;
            final WebApiExecuter exe = this.mOp.mExecuter;
            final ConcreateGetCheckResultCallback cb = this.mGetCheckedResultCallback;
            if (Assertions2.isNotNull(exe.mWebApiClient, "WEBAPI")) {
                ThreadUtil.runOnThreadPool(new Runnable() {
                    @Override
                    public final void run() {
                        try {
                            Objects.toString(exe.mWebApiClient.get(EnumWebApiService.AV_CONTENT).getCheckedResult(cb));
                            ClassNameUtil.trimTag("WEBAPI");
                        } catch (Exception e) {
                            // An exception from the request lands here and reaches the caller as a
                            // failure through handleStatus(13, "FATAL EXCEPTION").
                            ClassNameUtil.trimTag("WEBAPI");
                            cb.handleStatus(13, "FATAL EXCEPTION");
                        }
                    }
                });
            }
        }
    }

    public final String toString() {
        return "GetCheckResult";
    }

    public class ConcreateGetCheckResultCallback implements GetCheckedResultCallback {
        public ConcreateGetCheckResultCallback() {
        }

        @Override
        public final void returnCb(final CheckedResult result) {
            if (GetCheckResult.this.mOp.mDestroyed) {
                return;
            }
            ClassNameUtil.trimTag("WEBAPI");
            // The raw service struct is wrapped before it reaches the caller, who gets a
            // CheckedEditingResult through the result-taking operationExecuted overload.
            final CheckedEditingResult pic = new CheckedEditingResult(result);
            ClassNameUtil.trimTag("WEBAPI");
            ClassNameUtil.trimTag("WEBAPI");
            ClassNameUtil.trimTag("WEBAPI");
            ClassNameUtil.trimTag("WEBAPI");
            GetCheckResult.this.mCallback.operationExecuted(pic);
            GetCheckResult.this.mOp.mLastOperation = null;
            // Success resets the shared retry count, then the next queued step may start.
            GetCheckResult.this.mOp.mRetryCount = 0;
            GetCheckResult.this.mOp.runBackOrders();
        }

        @Override
        public final void handleStatus(int errorCode, String errMsg) {
            if (GetCheckResult.this.mOp.mDestroyed) {
                return;
            }
            // The service's numeric code is mapped to EnumErrorCode and reported with no retry;
            // mRetryCount stays as it was.
            final EnumErrorCode code = EnumErrorCode.valueOf(errorCode);
            GetCheckResult.this.mCallback.executionFailed(code);
            GetCheckResult.this.mOp.mLastOperation = null;
            GetCheckResult.this.mOp.runBackOrders();
        }
    }
}
