/*
 * Switches the camera into an editing mode for given content types through the Web API, queued
 * with the other file operations. run checks the shared AvContentOperation for teardown and
 * support. Under that object's lock it either appends itself to mFileOperations, reports success
 * without a call during remote shooting, or records itself as mLastOperation and issues the
 * request on the thread pool. The inner callback reports to mCallback, clears mLastOperation and
 * calls runBackOrders. Success also forwards the response's contentChanged flag and resets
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
import com.draratro.scalar.webapi.service.avcontent.v1_0.StartEditingModeCallback;
import com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct.ContentChangedInfo;

import java.util.Objects;

public final class StartEditingMode
implements Runnable
{
    public final IAvContentOperationCallback mCallback;
    /**
     * Sent exactly as given and may be null; toString then prints StartEditingMode(null).
     */
    public final String[] mContentType;
    /**
     * Sent with the request but left out of toString, so two requests differing only in editing
     * type print alike.
     */
    public final String mEditingType;
    public final AvContentOperation mOp;
    public final ConcreateStartEditingModeCallback mStartEditingModeCallback = new ConcreateStartEditingModeCallback();

    /**
     * The constructor only stores its arguments; no checks happen until run.
     */
    public StartEditingMode(final IAvContentOperationCallback callback, final AvContentOperation op, final String mEditingType, final String[] mContentType) {
        this.mCallback = callback;
        this.mOp = op;
        this.mEditingType = mEditingType;
        this.mContentType = mContentType;
    }

    @Override
    public final void run() {
        // A destroyed shared operation or a failed callback check ends the run quietly.
        if (this.mOp.mDestroyed || !Assertions2.isNotNullThrow(this.mCallback)) {
            return;
        }
        // There is no size rule here; only API support is checked before queueing.
        if (!Assertions2.isTrue(this.mOp.isSupported(EnumWebApi.startEditingMode))) {
            this.mCallback.executionFailed(EnumErrorCode.IllegalRequest);
            return;
        }
        // The lock keeps the file-queue checks and the in-progress flag consistent with other
        // operations locking the same shared object.
        synchronized (this.mOp) {
            // Queue behind pending file operations unless the back orders are being run
            if (!this.mOp.mIsRunningBackOrder) {
                // Pending file work means this request is appended to the tail, keeping arrival
                // order with the other file operations.
                if (this.mOp.mFileOperations.size() > 0) {
                    this.mOp.mFileOperations.size();
                    ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
                    this.mOp.mFileOperations.add(this);
                    return;
                }
                // The queue is empty but a call is in flight, so the request waits until a
                // callback hands control back.
                if (this.mOp.mIsWebApiCalling) {
                    ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
                    this.mOp.mFileOperations.add(this);
                    return;
                }
            }
            // During remote shooting nothing is sent: success is reported through the no-argument
            // operationExecuted, so no contentChanged value is delivered.
            if (this.mOp.mWebApiEvent.getCameraStatus().isRemoteShootingStatus()) {
                new StringBuilder("mCameraStatus:").append(this.mOp.mWebApiEvent.getCameraStatus());
                ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
                this.mCallback.operationExecuted();
                this.mOp.runBackOrders();
                return;
            }
            // Set before the asynchronous call so that requests arriving meanwhile are queued
            // rather than sent in parallel.
            this.mOp.mIsWebApiCalling = true;
            String.valueOf(this.mEditingType);
            ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
            // Recorded only when a request is really sent; both callback paths clear it.
            this.mOp.mLastOperation = this;
            final WebApiExecuter mExecuter = this.mOp.mExecuter;
            final String mEditingType = this.mEditingType;
            final String[] mContentType = this.mContentType;
            final ConcreateStartEditingModeCallback mStartEditingModeCallback = this.mStartEditingModeCallback;
            // Without a Web API client nothing is sent and neither callback method runs.
            if (Assertions2.isNotNull(mExecuter.mWebApiClient, "WEBAPI")) {
                ThreadUtil.runOnThreadPool(new Runnable() {
                    @Override
                    public final void run() {
                        try {
                            Objects.toString(mExecuter.mWebApiClient.get(EnumWebApiService.AV_CONTENT).startEditingMode(mEditingType, mContentType, mStartEditingModeCallback));
                            ClassNameUtil.trimTag("WEBAPI");
                            ClassNameUtil.trimTag("WEBAPI");
                            final StringBuffer joined = new StringBuffer();
                            if (mContentType != null) {
                                for (int i = 0; i < mContentType.length; ++i) {
                                    if (joined.length() > 0) {
                                        joined.append(", ");
                                    }
                                    joined.append(mContentType[i]);
                                }
                            }
                            ClassNameUtil.trimTag("WEBAPI");
                        }
                        catch (Exception ex) {
                            ClassNameUtil.trimTag("WEBAPI");
                            // An exception while sending becomes a failure with code 13 and still
                            // clears mLastOperation and runs the back orders.
                            mStartEditingModeCallback.handleStatus(13, "FATAL EXCEPTION");
                        }
                    }
                });
            }
        }
    }

    @Override
    public final String toString() {
        return "StartEditingMode(" + Arrays.toString(this.mContentType) + ")";
    }

    public class ConcreateStartEditingModeCallback
    implements StartEditingModeCallback
    {
        @Override
        public final void handleStatus(final int n, final String s) {
            // Results after destruction are ignored entirely, leaving mLastOperation set.
            if (StartEditingMode.this.mOp.mDestroyed) {
                return;
            }
            StartEditingMode.this.mCallback.executionFailed(EnumErrorCode.valueOf(n));
            StartEditingMode.this.mOp.mLastOperation = null;
            StartEditingMode.this.mOp.runBackOrders();
        }

        @Override
        public final void returnCb(final ContentChangedInfo info) {
            if (StartEditingMode.this.mOp.mDestroyed) {
                return;
            }
            ClassNameUtil.trimTag("WEBAPI");
            final Boolean contentChanged = info.contentChanged;
            ClassNameUtil.trimTag("WEBAPI");
            // The response's contentChanged is a Boolean and is passed to mCallback as is, so a
            // null value reaches the receiver unchanged.
            StartEditingMode.this.mCallback.operationExecuted(info.contentChanged);
            StartEditingMode.this.mOp.mLastOperation = null;
            // Only a successful result resets mRetryCount to zero before queued work resumes.
            StartEditingMode.this.mOp.mRetryCount = 0;
            StartEditingMode.this.mOp.runBackOrders();
        }
    }
}
