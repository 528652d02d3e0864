/*
 * Sends a check-editing request to the camera's AV content service as one queued step of a shared
 * AvContentOperation. run() checks the request, then, holding the operation's lock, does one of
 * three things: it adds itself to mFileOperations behind earlier work, answers success directly
 * while the camera is in remote shooting status, or sets mIsWebApiCalling and issues checkEditing
 * on a pool thread. Replies come to the inner ConcreateCheckEditingCallback, which reports to
 * mCallback, clears mLastOperation and calls runBackOrders to move the queue on.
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
import com.draratro.scalar.webapi.service.avcontent.v1_0.CheckEditingCallback;

import java.util.Objects;

public final class CheckEditing implements Runnable {
    public final IAvContentOperationCallback mCallback;
    public final AvContentOperation mOp;
    /**
     * The single callback object this step hands to the service; its methods reach mOp and
     * mCallback through the enclosing instance.
     */
    public final ConcreateCheckEditingCallback mCheckEditingCallback = new ConcreateCheckEditingCallback();

    public CheckEditing(final IAvContentOperationCallback callback, final AvContentOperation op) {
        this.mCallback = callback;
        this.mOp = op;
    }

    @Override
    public final void run() {
        // Once the operation is destroyed the step does nothing and reports nothing.
        if (this.mOp.mDestroyed) {
            return;
        }
        if (!Assertions2.isNotNullThrow(this.mCallback)) {
            return;
        }
        if (!Assertions2.isTrue(this.mOp.isSupported(EnumWebApi.checkEditing))) {
            this.mCallback.executionFailed(EnumErrorCode.IllegalRequest);
            return;
        }
        synchronized (this.mOp) {
            if (!this.mOp.mIsRunningBackOrder) {
                // A non-empty queue sends this step to the back even when no call is in flight,
                // keeping steps in the order they were started.
                if (this.mOp.mFileOperations.size() > 0) {
                    this.mOp.mFileOperations.size();
                    final String tag = ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]);
                    ClassNameUtil.trimTag(tag);
                    this.mOp.mFileOperations.add(this);
                    return;
                }
                // An empty queue with a call in flight also makes this step wait in
                // mFileOperations.
                if (this.mOp.mIsWebApiCalling) {
                    final String tag = ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]);
                    ClassNameUtil.trimTag(tag);
                    this.mOp.mFileOperations.add(this);
                    return;
                }
            }
            // While the camera is in remote shooting status the request is skipped, reported as
            // executed, and queued steps are run.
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
            // Set before dispatch and cleared by both callback paths.
            this.mOp.mLastOperation = this;
            final WebApiExecuter exe = this.mOp.mExecuter;
            final ConcreateCheckEditingCallback cb = this.mCheckEditingCallback;
            // The request is dispatched only when the executer has a web API client.
            if (Assertions2.isNotNull(exe.mWebApiClient, "WEBAPI")) {
                ThreadUtil.runOnThreadPool(new Runnable() {
                    @Override
                    public final void run() {
                        try {
                            Objects.toString(exe.mWebApiClient.get(EnumWebApiService.AV_CONTENT).checkEditing(cb));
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
        return "CheckEditing";
    }

    public class ConcreateCheckEditingCallback implements CheckEditingCallback {
        public ConcreateCheckEditingCallback() {
        }

        @Override
        public final void returnCb() {
            if (CheckEditing.this.mOp.mDestroyed) {
                return;
            }
            ClassNameUtil.trimTag("WEBAPI");
            // The caller is notified first, then the step is cleared and the retry count reset,
            // and only then does runBackOrders start any later step from here.
            CheckEditing.this.mCallback.operationExecuted();
            CheckEditing.this.mOp.mLastOperation = null;
            CheckEditing.this.mOp.mRetryCount = 0;
            CheckEditing.this.mOp.runBackOrders();
        }

        @Override
        public final void handleStatus(int errorCode, String errMsg) {
            if (CheckEditing.this.mOp.mDestroyed) {
                return;
            }
            // Failures are mapped from the numeric code to EnumErrorCode and passed to the caller;
            // the retry count is left unchanged.
            final EnumErrorCode code = EnumErrorCode.valueOf(errorCode);
            CheckEditing.this.mCallback.executionFailed(code);
            CheckEditing.this.mOp.mLastOperation = null;
            CheckEditing.this.mOp.runBackOrders();
        }
    }
}
