/*
 * Starts tracking focus at a point in the camera image, and cancels it, through the camera web
 * API, reporting results on the UI thread to a caller-supplied callback. start and stop gate
 * requests with isStartApiAvailable and canStop, and queue them in the inherited backlog while
 * another call is in flight. actTrackingFocus and CancelTrackingFocus store the callback in the
 * shared mCallback, raise mIsWebApiCalling and send on the thread pool. The two inner handlers
 * later report through mCallback, clear the flag and call runBackOrders. Starting tracking also
 * empties the backlog of the HalfPressShutter operation passed in at construction.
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
import com.draratro.playmemories.mobile.webapi.camera.operation.param.EeImagePoint;
import com.draratro.playmemories.mobile.webapi.manager.EnumWebApiService;
import com.draratro.scalar.webapi.service.camera.v1_0.trackingfocus.ActTrackingFocusCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.trackingfocus.CancelTrackingFocusCallback;

import java.util.Objects;

public final class TrackingFocus extends AbstractWebApiEventCameraStartStopOperation {
    /**
     * Reused for every act request. It reports to whatever mCallback holds when the answer
     * arrives, and the busy flag keeps that tied to the request in flight.
     */
    public final ConcreteActTrackingFocusCallback mActTrackingFocusCallback = new ConcreteActTrackingFocusCallback();
    /**
     * Reused for every cancel request in the same way.
     */
    public final ConcreteCancelTrackingFocusCallback mCancelTrackingFocusCallback = new ConcreteCancelTrackingFocusCallback();
    /**
     * A separate operation object supplied by the caller. Only its backlog is used here, and it is
     * cleared when tracking starts.
     */
    public final HalfPressShutter mHalfPressShutter;

    /**
     * Handles the answer to actTrackingFocus, moving all work onto the UI thread.
     */
    public class ConcreteActTrackingFocusCallback implements ActTrackingFocusCallback {
        @Override
        public final void handleStatus(final int i, String str) {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public final void run() {
                    // Once destroyed, answers are dropped and the busy flag stays set.
                    if (TrackingFocus.this.mIsDestroyed) {
                        return;
                    }
                    EnumErrorCode valueOf = EnumErrorCode.valueOf(i);
                    TrackingFocus trackingFocus = TrackingFocus.this;
                    trackingFocus.mCallback.executionFailed(trackingFocus.mCamera, EnumCameraStartStopOperation.TrackingFocus, valueOf);
                    // Cleared after the caller is told and before runBackOrders, so a request sent
                    // from there finds the operation idle.
                    TrackingFocus.this.mIsWebApiCalling = false;
                    TrackingFocus.this.runBackOrders();
                }
            });
        }

        @Override
        public final void returnCb() {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public final void run() {
                    if (TrackingFocus.this.mIsDestroyed) {
                        return;
                    }
                    ClassNameUtil.trimTag("WEBAPI");
                    TrackingFocus trackingFocus = TrackingFocus.this;
                    trackingFocus.mCallback.operationExecuted(trackingFocus.mCamera, EnumCameraStartStopOperation.TrackingFocus);
                    TrackingFocus.this.mIsWebApiCalling = false;
                    TrackingFocus.this.runBackOrders();
                }
            });
        }
    }

    /**
     * Handles the answer to CancelTrackingFocus. It reports under the same TrackingFocus operation
     * value as starting, so a caller tells the two apart only by which request it made.
     */
    public class ConcreteCancelTrackingFocusCallback implements CancelTrackingFocusCallback {
        @Override
        public final void handleStatus(final int i, String str) {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public final void run() {
                    if (TrackingFocus.this.mIsDestroyed) {
                        return;
                    }
                    EnumErrorCode valueOf = EnumErrorCode.valueOf(i);
                    TrackingFocus trackingFocus = TrackingFocus.this;
                    trackingFocus.mCallback.executionFailed(trackingFocus.mCamera, EnumCameraStartStopOperation.TrackingFocus, valueOf);
                    TrackingFocus.this.mIsWebApiCalling = false;
                    TrackingFocus.this.runBackOrders();
                }
            });
        }

        @Override
        public final void returnCb() {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public final void run() {
                    if (TrackingFocus.this.mIsDestroyed) {
                        return;
                    }
                    ClassNameUtil.trimTag("WEBAPI");
                    TrackingFocus trackingFocus = TrackingFocus.this;
                    trackingFocus.mCallback.operationExecuted(trackingFocus.mCamera, EnumCameraStartStopOperation.TrackingFocus);
                    TrackingFocus.this.mIsWebApiCalling = false;
                    TrackingFocus.this.runBackOrders();
                }
            });
        }
    }

    public TrackingFocus(Camera camera, WebApiEvent webApiEvent, WebApiExecuter webApiExecuter, HalfPressShutter halfPressShutter) {
        super(camera, EnumCameraStartStopOperation.TrackingFocus, webApiExecuter, webApiEvent, EnumWebApi.actTrackingFocus, EnumWebApi.cancelTrackingFocus);
        this.mHalfPressShutter = halfPressShutter;
    }

    /**
     * Cancel sender with no availability or busy check of its own; stop makes those checks before
     * calling it or queueing it.
     */
    public final void CancelTrackingFocus(final ICameraStartStopOperationCallback iCameraStartStopOperationCallback) {
        // Set before the send so the cancel handler reports to this caller.
        this.mCallback = iCameraStartStopOperationCallback;
        this.mIsWebApiCalling = true;
        WebApiExecuter webApiExecuter = this.mExecuter;
        final ConcreteCancelTrackingFocusCallback concreteCancelTrackingFocusCallback = this.mCancelTrackingFocusCallback;
        // With no web API client, nothing is sent.
        if (webApiExecuter.mWebApiClient != null) {
            ThreadUtil.runOnThreadPool(new Runnable() {
                @Override
                public final void run() {
                    try {
                        Objects.toString(webApiExecuter.mWebApiClient.get(EnumWebApiService.CAMERA).cancelTrackingFocus(concreteCancelTrackingFocusCallback));
                        ClassNameUtil.trimTag("WEBAPI");
                    } catch (Exception unused) {
                        ClassNameUtil.trimTag("WEBAPI");
                        concreteCancelTrackingFocusCallback.handleStatus(13, "FATAL EXCEPTION");
                    }
                }
            });
        }
    }

    /**
     * eeImagePoint must be non-null, because its mX and mY are read here, when the request is
     * actually sent. For a queued request, they are read when the backlog runs it, not when start
     * was called.
     */
    public final void actTrackingFocus(EeImagePoint eeImagePoint, final ICameraStartStopOperationCallback iCameraStartStopOperationCallback) {
        // Drop pending half-press requests before tracking starts.
        this.mHalfPressShutter.mBacklog.clear();
        this.mCallback = iCameraStartStopOperationCallback;
        this.mIsWebApiCalling = true;
        WebApiExecuter webApiExecuter = this.mExecuter;
        // Copied into locals so the pool task captures fixed coordinate values rather than reading
        // the point object later.
        double d = eeImagePoint.mX;
        double d2 = eeImagePoint.mY;
        final ConcreteActTrackingFocusCallback concreteActTrackingFocusCallback = this.mActTrackingFocusCallback;
        if (webApiExecuter.mWebApiClient != null) {
            ThreadUtil.runOnThreadPool(new Runnable() {
                @Override
                public final void run() {
                    try {
                        Objects.toString(webApiExecuter.mWebApiClient.get(EnumWebApiService.CAMERA).actTrackingFocus(d, d2, concreteActTrackingFocusCallback));
                        ClassNameUtil.trimTag("WEBAPI");
                        ClassNameUtil.trimTag("WEBAPI");
                        ClassNameUtil.trimTag("WEBAPI");
                    } catch (Exception unused) {
                        ClassNameUtil.trimTag("WEBAPI");
                        // A failed send is reported as status 13 through the normal failure path
                        // of the act handler.
                        concreteActTrackingFocusCallback.handleStatus(13, "FATAL EXCEPTION");
                    }
                }
            });
        }
    }

    @Override
    public final void start(final EeImagePoint eeImagePoint, final ICameraStartStopOperationCallback callback) {
        EnumCameraStartStopOperation enumCameraStartStopOperation = EnumCameraStartStopOperation.TrackingFocus;
        if (this.mIsDestroyed) {
            return;
        }
        if (callback == null) {
            return;
        }
        if (!isStartApiAvailable()) {
            callback.executionFailed(this.mCamera, enumCameraStartStopOperation, EnumErrorCode.IllegalRequest);
        } else if (this.mIsWebApiCalling) {
            // Another web API call is running; queue the request until it finishes.
            this.mBacklog.add(new Runnable() {
                @Override
                public final void run() {
                    // The point object is captured by reference, and its coordinates are taken
                    // only when this runs; isStartApiAvailable is not checked again.
                    TrackingFocus.this.actTrackingFocus(eeImagePoint, callback);
                }
            });
        } else {
            actTrackingFocus(eeImagePoint, callback);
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
            iCameraStartStopOperationCallback.executionFailed(this.mCamera, EnumCameraStartStopOperation.TrackingFocus, EnumErrorCode.IllegalRequest);
        } else if (this.mIsWebApiCalling) {
            // Another web API call is running; queue the request until it finishes.
            this.mBacklog.add(new Runnable() {
                @Override
                public final void run() {
                    // canStop is not checked again when the backlog runs this.
                    TrackingFocus.this.CancelTrackingFocus(iCameraStartStopOperationCallback);
                }
            });
        } else {
            CancelTrackingFocus(iCameraStartStopOperationCallback);
        }
    }
}
