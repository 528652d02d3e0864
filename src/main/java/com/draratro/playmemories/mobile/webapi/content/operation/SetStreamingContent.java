/*
 * Selects one content URI for simple streaming playback on the camera and obtains its playback URL
 * through the Web API. run checks the shared AvContentOperation. Then, under its lock, it queues
 * itself in mStreamingOperations, answers at once during remote shooting, or waits at the queue
 * front while a transition to idle is pending. Otherwise it marks a call in progress, sets
 * mTransToPaused, stores the URI and sends the request on the thread pool. While mTransToPaused is
 * set, SeekStreamingPosition requests wait at the front of the same queue. The inner callback
 * reports with the URI stored on the shared object and then calls runBackOrders.
 */
package com.draratro.playmemories.mobile.webapi.content.operation;

import android.util.Pair;

import com.gallenor.android.gms.internal.clearcut.ClassNameUtil;
import com.gallenor.android.gms.internal.vision.Assertions2;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.EnumWebApi;
import com.draratro.playmemories.mobile.webapi.WebApiExecuter;
import com.draratro.playmemories.mobile.webapi.manager.EnumWebApiService;
import com.draratro.scalar.webapi.service.avcontent.v1_0.SetStreamingContentCallback;
import com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct.StreamingURL;

import java.util.Objects;

public final class SetStreamingContent
implements Runnable
{
    public final IAvContentOperationCallback mCallback;
    public final AvContentOperation mOp;
    public final ConcreateSetStreamingContentCallback mSetStreamingContentCallback = new ConcreateSetStreamingContentCallback();
    /**
     * The content to stream. It is copied onto the shared object when the request is sent, and the
     * callbacks read that copy.
     */
    public final String mUri;

    public SetStreamingContent(final IAvContentOperationCallback callback, final AvContentOperation op, final String uri) {
        this.mCallback = callback;
        this.mOp = op;
        this.mUri = uri;
    }

    @Override
    public final void run() {
        if (this.mOp.mDestroyed || !Assertions2.isNotNullThrow(this.mCallback)) {
            return;
        }
        if (!Assertions2.isTrue(this.mOp.isSupported(EnumWebApi.setStreamingContent))) {
            // Failures from this class carry the URI so the receiver can tell which content was
            // refused.
            this.mCallback.executionFailed(this.mUri, EnumErrorCode.IllegalRequest);
            return;
        }
        synchronized (this.mOp) {
            // Queue behind pending streaming operations unless the back orders are being run
            if (!this.mOp.mIsRunningBackOrder) {
                // Pending streaming work means this request joins the tail of the queue; unlike a
                // seek, earlier entries are left as they are.
                if (this.mOp.mStreamingOperations.size() > 0) {
                    this.mOp.mStreamingOperations.size();
                    ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
                    this.mOp.mStreamingOperations.add(new Pair<EnumWebApi, Runnable>(EnumWebApi.setStreamingContent, this));
                    return;
                }
                // The queue is empty but another call is in flight, so the request waits at the
                // tail.
                if (this.mOp.mIsWebApiCalling) {
                    ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
                    this.mOp.mStreamingOperations.add(new Pair<EnumWebApi, Runnable>(EnumWebApi.setStreamingContent, this));
                    return;
                }
            }
            // During remote shooting nothing is sent, and the no-argument operationExecuted is
            // used, so no playback URL is delivered.
            if (this.mOp.mWebApiEvent.getCameraStatus().isRemoteShootingStatus()) {
                new StringBuilder("mCameraStatus:").append(this.mOp.mWebApiEvent.getCameraStatus());
                ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
                this.mCallback.operationExecuted();
                this.mOp.runBackOrders();
                return;
            }
            // While a transition to idle is pending, the request goes to the front of the queue,
            // ahead of older entries.
            if (this.mOp.mTransToIdle) {
                ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
                this.mOp.mStreamingOperations.addFirst(new Pair<EnumWebApi, Runnable>(EnumWebApi.setStreamingContent, this));
                return;
            }
            this.mOp.mIsWebApiCalling = true;
            ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
            // Set before sending so that seeks arriving meanwhile are held at the queue front; a
            // failure status clears it again.
            this.mOp.mTransToPaused = true;
            // Both callbacks report this stored value, not mUri, to mCallback.
            this.mOp.mSetStreamingContentUri = this.mUri;
            final WebApiExecuter mExecuter = this.mOp.mExecuter;
            final String mUri = this.mUri;
            // Every request from this class asks for the simpleStreaming play type.
            final String remotePlayType = "simpleStreaming";
            final ConcreateSetStreamingContentCallback mSetStreamingContentCallback = this.mSetStreamingContentCallback;
            // Without a Web API client nothing is sent, and mTransToPaused stays set.
            if (Assertions2.isNotNull(mExecuter.mWebApiClient, "WEBAPI")) {
                ThreadUtil.runOnThreadPool(new Runnable() {
                    @Override
                    public final void run() {
                        try {
                            Objects.toString(mExecuter.mWebApiClient.get(EnumWebApiService.AV_CONTENT).setStreamingContent(mUri, remotePlayType, mSetStreamingContentCallback));
                            ClassNameUtil.trimTag("WEBAPI");
                            ClassNameUtil.trimTag("WEBAPI");
                            ClassNameUtil.trimTag("WEBAPI");
                        }
                        catch (Exception ex) {
                            ClassNameUtil.trimTag("WEBAPI");
                            // An exception while sending is reported as status 13, which also
                            // clears mTransToPaused and runs the back orders.
                            mSetStreamingContentCallback.handleStatus(13, "FATAL EXCEPTION");
                        }
                    }
                });
            }
        }
    }

    @Override
    public final String toString() {
        return "SetStreamingContent(" + this.mUri + ")";
    }

    public class ConcreateSetStreamingContentCallback
    implements SetStreamingContentCallback
    {
        @Override
        public final void handleStatus(final int n, final String s) {
            // Results arriving after destruction are dropped, so mTransToPaused keeps whatever
            // value it had.
            if (SetStreamingContent.this.mOp.mDestroyed) {
                return;
            }
            SetStreamingContent.this.mCallback.executionFailed(SetStreamingContent.this.mOp.mSetStreamingContentUri, EnumErrorCode.valueOf(n));
            // Clearing the flag means seeks run later are no longer deferred by it.
            SetStreamingContent.this.mOp.mTransToPaused = false;
            SetStreamingContent.this.mOp.runBackOrders();
        }

        @Override
        public final void returnCb(final StreamingURL streamingURL) {
            if (SetStreamingContent.this.mOp.mDestroyed) {
                return;
            }
            ClassNameUtil.trimTag("WEBAPI");
            final String playbackUrl = streamingURL.playbackUrl;
            ClassNameUtil.trimTag("WEBAPI");
            // Success passes the playback URL from the response together with the stored URI;
            // mTransToPaused is not cleared on this path.
            SetStreamingContent.this.mCallback.operationExecuted(SetStreamingContent.this.mOp.mSetStreamingContentUri, streamingURL.playbackUrl);
            SetStreamingContent.this.mOp.runBackOrders();
        }
    }
}
