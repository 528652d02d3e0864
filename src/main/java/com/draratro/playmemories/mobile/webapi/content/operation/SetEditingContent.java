/*
 * Sends a list of content URIs to the camera as the editing content through the Web API,
 * serialised with the other file operations. run rejects an unsupported API or more than 100 URIs
 * with IllegalRequest. Under the shared AvContentOperation's lock it then either queues itself in
 * mFileOperations, reports success without a call during remote shooting, or records itself as
 * mLastOperation and issues the request on the thread pool. The inner callback reports to
 * mCallback, clears mLastOperation and calls runBackOrders. Only a successful result also resets
 * mRetryCount.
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
import com.draratro.scalar.webapi.service.avcontent.v1_0.SetEditingContentCallback;

import java.util.Objects;

public final class SetEditingContent
implements Runnable
{
    public final IAvContentOperationCallback mCallback;
    public final AvContentOperation mOp;
    public final ConcreateSetEditingContentCallback mSetEditingContentCallback = new ConcreateSetEditingContentCallback();
    /**
     * Must not be null, because run reads its length right after the destroyed and callback
     * checks. At most 100 entries are accepted.
     */
    public final String[] mUris;

    public SetEditingContent(final IAvContentOperationCallback callback, final AvContentOperation op, final String[] uris) {
        this.mCallback = callback;
        this.mOp = op;
        this.mUris = uris;
    }

    @Override
    public final void run() {
        if (this.mOp.mDestroyed || !Assertions2.isNotNullThrow(this.mCallback)) {
            return;
        }
        // The size rule accepts 100 URIs and rejects 101 with IllegalRequest, the same error an
        // unsupported API produces.
        if (!Assertions2.isTrue(this.mOp.isSupported(EnumWebApi.setEditingContent)) || !Assertions2.isTrue(this.mUris.length <= 100)) {
            this.mCallback.executionFailed(EnumErrorCode.IllegalRequest);
            return;
        }
        // The lock keeps the file-queue checks and the in-progress flag consistent with other
        // operations locking the same shared object.
        synchronized (this.mOp) {
            // Queue behind pending file operations unless the back orders are being run
            if (!this.mOp.mIsRunningBackOrder) {
                // File requests are stored as plain Runnables appended in arrival order; unlike
                // the streaming queue, no entry is ever placed at the front.
                if (this.mOp.mFileOperations.size() > 0) {
                    this.mOp.mFileOperations.size();
                    ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
                    this.mOp.mFileOperations.add(this);
                    return;
                }
                // The queue is empty but another call is in flight, so this request waits at the
                // tail.
                if (this.mOp.mIsWebApiCalling) {
                    ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
                    this.mOp.mFileOperations.add(this);
                    return;
                }
            }
            // During remote shooting nothing is sent: success is reported straight away and the
            // back orders run.
            if (this.mOp.mWebApiEvent.getCameraStatus().isRemoteShootingStatus()) {
                new StringBuilder("mCameraStatus:").append(this.mOp.mWebApiEvent.getCameraStatus());
                ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
                this.mCallback.operationExecuted();
                this.mOp.runBackOrders();
                return;
            }
            this.mOp.mIsWebApiCalling = true;
            Arrays.toString(this.mUris);
            ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
            // Recorded as the last operation only when a request is really sent; both callback
            // paths clear it again.
            this.mOp.mLastOperation = this;
            final WebApiExecuter mExecuter = this.mOp.mExecuter;
            final String[] mUris = this.mUris;
            final ConcreateSetEditingContentCallback mSetEditingContentCallback = this.mSetEditingContentCallback;
            // Without a Web API client nothing is sent and neither callback method runs.
            if (Assertions2.isNotNull(mExecuter.mWebApiClient, "WEBAPI")) {
                ThreadUtil.runOnThreadPool(new Runnable() {
                    @Override
                    public final void run() {
                        try {
                            Objects.toString(mExecuter.mWebApiClient.get(EnumWebApiService.AV_CONTENT).setEditingContent(mUris, mSetEditingContentCallback));
                            ClassNameUtil.trimTag("WEBAPI");
                        }
                        catch (Exception ex) {
                            ClassNameUtil.trimTag("WEBAPI");
                            // An exception while sending becomes a failure with code 13, which
                            // still clears mLastOperation and runs the back orders.
                            mSetEditingContentCallback.handleStatus(13, "FATAL EXCEPTION");
                        }
                    }
                });
            }
        }
    }

    @Override
    public final String toString() {
        // For example, URIs a and b render as SetEditingContent([a, b]).
        return "SetEditingContent(" + Arrays.toString(this.mUris) + ")";
    }

    public class ConcreateSetEditingContentCallback
    implements SetEditingContentCallback
    {
        @Override
        public final void handleStatus(final int n, final String s) {
            // Late results after destruction are ignored, so mLastOperation keeps its value.
            if (SetEditingContent.this.mOp.mDestroyed) {
                return;
            }
            SetEditingContent.this.mCallback.executionFailed(EnumErrorCode.valueOf(n));
            SetEditingContent.this.mOp.mLastOperation = null;
            SetEditingContent.this.mOp.runBackOrders();
        }

        @Override
        public final void returnCb() {
            if (SetEditingContent.this.mOp.mDestroyed) {
                return;
            }
            ClassNameUtil.trimTag("WEBAPI");
            SetEditingContent.this.mCallback.operationExecuted();
            SetEditingContent.this.mOp.mLastOperation = null;
            // A success resets mRetryCount to zero, while a failure leaves the count as it was.
            SetEditingContent.this.mOp.mRetryCount = 0;
            SetEditingContent.this.mOp.runBackOrders();
        }
    }
}
