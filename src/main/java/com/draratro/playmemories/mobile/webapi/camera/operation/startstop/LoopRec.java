/*
 * Drives loop recording on a camera through the camera web API service, with start and stop
 * offered as one start/stop operation. A start or stop call first checks availability, then either
 * runs at once or is queued in mBacklog while mIsWebApiCalling shows another request in flight.
 * The run step stores the caller's callback in mCallback, raises the flag and sends the web API
 * request on a thread-pool thread. The two inner handler objects receive the outcome, post to the
 * UI thread, report success or an error code through mCallback, clear the flag and call
 * runBackOrders.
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
import com.draratro.scalar.webapi.service.camera.v1_0.looprec.StartLoopRecCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.looprec.StopLoopRecCallback;

import java.util.Objects;

/**
 * Start and stop share the inherited mCallback, mIsWebApiCalling and mBacklog, so requests in both
 * directions are serialized through one flag and one queue.
 */
public final class LoopRec extends AbstractWebApiEventCameraStartStopOperation {
    /**
     * Created once per instance and handed to every startLoopRec request, so each start result
     * comes back through this single object whichever caller asked.
     */
    public final ConcreteStartLoopRecCallback mStartLoopRecCallback = new ConcreteStartLoopRecCallback();
    public final ConcreteStopLoopRecCallback mStopLoopRecCallback = new ConcreteStopLoopRecCallback();

    /**
     * Turns start results from the web API into calls on the stored client callback; results can
     * come from a pool thread, as the catch path in startLoopRec shows.
     */
    public class ConcreteStartLoopRecCallback implements StartLoopRecCallback {
        public ConcreteStartLoopRecCallback() {
        }

        @Override // com.draratro.scalar.webapi.service.camera.v1_0.looprec.StartLoopRecCallback
        public final void returnCb() {
            // The work is posted through postToUiThread rather than done on the thread that
            // delivered the result, so mCallback, the flag and the backlog are handled from the
            // same place as the UI-side code.
            ThreadUtil.postToUiThread(new Runnable() {
                @Override // java.lang.Runnable
                public final void run() {
                    // Once destroyed, the result is dropped: the client is not told,
                    // mIsWebApiCalling stays set and runBackOrders is not reached from here.
                    if (LoopRec.this.mIsDestroyed) {
                        return;
                    }
                    ClassNameUtil.trimTag("WEBAPI");
                    LoopRec.this.mCallback.operationExecuted(LoopRec.this.mCamera, EnumCameraStartStopOperation.LoopRec);
                    // Clearing the flag after operationExecuted and before runBackOrders means a
                    // start or stop issued from inside operationExecuted still sees a request in
                    // flight and is queued, not sent while this result is being handled.
                    LoopRec.this.mIsWebApiCalling = false;
                    LoopRec.this.runBackOrders();
                }
            });
        }

        @Override // com.draratro.scalar.webapi.service.camera.v1_0.looprec.StartLoopRecCallback
        public final void handleStatus(final int i, String str) {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override // java.lang.Runnable
                public final void run() {
                    if (LoopRec.this.mIsDestroyed) {
                        return;
                    }
                    // The status number from the service, or 13 from the catch paths below, is
                    // mapped through EnumErrorCode.valueOf; the text in str is not passed on.
                    final EnumErrorCode errorCode = EnumErrorCode.valueOf(i);
                    LoopRec.this.mCallback.executionFailed(LoopRec.this.mCamera, EnumCameraStartStopOperation.LoopRec, errorCode);
                    LoopRec.this.mIsWebApiCalling = false;
                    LoopRec.this.runBackOrders();
                }
            });
        }
    }

    /**
     * Mirrors the start handler for stopLoopRec results; both report
     * EnumCameraStartStopOperation.LoopRec, so the client tells start from stop only by which call
     * it made.
     */
    public class ConcreteStopLoopRecCallback implements StopLoopRecCallback {
        public ConcreteStopLoopRecCallback() {
        }

        @Override // com.draratro.scalar.webapi.service.camera.v1_0.looprec.StopLoopRecCallback
        public final void returnCb() {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override // java.lang.Runnable
                public final void run() {
                    if (LoopRec.this.mIsDestroyed) {
                        return;
                    }
                    ClassNameUtil.trimTag("WEBAPI");
                    LoopRec.this.mCallback.operationExecuted(LoopRec.this.mCamera, EnumCameraStartStopOperation.LoopRec);
                    LoopRec.this.mIsWebApiCalling = false;
                    LoopRec.this.runBackOrders();
                }
            });
        }

        @Override // com.draratro.scalar.webapi.service.camera.v1_0.looprec.StopLoopRecCallback
        public final void handleStatus(final int i, String str) {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override // java.lang.Runnable
                public final void run() {
                    if (LoopRec.this.mIsDestroyed) {
                        return;
                    }
                    final EnumErrorCode errorCode = EnumErrorCode.valueOf(i);
                    LoopRec.this.mCallback.executionFailed(LoopRec.this.mCamera, EnumCameraStartStopOperation.LoopRec, errorCode);
                    LoopRec.this.mIsWebApiCalling = false;
                    LoopRec.this.runBackOrders();
                }
            });
        }
    }

    /**
     * Hands the base constructor EnumWebApi.startLoopRec and stopLoopRec as this operation's start
     * and stop APIs, along with the event source and executer.
     */
    public LoopRec(Camera camera, WebApiEvent webApiEvent, WebApiExecuter webApiExecuter) {
        super(camera, EnumCameraStartStopOperation.LoopRec, webApiExecuter, webApiEvent, EnumWebApi.startLoopRec, EnumWebApi.stopLoopRec);
    }

    @Override
    public final void start(final ICameraStartStopOperationCallback iCameraStartStopOperationCallback) {
        // A destroyed operation or a null callback ends the request silently; no failure is
        // reported in either case.
        if (this.mIsDestroyed || iCameraStartStopOperationCallback == null) {
            return;
        }
        // When isStartApiAvailable() is false the caller gets IllegalRequest at once, on the
        // calling thread, and neither the flag nor the queue is touched.
        if (!isStartApiAvailable()) {
            iCameraStartStopOperationCallback.executionFailed(this.mCamera, EnumCameraStartStopOperation.LoopRec, EnumErrorCode.IllegalRequest);
            return;
        }
        // While a request is in flight the start is wrapped in a Runnable and appended to
        // mBacklog; the callback captured here becomes mCallback only when that Runnable runs.
        if (this.mIsWebApiCalling) {
            this.mBacklog.add(new Runnable() {
                @Override // java.lang.Runnable
                public final void run() {
                    LoopRec.this.startLoopRec(iCameraStartStopOperationCallback);
                }
            });
        } else {
            startLoopRec(iCameraStartStopOperationCallback);
        }
    }

    @Override
    public final void stop(final ICameraStartStopOperationCallback iCameraStartStopOperationCallback) {
        if (this.mIsDestroyed || iCameraStartStopOperationCallback == null) {
            return;
        }
        // canStop() gates this path the way isStartApiAvailable() gates start; a false result
        // fails with IllegalRequest without queuing anything.
        if (!canStop()) {
            iCameraStartStopOperationCallback.executionFailed(this.mCamera, EnumCameraStartStopOperation.LoopRec, EnumErrorCode.IllegalRequest);
            return;
        }
        if (this.mIsWebApiCalling) {
            this.mBacklog.add(new Runnable() {
                @Override // java.lang.Runnable
                public final void run() {
                    LoopRec.this.stopLoopRec(iCameraStartStopOperationCallback);
                }
            });
        } else {
            stopLoopRec(iCameraStartStopOperationCallback);
        }
    }

    /**
     * The flag is raised before dispatch because it is what routes a start or stop arriving during
     * the network call into mBacklog instead of letting it overwrite mCallback mid-request.
     */
    public final void startLoopRec(final ICameraStartStopOperationCallback iCameraStartStopOperationCallback) {
        this.mCallback = iCameraStartStopOperationCallback;
        this.mIsWebApiCalling = true;
        WebApiExecuter webApiExecuter = this.mExecuter;
        final StartLoopRecCallback startLoopRecCallback = this.mStartLoopRecCallback;
        // The request is sent only when the executer holds a web API client; the CAMERA service
        // lookup and the call both run on a pool thread so the caller is not blocked.
        if (webApiExecuter.mWebApiClient != null) {
            ThreadUtil.runOnThreadPool(new Runnable() {
                @Override // java.lang.Runnable
                public final void run() {
                    try {
                        Objects.toString(webApiExecuter.mWebApiClient.get(EnumWebApiService.CAMERA).startLoopRec(startLoopRecCallback));
                        ClassNameUtil.trimTag("WEBAPI");
                    } catch (Exception e) {
                        ClassNameUtil.trimTag("WEBAPI");
                        startLoopRecCallback.handleStatus(13, "FATAL EXCEPTION");
                    }
                }
            });
        }
    }

    /**
     * Same sequence as startLoopRec but with the stop handler and the stopLoopRec request; it also
     * replaces mCallback, so whichever request runs last owns result delivery.
     */
    public final void stopLoopRec(final ICameraStartStopOperationCallback iCameraStartStopOperationCallback) {
        this.mCallback = iCameraStartStopOperationCallback;
        this.mIsWebApiCalling = true;
        WebApiExecuter webApiExecuter = this.mExecuter;
        final StopLoopRecCallback stopLoopRecCallback = this.mStopLoopRecCallback;
        if (webApiExecuter.mWebApiClient != null) {
            ThreadUtil.runOnThreadPool(new Runnable() {
                @Override // java.lang.Runnable
                public final void run() {
                    try {
                        Objects.toString(webApiExecuter.mWebApiClient.get(EnumWebApiService.CAMERA).stopLoopRec(stopLoopRecCallback));
                        ClassNameUtil.trimTag("WEBAPI");
                    } catch (Exception e) {
                        ClassNameUtil.trimTag("WEBAPI");
                        stopLoopRecCallback.handleStatus(13, "FATAL EXCEPTION");
                    }
                }
            });
        }
    }
}
