/*
 * Fetches one page of content entries as a Runnable queued on a shared AvContentOperation. run()
 * checks support and a page size of at most 24. Under the op's lock it then queues itself, replies
 * at once during remote shooting, or marks the op busy and starts getContentList on a pool thread
 * with the start index, count and type names. The inner callback turns each returned Content into
 * a ContentInformation for mCallback, or reports or retries errors. Either way it then calls
 * runBackOrders.
 */
package com.draratro.playmemories.mobile.webapi.content.operation;

import com.gallenor.android.gms.internal.clearcut.ClassNameUtil;
import com.gallenor.android.gms.internal.vision.Assertions2;
import java.util.Arrays;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.EnumWebApi;
import com.draratro.playmemories.mobile.webapi.PMMInterfacesClientFacade;
import com.draratro.playmemories.mobile.webapi.WebApiExecuter;
import com.draratro.playmemories.mobile.webapi.content.operation.param.EnumContentKind;
import com.draratro.playmemories.mobile.webapi.content.operation.result.ContentInformation;
import com.draratro.playmemories.mobile.webapi.manager.EnumWebApiService;
import com.draratro.scalar.webapi.service.avcontent.v1_3.GetContentListCallback;
import com.draratro.scalar.webapi.service.avcontent.v1_3.common.struct.Content;

import java.util.Objects;

public final class GetContentList implements Runnable {
    public final IAvContentOperationCallback mCallback;
    public final int mCnt;
    /**
     * A single callback bound to this operation. It reaches mOp and mCallback through the outer
     * instance.
     */
    public final ConcreateGetContentListCallabck mGetContentListCallback = new ConcreateGetContentListCallabck();
    public final AvContentOperation mOp;
    public final int mStIdx;
    public final EnumContentKind[] mTypes;
    public final String mUri;

    public GetContentList(final IAvContentOperationCallback callback, final AvContentOperation op, final String uri, final int stIdx, final int cnt, final EnumContentKind[] types) {
        this.mCallback = callback;
        this.mOp = op;
        this.mUri = uri;
        this.mStIdx = stIdx;
        this.mCnt = cnt;
        this.mTypes = types;
    }

    @Override
    public final void run() {
        if (this.mOp.mDestroyed || !Assertions2.isNotNullThrow(this.mCallback)) {
            return;
        }

        // The page size is checked before locking: mCnt 24 passes, while 25 fails with
        // IllegalRequest and nothing is queued.
        if (!Assertions2.isTrue(this.mOp.isSupported(EnumWebApi.getContentList)) || !Assertions2.isTrue(this.mCnt <= 24)) {
            this.mCallback.executionFailed(EnumErrorCode.IllegalRequest);
            return;
        }
        synchronized (this.mOp) {
            // Queue behind pending or running operations
            if (!this.mOp.mIsRunningBackOrder && 0 < this.mOp.mFileOperations.size()) {
                // Only this waiting-queue check depends on mIsRunningBackOrder. The busy check
                // below applies in every case, so a request run from the queue still waits while a
                // call is in flight.
                this.mOp.mFileOperations.size();
                ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
                this.mOp.mFileOperations.add(this);
                return;
            }
            // A call in flight sends this request to mFileOperations, whether or not the queue is
            // being replayed.
            if (this.mOp.mIsWebApiCalling) {
                ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
                this.mOp.mFileOperations.add(this);
                return;
            }
            // While remote shooting, finish without calling the Web API
            if (this.mOp.mWebApiEvent.getCameraStatus().isRemoteShootingStatus()) {
                this.mOp.mWebApiEvent.getCameraStatus().toString();
                ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
                // During remote shooting no list is fetched. mCallback gets the no-argument
                // operationExecuted rather than an empty array, and runBackOrders is called at
                // once.
                this.mCallback.operationExecuted();
                this.mOp.runBackOrders();
                return;
            }
            // The flag is set before dispatch, so later operations queue behind this one until the
            // reply arrives.
            this.mOp.mIsWebApiCalling = true;
            Arrays.toString(this.mTypes);
            ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
            // Stays set through a retry. It is cleared only on final failure or on success.
            this.mOp.mLastOperation = this;
            final WebApiExecuter mExecuter = this.mOp.mExecuter;
            final String mUri = this.mUri;
            // Index and count are copied to final locals that the pool task captures.
            final int mStIdx = this.mStIdx;
            final int mCnt = this.mCnt;
            String[] typeNames;
            // Kinds are turned into their toString names. A null array is sent as null.
            if (this.mTypes == null) {
                typeNames = null;
            }
            else {
                typeNames = new String[this.mTypes.length];
                for (int i = 0; i < this.mTypes.length; ++i) {
                    typeNames[i] = this.mTypes[i].toString();
                }
            }
            final ConcreateGetContentListCallabck listCallback = this.mGetContentListCallback;
            if (Assertions2.isNotNull(mExecuter.mWebApiClient, "WEBAPI")) {
                ThreadUtil.runOnThreadPool(new Runnable() {
                    @Override
                    public final void run() {
                        try {
                            final PMMInterfacesClientFacade facade = mExecuter.mWebApiClient.get(EnumWebApiService.AV_CONTENT);
                            Objects.toString(facade.getContentList(mUri, mStIdx, mCnt, typeNames, "", "date",
                                    "descending", listCallback));
                            ClassNameUtil.trimTag("WEBAPI");
                            ClassNameUtil.trimTag("WEBAPI");
                            ClassNameUtil.trimTag("WEBAPI");
                            ClassNameUtil.trimTag("WEBAPI");
                            ClassNameUtil.trimTag("WEBAPI");
                            ClassNameUtil.trimTag("WEBAPI");
                            ClassNameUtil.trimTag("WEBAPI");
                            // Joins the names with ", ", so two kinds A and B give "A, B".
                            final StringBuffer sb = new StringBuffer();
                            if (typeNames != null) {
                                for (int i = 0; i < typeNames.length; ++i) {
                                    if (0 < sb.length()) {
                                        sb.append(", ");
                                    }
                                    sb.append(typeNames[i]);
                                }
                            }
                            ClassNameUtil.trimTag("WEBAPI");
                        } catch (Exception e) {
                            ClassNameUtil.trimTag("WEBAPI");
                            // A thrown exception becomes status 13 and takes the same handleStatus
                            // path as a camera error, including a retry if it maps to
                            // IllegalState.
                            listCallback.handleStatus(13, "FATAL EXCEPTION");
                        }
                    }
                });
            }
        }
    }

    @Override
    public final String toString() {
        return "GetContentList" + "(" + this.mUri + ", " + this.mStIdx + ", " + this.mCnt + ", " + Arrays.toString(this.mTypes) + ")";
    }

    public class ConcreateGetContentListCallabck implements GetContentListCallback {

        @Override
        public final void handleStatus(final int status, final String message) {
            if (GetContentList.this.mOp.mDestroyed) {
                return;
            }
            final EnumErrorCode value = EnumErrorCode.valueOf(status);
            // IllegalState is retried while mRetryCount is 0, 1, 2 or 3. At 4 and above, or for
            // any other code, the error goes to executionFailed.
            if (value == EnumErrorCode.IllegalState && GetContentList.this.mOp.mRetryCount <= 3) {
                value.toString();
                ClassNameUtil.trimTag("WEBAPI");
                GetContentList.this.mOp.retry();
                return;
            }
            value.toString();
            ClassNameUtil.trimTag("WEBAPI");
            GetContentList.this.mCallback.executionFailed(value);
            final AvContentOperation mOp = GetContentList.this.mOp;
            // Clears mLastOperation but leaves mRetryCount as it is before the queue is run again.
            mOp.mLastOperation = null;
            mOp.runBackOrders();
        }

        @Override
        public final void returnCb(final Content[] contents) {
            if (GetContentList.this.mOp.mDestroyed) {
                return;
            }
            ClassNameUtil.trimTag("WEBAPI");
            // The array has exactly contents.length slots, so an empty reply hands mCallback an
            // empty array.
            final ContentInformation[] informations = new ContentInformation[contents.length];
            for (int i = 0; i < contents.length; ++i) {
                final Content content = contents[i];
                // Each slot is built from its Content by the constructor alone. The reads that
                // follow only look at nested fields and do not change the slot.
                informations[i] = new ContentInformation(content);
                ClassNameUtil.trimTag("WEBAPI");
                ClassNameUtil.trimTag("WEBAPI");
                // content.content and its original array may each be null, so each is checked
                // before its URLs are read.
                if (content.content != null) {
                    if (content.content.original != null) {
                        for (int j = 0; j < content.content.original.length; ++j) {
                            final String url = content.content.original[j].url;
                            ClassNameUtil.trimTag("WEBAPI");
                            ClassNameUtil.trimTag("WEBAPI");
                            ClassNameUtil.trimTag("WEBAPI");
                        }
                    }
                    final String largeUrl = content.content.largeUrl;
                    ClassNameUtil.trimTag("WEBAPI");
                    final String smallUrl = content.content.smallUrl;
                    ClassNameUtil.trimTag("WEBAPI");
                    final String thumbnailUrl = content.content.thumbnailUrl;
                    ClassNameUtil.trimTag("WEBAPI");
                }
                ClassNameUtil.trimTag("WEBAPI");
                ClassNameUtil.trimTag("WEBAPI");
                ClassNameUtil.trimTag("WEBAPI");
                ClassNameUtil.trimTag("WEBAPI");
                ClassNameUtil.trimTag("WEBAPI");
                // remotePlayType is checked on its own, so a Content without play types is still
                // handled.
                if (content.remotePlayType != null) {
                    for (int k = 0; k < content.remotePlayType.length; ++k) {
                        final String playType = content.remotePlayType[k];
                        ClassNameUtil.trimTag("WEBAPI");
                    }
                }
            }
            // Entries keep the order of the reply. Afterwards the op is freed, mRetryCount reset
            // to 0 and runBackOrders called.
            GetContentList.this.mCallback.operationExecuted(informations);
            final AvContentOperation mOp = GetContentList.this.mOp;
            mOp.mLastOperation = null;
            mOp.mRetryCount = 0;
            mOp.runBackOrders();
        }
    }
}
