/*
 * Requests the edited-content list through a shared AvContentOperation with no arguments beyond
 * the callback. run() does the same gatekeeping as the other content operations here: a support
 * check, then under the op's lock queueing, a direct reply during remote shooting, or marking the
 * op busy and calling getEditedContent on a pool thread. Its callback differs on errors: every
 * status, IllegalState included, goes straight to mCallback without a retry. Results become
 * ContentInformation entries built from each EditedContent.
 */
package com.draratro.playmemories.mobile.webapi.content.operation;

import com.gallenor.android.gms.internal.clearcut.ClassNameUtil;
import com.gallenor.android.gms.internal.vision.Assertions2;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.EnumWebApi;
import com.draratro.playmemories.mobile.webapi.WebApiExecuter;
import com.draratro.playmemories.mobile.webapi.content.operation.result.ContentInformation;
import com.draratro.playmemories.mobile.webapi.manager.EnumWebApiService;
import com.draratro.scalar.webapi.service.avcontent.v1_0.GetEditedContentCallback;
import com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct.EditedContent;

import java.util.Objects;

public final class GetEditedContent implements Runnable {
    public final IAvContentOperationCallback mCallback;
    /**
     * One callback per operation. It is the only object handed to getEditedContent.
     */
    public final ConcreateGetEditedContentCallback mGetEditedContentCallback = new ConcreateGetEditedContentCallback();
    public final AvContentOperation mOp;

    public GetEditedContent(final IAvContentOperationCallback callback, final AvContentOperation op) {
        this.mCallback = callback;
        this.mOp = op;
    }

    @Override
    public final void run() {
        // A destroyed op makes run() return without queueing or notifying mCallback.
        if (this.mOp.mDestroyed || !Assertions2.isNotNullThrow(this.mCallback)) {
            return;
        }

        // An unsupported API fails before locking, leaving the queue and busy flag untouched.
        if (!Assertions2.isTrue(this.mOp.isSupported(EnumWebApi.getEditedContent))) {
            this.mCallback.executionFailed(EnumErrorCode.IllegalRequest);
            return;
        }
        synchronized (this.mOp) {
            // Queue behind pending or running operations
            if (!this.mOp.mIsRunningBackOrder) {
                // When mIsRunningBackOrder is false, a non-empty queue puts this request at the
                // back of mFileOperations.
                if (0 < this.mOp.mFileOperations.size()) {
                    this.mOp.mFileOperations.size();
                    ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
                    this.mOp.mFileOperations.add(this);
                    return;
                }
                // An empty queue with a call in flight also queues this request. While
                // mIsRunningBackOrder is set, both checks are skipped.
                if (this.mOp.mIsWebApiCalling) {
                    ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
                    this.mOp.mFileOperations.add(this);
                    return;
                }
            }
            // While remote shooting, finish without calling the Web API
            if (this.mOp.mWebApiEvent.getCameraStatus().isRemoteShootingStatus()) {
                this.mOp.mWebApiEvent.getCameraStatus().toString();
                ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
                // During remote shooting mCallback gets the no-argument operationExecuted, and the
                // queue is run again without any Web API call.
                this.mCallback.operationExecuted();
                this.mOp.runBackOrders();
                return;
            }
            // The flag is marked busy under the lock before dispatch, so operations that arrive
            // meanwhile queue behind this one.
            this.mOp.mIsWebApiCalling = true;
            AdbLog.trace();
            // Cleared by the callback on failure or success.
            this.mOp.mLastOperation = this;
            final WebApiExecuter mExecuter = this.mOp.mExecuter;
            final ConcreateGetEditedContentCallback editedContentCallback = this.mGetEditedContentCallback;
            // The call is dispatched only when the executer holds a Web API client, and the pool
            // thread runs it outside the lock.
            if (Assertions2.isNotNull(mExecuter.mWebApiClient, "WEBAPI")) {
                ThreadUtil.runOnThreadPool(new Runnable() {
                    @Override
                    public final void run() {
                        try {
                            Objects.toString(mExecuter.mWebApiClient.get(EnumWebApiService.AV_CONTENT)
                                    .getEditedContent(editedContentCallback));
                            ClassNameUtil.trimTag("WEBAPI");
                        } catch (Exception e) {
                            ClassNameUtil.trimTag("WEBAPI");
                            // An exception becomes status 13. Since handleStatus here never
                            // retries, it ends as executionFailed unless the op is destroyed.
                            editedContentCallback.handleStatus(13, "FATAL EXCEPTION");
                        }
                    }
                });
            }
        }
    }

    @Override
    public final String toString() {
        return "GetEditedContent";
    }

    public class ConcreateGetEditedContentCallback implements GetEditedContentCallback {
        @Override
        public final void handleStatus(final int status, final String message) {
            if (GetEditedContent.this.mOp.mDestroyed) {
                return;
            }
            // Every status becomes executionFailed through EnumErrorCode.valueOf. There is no
            // IllegalState retry and mRetryCount is not touched.
            GetEditedContent.this.mCallback.executionFailed(EnumErrorCode.valueOf(status));
            final AvContentOperation mOp = GetEditedContent.this.mOp;
            mOp.mLastOperation = null;
            mOp.runBackOrders();
        }

        @Override
        public final void returnCb(final EditedContent[] contents) {
            if (GetEditedContent.this.mOp.mDestroyed) {
                return;
            }
            ClassNameUtil.trimTag("WEBAPI");
            // One slot per returned entry, so an empty reply gives mCallback an empty array.
            final ContentInformation[] informations = new ContentInformation[contents.length];
            for (int i = 0; i < contents.length; ++i) {
                final EditedContent editedContent = contents[i];
                // The slot is built from the EditedContent alone. The nested reads below check
                // each array for null first and do not change it.
                informations[i] = new ContentInformation(editedContent);
                ClassNameUtil.trimTag("WEBAPI");
                ClassNameUtil.trimTag("WEBAPI");
                if (editedContent.content != null) {
                    if (editedContent.content.original != null) {
                        for (int j = 0; j < editedContent.content.original.length; ++j) {
                            final String url = editedContent.content.original[j].url;
                            ClassNameUtil.trimTag("WEBAPI");
                            ClassNameUtil.trimTag("WEBAPI");
                            ClassNameUtil.trimTag("WEBAPI");
                        }
                    }
                    final String largeUrl = editedContent.content.largeUrl;
                    ClassNameUtil.trimTag("WEBAPI");
                    final String smallUrl = editedContent.content.smallUrl;
                    ClassNameUtil.trimTag("WEBAPI");
                    final String thumbnailUrl = editedContent.content.thumbnailUrl;
                    ClassNameUtil.trimTag("WEBAPI");
                }
                ClassNameUtil.trimTag("WEBAPI");
                ClassNameUtil.trimTag("WEBAPI");
                ClassNameUtil.trimTag("WEBAPI");
                ClassNameUtil.trimTag("WEBAPI");
                ClassNameUtil.trimTag("WEBAPI");
                if (editedContent.remotePlayType != null) {
                    for (int k = 0; k < editedContent.remotePlayType.length; ++k) {
                        final String playType = editedContent.remotePlayType[k];
                        ClassNameUtil.trimTag("WEBAPI");
                    }
                }
            }
            GetEditedContent.this.mCallback.operationExecuted(informations);
            final AvContentOperation mOp = GetEditedContent.this.mOp;
            mOp.mLastOperation = null;
            // Success resets the shared retry counter, even though this operation never retries,
            // so any count left on the op starts over.
            mOp.mRetryCount = 0;
            mOp.runBackOrders();
        }
    }
}
