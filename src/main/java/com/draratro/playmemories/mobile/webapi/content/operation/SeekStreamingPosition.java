/*
 * Carries out one seek on the camera's streaming playback through the Web API, deferring it while
 * other streaming work is pending. run checks the shared AvContentOperation for teardown and API
 * support. Then, holding that object's lock, it either appends itself to mStreamingOperations,
 * answers at once during remote shooting, or marks a call in progress and sends the request on the
 * thread pool. The inner callback reports the outcome to mCallback and then calls runBackOrders on
 * the shared object. When the same object is run again while mIsRunningBackOrder is set, the
 * queueing checks are skipped.
 */
package com.draratro.playmemories.mobile.webapi.content.operation;

import android.util.Pair;

import com.gallenor.android.gms.internal.clearcut.ClassNameUtil;
import com.gallenor.android.gms.internal.vision.Assertions2;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.EnumWebApi;
import com.draratro.playmemories.mobile.webapi.WebApiExecuter;
import com.draratro.playmemories.mobile.webapi.content.streaming.StreamingPlayer;
import com.draratro.playmemories.mobile.webapi.manager.EnumWebApiService;
import com.draratro.scalar.webapi.service.avcontent.v1_0.SeekStreamingPositionCallback;

import java.util.Objects;

public final class SeekStreamingPosition
implements Runnable
{
    /**
     * Receives every outcome of this request. The constructor accepts a StreamingPlayer for this
     * field, so that player type must implement this callback interface.
     */
    public final IAvContentOperationCallback mCallback;
    /**
     * Sent unchanged as the seek target and shown by toString, e.g. a position of 1500 prints as
     * SeekStreamingPosition(1500).
     */
    public final int mPosition;
    public final AvContentOperation mOp;
    /**
     * Created once per request, so a run of this object from the queue reuses the same callback
     * instance.
     */
    public final ConcreateSeekStreamingPositionCallback mSeekStreamingPositionCallback = new ConcreateSeekStreamingPositionCallback();

    public SeekStreamingPosition(final StreamingPlayer callback, final AvContentOperation op, final int position) {
        this.mCallback = callback;
        this.mOp = op;
        this.mPosition = position;
    }

    @Override
    public final void run() {
        // A destroyed shared operation or a failed callback check ends the run quietly, while an
        // unsupported API is reported below as IllegalRequest.
        if (this.mOp.mDestroyed || !Assertions2.isNotNullThrow(this.mCallback)) {
            return;
        }
        if (!Assertions2.isTrue(this.mOp.isSupported(EnumWebApi.seekStreamingPosition))) {
            this.mCallback.executionFailed(EnumErrorCode.IllegalRequest);
            return;
        }
        // Locking the shared operation keeps the queue checks and the in-progress flag consistent
        // with other operation objects that lock the same instance.
        synchronized (this.mOp) {
            // Queue behind pending streaming operations unless the back orders are being run
            if (!this.mOp.mIsRunningBackOrder) {
                if (this.mOp.mStreamingOperations.size() > 0) {
                    this.mOp.mStreamingOperations.size();
                    ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
                    final AvContentOperation mOp = this.mOp;
                    final EnumWebApi seekStreamingPosition = EnumWebApi.seekStreamingPosition;
                    // removeOperation is called for the seek API before this request is appended,
                    // so how earlier seek entries are handled depends on that method.
                    mOp.removeOperation(seekStreamingPosition);
                    this.mOp.mStreamingOperations.add(new Pair<EnumWebApi, Runnable>(seekStreamingPosition, this));
                    return;
                }
                // The queue is empty but a call is already in flight, so the seek waits at the
                // queue's tail until that call's callback hands control back.
                if (this.mOp.mIsWebApiCalling) {
                    ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
                    this.mOp.mStreamingOperations.add(new Pair<EnumWebApi, Runnable>(EnumWebApi.seekStreamingPosition, this));
                    return;
                }
            }
            // During remote shooting no request is sent: the seek is reported as executed and
            // queued work is released immediately.
            if (this.mOp.mWebApiEvent.getCameraStatus().isRemoteShootingStatus()) {
                new StringBuilder("mCameraStatus:").append(this.mOp.mWebApiEvent.getCameraStatus());
                ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
                this.mCallback.operationExecuted();
                this.mOp.runBackOrders();
                return;
            }
            // While a transition to paused is pending, the seek goes to the front of the queue,
            // ahead of anything queued earlier, instead of being sent.
            if (this.mOp.mTransToPaused) {
                ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
                this.mOp.mStreamingOperations.addFirst(new Pair<EnumWebApi, Runnable>(EnumWebApi.seekStreamingPosition, this));
                return;
            }
            // Set before the asynchronous call so that requests arriving meanwhile are queued
            // rather than sent in parallel.
            this.mOp.mIsWebApiCalling = true;
            AdbLog.trace();
            final WebApiExecuter mExecuter = this.mOp.mExecuter;
            final int mPosition = this.mPosition;
            final ConcreateSeekStreamingPositionCallback mSeekStreamingPositionCallback = this.mSeekStreamingPositionCallback;
            // Without a Web API client on the executer nothing is sent and no callback fires.
            if (Assertions2.isNotNull(mExecuter.mWebApiClient, "WEBAPI")) {
                ThreadUtil.runOnThreadPool(new Runnable() {
                    @Override
                    public final void run() {
                        try {
                            Objects.toString(mExecuter.mWebApiClient.get(EnumWebApiService.AV_CONTENT).seekStreamingPosition(mPosition, mSeekStreamingPositionCallback));
                            ClassNameUtil.trimTag("WEBAPI");
                            ClassNameUtil.trimTag("WEBAPI");
                        }
                        catch (Exception ex) {
                            ClassNameUtil.trimTag("WEBAPI");
                            // Any exception while sending is routed through handleStatus with code
                            // 13, so mCallback still sees a failure and the back orders still run.
                            mSeekStreamingPositionCallback.handleStatus(13, "FATAL EXCEPTION");
                        }
                    }
                });
            }
        }
    }

    @Override
    public final String toString() {
        return "SeekStreamingPosition(" + this.mPosition + ")";
    }

    public class ConcreateSeekStreamingPositionCallback
    implements SeekStreamingPositionCallback
    {
        @Override
        public final void handleStatus(final int n, final String s) {
            // Outcomes that arrive after the shared operation is destroyed are dropped, leaving
            // mCallback and the queue untouched.
            if (SeekStreamingPosition.this.mOp.mDestroyed) {
                return;
            }
            SeekStreamingPosition.this.mCallback.executionFailed(EnumErrorCode.valueOf(n));
            SeekStreamingPosition.this.mOp.runBackOrders();
        }

        @Override
        public final void returnCb() {
            if (SeekStreamingPosition.this.mOp.mDestroyed) {
                return;
            }
            ClassNameUtil.trimTag("WEBAPI");
            SeekStreamingPosition.this.mCallback.operationExecuted();
            SeekStreamingPosition.this.mOp.runBackOrders();
        }
    }
}
