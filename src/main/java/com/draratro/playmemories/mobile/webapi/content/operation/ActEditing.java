/*
 * Sends one actEditing request to the camera's AvContent web API service while keeping the
 * one-request-at-a-time order that AvContentOperation enforces. run does one of four things: it
 * sends the request on the thread pool, appends itself to the shared file-operation queue, reports
 * success without a request when the camera is in a remote-shooting status, or fails with
 * IllegalRequest when the API is unsupported. The inner callback passes the camera's reply to the
 * caller, clears the shared last-operation slot and calls runBackOrders. runBackOrders releases
 * the busy flag and starts the next queued entry.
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
import com.draratro.scalar.webapi.service.avcontent.v1_0.ActEditingCallback;

import java.util.Objects;

/**
 * Instances are Runnables so they can wait in AvContentOperation's file queue and be put back at
 * its head by retry, which re-queues whatever mLastOperation holds.
 */
public final class ActEditing implements Runnable {
    public final IAvContentOperationCallback mCallback;
    /**
     * One callback object per instance; it is handed to the web API call and reaches back to this
     * instance's caller callback and shared operation.
     */
    public final ConcreateActEditingCallback mActEditingCallback = new ConcreateActEditingCallback();
    public final AvContentOperation mOp;

    public ActEditing(IAvContentOperationCallback callback, AvContentOperation op) {
        this.mCallback = callback;
        this.mOp = op;
    }

    @Override
    public final void run() {
        // A destroyed operation ignores new work, and the caller gets no callback in that case.
        if (this.mOp.mDestroyed || !Assertions2.isNotNullThrow(this.mCallback)) {
            return;
        }
        if (Assertions2.isTrue(this.mOp.isSupported(EnumWebApi.actEditing))) {
            // All queue and flag checks happen under the shared operation's monitor; when run is
            // called from runBackOrders that monitor is already held, and Java's reentrant locking
            // lets this block enter.
            synchronized (this.mOp) {
                // mIsRunningBackOrder is true only while runBackOrders is draining, so this
                // instance was just polled from the queue; it must run now rather than append
                // itself again behind the remaining entries.
                if (this.mOp.mIsRunningBackOrder) {
                    // Checked again because the status may have changed since runFileOperations
                    // polled this entry; no request is sent, the caller is told it executed, and
                    // the next queued entry is started.
                    if (this.mOp.mWebApiEvent.getCameraStatus().isRemoteShootingStatus()) {
                        new StringBuilder("mCameraStatus:").append(this.mOp.mWebApiEvent.getCameraStatus());
                        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
                        this.mCallback.operationExecuted();
                        this.mOp.runBackOrders();
                        return;
                    }
                    // Setting the in-flight flag before submitting makes later operations queue
                    // until a callback calls runBackOrders, which resets it; mLastOperation lets
                    // retry put this instance back at the queue head.
                    this.mOp.mIsWebApiCalling = true;
                    AdbLog.trace();
                    this.mOp.mLastOperation = this;
                    WebApiExecuter webApiExecuter = this.mOp.mExecuter;
                    ConcreateActEditingCallback editingCallback = this.mActEditingCallback;
                    // The request itself runs on the thread pool, and its outcome arrives through
                    // editingCallback rather than on this thread.
                    if (Assertions2.isNotNull(webApiExecuter.mWebApiClient, "WEBAPI")) {
                        ThreadUtil.runOnThreadPool(new Runnable() {
                            @Override
                            public final void run() {
                                try {
                                    Objects.toString(webApiExecuter.mWebApiClient.get(EnumWebApiService.AV_CONTENT)
                                            .actEditing(editingCallback));
                                    ClassNameUtil.trimTag("WEBAPI");
                                } catch (Exception e) {
                                    ClassNameUtil.trimTag("WEBAPI");
                                    // A thrown exception becomes a failure callback with a fixed
                                    // status code, so the caller is still answered and the queue
                                    // still advances.
                                    editingCallback.handleStatus(13, "FATAL EXCEPTION");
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
                    ConcreateActEditingCallback editingCallback = this.mActEditingCallback;
                    if (Assertions2.isNotNull(webApiExecuter.mWebApiClient, "WEBAPI")) {
                        ThreadUtil.runOnThreadPool(new Runnable() {
                            @Override
                            public final void run() {
                                try {
                                    Objects.toString(webApiExecuter.mWebApiClient.get(EnumWebApiService.AV_CONTENT)
                                            .actEditing(editingCallback));
                                    ClassNameUtil.trimTag("WEBAPI");
                                } catch (Exception e) {
                                    ClassNameUtil.trimTag("WEBAPI");
                                    editingCallback.handleStatus(13, "FATAL EXCEPTION");
                                }
                            }
                        });
                    }
                }
            }
            return;
        }
        // Unsupported API: the caller fails at once and the queue is not touched.
        this.mCallback.executionFailed(EnumErrorCode.IllegalRequest);
    }

    @Override
    public final String toString() {
        return "ActEditing";
    }

    /**
     * Receives the camera's reply on the web API client's thread; both outcomes are dropped once
     * the operation is destroyed.
     */
    public class ConcreateActEditingCallback implements ActEditingCallback {
        public ConcreateActEditingCallback() {
        }

        @Override
        public final void handleStatus(int i, String reason) {
            if (!ActEditing.this.mOp.mDestroyed) {
                // The numeric status is mapped through EnumErrorCode.valueOf before reporting;
                // unlike returnCb, this leaves mRetryCount unchanged.
                ActEditing.this.mCallback.executionFailed(EnumErrorCode.valueOf(i));
                ActEditing.this.mOp.mLastOperation = null;
                ActEditing.this.mOp.runBackOrders();
            }
        }

        @Override
        public final void returnCb() {
            if (!ActEditing.this.mOp.mDestroyed) {
                ClassNameUtil.trimTag("WEBAPI");
                ActEditing.this.mCallback.operationExecuted();
                ActEditing.this.mOp.mLastOperation = null;
                // A success resets the shared counter that retry increments.
                ActEditing.this.mOp.mRetryCount = 0;
                // Releases mIsWebApiCalling and starts the next queued entry, if any.
                ActEditing.this.mOp.runBackOrders();
            }
        }
    }
}
