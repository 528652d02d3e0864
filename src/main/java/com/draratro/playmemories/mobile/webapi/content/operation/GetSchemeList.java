/*
 * Asks the camera for its list of content schemes over the AV content web API and returns the
 * scheme names as a String array through IAvContentOperationCallback. run takes the lock of the
 * shared AvContentOperation and then sends the request, reports an empty success, or appends
 * itself to mFileOperations. The request runs on the thread pool. The inner callback then maps the
 * answer, retries on IllegalState, or reports the error, and afterwards calls runBackOrders.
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
import com.draratro.scalar.webapi.service.avcontent.v1_0.GetSchemeListCallback;
import com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct.ContentScheme;

import java.util.Objects;

public final class GetSchemeList implements Runnable {
    public final IAvContentOperationCallback mCallback;
    /**
     * The same callback instance serves every run of this object, including a run that follows
     * queueing or a retry.
     */
    public final ConcreteGetSchemeListCallback mShemeListCallback = new ConcreteGetSchemeListCallback();
    public final AvContentOperation mOp;

    public GetSchemeList(IAvContentOperationCallback iAvContentOperationCallback, AvContentOperation avContentOperation) {
        this.mCallback = iAvContentOperationCallback;
        this.mOp = avContentOperation;
    }

    @Override
    public final void run() {
        if (this.mOp.mDestroyed || !Assertions2.isNotNullThrow(this.mCallback)) {
            return;
        }
        // An unsupported API fails with IllegalRequest before the queue is examined.
        if (!Assertions2.isTrue(this.mOp.isSupported(EnumWebApi.getSchemeList))) {
            this.mCallback.executionFailed(EnumErrorCode.IllegalRequest);
            return;
        }
        synchronized (this.mOp) {
            // Runs now only while back orders are replayed, or when mFileOperations is empty and
            // no call is in flight; otherwise the request is queued in the else branch.
            if (this.mOp.mIsRunningBackOrder || (this.mOp.mFileOperations.size() <= 0 && !this.mOp.mIsWebApiCalling)) {
                // In any remote-shooting status nothing is sent and operationExecuted() is called
                // with no argument, so the caller gets a success with no scheme names.
                if (this.mOp.mWebApiEvent.getCameraStatus().isRemoteShootingStatus()) {
                    StringBuilder stringBuilder = new StringBuilder("mCameraStatus:");
                    stringBuilder.append(this.mOp.mWebApiEvent.getCameraStatus());
                    ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
                    this.mCallback.operationExecuted();
                    this.mOp.runBackOrders();
                } else {
                    // The in-flight flag makes later requests queue; mLastOperation marks this
                    // request as the one whose answer is pending.
                    this.mOp.mIsWebApiCalling = true;
                    AdbLog.trace();
                    this.mOp.mLastOperation = this;
                    WebApiExecuter webApiExecuter = this.mOp.mExecuter;
                    ConcreteGetSchemeListCallback concreteGetSchemeListCallback = this.mShemeListCallback;
                    if (Assertions2.isNotNull(webApiExecuter.mWebApiClient, "WEBAPI")) {
                        // The call runs on the thread pool, so the answer arrives on another
                        // thread after the lock is released.
                        ThreadUtil.runOnThreadPool(new Runnable() {
                            @Override
                            public final void run() {
                                try {
                                    Objects.toString(webApiExecuter.mWebApiClient.get(EnumWebApiService.AV_CONTENT)
                                            .getSchemeList(concreteGetSchemeListCallback));
                                    ClassNameUtil.trimTag("WEBAPI");
                                } catch (Exception e) {
                                    ClassNameUtil.trimTag("WEBAPI");
                                    // An exception from the call is passed to handleStatus with
                                    // the fixed code 13 and takes the same path as a status from
                                    // the service.
                                    concreteGetSchemeListCallback.handleStatus(13, "FATAL EXCEPTION");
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
        return "GetSchemeList";
    }

    public class ConcreteGetSchemeListCallback implements GetSchemeListCallback {
        @Override
        public final void returnCb(ContentScheme[] contentSchemeArr) {
            if (GetSchemeList.this.mOp.mDestroyed) {
                return;
            }
            ClassNameUtil.trimTag("WEBAPI");
            String[] schemeNames = new String[contentSchemeArr.length];
            for (int i = 0; i < contentSchemeArr.length; i++) {
                schemeNames[i] = contentSchemeArr[i].scheme;
                ClassNameUtil.trimTag("WEBAPI");
            }
            GetSchemeList.this.mCallback.operationExecuted(schemeNames);
            GetSchemeList.this.mOp.mLastOperation = null;
            GetSchemeList.this.mOp.mRetryCount = 0;
            GetSchemeList.this.mOp.runBackOrders();
        }

        @Override
        public final void handleStatus(int i, String str) {
            if (GetSchemeList.this.mOp.mDestroyed) {
                return;
            }
            EnumErrorCode valueOf = EnumErrorCode.valueOf(i);
            // IllegalState triggers mOp.retry() while mRetryCount is 3 or less, so at 3 it retries
            // and at 4 it reports the error; this callback does not change the counter itself.
            if (valueOf == EnumErrorCode.IllegalState && GetSchemeList.this.mOp.mRetryCount <= 3) {
                valueOf.toString();
                ClassNameUtil.trimTag("WEBAPI");
                GetSchemeList.this.mOp.retry();
                return;
            }
            valueOf.toString();
            ClassNameUtil.trimTag("WEBAPI");
            // Any other error, or IllegalState past the limit, goes to the caller, and
            // mLastOperation is cleared so no answer is marked as pending.
            GetSchemeList.this.mCallback.executionFailed(valueOf);
            GetSchemeList.this.mOp.mLastOperation = null;
            GetSchemeList.this.mOp.runBackOrders();
        }
    }
}
