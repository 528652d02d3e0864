/*
 * Turns audio recording on and off through the camera web API, one request at a time. start and
 * stop both go through request, which checks that the matching API is offered and then either
 * sends at once or queues the send in mBacklog while a call is in flight. send stores the caller's
 * callback, marks a call in flight and issues startAudioRec or stopAudioRec on the thread pool.
 * The shared callback posts the outcome to the UI thread, clears the in-flight flag and runs the
 * next queued request.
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
import com.draratro.scalar.webapi.service.camera.v1_0.audiorec.StartAudioRecCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.audiorec.StopAudioRecCallback;

/**
 * Starts and stops audio recording through the camera web API, as MovieRec does for movies: one
 * request at a time, later ones wait in mBacklog.
 */
public final class AudioRec extends AbstractWebApiEventCameraStartStopOperation {
    /**
     * One instance answers every call, so each outcome is reported to whichever callback send
     * stored last in mCallback.
     */
    public final ConcreteAudioRecCallback mAudioRecCallback = new ConcreteAudioRecCallback();

    /**
     * The answer to both startAudioRec and stopAudioRec, handed to the caller on the UI thread.
     */
    public class ConcreteAudioRecCallback implements StartAudioRecCallback, StopAudioRecCallback {
        @Override
        public final void returnCb(int result) {
            // A normal return counts as success; result itself is not read.
            finish(null);
        }

        @Override
        public final void handleStatus(int status, String message) {
            // Every status, including the 13 that send passes when the call throws, becomes an
            // EnumErrorCode through valueOf.
            finish(EnumErrorCode.valueOf(status));
        }

        private void finish(final EnumErrorCode error) {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public final void run() {
                    // Once destroyed, mCallback is null and the backlog has been cleared, so
                    // nothing more is reported or run.
                    if (AudioRec.this.mIsDestroyed) {
                        return;
                    }
                    if (error == null) {
                        AudioRec.this.mCallback.operationExecuted(AudioRec.this.mCamera, EnumCameraStartStopOperation.AudioRec);
                    } else {
                        AudioRec.this.mCallback.executionFailed(AudioRec.this.mCamera, EnumCameraStartStopOperation.AudioRec, error);
                    }
                    // The flag is cleared and the next request runs only after the caller has been
                    // told, so a queued request never replaces mCallback before the previous
                    // answer is delivered.
                    AudioRec.this.mIsWebApiCalling = false;
                    AudioRec.this.runBackOrders();
                }
            });
        }
    }

    public AudioRec(Camera camera, WebApiEvent webApiEvent, WebApiExecuter webApiExecuter) {
        super(camera, EnumCameraStartStopOperation.AudioRec, webApiExecuter, webApiEvent, EnumWebApi.startAudioRec, EnumWebApi.stopAudioRec);
    }

    @Override
    public final void start(ICameraStartStopOperationCallback callback) {
        request(callback, true);
    }

    @Override
    public final void stop(ICameraStartStopOperationCallback callback) {
        request(callback, false);
    }

    private void request(final ICameraStartStopOperationCallback callback, final boolean start) {
        // A null callback or a destroyed operation is dropped without any report.
        if (this.mIsDestroyed || callback == null) {
            return;
        }
        // start checks the start API and stop checks the stop API; if that API is missing, the
        // request fails at once with IllegalRequest and nothing is queued.
        if (!(start ? isStartApiAvailable() : canStop())) {
            callback.executionFailed(this.mCamera, EnumCameraStartStopOperation.AudioRec, EnumErrorCode.IllegalRequest);
            return;
        }
        Runnable call = new Runnable() {
            @Override
            public final void run() {
                send(callback, start);
            }
        };
        // Example: a start followed quickly by a stop leaves the stop in the backlog, and it is
        // sent once the start's answer has run on the UI thread.
        if (this.mIsWebApiCalling) {
            this.mBacklog.add(call);
        } else {
            call.run();
        }
    }

    private void send(ICameraStartStopOperationCallback callback, final boolean start) {
        this.mCallback = callback;
        // Set before the pool thread starts, so a request that arrives in the meantime is queued
        // and not sent.
        this.mIsWebApiCalling = true;
        final WebApiExecuter executer = this.mExecuter;
        final ConcreteAudioRecCallback audioRecCallback = this.mAudioRecCallback;
        if (executer.mWebApiClient != null) {
            ThreadUtil.runOnThreadPool(new Runnable() {
                @Override
                public final void run() {
                    try {
                        if (start) {
                            executer.mWebApiClient.get(EnumWebApiService.CAMERA).startAudioRec(audioRecCallback);
                        } else {
                            executer.mWebApiClient.get(EnumWebApiService.CAMERA).stopAudioRec(audioRecCallback);
                        }
                        ClassNameUtil.trimTag("WEBAPI");
                    } catch (Exception e) {
                        ClassNameUtil.trimTag("WEBAPI");
                        audioRecCallback.handleStatus(13, "FATAL EXCEPTION");
                    }
                }
            });
        }
    }
}
