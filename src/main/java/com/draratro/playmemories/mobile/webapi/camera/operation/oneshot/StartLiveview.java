/*
 * Sends the Camera web service's startLiveview request and passes the live view URL it returns to
 * an ICameraOneShotOperationCallback. execute checks for destruction, a null callback, the
 * inherited canExecute gate and the busy flag, in that order. It then runs the request on the
 * thread pool with the shared ConcreteStartLiveviewCallback. That callback posts each outcome
 * through ThreadUtil.postToUiThread, notifies mCallback and clears mIsWebApiCalling unless the
 * operation has been destroyed.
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
import com.draratro.scalar.webapi.service.camera.v1_0.liveview.StartLiveviewCallback;

import java.util.Objects;

public final class StartLiveview extends AbstractWebApiEventCameraOneShotOperation {
    /**
     * A single callback instance serves every request of this operation. It reports to the
     * mCallback stored by the latest execute.
     */
    public final ConcreteStartLiveviewCallback mStartLiveviewCallback = this.new ConcreteStartLiveviewCallback();

    public class ConcreteStartLiveviewCallback implements StartLiveviewCallback {
        @Override
        public final void handleStatus(final int resultCode, final String errMessage) {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public final void run() {
                    if (StartLiveview.this.mIsDestroyed) {
                        return;
                    }
                    EnumErrorCode errorCode = EnumErrorCode.valueOf(resultCode);
                    StartLiveview.this.mCallback.executionFailed(StartLiveview.this.mCamera, EnumCameraOneShotOperation.StartLiveview, errorCode);
                    // Cleared after notifying, so re-executing from inside executionFailed gets
                    // IllegalState.
                    StartLiveview.this.mIsWebApiCalling = false;
                }
            });
        }

        @Override
        public final void returnCb(final String liveviewUrl) {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public final void run() {
                    if (StartLiveview.this.mIsDestroyed) {
                        return;
                    }
                    ClassNameUtil.trimTag("WEBAPI");
                    StartLiveview.this.mCallback.operationExecuted(StartLiveview.this.mCamera, EnumCameraOneShotOperation.StartLiveview, liveviewUrl);
                    StartLiveview.this.mIsWebApiCalling = false;
                }
            });
        }
    }

    public StartLiveview(Camera camera, WebApiEvent event, WebApiExecuter executer) {
        // Unlike Shutdown and StartRecMode, this operation passes its EnumWebApi to the superclass
        // and does not override canExecute.
        super(camera, EnumCameraOneShotOperation.StartLiveview, executer, event, EnumWebApi.startLiveview);
    }

    @Override
    public final void execute(final ICameraOneShotOperationCallback callback) {
        if (!this.mIsDestroyed) {
            // With a null callback nothing is requested; only ClassNameUtil.trimTag is called with
            // the "LIVEVIEW" tag.
            if (callback == null) {
                ClassNameUtil.trimTag("LIVEVIEW");
            } else if (canExecute()) {
                // The busy check follows canExecute, so an unsupported request reports
                // IllegalRequest even while another call is outstanding.
                if (this.mIsWebApiCalling) {
                    callback.executionFailed(this.mCamera, EnumCameraOneShotOperation.StartLiveview, EnumErrorCode.IllegalState);
                    return;
                }
                // mCallback must be set before the task is queued, because the web callbacks read
                // it when they report.
                this.mCallback = callback;
                this.mIsWebApiCalling = true;
                final WebApiExecuter webApiExecuter = this.mExecuter;
                final ConcreteStartLiveviewCallback concreteStartLiveviewCallback = this.mStartLiveviewCallback;
                // Without a client, no request is sent and execute ends with no report.
                if (webApiExecuter.mWebApiClient != null) {
                    ThreadUtil.runOnThreadPool(new Runnable() {
                        @Override
                        public final void run() {
                            try {
                                // The return value is discarded through Objects.toString. The URL
                                // arrives through returnCb.
                                Objects.toString(webApiExecuter.mWebApiClient.get(EnumWebApiService.CAMERA).startLiveview(concreteStartLiveviewCallback));
                                ClassNameUtil.trimTag("WEBAPI");
                            } catch (Exception e) {
                                ClassNameUtil.trimTag("WEBAPI");
                                concreteStartLiveviewCallback.handleStatus(13, "FATAL EXCEPTION");
                            }
                        }
                    });
                }
            } else {
                // canExecute returned false, so the request is refused with IllegalRequest and the
                // busy flag is left alone.
                callback.executionFailed(this.mCamera, EnumCameraOneShotOperation.StartLiveview, EnumErrorCode.IllegalRequest);
            }
        }
    }
}
