/*
 * Sends the Camera web service's startRecMode request as a one-shot operation. canExecute is
 * overridden to return true, so execute checks only for destruction, a null callback and the busy
 * flag. It then stores the callback, sets mIsWebApiCalling and runs the request on the thread
 * pool. The shared ConcreteStartRecModeCallback posts each outcome through
 * ThreadUtil.postToUiThread, reports it to mCallback and clears the busy flag unless the operation
 * has been destroyed.
 */
package com.draratro.playmemories.mobile.webapi.camera.operation.oneshot;

import com.gallenor.android.gms.internal.clearcut.ClassNameUtil;
import com.draratro.playmemories.mobile.camera.Camera;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.WebApiExecuter;
import com.draratro.playmemories.mobile.webapi.camera.event.WebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.operation.EnumCameraOneShotOperation;
import com.draratro.playmemories.mobile.webapi.camera.operation.ICameraOneShotOperationCallback;
import com.draratro.playmemories.mobile.webapi.manager.EnumWebApiService;
import com.draratro.scalar.webapi.service.camera.v1_0.recmode.StartRecModeCallback;

import java.util.Objects;

public final class StartRecMode extends AbstractWebApiEventCameraOneShotOperation {
    /**
     * Created once and reused for every request. It reports to the mCallback stored by the latest
     * execute.
     */
    public final ConcreteStartRecModeCallback mStartRecModeCallback = this.new ConcreteStartRecModeCallback();

    public class ConcreteStartRecModeCallback implements StartRecModeCallback {
        @Override
        public final void handleStatus(final int statusCode, final String description) {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public final void run() {
                    if (StartRecMode.this.mIsDestroyed) {
                        return;
                    }
                    EnumErrorCode errorCode = EnumErrorCode.valueOf(statusCode);
                    // The string built here is discarded; only errorCode reaches the callback.
                    errorCode.toString();
                    StartRecMode.this.mCallback.executionFailed(StartRecMode.this.mCamera, EnumCameraOneShotOperation.StartRecMode, errorCode);
                    StartRecMode.this.mIsWebApiCalling = false;
                }
            });
        }

        @Override
        public final void returnCb(final int result) {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public final void run() {
                    if (StartRecMode.this.mIsDestroyed) {
                        return;
                    }
                    ClassNameUtil.trimTag("WEBAPI");
                    StartRecMode.this.mCallback.operationExecuted(StartRecMode.this.mCamera, EnumCameraOneShotOperation.StartRecMode, null);
                    StartRecMode.this.mIsWebApiCalling = false;
                }
            });
        }
    }

    public StartRecMode(Camera camera, WebApiEvent event, WebApiExecuter executer) {
        super(camera, EnumCameraOneShotOperation.StartRecMode, executer, event);
    }

    /**
     * No capability check is made here and the device description is not consulted, so execute has
     * no IllegalRequest branch.
     */
    @Override
    public final boolean canExecute() {
        return true;
    }

    @Override
    public final void execute(final ICameraOneShotOperationCallback callback) {
        // A destroyed operation or a null callback makes execute a silent no-op.
        if (!this.mIsDestroyed && callback != null) {
            // A second request while one is outstanding is refused with IllegalState. The flag is
            // cleared only from the UI-thread callbacks.
            if (this.mIsWebApiCalling) {
                callback.executionFailed(this.mCamera, EnumCameraOneShotOperation.StartRecMode, EnumErrorCode.IllegalState);
                return;
            }
            // The callback and flag are set before the task is queued, because the web callbacks
            // read mCallback when they report.
            this.mCallback = callback;
            this.mIsWebApiCalling = true;
            final WebApiExecuter webApiExecuter = this.mExecuter;
            final ConcreteStartRecModeCallback concreteStartRecModeCallback = this.mStartRecModeCallback;
            // Without a web API client, nothing is sent and no report follows.
            if (webApiExecuter.mWebApiClient != null) {
                ThreadUtil.runOnThreadPool(new Runnable() {
                    @Override
                    public final void run() {
                        try {
                            // The call's return value is only turned into a string and discarded.
                            // The outcome arrives through concreteStartRecModeCallback.
                            Objects.toString(webApiExecuter.mWebApiClient.get(EnumWebApiService.CAMERA).startRecMode(concreteStartRecModeCallback));
                            ClassNameUtil.trimTag("WEBAPI");
                        } catch (Exception e) {
                            ClassNameUtil.trimTag("WEBAPI");
                            concreteStartRecModeCallback.handleStatus(13, "FATAL EXCEPTION");
                        }
                    }
                });
            }
        }
    }
}
