/*
 * Starts and stops bulb shooting on a camera through its web API, one request at a time. start and
 * stop check the destroyed flag, the callback and whether the request is allowed. Each then either
 * sends the request at once or, while a call is still in flight, queues a Runnable in mBacklog.
 * startBulbShooting and stopBulbShooting record the caller in mCallback, raise mIsWebApiCalling
 * and make the call on the thread pool. The two reply handlers move to the UI thread, report
 * success or failure to mCallback, lower the flag and call runBackOrders; starting also empties
 * the shared HalfPressShutter's backlog.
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
import com.draratro.scalar.webapi.service.camera.v1_0.bulbshooting.StartBulbShootingCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.bulbshooting.StopBulbShootingCallback;

import java.util.Objects;

public final class BulbShooting extends AbstractWebApiEventCameraStartStopOperation {
    /**
     * One reply handler is reused for every start request, so a reply carries no per-request state
     * beyond whatever mCallback holds when it arrives.
     */
    public final ConcreteStartBulbShootingCallback mStartBulbShootingCallback = new ConcreteStartBulbShootingCallback();
    public final ConcreteStopBulbShootingCallback mStopBulbShootingCallback = new ConcreteStopBulbShootingCallback();
    /**
     * The HalfPressShutter instance shared with ContShooting and TrackingFocus, as built in
     * CameraStartStopOperation.initialize; only its backlog is touched here.
     */
    public final HalfPressShutter mHalfPressShutter;

    public BulbShooting(final Camera camera, final WebApiEvent webApiEvent, final WebApiExecuter webApiExecuter, final HalfPressShutter halfPressShutter) {
        super(camera, EnumCameraStartStopOperation.BulbShooting, webApiExecuter, webApiEvent, EnumWebApi.startBulbShooting, EnumWebApi.stopBulbShooting);
        this.mHalfPressShutter = halfPressShutter;
    }

    /**
     * Returns with no report when destroyed or when callback is null, since there is no one to
     * notify; a start the API does not currently allow fails at once with IllegalRequest.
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
            callback.executionFailed(this.mCamera, EnumCameraStartStopOperation.BulbShooting, EnumErrorCode.IllegalRequest);
            return;
        }
        // While an earlier start or stop still awaits its reply, the request is queued instead of
        // sent, so at most one call is outstanding and mCallback is not overwritten before that
        // reply is delivered.
        if (this.mIsWebApiCalling) {
            this.mBacklog.add(new Runnable() {
                @Override
                public final void run() {
                    BulbShooting.this.startBulbShooting(callback);
                }
            });
        } else {
            this.startBulbShooting(callback);
        }
    }

    /**
     * Sends the start request, either straight from start or later when the backlog is run.
     */
    public final void startBulbShooting(final ICameraStartStopOperationCallback callback) {
        // Empties the shared HalfPressShutter's backlog before the start request goes out;
        // stopBulbShooting does not do this.
        this.mHalfPressShutter.mBacklog.clear();
        // mCallback is set and the flag raised before the worker is scheduled, so no reply can
        // arrive before its receiver is known.
        this.mCallback = callback;
        this.mIsWebApiCalling = true;
        final WebApiExecuter webApiExecuter = this.mExecuter;
        final ConcreteStartBulbShootingCallback startCallback = this.mStartBulbShootingCallback;
        // With no web API client, no request is sent and neither reply method runs.
        if (webApiExecuter.mWebApiClient != null) {
            ThreadUtil.runOnThreadPool(new Runnable() {
                @Override
                public final void run() {
                    // Runs off the UI thread; the call's return value is turned into a string and
                    // discarded, so results reach this class only through startCallback.
                    try {
                        Objects.toString(webApiExecuter.mWebApiClient.get(EnumWebApiService.CAMERA).startBulbShooting(startCallback));
                        ClassNameUtil.trimTag("WEBAPI");
                    } catch (Exception e) {
                        // An exception from the call is turned into the fixed status 13 on the
                        // normal failure path, so the caller is still told and the flag is still
                        // cleared.
                        ClassNameUtil.trimTag("WEBAPI");
                        startCallback.handleStatus(13, "FATAL EXCEPTION");
                    }
                }
            });
        }
    }

    /**
     * Follows the same order of checks as start, but is gated by canStop instead of
     * isStartApiAvailable.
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
            callback.executionFailed(this.mCamera, EnumCameraStartStopOperation.BulbShooting, EnumErrorCode.IllegalRequest);
            return;
        }
        if (this.mIsWebApiCalling) {
            this.mBacklog.add(new Runnable() {
                @Override
                public final void run() {
                    BulbShooting.this.stopBulbShooting(callback);
                }
            });
        } else {
            this.stopBulbShooting(callback);
        }
    }

    /**
     * Same steps as startBulbShooting, except that the HalfPressShutter backlog is left as it is.
     */
    public final void stopBulbShooting(final ICameraStartStopOperationCallback callback) {
        this.mCallback = callback;
        this.mIsWebApiCalling = true;
        final WebApiExecuter webApiExecuter = this.mExecuter;
        final ConcreteStopBulbShootingCallback stopCallback = this.mStopBulbShootingCallback;
        if (webApiExecuter.mWebApiClient != null) {
            ThreadUtil.runOnThreadPool(new Runnable() {
                @Override
                public final void run() {
                    try {
                        Objects.toString(webApiExecuter.mWebApiClient.get(EnumWebApiService.CAMERA).stopBulbShooting(stopCallback));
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
     * Handles replies to the start request; each method posts its work to the UI thread, where
     * mCallback, the flag and the backlog are updated.
     */
    public class ConcreteStartBulbShootingCallback implements StartBulbShootingCallback {
        @Override
        public final void handleStatus(final int code_value, final String message) {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public final void run() {
                    // After destroy the reply is dropped: the caller is not told and
                    // mIsWebApiCalling stays raised.
                    if (BulbShooting.this.mIsDestroyed) {
                        return;
                    }
                    // EnumErrorCode.valueOf maps the numeric status, including the 13 used above
                    // for exceptions, to the error the caller receives.
                    BulbShooting.this.mCallback.executionFailed(BulbShooting.this.mCamera, EnumCameraStartStopOperation.BulbShooting, EnumErrorCode.valueOf(code_value));
                    // The flag is lowered only after the caller is notified, so a start or stop
                    // issued from inside executionFailed is queued rather than sent alongside;
                    // runBackOrders follows once the flag is down.
                    BulbShooting.this.mIsWebApiCalling = false;
                    BulbShooting.this.runBackOrders();
                }
            });
        }

        @Override
        public final void returnCb() {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public final void run() {
                    if (BulbShooting.this.mIsDestroyed) {
                        return;
                    }
                    ClassNameUtil.trimTag("WEBAPI");
                    // Success path: reports the operation as executed, then clears the flag and
                    // calls runBackOrders in the same order as the failure path.
                    BulbShooting.this.mCallback.operationExecuted(BulbShooting.this.mCamera, EnumCameraStartStopOperation.BulbShooting);
                    BulbShooting.this.mIsWebApiCalling = false;
                    BulbShooting.this.runBackOrders();
                }
            });
        }
    }

    /**
     * Replies to the stop request; handled exactly like the start replies, with the same destroyed
     * check and ordering.
     */
    public class ConcreteStopBulbShootingCallback implements StopBulbShootingCallback {
        @Override
        public final void handleStatus(final int code_value, final String message) {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public final void run() {
                    if (BulbShooting.this.mIsDestroyed) {
                        return;
                    }
                    BulbShooting.this.mCallback.executionFailed(BulbShooting.this.mCamera, EnumCameraStartStopOperation.BulbShooting, EnumErrorCode.valueOf(code_value));
                    BulbShooting.this.mIsWebApiCalling = false;
                    BulbShooting.this.runBackOrders();
                }
            });
        }

        @Override
        public final void returnCb() {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public final void run() {
                    if (BulbShooting.this.mIsDestroyed) {
                        return;
                    }
                    ClassNameUtil.trimTag("WEBAPI");
                    BulbShooting.this.mCallback.operationExecuted(BulbShooting.this.mCamera, EnumCameraStartStopOperation.BulbShooting);
                    BulbShooting.this.mIsWebApiCalling = false;
                    BulbShooting.this.runBackOrders();
                }
            });
        }
    }
}
