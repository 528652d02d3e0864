/*
 * Requests the camera's editing information over the AV content web API and hands it to an
 * IAvContentOperationCallback. run takes the lock of the shared AvContentOperation and then does
 * one of three things: it sends the request now, fails at once, or appends itself to
 * mFileOperations. A request that is sent goes out on the thread pool, and the answer comes back
 * through the inner callback. That callback turns each EditingInfo into an EditingInformation,
 * reports success or failure, clears mLastOperation and calls runBackOrders. The flags mDestroyed,
 * mIsWebApiCalling and mIsRunningBackOrder live on the shared AvContentOperation and are read and
 * set by the other operations as well.
 */
package com.draratro.playmemories.mobile.webapi.content.operation;

import com.gallenor.android.gms.internal.clearcut.ClassNameUtil;
import com.gallenor.android.gms.internal.vision.Assertions2;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.EnumWebApi;
import com.draratro.playmemories.mobile.webapi.WebApiExecuter;
import com.draratro.playmemories.mobile.webapi.camera.event.param.EnumCameraStatus;
import com.draratro.playmemories.mobile.webapi.content.operation.result.EditingInformation;
import com.draratro.playmemories.mobile.webapi.manager.EnumWebApiService;
import com.draratro.scalar.webapi.service.avcontent.v1_0.GetEditingInfoCallback;
import com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct.AvailableContentTypes;
import com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct.EditingData;
import com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct.EditingInfo;

import java.util.Arrays;
import java.util.Objects;

public final class GetEditingInfo implements Runnable {
    /**
     * Receives the result or the error; run does nothing unless the non-null check on it passes.
     */
    public final IAvContentOperationCallback mCallback;
    /**
     * One callback instance per request object, so a request that is queued and run later still
     * answers through the same callback.
     */
    public final ConcreateGetEditingInfoCallback mGetEditingInfoCallback = new ConcreateGetEditingInfoCallback();
    public final AvContentOperation mOp;

    public GetEditingInfo(IAvContentOperationCallback iAvContentOperationCallback, AvContentOperation avContentOperation) {
        this.mCallback = iAvContentOperationCallback;
        this.mOp = avContentOperation;
    }

    @Override
    public final void run() {
        // A destroyed operation drops the request without calling the callback.
        if (this.mOp.mDestroyed || !Assertions2.isNotNullThrow(this.mCallback)) {
            return;
        }
        // An unsupported API fails at once with IllegalRequest, without taking the lock or
        // touching the queue.
        if (!Assertions2.isTrue(this.mOp.isSupported(EnumWebApi.getEditingInfo))) {
            this.mCallback.executionFailed(EnumErrorCode.IllegalRequest);
            return;
        }
        // Locking mOp makes the queue and flag checks atomic with the changes that follow,
        // relative to other operations that share the same object.
        synchronized (this.mOp) {
            // Runs now when back orders are being replayed, or when nothing is queued and no call
            // is in flight; for example, with one file operation already waiting, this request
            // goes to the queue instead, which keeps arrival order.
            if (this.mOp.mIsRunningBackOrder || (this.mOp.mFileOperations.size() <= 0 && !this.mOp.mIsWebApiCalling)) {
                // In a remote-shooting status other than NotReady this request fails with
                // CameraNotReady, whereas the list requests report a plain success in that case.
                if (this.mOp.mWebApiEvent.getCameraStatus().isRemoteShootingStatus() && this.mOp.mWebApiEvent.getCameraStatus() != EnumCameraStatus.NotReady) {
                    StringBuilder stringBuilder = new StringBuilder("mCameraStatus:");
                    stringBuilder.append(this.mOp.mWebApiEvent.getCameraStatus());
                    ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
                    this.mCallback.executionFailed(EnumErrorCode.CameraNotReady);
                    // runBackOrders is called on this failure path too, as on every other path
                    // that finishes a request.
                    this.mOp.runBackOrders();
                } else {
                    // The in-flight flag is set before dispatch so that requests arriving in the
                    // meantime fail the test above and are queued.
                    this.mOp.mIsWebApiCalling = true;
                    AdbLog.trace();
                    // Records this request as the one whose answer is pending; both callback
                    // methods reset it to null.
                    this.mOp.mLastOperation = this;
                    WebApiExecuter webApiExecuter = this.mOp.mExecuter;
                    ConcreateGetEditingInfoCallback concreateGetEditingInfoCallback = this.mGetEditingInfoCallback;
                    // With a null web API client no request is dispatched and neither callback
                    // method runs.
                    if (Assertions2.isNotNull(webApiExecuter.mWebApiClient, "WEBAPI")) {
                        // The call runs on the thread pool, so run returns and releases the lock,
                        // and the answer arrives later on another thread.
                        ThreadUtil.runOnThreadPool(new Runnable() {
                            @Override
                            public final void run() {
                                try {
                                    Objects.toString(webApiExecuter.mWebApiClient.get(EnumWebApiService.AV_CONTENT)
                                            .getEditingInfo(concreateGetEditingInfoCallback));
                                    ClassNameUtil.trimTag("WEBAPI");
                                } catch (Exception e) {
                                    ClassNameUtil.trimTag("WEBAPI");
                                    // An exception from the call is passed to handleStatus with
                                    // the fixed code 13, so it takes the same failure path as a
                                    // status reported by the service.
                                    concreateGetEditingInfoCallback.handleStatus(13, "FATAL EXCEPTION");
                                }
                            }
                        });
                    }
                }
            } else {
                this.mOp.mFileOperations.size();
                ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
                // Appended to the end of mFileOperations for later execution.
                this.mOp.mFileOperations.add(this);
            }
        }
    }

    @Override
    public final String toString() {
        return "GetEditingInfo";
    }

    /**
     * Receives the answer to one getEditingInfo call; both methods return at once if the operation
     * has been destroyed.
     */
    public class ConcreateGetEditingInfoCallback implements GetEditingInfoCallback {
        @Override
        public final void handleStatus(int i, String str) {
            if (GetEditingInfo.this.mOp.mDestroyed) {
                return;
            }
            // The status is mapped with EnumErrorCode.valueOf and passed on as is; this request is
            // never retried, and mRetryCount is left unchanged.
            GetEditingInfo.this.mCallback.executionFailed(EnumErrorCode.valueOf(i));
            GetEditingInfo.this.mOp.mLastOperation = null;
            GetEditingInfo.this.mOp.runBackOrders();
        }

        @Override
        public final void returnCb(EditingData editingData) {
            if (GetEditingInfo.this.mOp.mDestroyed) {
                return;
            }
            ClassNameUtil.trimTag("WEBAPI");
            // A missing editingInfo array is reported as IllegalResponse; an empty array still
            // yields an empty result array.
            if (Assertions2.isNotNull(editingData.editingInfo)) {
                for (EditingInfo editingInfo : editingData.editingInfo) {
                    String editingType = editingInfo.editingType;
                    ClassNameUtil.trimTag("WEBAPI");
                    ClassNameUtil.trimTag("WEBAPI");
                    // Entries without content types, and content types without a type list, are
                    // skipped only in this walk; every entry still becomes an EditingInformation
                    // below.
                    if (editingInfo.availableContentTypes == null) {
                        Arrays.toString(editingInfo.availableContentTypes);
                        ClassNameUtil.trimTag("WEBAPI");
                        ClassNameUtil.trimTag("WEBAPI");
                        continue;
                    }
                    for (AvailableContentTypes availableContentTypes : editingInfo.availableContentTypes) {
                        String title = availableContentTypes.title;
                        ClassNameUtil.trimTag("WEBAPI");
                        if (availableContentTypes.type == null) {
                            ClassNameUtil.trimTag("WEBAPI");
                            continue;
                        }
                        for (String type : availableContentTypes.type) {
                            ClassNameUtil.trimTag("WEBAPI");
                        }
                    }
                }
                // Builds one EditingInformation per EditingInfo, in the same order; for example,
                // three entries give an array of length 3.
                EditingInformation[] informations = new EditingInformation[editingData.editingInfo.length];
                for (int i = 0; i < editingData.editingInfo.length; i++) {
                    informations[i] = new EditingInformation(editingData.editingInfo[i]);
                }
                GetEditingInfo.this.mCallback.operationExecuted(informations);
            } else {
                GetEditingInfo.this.mCallback.executionFailed(EnumErrorCode.IllegalResponse);
            }
            GetEditingInfo.this.mOp.mLastOperation = null;
            // Only the success path resets the retry counter.
            GetEditingInfo.this.mOp.mRetryCount = 0;
            GetEditingInfo.this.mOp.runBackOrders();
        }
    }
}
