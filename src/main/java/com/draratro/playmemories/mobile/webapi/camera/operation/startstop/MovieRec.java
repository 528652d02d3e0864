/*
 * Starts and stops movie recording on a camera through the camera web API service, behind the
 * shared start/stop operation interface. Each start or stop call is checked, then either sent now
 * or parked in mBacklog when mIsWebApiCalling says another request is outstanding. Sending records
 * the client callback in mCallback, sets the flag and makes the request from a thread-pool thread.
 * Results land in the two inner handler objects, which post to the UI thread, tell mCallback of
 * success or of a mapped error code, reset the flag and then call runBackOrders.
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
import com.draratro.scalar.webapi.service.camera.v1_0.movierec.StartMovieRecCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.movierec.StopMovieRecCallback;

import java.util.Objects;

/**
 * Both directions use the inherited mCallback, mIsWebApiCalling and mBacklog, so a start and a
 * stop can never both be in flight through this object.
 */
public final class MovieRec extends AbstractWebApiEventCameraStartStopOperation {
    /**
     * One handler per direction, reused for every request of that direction; results are told
     * apart only by which handler receives them.
     */
    public final ConcreteStartMovieRecCallback mStartMovieRecCallback = new ConcreteStartMovieRecCallback();
    public final ConcreteStopMovieRecCallback mStopMovieRecCallback = new ConcreteStopMovieRecCallback();

    /**
     * Converts start results into client notifications; the service may call it from a worker
     * thread, which is why every method posts before touching shared state.
     */
    public class ConcreteStartMovieRecCallback implements StartMovieRecCallback {
        public ConcreteStartMovieRecCallback() {
        }

        @Override // com.draratro.scalar.webapi.service.camera.v1_0.movierec.StartMovieRecCallback
        public final void returnCb(int i) {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override // java.lang.Runnable
                public final void run() {
                    // After destruction the result is ignored entirely: no client call,
                    // mIsWebApiCalling stays true, and runBackOrders is not called from here.
                    if (MovieRec.this.mIsDestroyed) {
                        return;
                    }
                    ClassNameUtil.trimTag("WEBAPI");
                    MovieRec.this.mCallback.operationExecuted(MovieRec.this.mCamera, EnumCameraStartStopOperation.MovieRec);
                    // The flag is reset only after the client has been told, so a new start or
                    // stop made inside operationExecuted is queued and then handled by
                    // runBackOrders on the next line.
                    MovieRec.this.mIsWebApiCalling = false;
                    MovieRec.this.runBackOrders();
                }
            });
        }

        @Override // com.draratro.scalar.webapi.service.camera.v1_0.movierec.StartMovieRecCallback
        public final void handleStatus(final int i, String str) {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override // java.lang.Runnable
                public final void run() {
                    if (MovieRec.this.mIsDestroyed) {
                        return;
                    }
                    // EnumErrorCode.valueOf maps the raw status, including the 13 used by the
                    // catch paths below; the message text is dropped.
                    final EnumErrorCode errorCode = EnumErrorCode.valueOf(i);
                    MovieRec.this.mCallback.executionFailed(MovieRec.this.mCamera, EnumCameraStartStopOperation.MovieRec, errorCode);
                    MovieRec.this.mIsWebApiCalling = false;
                    MovieRec.this.runBackOrders();
                }
            });
        }
    }

    /**
     * Handles stopMovieRec results in the same way as the start handler, and also reports
     * EnumCameraStartStopOperation.MovieRec, so success looks identical for start and stop.
     */
    public class ConcreteStopMovieRecCallback implements StopMovieRecCallback {
        public ConcreteStopMovieRecCallback() {
        }

        @Override // com.draratro.scalar.webapi.service.camera.v1_0.movierec.StopMovieRecCallback
        public final void returnCb(String str) {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override // java.lang.Runnable
                public final void run() {
                    if (MovieRec.this.mIsDestroyed) {
                        return;
                    }
                    ClassNameUtil.trimTag("WEBAPI");
                    MovieRec.this.mCallback.operationExecuted(MovieRec.this.mCamera, EnumCameraStartStopOperation.MovieRec);
                    MovieRec.this.mIsWebApiCalling = false;
                    MovieRec.this.runBackOrders();
                }
            });
        }

        @Override // com.draratro.scalar.webapi.service.camera.v1_0.movierec.StopMovieRecCallback
        public final void handleStatus(final int i, String str) {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override // java.lang.Runnable
                public final void run() {
                    if (MovieRec.this.mIsDestroyed) {
                        return;
                    }
                    final EnumErrorCode errorCode = EnumErrorCode.valueOf(i);
                    // Failure goes to the same mCallback that stopMovieRec stored, then the flag
                    // is cleared and the backlog is given its turn, exactly as on success.
                    MovieRec.this.mCallback.executionFailed(MovieRec.this.mCamera, EnumCameraStartStopOperation.MovieRec, errorCode);
                    MovieRec.this.mIsWebApiCalling = false;
                    MovieRec.this.runBackOrders();
                }
            });
        }
    }

    /**
     * Gives the base class EnumWebApi.startMovieRec and stopMovieRec as the API pair for this
     * operation together with the camera, event source and executer.
     */
    public MovieRec(Camera camera, WebApiEvent webApiEvent, WebApiExecuter webApiExecuter) {
        super(camera, EnumCameraStartStopOperation.MovieRec, webApiExecuter, webApiEvent, EnumWebApi.startMovieRec, EnumWebApi.stopMovieRec);
    }

    @Override
    public final void start(final ICameraStartStopOperationCallback iCameraStartStopOperationCallback) {
        // Calls after destruction or with a null callback are dropped without any report to the
        // caller.
        if (this.mIsDestroyed || iCameraStartStopOperationCallback == null) {
            return;
        }
        // An unavailable start API is reported straight away as IllegalRequest on the calling
        // thread; nothing is queued or sent.
        if (!isStartApiAvailable()) {
            iCameraStartStopOperationCallback.executionFailed(this.mCamera, EnumCameraStartStopOperation.MovieRec, EnumErrorCode.IllegalRequest);
            return;
        }
        // With a request outstanding, the start is deferred as a Runnable in mBacklog; mCallback
        // keeps pointing at the current request until that Runnable runs.
        if (this.mIsWebApiCalling) {
            this.mBacklog.add(new Runnable() {
                @Override // java.lang.Runnable
                public final void run() {
                    MovieRec.this.startMovieRec(iCameraStartStopOperationCallback);
                }
            });
        } else {
            startMovieRec(iCameraStartStopOperationCallback);
        }
    }

    @Override
    public final void stop(final ICameraStartStopOperationCallback iCameraStartStopOperationCallback) {
        if (this.mIsDestroyed || iCameraStartStopOperationCallback == null) {
            return;
        }
        // canStop() plays the same gate for stopping; when it is false the caller receives
        // IllegalRequest and no request is made.
        if (!canStop()) {
            iCameraStartStopOperationCallback.executionFailed(this.mCamera, EnumCameraStartStopOperation.MovieRec, EnumErrorCode.IllegalRequest);
            return;
        }
        if (this.mIsWebApiCalling) {
            this.mBacklog.add(new Runnable() {
                @Override // java.lang.Runnable
                public final void run() {
                    MovieRec.this.stopMovieRec(iCameraStartStopOperationCallback);
                }
            });
        } else {
            stopMovieRec(iCameraStartStopOperationCallback);
        }
    }

    /**
     * Setting mIsWebApiCalling before the pool dispatch closes the window in which a second start
     * or stop could skip the backlog and replace mCallback during this call.
     */
    public final void startMovieRec(final ICameraStartStopOperationCallback iCameraStartStopOperationCallback) {
        this.mCallback = iCameraStartStopOperationCallback;
        this.mIsWebApiCalling = true;
        WebApiExecuter webApiExecuter = this.mExecuter;
        final StartMovieRecCallback startMovieRecCallback = this.mStartMovieRecCallback;
        // Nothing is sent unless the executer has a web API client; the CAMERA service is looked
        // up and called on a pool thread, away from the caller.
        if (webApiExecuter.mWebApiClient != null) {
            ThreadUtil.runOnThreadPool(new Runnable() {
                @Override // java.lang.Runnable
                public final void run() {
                    try {
                        Objects.toString(webApiExecuter.mWebApiClient.get(EnumWebApiService.CAMERA).startMovieRec(startMovieRecCallback));
                        ClassNameUtil.trimTag("WEBAPI");
                    } catch (Exception e) {
                        ClassNameUtil.trimTag("WEBAPI");
                        startMovieRecCallback.handleStatus(13, "FATAL EXCEPTION");
                    }
                }
            });
        }
    }

    /**
     * Mirrors startMovieRec with the stop handler and the stopMovieRec request, and overwrites
     * mCallback in the same way.
     */
    public final void stopMovieRec(final ICameraStartStopOperationCallback iCameraStartStopOperationCallback) {
        this.mCallback = iCameraStartStopOperationCallback;
        this.mIsWebApiCalling = true;
        WebApiExecuter webApiExecuter = this.mExecuter;
        final StopMovieRecCallback stopMovieRecCallback = this.mStopMovieRecCallback;
        if (webApiExecuter.mWebApiClient != null) {
            ThreadUtil.runOnThreadPool(new Runnable() {
                @Override // java.lang.Runnable
                public final void run() {
                    try {
                        Objects.toString(webApiExecuter.mWebApiClient.get(EnumWebApiService.CAMERA).stopMovieRec(stopMovieRecCallback));
                        ClassNameUtil.trimTag("WEBAPI");
                    } catch (Exception e) {
                        ClassNameUtil.trimTag("WEBAPI");
                        stopMovieRecCallback.handleStatus(13, "FATAL EXCEPTION");
                    }
                }
            });
        }
    }
}
