/*
 * Sends one cancelCheckEditing request to the camera's AvContent web API service, following the
 * same queueing rules as the other operation classes that share an AvContentOperation. run sends
 * the request on the thread pool, waits in the shared file queue, answers success without a
 * request when the camera is in a remote-shooting status, or reports IllegalRequest when the API
 * is unsupported. The inner callback relays the camera's reply, clears the shared last-operation
 * slot and calls runBackOrders, which releases the in-flight flag and starts the next waiting
 * entry.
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
import com.draratro.scalar.webapi.service.avcontent.v1_0.CancelCheckEditingCallback;

import java.util.Objects;

/**
 * Being a Runnable lets an instance sit in the shared file queue and be placed back at its head by
 * retry through mLastOperation.
 */
public final class CancelCheckEditing implements Runnable {
    public final IAvContentOperationCallback mCallback;
    /**
     * One callback per instance, created with it; it is passed to the web API call and refers back
     * to this instance's caller callback and operation.
     */
    public final ConcreateCancelCheckEditingCallback mCancelCheckEditingCallback = new ConcreateCancelCheckEditingCallback();
    public final AvContentOperation mOp;

    public CancelCheckEditing(IAvContentOperationCallback callback, AvContentOperation op) {
        this.mCallback = callback;
        this.mOp = op;
    }

    @Override
    public final void run() {
        // Nothing happens once the operation is destroyed, not even a callback to the caller.
        if (this.mOp.mDestroyed || !Assertions2.isNotNullThrow(this.mCallback)) {
            return;
        }
        if (Assertions2.isTrue(this.mOp.isSupported(EnumWebApi.cancelCheckEditing))) {
            // The shared operation's monitor guards the queue and flags; a call coming from
            // runBackOrders already holds it and re-enters.
            synchronized (this.mOp) {
                // Set only during runBackOrders, so this instance was just taken from the queue
                // and must send now; appending it again would put it behind entries that were
                // queued after it.
                if (this.mOp.mIsRunningBackOrder) {
                    // The status is tested again because it may have changed after
                    // runFileOperations polled this entry; the caller is told it executed and
                    // draining moves on.
                    if (this.mOp.mWebApiEvent.getCameraStatus().isRemoteShootingStatus()) {
                        new StringBuilder("mCameraStatus:").append(this.mOp.mWebApiEvent.getCameraStatus());
                        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
                        this.mCallback.operationExecuted();
                        this.mOp.runBackOrders();
                        return;
                    }
                    // The in-flight flag makes later operations wait in the queue until a callback
                    // calls runBackOrders; storing this as mLastOperation lets retry replay it.
                    this.mOp.mIsWebApiCalling = true;
                    AdbLog.trace();
                    this.mOp.mLastOperation = this;
                    WebApiExecuter webApiExecuter = this.mOp.mExecuter;
                    ConcreateCancelCheckEditingCallback cancelCallback = this.mCancelCheckEditingCallback;
                    if (Assertions2.isNotNull(webApiExecuter.mWebApiClient, "WEBAPI")) {
                        // The request is sent on the thread pool, and the reply comes back through
                        // cancelCallback.
                        ThreadUtil.runOnThreadPool(new Runnable() {
                            @Override
                            public final void run() {
                                try {
                                    Objects.toString(webApiExecuter.mWebApiClient.get(EnumWebApiService.AV_CONTENT)
                                            .cancelCheckEditing(cancelCallback));
                                    ClassNameUtil.trimTag("WEBAPI");
                                } catch (Exception e) {
                                    ClassNameUtil.trimTag("WEBAPI");
                                    // Any exception is reported as a failure with a fixed status
                                    // code, so the caller still hears back and the queue keeps
                                    // moving.
                                    cancelCallback.handleStatus(13, "FATAL EXCEPTION");
                                }
                            }
                        });
                    }
                } else if (this.mOp.mFileOperations.size() > 0) {
                    this.mOp.mFileOperations.size();
                    ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
                    this.mOp.mFileOperations.add(this);
                } else if (this.mOp.mIsWebApiCalling) {
                    ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
                    this.mOp.mFileOperations.add(this);
                } else if (this.mOp.mWebApiEvent.getCameraStatus().isRemoteShootingStatus()) {
                    new StringBuilder().append("mCameraStatus:").append(this.mOp.mWebApiEvent.getCameraStatus());
                    ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
                    this.mCallback.operationExecuted();
                    this.mOp.runBackOrders();
                } else {
                    this.mOp.mIsWebApiCalling = true;
                    AdbLog.trace();
                    this.mOp.mLastOperation = this;
                    WebApiExecuter webApiExecuter = this.mOp.mExecuter;
                    ConcreateCancelCheckEditingCallback cancelCallback = this.mCancelCheckEditingCallback;
                    if (Assertions2.isNotNull(webApiExecuter.mWebApiClient, "WEBAPI")) {
                        ThreadUtil.runOnThreadPool(new Runnable() {
                            @Override
                            public final void run() {
                                try {
                                    Objects.toString(webApiExecuter.mWebApiClient.get(EnumWebApiService.AV_CONTENT)
                                            .cancelCheckEditing(cancelCallback));
                                    ClassNameUtil.trimTag("WEBAPI");
                                } catch (Exception e) {
                                    ClassNameUtil.trimTag("WEBAPI");
                                    cancelCallback.handleStatus(13, "FATAL EXCEPTION");
                                }
                            }
                        });
                    }
                }
            }
            return;
        }
        // Unsupported API: immediate failure, queue untouched.
        this.mCallback.executionFailed(EnumErrorCode.IllegalRequest);
    }

    @Override
    public final String toString() {
        return "CancelCheckEditing";
    }

    /**
     * Callbacks from the web API client; once the operation is destroyed, neither outcome reaches
     * the caller or the queue.
     */
    public class ConcreateCancelCheckEditingCallback implements CancelCheckEditingCallback {
        public ConcreateCancelCheckEditingCallback() {
        }

        @Override
        public final void handleStatus(int i, String reason) {
            if (!CancelCheckEditing.this.mOp.mDestroyed) {
                // Maps the numeric status through EnumErrorCode.valueOf; mRetryCount is not reset
                // on failure.
                CancelCheckEditing.this.mCallback.executionFailed(EnumErrorCode.valueOf(i));
                CancelCheckEditing.this.mOp.mLastOperation = null;
                CancelCheckEditing.this.mOp.runBackOrders();
            }
        }

        @Override
        public final void returnCb() {
            if (!CancelCheckEditing.this.mOp.mDestroyed) {
                ClassNameUtil.trimTag("WEBAPI");
                CancelCheckEditing.this.mCallback.operationExecuted();
                CancelCheckEditing.this.mOp.mLastOperation = null;
                // Success resets the shared retry counter.
                CancelCheckEditing.this.mOp.mRetryCount = 0;
                // Ends the in-flight state and starts the next waiting entry, if any.
                CancelCheckEditing.this.mOp.runBackOrders();
            }
        }
    }
}
