/*
 * Deletes a batch of contents, given by URI, through the camera's AV content service as one queued
 * step of a shared AvContentOperation. run() rejects unsupported or oversized requests. Then,
 * under the operation's lock, it queues itself, reports success at once during remote shooting, or
 * marks a call in flight and sends deleteContent from the thread pool. The inner callback reports
 * success. On IllegalState it asks mOp to retry while mRetryCount is at most 3, and otherwise it
 * reports the failure; the success and failure paths then call runBackOrders.
 */
package com.draratro.playmemories.mobile.webapi.content.operation;

import com.gallenor.android.gms.internal.clearcut.ClassNameUtil;
import com.gallenor.android.gms.internal.vision.Assertions2;
import java.util.Arrays;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.EnumWebApi;
import com.draratro.playmemories.mobile.webapi.WebApiExecuter;
import com.draratro.playmemories.mobile.webapi.manager.EnumWebApiService;
import com.draratro.scalar.webapi.service.avcontent.v1_1.DeleteContentCallback;

import java.util.Objects;

public final class DeleteContent implements Runnable {
    /**
     * URIs of the contents to delete; read in run() for the size check and the request, and in
     * toString().
     */
    public final String[] mUris;
    public final IAvContentOperationCallback mCallback;
    public final AvContentOperation mOp;
    public final ConcreateDeleteContentCallback mDeleteContentCallback = new ConcreateDeleteContentCallback();

    public DeleteContent(final IAvContentOperationCallback callback, final AvContentOperation op, final String[] uris) {
        this.mCallback = callback;
        this.mOp = op;
        this.mUris = uris;
    }

    @Override
    public final void run() {
        if (this.mOp.mDestroyed) {
            return;
        }
        if (!Assertions2.isNotNullThrow(this.mCallback)) {
            return;
        }
        // At most 100 contents per request
        if (!Assertions2.isTrue(this.mOp.isSupported(EnumWebApi.deleteContent)) || !Assertions2.isTrue(this.mUris.length <= 100)) {
            // Reached for an unsupported API or for too many URIs, for example 101; nothing is
            // queued or sent.
            this.mCallback.executionFailed(EnumErrorCode.IllegalRequest);
            return;
        }
        // Deciding whether to wait or dispatch happens under the mOp lock, so two steps cannot
        // both see no call in flight and both send.
        synchronized (this.mOp) {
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
            // Remote shooting status short-circuits the delete: nothing is sent, success is
            // reported and the queue is drained.
            if (this.mOp.mWebApiEvent.getCameraStatus().isRemoteShootingStatus()) {
                new StringBuilder("mCameraStatus:").append(this.mOp.mWebApiEvent.getCameraStatus());
                final String tag = ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]);
                ClassNameUtil.trimTag(tag);
                this.mCallback.operationExecuted();
                this.mOp.runBackOrders();
                return;
            }
            this.mOp.mIsWebApiCalling = true;
            Arrays.toString(this.mUris);
            final String tag = ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]);
            ClassNameUtil.trimTag(tag);
            this.mOp.mLastOperation = this;
            final WebApiExecuter exe = this.mOp.mExecuter;
            final String[] uris = this.mUris;
            final ConcreateDeleteContentCallback cb = this.mDeleteContentCallback;
            if (Assertions2.isNotNull(exe.mWebApiClient, "WEBAPI")) {
                ThreadUtil.runOnThreadPool(new Runnable() {
                    @Override
                    public final void run() {
                        // The pool thread sends the URIs with the shared callback; an exception
                        // becomes status 13 with message "FATAL EXCEPTION", which handleStatus
                        // then maps like any service error.
                        try {
                            Objects.toString(exe.mWebApiClient.get(EnumWebApiService.AV_CONTENT).deleteContent(uris, cb));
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
        // For example, URIs {"a", "b"} give "DeleteContent([a, b])".
        return String.format("DeleteContent(%s)", Arrays.toString(this.mUris));
    }

    public class ConcreateDeleteContentCallback implements DeleteContentCallback {
        public ConcreateDeleteContentCallback() {
        }

        @Override
        public final void returnCb() {
            if (DeleteContent.this.mOp.mDestroyed) {
                return;
            }
            ClassNameUtil.trimTag("WEBAPI");
            DeleteContent.this.mCallback.operationExecuted();
            DeleteContent.this.mOp.mLastOperation = null;
            // Success resets mRetryCount to 0, so the retry check in handleStatus starts again
            // from 0.
            DeleteContent.this.mOp.mRetryCount = 0;
            DeleteContent.this.mOp.runBackOrders();
        }

        @Override
        public final void handleStatus(int errorCode, String errMsg) {
            if (DeleteContent.this.mOp.mDestroyed) {
                return;
            }
            final EnumErrorCode code = EnumErrorCode.valueOf(errorCode);
            // IllegalState is retried through mOp.retry() while mRetryCount is 0 to 3; at 4 or
            // more, or for any other code, the failure goes to the caller. The retry path leaves
            // mLastOperation set and does not call runBackOrders.
            if (code == EnumErrorCode.IllegalState && DeleteContent.this.mOp.mRetryCount <= 3) {
                code.toString();
                ClassNameUtil.trimTag("WEBAPI");
                DeleteContent.this.mOp.retry();
                return;
            }
            code.toString();
            ClassNameUtil.trimTag("WEBAPI");
            // Final failure: the caller is told, the step is cleared and queued steps run.
            DeleteContent.this.mCallback.executionFailed(code);
            DeleteContent.this.mOp.mLastOperation = null;
            DeleteContent.this.mOp.runBackOrders();
        }
    }
}
