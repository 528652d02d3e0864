/*
 * Asks the camera for its content sources for a given string over the AV content web API and
 * returns the source names through IAvContentOperationCallback. run uses the same gate as the
 * other file operations, all under the lock of the shared AvContentOperation: it sends the request
 * now, reports an empty success, or appends itself to mFileOperations. The request runs on the
 * thread pool with mUrl as its argument. The inner callback maps the returned sources to names,
 * retries on IllegalState up to the limit, or reports the error, and calls runBackOrders on every
 * non-retry path.
 */
package com.draratro.playmemories.mobile.webapi.content.operation;

import com.gallenor.android.gms.internal.clearcut.ClassNameUtil;
import com.gallenor.android.gms.internal.vision.Assertions2;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.EnumWebApi;
import com.draratro.playmemories.mobile.webapi.WebApiExecuter;
import com.draratro.playmemories.mobile.webapi.manager.EnumWebApiService;
import com.draratro.scalar.webapi.service.avcontent.v1_0.GetSourceListCallback;
import com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct.ContentSource;

import java.util.Objects;

public final class GetSourceList implements Runnable {
    public final IAvContentOperationCallback mCallback;
    public final ConcreateGetSourceListCallback mGetSourceListCallback = new ConcreateGetSourceListCallback();
    public final AvContentOperation mOp;
    /**
     * Passed unchanged as the first argument of getSourceList and shown in toString.
     */
    public final String mUrl;

    public GetSourceList(IAvContentOperationCallback iAvContentOperationCallback, AvContentOperation avContentOperation, String str) {
        this.mCallback = iAvContentOperationCallback;
        this.mOp = avContentOperation;
        this.mUrl = str;
    }

    @Override
    public final void run() {
        if (this.mOp.mDestroyed || !Assertions2.isNotNullThrow(this.mCallback)) {
            return;
        }
        // An unsupported API fails with IllegalRequest before the lock is taken.
        if (!Assertions2.isTrue(this.mOp.isSupported(EnumWebApi.getSourceList))) {
            this.mCallback.executionFailed(EnumErrorCode.IllegalRequest);
            return;
        }
        synchronized (this.mOp) {
            // Runs now during back-order replay, or when mFileOperations is empty and no call is
            // in flight; otherwise the request is queued below so earlier requests keep their
            // order.
            if (this.mOp.mIsRunningBackOrder || (this.mOp.mFileOperations.size() <= 0 && !this.mOp.mIsWebApiCalling)) {
                // In any remote-shooting status no request is sent, and operationExecuted()
                // reports success with no source names.
                if (this.mOp.mWebApiEvent.getCameraStatus().isRemoteShootingStatus()) {
                    StringBuilder stringBuilder = new StringBuilder("mCameraStatus:");
                    stringBuilder.append(this.mOp.mWebApiEvent.getCameraStatus());
                    ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
                    this.mCallback.operationExecuted();
                    this.mOp.runBackOrders();
                } else {
                    // The in-flight flag queues later requests; mLastOperation records this
                    // request as the one whose answer is pending.
                    this.mOp.mIsWebApiCalling = true;
                    ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
                    this.mOp.mLastOperation = this;
                    WebApiExecuter webApiExecuter = this.mOp.mExecuter;
                    // Copied to a local so the thread-pool Runnable can capture it along with the
                    // executer and the callback.
                    String str = this.mUrl;
                    ConcreateGetSourceListCallback concreateGetSourceListCallback = this.mGetSourceListCallback;
                    if (Assertions2.isNotNull(webApiExecuter.mWebApiClient, "WEBAPI")) {
                        ThreadUtil.runOnThreadPool(new Runnable() {
                            @Override
                            public final void run() {
                                try {
                                    Objects.toString(webApiExecuter.mWebApiClient.get(EnumWebApiService.AV_CONTENT)
                                            .getSourceList(str, concreateGetSourceListCallback));
                                    ClassNameUtil.trimTag("WEBAPI");
                                    ClassNameUtil.trimTag("WEBAPI");
                                } catch (Exception e) {
                                    ClassNameUtil.trimTag("WEBAPI");
                                    // An exception from the call becomes handleStatus with the
                                    // fixed code 13, so it takes the ordinary failure path.
                                    concreateGetSourceListCallback.handleStatus(13, "FATAL EXCEPTION");
                                }
                            }
                        });
                    }
                }
            } else {
                this.mOp.mFileOperations.size();
                ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
                // Appended to the tail of mFileOperations for later execution.
                this.mOp.mFileOperations.add(this);
            }
        }
    }

    @Override
    public final String toString() {
        // With mUrl "x" this gives "GetSourceList(x)"; a null mUrl is appended by StringBuilder as
        // "null".
        StringBuilder stringBuilder = new StringBuilder("GetSourceList(");
        stringBuilder.append(this.mUrl);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }

    public class ConcreateGetSourceListCallback implements GetSourceListCallback {
        @Override
        public final void returnCb(ContentSource[] contentSourceArr) {
            if (GetSourceList.this.mOp.mDestroyed) {
                return;
            }
            ClassNameUtil.trimTag("WEBAPI");
            String[] sourceNames = new String[contentSourceArr.length];
            for (int i = 0; i < contentSourceArr.length; i++) {
                sourceNames[i] = contentSourceArr[i].source;
                ClassNameUtil.trimTag("WEBAPI");
            }
            GetSourceList.this.mCallback.operationExecuted(sourceNames);
            GetSourceList.this.mOp.mLastOperation = null;
            GetSourceList.this.mOp.mRetryCount = 0;
            // Only the success path resets mRetryCount, so a later IllegalState failure starts
            // again with the full retry allowance.
            GetSourceList.this.mOp.runBackOrders();
        }

        @Override
        public final void handleStatus(int i, String str) {
            if (GetSourceList.this.mOp.mDestroyed) {
                return;
            }
            EnumErrorCode valueOf = EnumErrorCode.valueOf(i);
            // IllegalState is retried through mOp.retry() while mRetryCount is at most 3; at 4 or
            // more the error is reported instead.
            if (valueOf == EnumErrorCode.IllegalState && GetSourceList.this.mOp.mRetryCount <= 3) {
                valueOf.toString();
                ClassNameUtil.trimTag("WEBAPI");
                GetSourceList.this.mOp.retry();
                return;
            }
            valueOf.toString();
            ClassNameUtil.trimTag("WEBAPI");
            // Other errors are reported to the caller, and mLastOperation is cleared before
            // runBackOrders.
            GetSourceList.this.mCallback.executionFailed(valueOf);
            GetSourceList.this.mOp.mLastOperation = null;
            GetSourceList.this.mOp.runBackOrders();
        }
    }
}
