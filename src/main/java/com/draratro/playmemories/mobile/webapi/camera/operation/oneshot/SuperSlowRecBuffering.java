/*
 * Sends the Camera web service's actSuperSlowRecBuffering request as a one-shot operation and
 * reports the outcome to an ICameraOneShotOperationCallback. execute checks for destruction, a
 * null callback, the inherited canExecute gate and the busy flag, in that order. It then stores
 * the callback, sets mIsWebApiCalling and runs the request on the thread pool with the shared
 * ConcreteActSuperSlowRecBufferingCallback. That callback posts outcomes through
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
import com.draratro.scalar.webapi.service.camera.v1_0.superslowrec.ActSuperSlowRecBufferingCallback;

import java.util.Objects;

public final class SuperSlowRecBuffering extends AbstractWebApiEventCameraOneShotOperation {
    /**
     * Created once with the operation and reused by every request. It reports to the mCallback
     * stored by the latest execute.
     */
    public final ConcreteActSuperSlowRecBufferingCallback mActSuperSlowRecBufferingCallback = this.new ConcreteActSuperSlowRecBufferingCallback();

    public class ConcreteActSuperSlowRecBufferingCallback implements ActSuperSlowRecBufferingCallback {
        @Override
        public final void handleStatus(final int resultCode, final String errMessage) {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public final void run() {
                    // Outcomes arriving after destruction are discarded without notifying anyone.
                    if (SuperSlowRecBuffering.this.mIsDestroyed) {
                        return;
                    }
                    EnumErrorCode errorCode = EnumErrorCode.valueOf(resultCode);
                    SuperSlowRecBuffering.this.mCallback.executionFailed(SuperSlowRecBuffering.this.mCamera, EnumCameraOneShotOperation.SuperSlowRecBuffering, errorCode);
                    // The flag is cleared after executionFailed returns, so re-executing from
                    // inside that callback is rejected with IllegalState.
                    SuperSlowRecBuffering.this.mIsWebApiCalling = false;
                }
            });
        }

        @Override
        public final void returnCb() {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public final void run() {
                    if (SuperSlowRecBuffering.this.mIsDestroyed) {
                        return;
                    }
                    ClassNameUtil.trimTag("WEBAPI");
                    SuperSlowRecBuffering.this.mCallback.operationExecuted(SuperSlowRecBuffering.this.mCamera, EnumCameraOneShotOperation.SuperSlowRecBuffering, null);
                    SuperSlowRecBuffering.this.mIsWebApiCalling = false;
                }
            });
        }
    }

    public SuperSlowRecBuffering(Camera camera, WebApiEvent event, WebApiExecuter executer) {
        // EnumWebApi.actSuperSlowRecBuffering is passed to the superclass, and canExecute is
        // inherited rather than overridden.
        super(camera, EnumCameraOneShotOperation.SuperSlowRecBuffering, executer, event, EnumWebApi.actSuperSlowRecBuffering);
    }

    @Override
    public final void execute(final ICameraOneShotOperationCallback callback) {
        // A destroyed operation or a null callback makes execute return without any report.
        if (!this.mIsDestroyed && callback != null) {
            if (canExecute()) {
                // Only one request may be outstanding. Because this check follows canExecute, an
                // unsupported request reports IllegalRequest even while busy.
                if (this.mIsWebApiCalling) {
                    callback.executionFailed(this.mCamera, EnumCameraOneShotOperation.SuperSlowRecBuffering, EnumErrorCode.IllegalState);
                    return;
                }
                // mCallback is stored before the task is queued, since the web callbacks read it
                // when they report.
                this.mCallback = callback;
                this.mIsWebApiCalling = true;
                final WebApiExecuter webApiExecuter = this.mExecuter;
                final ConcreteActSuperSlowRecBufferingCallback concreteActSuperSlowRecBufferingCallback = this.mActSuperSlowRecBufferingCallback;
                // Without a web API client, nothing is sent and the caller receives no report.
                if (webApiExecuter.mWebApiClient != null) {
                    ThreadUtil.runOnThreadPool(new Runnable() {
                        @Override
                        public final void run() {
                            try {
                                // The service call's return value is discarded through
                                // Objects.toString. The outcome arrives through
                                // concreteActSuperSlowRecBufferingCallback.
                                Objects.toString(webApiExecuter.mWebApiClient.get(EnumWebApiService.CAMERA).actSuperSlowRecBuffering(concreteActSuperSlowRecBufferingCallback));
                                ClassNameUtil.trimTag("WEBAPI");
                            } catch (Exception e) {
                                ClassNameUtil.trimTag("WEBAPI");
                                concreteActSuperSlowRecBufferingCallback.handleStatus(13, "FATAL EXCEPTION");
                            }
                        }
                    });
                    return;
                }
                return;
            }
            // canExecute returned false, so the request is refused with IllegalRequest and
            // mIsWebApiCalling stays unchanged.
            callback.executionFailed(this.mCamera, EnumCameraOneShotOperation.SuperSlowRecBuffering, EnumErrorCode.IllegalRequest);
        }
    }
}
