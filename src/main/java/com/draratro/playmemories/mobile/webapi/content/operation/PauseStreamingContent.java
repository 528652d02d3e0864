/*
 * Asks the camera to pause streaming playback through the AV content web API and reports the
 * result to the StreamingPlayer it was built with. run takes the lock of the shared
 * AvContentOperation and then does one of three things: it answers at once, queues a pair of
 * EnumWebApi.pauseStreaming and this object in mStreamingOperations, or sends the request on the
 * thread pool. Which branch runs depends on mTransToStarted, mTransToPaused and mStreamingStatus.
 * The inner callback reports the outcome and calls runBackOrders, and on error it also clears
 * mTransToPaused.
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
import com.draratro.playmemories.mobile.webapi.content.event.param.EnumStreamingStatus;
import com.draratro.playmemories.mobile.webapi.content.streaming.StreamingPlayer;
import com.draratro.playmemories.mobile.webapi.manager.EnumWebApiService;
import com.draratro.scalar.webapi.service.avcontent.v1_0.PauseStreamingCallback;

import java.util.Objects;

public final class PauseStreamingContent implements Runnable {
    /**
     * Holds the StreamingPlayer passed to the constructor; the assignment compiles because
     * StreamingPlayer implements IAvContentOperationCallback.
     */
    public final IAvContentOperationCallback mCallback;
    public final AvContentOperation mOp;
    public final ConcreatePauseStreamingCallback mPauseStreamingCallback = new ConcreatePauseStreamingCallback();

    public PauseStreamingContent(StreamingPlayer streamingPlayer, AvContentOperation avContentOperation) {
        this.mCallback = streamingPlayer;
        this.mOp = avContentOperation;
    }

    @Override
    public final void run() {
        if (this.mOp.mDestroyed || !Assertions2.isNotNullThrow(this.mCallback)) {
            return;
        }
        // An unsupported API fails with IllegalRequest before the lock is taken.
        if (!Assertions2.isTrue(this.mOp.isSupported(EnumWebApi.pauseStreaming))) {
            this.mCallback.executionFailed(EnumErrorCode.IllegalRequest);
            return;
        }
        synchronized (this.mOp) {
            // The gate checks mStreamingOperations instead of the file queue, so streaming
            // commands wait only behind queued streaming commands or a call already in flight.
            if (this.mOp.mIsRunningBackOrder || (this.mOp.mStreamingOperations.size() <= 0 && !this.mOp.mIsWebApiCalling)) {
                if (this.mOp.mWebApiEvent.getCameraStatus().isRemoteShootingStatus()) {
                    StringBuilder stringBuilder = new StringBuilder("mCameraStatus:");
                    stringBuilder.append(this.mOp.mWebApiEvent.getCameraStatus());
                    ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
                    this.mCallback.operationExecuted();
                    this.mOp.runBackOrders();
                } else if (this.mOp.mTransToStarted) {
                    ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
                    this.mOp.mStreamingOperations.addFirst(new Pair(EnumWebApi.pauseStreaming, this));
                } else if (this.mOp.mTransToPaused || this.mOp.mStreamingStatus == EnumStreamingStatus.paused) {
                    EnumStreamingStatus enumStreamingStatus = this.mOp.mStreamingStatus;
                    ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
                    this.mCallback.operationExecuted();
                    this.mOp.runBackOrders();
                } else {
                    // mTransToPaused makes a repeated pause take the branch above; unlike the file
                    // operations, this request does not set mLastOperation.
                    this.mOp.mIsWebApiCalling = true;
                    this.mOp.mTransToPaused = true;
                    AdbLog.trace();
                    WebApiExecuter webApiExecuter = this.mOp.mExecuter;
                    ConcreatePauseStreamingCallback concreatePauseStreamingCallback = this.mPauseStreamingCallback;
                    if (Assertions2.isNotNull(webApiExecuter.mWebApiClient, "WEBAPI")) {
                        ThreadUtil.runOnThreadPool(new Runnable() {
                            @Override
                            public final void run() {
                                try {
                                    Objects.toString(webApiExecuter.mWebApiClient.get(EnumWebApiService.AV_CONTENT)
                                            .pauseStreaming(concreatePauseStreamingCallback));
                                    ClassNameUtil.trimTag("WEBAPI");
                                } catch (Exception e) {
                                    ClassNameUtil.trimTag("WEBAPI");
                                    // An exception from the call goes to handleStatus with the
                                    // fixed code 13, so it follows the ordinary failure path.
                                    concreatePauseStreamingCallback.handleStatus(13, "FATAL EXCEPTION");
                                }
                            }
                        });
                    }
                }
            } else {
                ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
                // Appended to the tail of mStreamingOperations, paired with its API so it can be
                // identified while it waits.
                this.mOp.mStreamingOperations.add(new Pair(EnumWebApi.pauseStreaming, this));
            }
        }
    }

    @Override
    public final String toString() {
        return "PauseStreamingContent";
    }

    public class ConcreatePauseStreamingCallback implements PauseStreamingCallback {
        @Override
        public final void returnCb() {
            if (PauseStreamingContent.this.mOp.mDestroyed) {
                return;
            }
            ClassNameUtil.trimTag("WEBAPI");
            // Success is reported with no value, and runBackOrders is called afterwards.
            PauseStreamingContent.this.mCallback.operationExecuted();
            PauseStreamingContent.this.mOp.runBackOrders();
        }

        @Override
        public final void handleStatus(int i, String str) {
            if (PauseStreamingContent.this.mOp.mDestroyed) {
                return;
            }
            PauseStreamingContent.this.mCallback.executionFailed(EnumErrorCode.valueOf(i));
            // Clearing mTransToPaused after a failure lets a later pause request be sent, instead
            // of being answered as a pause already in progress.
            PauseStreamingContent.this.mOp.mTransToPaused = false;
            PauseStreamingContent.this.mOp.runBackOrders();
        }
    }
}
