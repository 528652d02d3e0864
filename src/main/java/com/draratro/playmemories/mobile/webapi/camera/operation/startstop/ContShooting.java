/*
 * Starts and stops continuous shooting through the camera web API while allowing only one call in
 * flight. start and stop validate the state and callback, then send immediately or, if a reply is
 * still pending, queue the request in mBacklog. startContShooting and stopContShooting store the
 * caller in mCallback, set mIsWebApiCalling and run the request on the thread pool. The start and
 * stop reply handlers switch to the UI thread, notify mCallback, clear the flag and call
 * runBackOrders; a start also clears the backlog of the shared HalfPressShutter.
 */
package com.draratro.playmemories.mobile.webapi.camera.operation.startstop;

import com.gallenor.android.gms.internal.clearcut.ClassNameUtil;
import com.draratro.playmemories.mobile.camera.Camera;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.EnumWebApi;
import com.draratro.playmemories.mobile.webapi.WebApiExecuter;
import com.draratro.playmemories.mobile.webapi.camera.event.WebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.operation.EnumCameraStartStopOperation;
import com.draratro.playmemories.mobile.webapi.camera.operation.ICameraStartStopOperationCallback;
import com.draratro.playmemories.mobile.webapi.manager.EnumWebApiService;
import com.draratro.scalar.webapi.service.camera.v1_0.contshooting.StartContShootingCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.contshooting.StopContShootingCallback;

import java.util.Objects;

public final class ContShooting extends AbstractWebApiEventCameraStartStopOperation {
    /**
     * Both reply handlers are created once and passed to every request of their kind, so the reply
     * is routed by whatever mCallback holds at that moment.
     */
    public final ConcreteStartContShootingCallback mStartContShootingCallback = new ConcreteStartContShootingCallback();
    public final ConcreteStopContShootingCallback mStopContShootingCallback = new ConcreteStopContShootingCallback();
    /**
     * Shared HalfPressShutter received from CameraStartStopOperation.initialize; only its backlog
     * is cleared here.
     */
    public final HalfPressShutter mHalfPressShutter;

    public ContShooting(final Camera camera, final WebApiEvent webApiEvent, final WebApiExecuter webApiExecuter, final HalfPressShutter halfPressShutter) {
        super(camera, EnumCameraStartStopOperation.ContShooting, webApiExecuter, webApiEvent, EnumWebApi.startContShooting, EnumWebApi.stopContShooting);
        this.mHalfPressShutter = halfPressShutter;
    }

    /**
     * Silently ignores the request after destroy or with a null callback; if the start API is
     * unavailable the callback gets IllegalRequest right away.
     */
    @Override
    public final void start(final ICameraStartStopOperationCallback callback) {
        if (this.mIsDestroyed) {
            return;
        }
        if (callback == null) {
            return;
        }
        if (!this.isStartApiAvailable()) {
            callback.executionFailed(this.mCamera, EnumCameraStartStopOperation.ContShooting, EnumErrorCode.IllegalRequest);
            return;
        }
        // Queues the request while a previous call is unanswered, which keeps a single outstanding
        // call and keeps mCallback pointing at its caller until the reply arrives.
        if (this.mIsWebApiCalling) {
            this.mBacklog.add(new Runnable() {
                @Override
                public final void run() {
                    ContShooting.this.startContShooting(callback);
                }
            });
        } else {
            this.startContShooting(callback);
        }
    }

    /**
     * Performs the start call, invoked directly from start or later from the backlog.
     */
    public final void startContShooting(final ICameraStartStopOperationCallback callback) {
        // Clears the shared HalfPressShutter backlog before continuous shooting is requested; the
        // stop path leaves it untouched.
        this.mHalfPressShutter.mBacklog.clear();
        // Caller and busy flag are recorded before the work is scheduled, so the reply always
        // finds its receiver.
        this.mCallback = callback;
        this.mIsWebApiCalling = true;
        final WebApiExecuter webApiExecuter = this.mExecuter;
        final ConcreteStartContShootingCallback startCallback = this.mStartContShootingCallback;
        // If the executer has no web API client, nothing is sent and no reply method is called.
        if (webApiExecuter.mWebApiClient != null) {
            ThreadUtil.runOnThreadPool(new Runnable() {
                @Override
                public final void run() {
                    // Executes on a pool thread; the returned value is only stringified and
                    // dropped, so the outcome comes back through startCallback.
                    try {
                        Objects.toString(webApiExecuter.mWebApiClient.get(EnumWebApiService.CAMERA).startContShooting(startCallback));
                        ClassNameUtil.trimTag("WEBAPI");
                    } catch (Exception e) {
                        // Exceptions are reported as status 13 through handleStatus, reusing the
                        // failure path so the caller is notified and the flag reset.
                        ClassNameUtil.trimTag("WEBAPI");
                        startCallback.handleStatus(13, "FATAL EXCEPTION");
                    }
                }
            });
        }
    }

    /**
     * Same checks as start, but permission comes from canStop rather than isStartApiAvailable.
     */
    @Override
    public final void stop(final ICameraStartStopOperationCallback callback) {
        if (this.mIsDestroyed) {
            return;
        }
        if (callback == null) {
            return;
        }
        if (!this.canStop()) {
            callback.executionFailed(this.mCamera, EnumCameraStartStopOperation.ContShooting, EnumErrorCode.IllegalRequest);
            return;
        }
        if (this.mIsWebApiCalling) {
            this.mBacklog.add(new Runnable() {
                @Override
                public final void run() {
                    ContShooting.this.stopContShooting(callback);
                }
            });
        } else {
            this.stopContShooting(callback);
        }
    }

    /**
     * Mirrors startContShooting without touching the HalfPressShutter backlog.
     */
    public final void stopContShooting(final ICameraStartStopOperationCallback callback) {
        this.mCallback = callback;
        this.mIsWebApiCalling = true;
        final WebApiExecuter webApiExecuter = this.mExecuter;
        final ConcreteStopContShootingCallback stopCallback = this.mStopContShootingCallback;
        if (webApiExecuter.mWebApiClient != null) {
            ThreadUtil.runOnThreadPool(new Runnable() {
                @Override
                public final void run() {
                    try {
                        Objects.toString(webApiExecuter.mWebApiClient.get(EnumWebApiService.CAMERA).stopContShooting(stopCallback));
                        ClassNameUtil.trimTag("WEBAPI");
                    } catch (Exception e) {
                        ClassNameUtil.trimTag("WEBAPI");
                        stopCallback.handleStatus(13, "FATAL EXCEPTION");
                    }
                }
            });
        }
    }

    /**
     * Receives start replies and posts each one to the UI thread before touching shared state.
     */
    public class ConcreteStartContShootingCallback implements StartContShootingCallback {
        @Override
        public final void handleStatus(final int code_value, final String message) {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public final void run() {
                    // A destroyed operation discards the reply without notifying anyone and leaves
                    // mIsWebApiCalling set.
                    if (ContShooting.this.mIsDestroyed) {
                        return;
                    }
                    // The numeric status, 13 included, is converted with EnumErrorCode.valueOf
                    // before reaching the caller.
                    ContShooting.this.mCallback.executionFailed(ContShooting.this.mCamera, EnumCameraStartStopOperation.ContShooting, EnumErrorCode.valueOf(code_value));
                    // Clearing the flag after notification means any start or stop made inside
                    // executionFailed is put in the backlog, which runBackOrders then handles.
                    ContShooting.this.mIsWebApiCalling = false;
                    ContShooting.this.runBackOrders();
                }
            });
        }

        @Override
        public final void returnCb() {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public final void run() {
                    if (ContShooting.this.mIsDestroyed) {
                        return;
                    }
                    ClassNameUtil.trimTag("WEBAPI");
                    // On success the caller hears operationExecuted, followed by the same flag
                    // reset and backlog run as on failure.
                    ContShooting.this.mCallback.operationExecuted(ContShooting.this.mCamera, EnumCameraStartStopOperation.ContShooting);
                    ContShooting.this.mIsWebApiCalling = false;
                    ContShooting.this.runBackOrders();
                }
            });
        }
    }

    /**
     * Receives stop replies, using the same UI-thread posting, destroyed check and ordering as the
     * start replies.
     */
    public class ConcreteStopContShootingCallback implements StopContShootingCallback {
        @Override
        public final void handleStatus(final int code_value, final String message) {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public final void run() {
                    if (ContShooting.this.mIsDestroyed) {
                        return;
                    }
                    ContShooting.this.mCallback.executionFailed(ContShooting.this.mCamera, EnumCameraStartStopOperation.ContShooting, EnumErrorCode.valueOf(code_value));
                    ContShooting.this.mIsWebApiCalling = false;
                    ContShooting.this.runBackOrders();
                }
            });
        }

        @Override
        public final void returnCb() {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public final void run() {
                    if (ContShooting.this.mIsDestroyed) {
                        return;
                    }
                    ClassNameUtil.trimTag("WEBAPI");
                    ContShooting.this.mCallback.operationExecuted(ContShooting.this.mCamera, EnumCameraStartStopOperation.ContShooting);
                    ContShooting.this.mIsWebApiCalling = false;
                    ContShooting.this.runBackOrders();
                }
            });
        }
    }
}
