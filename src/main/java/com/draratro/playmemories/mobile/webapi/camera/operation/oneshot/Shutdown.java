/*
 * Sends a terminateApp request to the camera's AppControl web service as a one-shot operation and
 * reports the outcome to an ICameraOneShotOperationCallback. canExecute allows the request only
 * when the device description lists terminateApp for that service. execute checks state, stores
 * the callback, sets mIsWebApiCalling and runs the request on the thread pool with the shared
 * ConcreteTerminateAppCallback. That callback posts each outcome through
 * ThreadUtil.postToUiThread, where it notifies mCallback and clears the busy flag unless the
 * operation has been destroyed.
 */
package com.draratro.playmemories.mobile.webapi.camera.operation.oneshot;

import com.gallenor.android.gms.internal.clearcut.ClassNameUtil;
import com.draratro.playmemories.mobile.camera.Camera;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.device.DeviceDescription;
import com.draratro.playmemories.mobile.common.device.did.DigitalImagingDescription;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.EnumWebApi;
import com.draratro.playmemories.mobile.webapi.WebApiExecuter;
import com.draratro.playmemories.mobile.webapi.cache.GetMethodTypes;
import com.draratro.playmemories.mobile.webapi.camera.event.WebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.operation.EnumCameraOneShotOperation;
import com.draratro.playmemories.mobile.webapi.camera.operation.ICameraOneShotOperationCallback;
import com.draratro.playmemories.mobile.webapi.manager.EnumWebApiService;
import com.draratro.scalar.webapi.service.appcontrol.v1_0.TerminateAppCallback;

import java.util.Objects;

public final class Shutdown extends AbstractWebApiEventCameraOneShotOperation {
    /**
     * One callback instance per operation, reused by every request. It reaches mCallback and the
     * flags through Shutdown.this, so it reports to whichever callback the latest execute stored.
     */
    public final ConcreteTerminateAppCallback mTerminateAppCallback = this.new ConcreteTerminateAppCallback();

    /**
     * Read by canExecute through mDidXml with no null check there, so the constructor argument
     * must be non-null for canExecute to work.
     */
    public final DeviceDescription mDdXml;

    public class ConcreteTerminateAppCallback implements TerminateAppCallback {
        /**
         * Failure path. execute's pool task also calls it when the request throws, passing 13 and
         * "FATAL EXCEPTION". Only the code, mapped with EnumErrorCode.valueOf, is forwarded;
         * errMessage is dropped.
         */
        @Override
        public final void handleStatus(final int resultCode, final String errMessage) {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public final void run() {
                    // Results that arrive after the operation is destroyed are dropped without
                    // notifying anyone.
                    if (Shutdown.this.mIsDestroyed) {
                        return;
                    }
                    Shutdown.this.mCallback.executionFailed(Shutdown.this.mCamera, EnumCameraOneShotOperation.Shutdown, EnumErrorCode.valueOf(resultCode));
                    // The flag is cleared only after executionFailed returns, so an execute issued
                    // from inside that callback is rejected with IllegalState.
                    Shutdown.this.mIsWebApiCalling = false;
                }
            });
        }

        @Override
        public final void returnCb() {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public final void run() {
                    if (Shutdown.this.mIsDestroyed) {
                        return;
                    }
                    ClassNameUtil.trimTag("WEBAPI");
                    Shutdown.this.mCallback.operationExecuted(Shutdown.this.mCamera, EnumCameraOneShotOperation.Shutdown, null);
                    Shutdown.this.mIsWebApiCalling = false;
                }
            });
        }
    }

    public Shutdown(Camera camera, WebApiEvent event, WebApiExecuter executer, DeviceDescription ddXml) {
        super(camera, EnumCameraOneShotOperation.Shutdown, executer, event);
        this.mDdXml = ddXml;
    }

    /**
     * Returns true only when the description has method types for the AppControl service and those
     * include terminateApp. A missing service (null map) or a missing entry gives false.
     */
    @Override
    public final boolean canExecute() {
        boolean canExecute;
        GetMethodTypes getMethodTypes = this.mDdXml.mDidXml.getGetMethodTypes(DigitalImagingDescription.EnumService.X_ScalarWebAPI_AppControlService);
        if (getMethodTypes == null || getMethodTypes.get(EnumWebApi.terminateApp) == null) {
            canExecute = false;
        } else {
            canExecute = true;
        }
        // This only feeds ClassNameUtil.trimTag. The returned value does not depend on it.
        String name = ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]);
        ClassNameUtil.trimTag(name);
        return canExecute;
    }

    @Override
    public final void execute(final ICameraOneShotOperationCallback callback) {
        // A destroyed operation or a null callback makes the call a no-op, with no report to
        // anyone.
        if (!this.mIsDestroyed && callback != null) {
            if (canExecute()) {
                // Only one request may be outstanding. mIsWebApiCalling stays set from here until
                // a UI-thread callback clears it.
                if (this.mIsWebApiCalling) {
                    callback.executionFailed(this.mCamera, EnumCameraOneShotOperation.Shutdown, EnumErrorCode.IllegalState);
                    return;
                }
                // The callback must be stored before the task is queued, because the web callbacks
                // read mCallback when they report.
                this.mCallback = callback;
                this.mIsWebApiCalling = true;
                // Copied into final locals so the anonymous pool task can capture them.
                final WebApiExecuter webApiExecuter = this.mExecuter;
                final ConcreteTerminateAppCallback concreteTerminateAppCallback = this.mTerminateAppCallback;
                // Without a web API client, no request is sent and the caller is not notified.
                if (webApiExecuter.mWebApiClient != null) {
                    ThreadUtil.runOnThreadPool(new Runnable() {
                        @Override
                        public final void run() {
                            try {
                                // The return value of terminateApp is only passed to
                                // Objects.toString and discarded. The outcome comes back through
                                // concreteTerminateAppCallback.
                                Objects.toString(webApiExecuter.mWebApiClient.get(EnumWebApiService.APP_CONTROL).terminateApp(concreteTerminateAppCallback));
                                ClassNameUtil.trimTag("WEBAPI");
                            } catch (Exception e) {
                                ClassNameUtil.trimTag("WEBAPI");
                                concreteTerminateAppCallback.handleStatus(13, "FATAL EXCEPTION");
                            }
                        }
                    });
                    return;
                }
                return;
            }
            // Reached when canExecute is false. The request is refused with IllegalRequest, and
            // mIsWebApiCalling is left untouched.
            callback.executionFailed(this.mCamera, EnumCameraOneShotOperation.Shutdown, EnumErrorCode.IllegalRequest);
        }
    }
}
