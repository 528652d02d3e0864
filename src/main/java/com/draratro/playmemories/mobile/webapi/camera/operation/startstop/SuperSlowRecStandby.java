/*
 * Starts and stops super slow recording standby on a camera through its web API, and reports each
 * outcome to a caller-supplied callback on the UI thread. start and stop check preconditions
 * first. They then either send at once or, while a call is in flight, add a Runnable to the
 * inherited backlog. Sending stores the caller's callback in mCallback, sets mIsWebApiCalling and
 * issues the request on the thread pool. The matching inner handler later posts to the UI thread,
 * reports through mCallback, clears the busy flag and calls runBackOrders. Because mCallback is
 * one shared field, the busy flag is what ties each answer to the request that is in flight.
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
import com.draratro.scalar.webapi.service.camera.v1_0.superslowrec.StartSuperSlowRecStandbyCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.superslowrec.StopSuperSlowRecStandbyCallback;

import java.util.Objects;

public final class SuperSlowRecStandby extends AbstractWebApiEventCameraStartStopOperation {
    /**
     * One instance is reused for every start request. Its handlers read mCallback when the answer
     * arrives, so they report to whichever caller sent last.
     */
    public final ConcreteStartSuperSlowRecStandbyCallback mStartSuperSlowRecStandbyCallback = new ConcreteStartSuperSlowRecStandbyCallback();
    /**
     * Shared by every stop request, in the same way as the start handler above.
     */
    public final ConcreteStopSuperSlowRecStandbyCallback mStopSuperSlowRecStandbyCallback = new ConcreteStopSuperSlowRecStandbyCallback();

    /**
     * Receives the answer to a start request and moves all handling onto the UI thread, where
     * mCallback, the busy flag and the backlog are then touched.
     */
    public class ConcreteStartSuperSlowRecStandbyCallback implements StartSuperSlowRecStandbyCallback {
        @Override
        public final void handleStatus(final int i, String str) {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public final void run() {
                    // After destroy the answer is dropped: no callback fires, and the busy flag
                    // and backlog are left as they are.
                    if (SuperSlowRecStandby.this.mIsDestroyed) {
                        return;
                    }
                    EnumErrorCode valueOf = EnumErrorCode.valueOf(i);
                    SuperSlowRecStandby superSlowRecStandby = SuperSlowRecStandby.this;
                    superSlowRecStandby.mCallback.executionFailed(superSlowRecStandby.mCamera, EnumCameraStartStopOperation.SuperSlowRecStandby, valueOf);
                    // Cleared after the caller is told and before runBackOrders, so anything
                    // runBackOrders sends finds the operation idle and raises the flag again
                    // itself.
                    SuperSlowRecStandby.this.mIsWebApiCalling = false;
                    SuperSlowRecStandby.this.runBackOrders();
                }
            });
        }

        @Override
        public final void returnCb() {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public final void run() {
                    if (SuperSlowRecStandby.this.mIsDestroyed) {
                        return;
                    }
                    ClassNameUtil.trimTag("WEBAPI");
                    SuperSlowRecStandby superSlowRecStandby = SuperSlowRecStandby.this;
                    superSlowRecStandby.mCallback.operationExecuted(superSlowRecStandby.mCamera, EnumCameraStartStopOperation.SuperSlowRecStandby);
                    SuperSlowRecStandby.this.mIsWebApiCalling = false;
                    SuperSlowRecStandby.this.runBackOrders();
                }
            });
        }
    }

    public SuperSlowRecStandby(Camera camera, WebApiEvent webApiEvent, WebApiExecuter webApiExecuter) {
        super(camera, EnumCameraStartStopOperation.SuperSlowRecStandby, webApiExecuter, webApiEvent, EnumWebApi.startSuperSlowRecStandby, EnumWebApi.stopSuperSlowRecStandby);
    }

    @Override
    public final void start(final ICameraStartStopOperationCallback iCameraStartStopOperationCallback) {
        if (this.mIsDestroyed) {
            return;
        }
        if (iCameraStartStopOperationCallback == null) {
            return;
        }
        if (!isStartApiAvailable()) {
            iCameraStartStopOperationCallback.executionFailed(this.mCamera, EnumCameraStartStopOperation.SuperSlowRecStandby, EnumErrorCode.IllegalRequest);
        } else if (this.mIsWebApiCalling) {
            // Another web API call is running; queue the request until it finishes.
            this.mBacklog.add(new Runnable() {
                @Override
                public final void run() {
                    // Runs later from the backlog, and isStartApiAvailable is not checked again at
                    // that point.
                    SuperSlowRecStandby.this.startSuperSlowRecStandby(iCameraStartStopOperationCallback);
                }
            });
        } else {
            startSuperSlowRecStandby(iCameraStartStopOperationCallback);
        }
    }

    /**
     * Sends without checking isStartApiAvailable or mIsWebApiCalling, so callers must check both first.
     * Requests from the backlog also come here later.
     */
    public final void startSuperSlowRecStandby(final ICameraStartStopOperationCallback iCameraStartStopOperationCallback) {
        // Stored before the flag is raised and the request is sent, so the response handlers,
        // which read mCallback, find this request's callback.
        this.mCallback = iCameraStartStopOperationCallback;
        this.mIsWebApiCalling = true;
        WebApiExecuter webApiExecuter = this.mExecuter;
        final ConcreteStartSuperSlowRecStandbyCallback concreteStartSuperSlowRecStandbyCallback = this.mStartSuperSlowRecStandbyCallback;
        // With no web API client, nothing is sent.
        if (webApiExecuter.mWebApiClient != null) {
            // The network call runs off the calling thread; only the Runnables posted by the
            // handlers run on the UI thread.
            ThreadUtil.runOnThreadPool(new Runnable() {
                @Override
                public final void run() {
                    try {
                        // The answer comes back through mStartSuperSlowRecStandbyCallback; the
                        // value this call returns is only passed to Objects.toString.
                        Objects.toString(webApiExecuter.mWebApiClient.get(EnumWebApiService.CAMERA).startSuperSlowRecStandby(concreteStartSuperSlowRecStandbyCallback));
                        ClassNameUtil.trimTag("WEBAPI");
                    } catch (Exception unused) {
                        ClassNameUtil.trimTag("WEBAPI");
                        // An exception while sending goes through the same failure path as a
                        // camera error, so unless the operation was destroyed, the caller still
                        // gets executionFailed and the busy flag is cleared.
                        concreteStartSuperSlowRecStandbyCallback.handleStatus(13, "FATAL EXCEPTION");
                    }
                }
            });
        }
    }

    @Override
    public final void stop(final ICameraStartStopOperationCallback iCameraStartStopOperationCallback) {
        if (this.mIsDestroyed) {
            return;
        }
        if (iCameraStartStopOperationCallback == null) {
            return;
        }
        if (!canStop()) {
            iCameraStartStopOperationCallback.executionFailed(this.mCamera, EnumCameraStartStopOperation.SuperSlowRecStandby, EnumErrorCode.IllegalRequest);
        } else if (this.mIsWebApiCalling) {
            // Another web API call is running; queue the request until it finishes.
            this.mBacklog.add(new Runnable() {
                @Override
                public final void run() {
                    // As with a queued start, canStop is not rechecked when the backlog runs this.
                    SuperSlowRecStandby.this.stopSuperSlowRecStandby(iCameraStartStopOperationCallback);
                }
            });
        } else {
            stopSuperSlowRecStandby(iCameraStartStopOperationCallback);
        }
    }

    /**
     * Handles answers to stop requests in the same way as the start handler. It reports under the
     * same SuperSlowRecStandby operation value, so a caller tells start and stop apart only by
     * which request it made.
     */
    public class ConcreteStopSuperSlowRecStandbyCallback implements StopSuperSlowRecStandbyCallback {
        @Override
        public final void handleStatus(final int i, String str) {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public final void run() {
                    if (SuperSlowRecStandby.this.mIsDestroyed) {
                        return;
                    }
                    EnumErrorCode valueOf = EnumErrorCode.valueOf(i);
                    SuperSlowRecStandby superSlowRecStandby = SuperSlowRecStandby.this;
                    superSlowRecStandby.mCallback.executionFailed(superSlowRecStandby.mCamera, EnumCameraStartStopOperation.SuperSlowRecStandby, valueOf);
                    SuperSlowRecStandby.this.mIsWebApiCalling = false;
                    SuperSlowRecStandby.this.runBackOrders();
                }
            });
        }

        @Override
        public final void returnCb() {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public final void run() {
                    if (SuperSlowRecStandby.this.mIsDestroyed) {
                        return;
                    }
                    ClassNameUtil.trimTag("WEBAPI");
                    SuperSlowRecStandby superSlowRecStandby = SuperSlowRecStandby.this;
                    superSlowRecStandby.mCallback.operationExecuted(superSlowRecStandby.mCamera, EnumCameraStartStopOperation.SuperSlowRecStandby);
                    SuperSlowRecStandby.this.mIsWebApiCalling = false;
                    SuperSlowRecStandby.this.runBackOrders();
                }
            });
        }
    }

    /**
     * Stop counterpart of startSuperSlowRecStandby, with the same unchecked preconditions.
     * mCallback is set and the flag is raised before the pool task is queued.
     */
    public final void stopSuperSlowRecStandby(final ICameraStartStopOperationCallback iCameraStartStopOperationCallback) {
        this.mCallback = iCameraStartStopOperationCallback;
        this.mIsWebApiCalling = true;
        WebApiExecuter webApiExecuter = this.mExecuter;
        final ConcreteStopSuperSlowRecStandbyCallback concreteStopSuperSlowRecStandbyCallback = this.mStopSuperSlowRecStandbyCallback;
        if (webApiExecuter.mWebApiClient != null) {
            ThreadUtil.runOnThreadPool(new Runnable() {
                @Override
                public final void run() {
                    try {
                        Objects.toString(webApiExecuter.mWebApiClient.get(EnumWebApiService.CAMERA).stopSuperSlowRecStandby(concreteStopSuperSlowRecStandbyCallback));
                        ClassNameUtil.trimTag("WEBAPI");
                    } catch (Exception unused) {
                        ClassNameUtil.trimTag("WEBAPI");
                        // A failed send is reported through the stop handler's normal failure
                        // path.
                        concreteStopSuperSlowRecStandbyCallback.handleStatus(13, "FATAL EXCEPTION");
                    }
                }
            });
        }
    }
}
