/*
 * Handles the recording step of super slow recording on a camera through the camera web API
 * service, using an act request to start and a cancel request to stop. Both start and stop first
 * check availability, then run immediately or wait in mBacklog while mIsWebApiCalling marks a
 * request as outstanding. Running a request saves the client callback in mCallback, sets the flag
 * and calls the service from a thread-pool thread. The act and cancel handler objects take the
 * service outcome, post to the UI thread, notify mCallback, clear the flag and call runBackOrders.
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
import com.draratro.scalar.webapi.service.camera.v1_0.superslowrec.ActSuperSlowRecRecordingCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.superslowrec.CancelSuperSlowRecRecordingCallback;

import java.util.Objects;

/**
 * Act and cancel share the inherited mCallback, flag and backlog, so at most one of them is in
 * flight through this object.
 */
public final class SuperSlowRecRecording extends AbstractWebApiEventCameraStartStopOperation {
    /**
     * Each handler is created once and reused for every request of its kind, so results reach the
     * client only via the mCallback stored at send time.
     */
    public final ConcreteActSuperSlowRecRecordingCallback mActSuperSlowRecRecordingCallback = new ConcreteActSuperSlowRecRecordingCallback();
    public final ConcreteCancelSuperSlowRecRecordingCallback mCancelSuperSlowRecRecordingCallback = new ConcreteCancelSuperSlowRecRecordingCallback();

    public class ConcreteActSuperSlowRecRecordingCallback implements ActSuperSlowRecRecordingCallback {
        public ConcreteActSuperSlowRecRecordingCallback() {
        }

        public final void returnCb() {
            // Posting hands the result off the delivering thread, which can be a pool thread,
            // before the shared state is touched.
            ThreadUtil.postToUiThread(new Runnable() {
                public final void run() {
                    // A destroyed operation skips the whole block: the client is not notified and
                    // the flag is left set.
                    if (!SuperSlowRecRecording.this.mIsDestroyed) {
                        ClassNameUtil.trimTag("WEBAPI");
                        SuperSlowRecRecording.this.mCallback.operationExecuted(SuperSlowRecRecording.this.mCamera, EnumCameraStartStopOperation.SuperSlowRecRecording);
                        // Resetting the flag after operationExecuted means a start or stop
                        // requested inside that callback still goes to mBacklog, and runBackOrders
                        // then deals with it.
                        SuperSlowRecRecording.this.mIsWebApiCalling = false;
                        SuperSlowRecRecording.this.runBackOrders();
                    }
                }
            });
        }

        public final void handleStatus(final int i, String postedMessage) {
            ThreadUtil.postToUiThread(new Runnable() {
                public final void run() {
                    if (!SuperSlowRecRecording.this.mIsDestroyed) {
                        // The numeric status, or 13 from the catch paths further down, is turned
                        // into an EnumErrorCode; the posted message string is not used.
                        EnumErrorCode errorCode = EnumErrorCode.valueOf(i);
                        SuperSlowRecRecording.this.mCallback.executionFailed(SuperSlowRecRecording.this.mCamera, EnumCameraStartStopOperation.SuperSlowRecRecording, errorCode);
                        SuperSlowRecRecording.this.mIsWebApiCalling = false;
                        SuperSlowRecRecording.this.runBackOrders();
                    }
                }
            });
        }
    }

    /**
     * Receives results of cancelSuperSlowRecRecording and reports them under the same
     * SuperSlowRecRecording operation as the act handler, so the client cannot tell them apart by
     * the report alone.
     */
    public class ConcreteCancelSuperSlowRecRecordingCallback implements CancelSuperSlowRecRecordingCallback {
        public ConcreteCancelSuperSlowRecRecordingCallback() {
        }

        public final void returnCb() {
            ThreadUtil.postToUiThread(new Runnable() {
                public final void run() {
                    if (!SuperSlowRecRecording.this.mIsDestroyed) {
                        ClassNameUtil.trimTag("WEBAPI");
                        SuperSlowRecRecording.this.mCallback.operationExecuted(SuperSlowRecRecording.this.mCamera, EnumCameraStartStopOperation.SuperSlowRecRecording);
                        SuperSlowRecRecording.this.mIsWebApiCalling = false;
                        SuperSlowRecRecording.this.runBackOrders();
                    }
                }
            });
        }

        public final void handleStatus(final int i, String postedMessage) {
            ThreadUtil.postToUiThread(new Runnable() {
                public final void run() {
                    if (!SuperSlowRecRecording.this.mIsDestroyed) {
                        EnumErrorCode errorCode = EnumErrorCode.valueOf(i);
                        SuperSlowRecRecording.this.mCallback.executionFailed(SuperSlowRecRecording.this.mCamera, EnumCameraStartStopOperation.SuperSlowRecRecording, errorCode);
                        // Failure of the cancel request follows the same path as success: client
                        // told first, flag cleared, then the backlog.
                        SuperSlowRecRecording.this.mIsWebApiCalling = false;
                        SuperSlowRecRecording.this.runBackOrders();
                    }
                }
            });
        }
    }

    /**
     * Gives the base class EnumWebApi.actSuperSlowRecRecording and cancelSuperSlowRecRecording as
     * the start and stop APIs of this operation.
     */
    public SuperSlowRecRecording(Camera camera, WebApiEvent webApiEvent, WebApiExecuter webApiExecuter) {
        super(camera, EnumCameraStartStopOperation.SuperSlowRecRecording, webApiExecuter, webApiEvent, EnumWebApi.actSuperSlowRecRecording, EnumWebApi.cancelSuperSlowRecRecording);
    }

    public final void start(final ICameraStartStopOperationCallback callback) {
        // A destroyed operation or a null callback falls through with no report at all.
        if (!this.mIsDestroyed && callback != null) {
            // If the act API is unavailable the caller gets IllegalRequest immediately; otherwise
            // the request is either deferred to mBacklog or sent now.
            if (!isStartApiAvailable()) {
                callback.executionFailed(this.mCamera, EnumCameraStartStopOperation.SuperSlowRecRecording, EnumErrorCode.IllegalRequest);
            } else if (this.mIsWebApiCalling) {
                this.mBacklog.add(new Runnable() {
                    public final void run() {
                        SuperSlowRecRecording.this.startSuperSlowRecRecording(callback);
                    }
                });
            } else {
                startSuperSlowRecRecording(callback);
            }
        }
    }

    /**
     * Raising mIsWebApiCalling before dispatch is what sends any start or stop arriving during
     * this request into mBacklog instead of replacing mCallback.
     */
    public final void startSuperSlowRecRecording(ICameraStartStopOperationCallback iCameraStartStopOperationCallback) {
        this.mCallback = iCameraStartStopOperationCallback;
        this.mIsWebApiCalling = true;
        WebApiExecuter webApiExecuter = this.mExecuter;
        final ActSuperSlowRecRecordingCallback actSuperSlowRecRecordingCallback = this.mActSuperSlowRecRecordingCallback;
        // The act request is made only when the executer has a web API client, and runs on a pool
        // thread so the caller returns at once.
        if (webApiExecuter.mWebApiClient != null) {
            ThreadUtil.runOnThreadPool(new Runnable() {
                public final void run() {
                    try {
                        Objects.toString(webApiExecuter.mWebApiClient.get(EnumWebApiService.CAMERA).actSuperSlowRecRecording(actSuperSlowRecRecordingCallback));
                        ClassNameUtil.trimTag("WEBAPI");
                    } catch (Exception e) {
                        ClassNameUtil.trimTag("WEBAPI");
                        actSuperSlowRecRecordingCallback.handleStatus(13, "FATAL EXCEPTION");
                    }
                }
            });
        }
    }

    public final void stop(final ICameraStartStopOperationCallback callback) {
        if (!this.mIsDestroyed && callback != null) {
            // canStop() decides whether cancelling is allowed; when it is false the caller gets
            // IllegalRequest and nothing is queued.
            if (!canStop()) {
                callback.executionFailed(this.mCamera, EnumCameraStartStopOperation.SuperSlowRecRecording, EnumErrorCode.IllegalRequest);
            } else if (this.mIsWebApiCalling) {
                this.mBacklog.add(new Runnable() {
                    public final void run() {
                        SuperSlowRecRecording.this.stopSuperSlowRecRecording(callback);
                    }
                });
            } else {
                stopSuperSlowRecRecording(callback);
            }
        }
    }

    /**
     * Same steps as startSuperSlowRecRecording, but with the cancel handler and the
     * cancelSuperSlowRecRecording request; mCallback is replaced here too.
     */
    public final void stopSuperSlowRecRecording(ICameraStartStopOperationCallback iCameraStartStopOperationCallback) {
        this.mCallback = iCameraStartStopOperationCallback;
        this.mIsWebApiCalling = true;
        WebApiExecuter webApiExecuter = this.mExecuter;
        final CancelSuperSlowRecRecordingCallback cancelSuperSlowRecRecordingCallback = this.mCancelSuperSlowRecRecordingCallback;
        if (webApiExecuter.mWebApiClient != null) {
            ThreadUtil.runOnThreadPool(new Runnable() {
                public final void run() {
                    try {
                        Objects.toString(webApiExecuter.mWebApiClient.get(EnumWebApiService.CAMERA).cancelSuperSlowRecRecording(cancelSuperSlowRecRecordingCallback));
                        ClassNameUtil.trimTag("WEBAPI");
                    } catch (Exception e) {
                        ClassNameUtil.trimTag("WEBAPI");
                        cancelSuperSlowRecRecordingCallback.handleStatus(13, "FATAL EXCEPTION");
                    }
                }
            });
        }
    }
}
