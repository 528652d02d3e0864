/*
 * Sends the Camera web service's stopLiveview request as a one-shot operation and reports
 * completion to an ICameraOneShotOperationCallback. execute checks for destruction, a null
 * callback, the inherited canExecute gate and the busy flag. It then stores the callback, sets
 * mIsWebApiCalling and runs the request on the thread pool with the shared
 * ConcreteStopLiveviewCallback. That callback posts each outcome through
 * ThreadUtil.postToUiThread, notifies mCallback and clears the flag unless the operation has been
 * destroyed.
 */
package com.draratro.playmemories.mobile.webapi.camera.operation.oneshot;

import com.gallenor.android.gms.internal.clearcut.ClassNameUtil;
import com.draratro.playmemories.mobile.camera.Camera;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.EnumWebApi;
import com.draratro.playmemories.mobile.webapi.WebApiExecuter;
import com.draratro.playmemories.mobile.webapi.camera.event.WebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.operation.EnumCameraOneShotOperation;
import com.draratro.playmemories.mobile.webapi.camera.operation.ICameraOneShotOperationCallback;
import com.draratro.playmemories.mobile.webapi.manager.EnumWebApiService;
import com.draratro.scalar.webapi.service.camera.v1_0.liveview.StopLiveviewCallback;

import java.util.Objects;

public final class StopLiveview extends AbstractWebApiEventCameraOneShotOperation {
    /**
     * One instance per operation, shared by all requests. It reads mCallback only when it reports.
     */
    public final ConcreteStopLiveviewCallback mStopLiveviewCallback = this.new ConcreteStopLiveviewCallback();

    public class ConcreteStopLiveviewCallback implements StopLiveviewCallback {
        @Override
        public final void handleStatus(final int resultCode, final String errMessage) {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public final void run() {
                    if (StopLiveview.this.mIsDestroyed) {
                        return;
                    }
                    EnumErrorCode errorCode = EnumErrorCode.valueOf(resultCode);
                    StopLiveview.this.mCallback.executionFailed(StopLiveview.this.mCamera, EnumCameraOneShotOperation.StopLiveview, errorCode);
                    // Cleared after notifying, so an execute issued from inside executionFailed
                    // still sees the flag set and gets IllegalState.
                    StopLiveview.this.mIsWebApiCalling = false;
                }
            });
        }

        @Override
        public final void returnCb(final int result) {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public final void run() {
                    if (StopLiveview.this.mIsDestroyed) {
                        return;
                    }
                    ClassNameUtil.trimTag("WEBAPI");
                    StopLiveview.this.mCallback.operationExecuted(StopLiveview.this.mCamera, EnumCameraOneShotOperation.StopLiveview, null);
                    StopLiveview.this.mIsWebApiCalling = false;
                }
            });
        }
    }

    public StopLiveview(Camera camera, WebApiEvent event, WebApiExecuter executer) {
        // EnumWebApi.stopLiveview goes to the superclass, and canExecute is not overridden here.
        super(camera, EnumCameraOneShotOperation.StopLiveview, executer, event, EnumWebApi.stopLiveview);
    }

    @Override
    public final void execute(final ICameraOneShotOperationCallback callback) {
        // A destroyed operation or a null callback returns without any report.
        if (!this.mIsDestroyed && callback != null) {
            if (canExecute()) {
                // Only one outstanding request is allowed. The check runs after canExecute, so an
                // unsupported request reports IllegalRequest first.
                if (this.mIsWebApiCalling) {
                    callback.executionFailed(this.mCamera, EnumCameraOneShotOperation.StopLiveview, EnumErrorCode.IllegalState);
                    return;
                }
                // Both fields must be set before the task is queued, since the web callbacks read
                // and clear them.
                this.mCallback = callback;
                this.mIsWebApiCalling = true;
                final WebApiExecuter webApiExecuter = this.mExecuter;
                final ConcreteStopLiveviewCallback concreteStopLiveviewCallback = this.mStopLiveviewCallback;
                // Without a client, no request is sent and the caller is not notified.
                if (webApiExecuter.mWebApiClient != null) {
                    ThreadUtil.runOnThreadPool(new Runnable() {
                        @Override
                        public final void run() {
                            try {
                                // The return value is discarded through Objects.toString. The
                                // outcome comes back through concreteStopLiveviewCallback.
                                Objects.toString(webApiExecuter.mWebApiClient.get(EnumWebApiService.CAMERA).stopLiveview(concreteStopLiveviewCallback));
                                ClassNameUtil.trimTag("WEBAPI");
                            } catch (Exception e) {
                                ClassNameUtil.trimTag("WEBAPI");
                                concreteStopLiveviewCallback.handleStatus(13, "FATAL EXCEPTION");
                            }
                        }
                    });
                    return;
                }
                return;
            }
            // canExecute returned false, so the request is refused with IllegalRequest without
            // touching the busy flag.
            callback.executionFailed(this.mCamera, EnumCameraOneShotOperation.StopLiveview, EnumErrorCode.IllegalRequest);
        }
    }
}
