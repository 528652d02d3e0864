/*
 * Runs one content-count request as a Runnable queued on a shared AvContentOperation. run()
 * rejects unsupported requests first. Under the op's lock it then does one of three things: it
 * appends itself to mFileOperations, replies at once while the camera is remote shooting, or marks
 * the op busy and hands getContentCount to a pool thread. The inner callback reports the count or
 * the error to mCallback, retries IllegalState through the op and then calls runBackOrders. A
 * destroyed op silences both run() and the callback.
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
import com.draratro.playmemories.mobile.webapi.manager.EnumWebApiService;
import com.draratro.scalar.webapi.service.avcontent.v1_2.GetContentCountCallback;
import com.draratro.scalar.webapi.service.avcontent.v1_2.common.struct.ContentCount;

import java.util.Objects;

public final class GetContentCount implements Runnable {
    public final IAvContentOperationCallback mCallback;
    public final AvContentOperation mOp;
    public final EnumContentKind[] mTypes;
    public final String mUri;
    /**
     * Created once with the operation and passed to every Web API call this object starts, so
     * replies come back bound to this instance's mOp and mCallback.
     */
    public final ConcreateGetCountentCountCallback mGetContentCountCallback = new ConcreateGetCountentCountCallback();

    public GetContentCount(final IAvContentOperationCallback callback, final AvContentOperation op, final String uri, final EnumContentKind[] types) {
        this.mCallback = callback;
        this.mOp = op;
        this.mUri = uri;
        this.mTypes = types;
    }

    @Override
    public final void run() {
        // On a destroyed op nothing is queued and mCallback is not told. The same happens when the
        // callback check fails.
        if (this.mOp.mDestroyed || !Assertions2.isNotNullThrow(this.mCallback)) {
            return;
        }

        // An unsupported API fails before the lock is taken, so neither the queue nor the busy
        // flag is touched.
        if (!Assertions2.isTrue(this.mOp.isSupported(EnumWebApi.getContentCount))) {
            this.mCallback.executionFailed(EnumErrorCode.IllegalRequest);
            return;
        }
        // All three operation types lock the same op object, so the queue check, the busy flag and
        // the enqueue act as one step against the other operations.
        synchronized (this.mOp) {
            // Queue behind pending or running operations
            if (!this.mOp.mIsRunningBackOrder) {
                // When mIsRunningBackOrder is set, both queue checks are skipped and this run goes
                // ahead even if mFileOperations has entries. Otherwise any waiting entry sends
                // this one to the back of the list, which keeps arrival order.
                if (0 < this.mOp.mFileOperations.size()) {
                    this.mOp.mFileOperations.size();
                    ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
                    this.mOp.mFileOperations.add(this);
                    return;
                }
                // With an empty queue but a call still in flight, this operation also waits in
                // mFileOperations.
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
                // During remote shooting the reply is the no-argument operationExecuted, and the
                // queue is kicked again. mIsWebApiCalling and mLastOperation are left untouched.
                this.mCallback.operationExecuted();
                this.mOp.runBackOrders();
                return;
            }
            // The flag is set under the lock before dispatch, so an operation that arrives while
            // the pool task runs sees it and queues itself.
            this.mOp.mIsWebApiCalling = true;
            Arrays.toString(this.mTypes);
            ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
            // Set here and cleared by the callback only on final failure or success. The retry
            // path leaves it set.
            this.mOp.mLastOperation = this;
            final WebApiExecuter mExecuter = this.mOp.mExecuter;
            final String mUri = this.mUri;
            String[] typeNames;
            // Each kind becomes its toString name. A null array stays null and an empty array
            // gives an empty one.
            if (this.mTypes == null) {
                typeNames = null;
            }
            else {
                typeNames = new String[this.mTypes.length];
                for (int i = 0; i < this.mTypes.length; ++i) {
                    typeNames[i] = this.mTypes[i].toString();
                }
            }
            final ConcreateGetCountentCountCallback countCallback = this.mGetContentCountCallback;
            // The request is sent only when the executer holds a Web API client. The pool thread
            // then runs it outside this lock.
            if (Assertions2.isNotNull(mExecuter.mWebApiClient, "WEBAPI")) {
                ThreadUtil.runOnThreadPool(new Runnable() {
                    @Override
                    public final void run() {
                        try {
                            final PMMInterfacesClientFacade facade = mExecuter.mWebApiClient.get(EnumWebApiService.AV_CONTENT);
                            Objects.toString(facade.getContentCount(mUri, typeNames, "", "date", countCallback));
                            ClassNameUtil.trimTag("WEBAPI");
                            ClassNameUtil.trimTag("WEBAPI");
                            // Joins the names with ", ", so kinds A and B give "A, B". A null
                            // typeNames leaves the buffer empty.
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
                            ClassNameUtil.trimTag("WEBAPI");
                            ClassNameUtil.trimTag("WEBAPI");
                        } catch (Exception e) {
                            ClassNameUtil.trimTag("WEBAPI");
                            // Any exception from the client becomes status 13 and goes through
                            // handleStatus. It is then retried or reported exactly like a status
                            // from the camera.
                            countCallback.handleStatus(13, "FATAL EXCEPTION");
                        }
                    }
                });
            }
        }
    }

    @Override
    public final String toString() {
        return "GetContentCount" + "(" + this.mUri + ", " + Arrays.toString(this.mTypes) + ")";
    }

    public class ConcreateGetCountentCountCallback implements GetContentCountCallback {
        @Override
        public final void handleStatus(final int status, final String message) {
            if (GetContentCount.this.mOp.mDestroyed) {
                return;
            }
            final EnumErrorCode value = EnumErrorCode.valueOf(status);
            // IllegalState is retried while mRetryCount is 0 to 3. From 4 on, or for any other
            // code, the error goes to mCallback.
            if (value == EnumErrorCode.IllegalState && GetContentCount.this.mOp.mRetryCount <= 3) {
                value.toString();
                ClassNameUtil.trimTag("WEBAPI");
                GetContentCount.this.mOp.retry();
                return;
            }
            value.toString();
            ClassNameUtil.trimTag("WEBAPI");
            GetContentCount.this.mCallback.executionFailed(value);
            // A final failure keeps mRetryCount as it is. Only returnCb sets it back to 0.
            final AvContentOperation mOp = GetContentCount.this.mOp;
            mOp.mLastOperation = null;
            mOp.runBackOrders();
        }

        @Override
        public final void returnCb(final ContentCount contentCount) {
            if (GetContentCount.this.mOp.mDestroyed) {
                return;
            }
            ClassNameUtil.trimTag("WEBAPI");
            final Integer count = contentCount.count;
            ClassNameUtil.trimTag("WEBAPI");
            // The count is passed on as contentCount.count. Then mLastOperation is cleared, the
            // retry counter reset and runBackOrders called.
            GetContentCount.this.mCallback.operationExecuted(contentCount.count);
            final AvContentOperation mOp = GetContentCount.this.mOp;
            mOp.mLastOperation = null;
            mOp.mRetryCount = 0;
            mOp.runBackOrders();
        }
    }
}
