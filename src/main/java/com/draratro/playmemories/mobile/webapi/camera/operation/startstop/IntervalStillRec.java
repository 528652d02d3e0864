/*
 * Starts and stops interval still recording on the camera through its web API, one request at a
 * time. start and stop check the request, then either send it at once or, while mIsWebApiCalling
 * is set, append a runnable to the inherited mBacklog that sends it later. Sending stores the
 * caller's callback, sets the busy flag and runs the web call on the thread pool. The matching
 * callback object posts the result to the UI thread, reports it to the stored callback, clears the
 * flag and calls runBackOrders. Queued starts and stops are never paired off against each other,
 * so each one stays in the backlog.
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
import com.draratro.scalar.webapi.service.camera.v1_0.intervalstillrec.StartIntervalStillRecCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.intervalstillrec.StopIntervalStillRecCallback;

public final class IntervalStillRec extends AbstractWebApiEventCameraStartStopOperation {
    /**
     * These single instances are reused by every start and stop request, and results reach the
     * caller only through the shared mCallback.
     */
    public final ConcreteStartIntervalStillRecCallback mStartIntervalStillRecCallback = new ConcreteStartIntervalStillRecCallback();
    public final ConcreteStopIntervalStillRecCallback mStopIntervalStillRecCallback = new ConcreteStopIntervalStillRecCallback();

    /**
     * Receives the start result. handleStatus maps the integer status to EnumErrorCode and ignores
     * the message text. Both methods skip everything once the operation is destroyed.
     */
    public class ConcreteStartIntervalStillRecCallback implements StartIntervalStillRecCallback {
        ConcreteStartIntervalStillRecCallback() {
        }

        public final void handleStatus(final int i, final String str) {
            ThreadUtil.postToUiThread(new Runnable() {
                public final void run() {
                    if (!IntervalStillRec.this.mIsDestroyed) {
                        EnumErrorCode valueOf = EnumErrorCode.valueOf(i);
                        IntervalStillRec intervalStillRec = IntervalStillRec.this;
                        intervalStillRec.mCallback.executionFailed(intervalStillRec.mCamera, EnumCameraStartStopOperation.IntervalStillRec, valueOf);
                        IntervalStillRec.this.mIsWebApiCalling = false;
                        IntervalStillRec.this.runBackOrders();
                    }
                }
            });
        }

        /**
         * The int argument is ignored, so success is reported the same way whatever it holds.
         */
        public final void returnCb(int i) {
            ThreadUtil.postToUiThread(new Runnable() {
                public final void run() {
                    if (!IntervalStillRec.this.mIsDestroyed) {
                        ClassNameUtil.trimTag("WEBAPI");
                        IntervalStillRec intervalStillRec = IntervalStillRec.this;
                        // This report runs while the busy flag is still set, so a start or stop
                        // made from inside it is queued rather than sent.
                        intervalStillRec.mCallback.operationExecuted(intervalStillRec.mCamera, EnumCameraStartStopOperation.IntervalStillRec);
                        IntervalStillRec.this.mIsWebApiCalling = false;
                        IntervalStillRec.this.runBackOrders();
                    }
                }
            });
        }
    }

    /**
     * Receives the stop result and handles it the same way as the start callback, reporting
     * through the same stored mCallback.
     */
    public class ConcreteStopIntervalStillRecCallback implements StopIntervalStillRecCallback {
        ConcreteStopIntervalStillRecCallback() {
        }

        public final void handleStatus(final int i, final String str) {
            ThreadUtil.postToUiThread(new Runnable() {
                public final void run() {
                    if (!IntervalStillRec.this.mIsDestroyed) {
                        EnumErrorCode valueOf = EnumErrorCode.valueOf(i);
                        IntervalStillRec intervalStillRec = IntervalStillRec.this;
                        intervalStillRec.mCallback.executionFailed(intervalStillRec.mCamera, EnumCameraStartStopOperation.IntervalStillRec, valueOf);
                        IntervalStillRec.this.mIsWebApiCalling = false;
                        IntervalStillRec.this.runBackOrders();
                    }
                }
            });
        }

        /**
         * The int argument is ignored here as well.
         */
        public final void returnCb(int i) {
            ThreadUtil.postToUiThread(new Runnable() {
                public final void run() {
                    if (!IntervalStillRec.this.mIsDestroyed) {
                        ClassNameUtil.trimTag("WEBAPI");
                        IntervalStillRec intervalStillRec = IntervalStillRec.this;
                        intervalStillRec.mCallback.operationExecuted(intervalStillRec.mCamera, EnumCameraStartStopOperation.IntervalStillRec);
                        IntervalStillRec.this.mIsWebApiCalling = false;
                        IntervalStillRec.this.runBackOrders();
                    }
                }
            });
        }
    }

    public IntervalStillRec(Camera camera, WebApiEvent webApiEvent, WebApiExecuter webApiExecuter) {
        super(camera, EnumCameraStartStopOperation.IntervalStillRec, webApiExecuter, webApiEvent, EnumWebApi.startIntervalStillRec, EnumWebApi.stopIntervalStillRec);
    }

    /**
     * A call after destroy or with a null callback returns silently. A start whose API is
     * unavailable is reported as IllegalRequest and never queued.
     */
    public final void start(final ICameraStartStopOperationCallback iCameraStartStopOperationCallback) {
        if (this.mIsDestroyed) {
            return;
        } else if (iCameraStartStopOperationCallback == null) {
            return;
        } else if (!isStartApiAvailable()) {
            iCameraStartStopOperationCallback.executionFailed(this.mCamera, EnumCameraStartStopOperation.IntervalStillRec, EnumErrorCode.IllegalRequest);
        } else if (this.mIsWebApiCalling) {
            // The queued entry is an anonymous runnable that captures the callback, so, unlike the
            // half-press entries, it cannot be found by type later and always stays queued.
            this.mBacklog.add(new Runnable() {
                public final void run() {
                    IntervalStillRec.this.startIntervalStillRec(iCameraStartStopOperationCallback);
                }
            });
        } else {
            startIntervalStillRec(iCameraStartStopOperationCallback);
        }
    }

    /**
     * Mirrors start, with canStop as the gate.
     */
    public final void stop(final ICameraStartStopOperationCallback iCameraStartStopOperationCallback) {
        if (this.mIsDestroyed) {
            return;
        } else if (iCameraStartStopOperationCallback == null) {
            return;
        } else if (!canStop()) {
            iCameraStartStopOperationCallback.executionFailed(this.mCamera, EnumCameraStartStopOperation.IntervalStillRec, EnumErrorCode.IllegalRequest);
        } else if (this.mIsWebApiCalling) {
            this.mBacklog.add(new Runnable() {
                public final void run() {
                    IntervalStillRec.this.stopIntervalStillRec(iCameraStartStopOperationCallback);
                }
            });
        } else {
            stopIntervalStillRec(iCameraStartStopOperationCallback);
        }
    }

    /**
     * The callback is stored and the busy flag is set before dispatch, so the later result reports
     * to this caller, and requests made in the meantime are queued.
     */
    public final void startIntervalStillRec(ICameraStartStopOperationCallback iCameraStartStopOperationCallback) {
        this.mCallback = iCameraStartStopOperationCallback;
        this.mIsWebApiCalling = true;
        WebApiExecuter webApiExecuter = this.mExecuter;
        final ConcreteStartIntervalStillRecCallback concreteStartIntervalStillRecCallback = this.mStartIntervalStillRecCallback;
        // The request is dispatched only when the executer holds a client.
        if (webApiExecuter.mWebApiClient != null) {
            ThreadUtil.runOnThreadPool(new Runnable() {
                public final void run() {
                    try {
                        String.valueOf(webApiExecuter.mWebApiClient.get(EnumWebApiService.CAMERA).startIntervalStillRec(concreteStartIntervalStillRecCallback));
                        ClassNameUtil.trimTag("WEBAPI");
                    } catch (Exception unused) {
                        ClassNameUtil.trimTag("WEBAPI");
                        // An exception is turned into a failure report with a fixed status code,
                        // so the caller still gets executionFailed and the flag is cleared.
                        concreteStartIntervalStillRecCallback.handleStatus(13, "FATAL EXCEPTION");
                    }
                }
            });
        }
    }

    /**
     * Same flow as startIntervalStillRec, but it calls the stop endpoint and reports through
     * mStopIntervalStillRecCallback.
     */
    public final void stopIntervalStillRec(ICameraStartStopOperationCallback iCameraStartStopOperationCallback) {
        this.mCallback = iCameraStartStopOperationCallback;
        this.mIsWebApiCalling = true;
        WebApiExecuter webApiExecuter = this.mExecuter;
        final ConcreteStopIntervalStillRecCallback concreteStopIntervalStillRecCallback = this.mStopIntervalStillRecCallback;
        if (webApiExecuter.mWebApiClient != null) {
            ThreadUtil.runOnThreadPool(new Runnable() {
                public final void run() {
                    try {
                        String.valueOf(webApiExecuter.mWebApiClient.get(EnumWebApiService.CAMERA).stopIntervalStillRec(concreteStopIntervalStillRecCallback));
                        ClassNameUtil.trimTag("WEBAPI");
                    } catch (Exception unused) {
                        ClassNameUtil.trimTag("WEBAPI");
                        // An exception is turned into a failure report with a fixed status code,
                        // so the caller still gets executionFailed and the flag is cleared.
                        concreteStopIntervalStillRecCallback.handleStatus(13, "FATAL EXCEPTION");
                    }
                }
            });
        }
    }
}
