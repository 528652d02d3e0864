/*
 * Keeps a long poll of the camera's streaming status running while the camera is in streaming
 * mode. initialize registers for camera-status events and passes the current status to
 * startPolling. startPolling, reached again from notifyEvent, starts the poll only in the
 * Streaming status and only when no poll runs. Each request goes out on the thread pool. returnCb
 * parses the answer, hands it to every listener and asks again. handleStatus asks again on a
 * timeout, and otherwise clears mPolling and reports the error. Once mDestroyed is set, no new
 * request goes out and answers are dropped.
 */
package com.draratro.playmemories.mobile.webapi.content.event;

import com.gallenor.android.gms.internal.clearcut.ClassNameUtil;
import com.gallenor.android.gms.internal.vision.Assertions2;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.Camera;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.WebApiExecuter;
import com.draratro.playmemories.mobile.webapi.camera.event.EnumWebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.event.IWebApiEventListener;
import com.draratro.playmemories.mobile.webapi.camera.event.WebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.event.param.CameraStatus;
import com.draratro.playmemories.mobile.webapi.camera.event.param.EnumCameraStatus;
import com.draratro.playmemories.mobile.webapi.content.event.param.EnumStreamingStatus;
import com.draratro.playmemories.mobile.webapi.content.event.param.EnumStreamingStatusFactor;
import com.draratro.playmemories.mobile.webapi.manager.EnumWebApiService;
import com.draratro.scalar.webapi.service.avcontent.v1_0.RequestToNotifyStreamingStatusCallback;
import com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct.StreamingStatus;

import java.util.Collections;
import java.util.EnumSet;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Watches the camera's streaming status while the camera is in streaming mode: a long poll of
 * avContent requestToNotifyStreamingStatus, asked first without waiting and then again and again
 * with waiting, each answer handed to the listeners.
 */
public final class WebApiStreamingStatus implements IWebApiEventListener, RequestToNotifyStreamingStatusCallback {
    public WebApiEvent mWebApiEvent;
    public WebApiExecuter mExecuter;
    /**
     * Volatile because request and both callbacks read it on pool threads without taking the lock.
     */
    public volatile boolean mDestroyed;
    /**
     * Guarded by this object's lock: startPolling sets it and handleStatus clears it. While it is
     * set, another Streaming event starts nothing.
     */
    public boolean mPolling;
    /**
     * A concurrent set, so listeners can be added or removed while a callback thread iterates it
     * without a ConcurrentModificationException.
     */
    public final Set<IWebApiStreamingStatusListener> mListeners =
            Collections.newSetFromMap(new ConcurrentHashMap<IWebApiStreamingStatusListener, Boolean>());

    public final void addListener(final IWebApiStreamingStatusListener listener) {
        // A listener is added only when Assertions2.isNotNullThrow returns true for it.
        if (Assertions2.isNotNullThrow(listener)) {
            this.mListeners.add(listener);
        }
    }

    public final void removeListener(final IWebApiStreamingStatusListener listener) {
        this.mListeners.remove(listener);
    }

    /**
     * Must be called before any request can go out, since request does nothing while mExecuter is
     * null. Registering before reading the status means a status change after the read still
     * arrives as an event.
     */
    public final synchronized void initialize(final Camera camera, final WebApiExecuter executer) {
        this.mExecuter = executer;
        this.mWebApiEvent = camera.getWebApiEvent();
        this.mWebApiEvent.addListener(this, EnumSet.of(EnumWebApiEvent.CameraStatus));
        startPolling(this.mWebApiEvent.getCameraStatus());
    }

    /**
     * Starts the poll when the camera enters streaming mode and no poll is running.
     */
    public final synchronized void startPolling(final EnumCameraStatus status) {
        // Example: with ContentsTransfer this returns at once. A later CameraStatus event carrying
        // Streaming passes, sets mPolling and sends the first request with polling false.
        if (this.mDestroyed || this.mPolling || status != EnumCameraStatus.Streaming) {
            return;
        }
        this.mPolling = true;
        // This is the only call with false; every later request comes from returnCb or
        // handleStatus with true.
        request(false);
    }

    public final void request(final boolean polling) {
        // Copied to a local, so the pool task uses the executer checked here even if mExecuter is
        // replaced afterwards.
        final WebApiExecuter executer = this.mExecuter;
        if (this.mDestroyed || executer == null || !Assertions2.isNotNull(executer.mWebApiClient, "WEBAPI")) {
            return;
        }
        ThreadUtil.runOnThreadPool(new Runnable() {
            @Override
            public final void run() {
                try {
                    executer.mWebApiClient.get(EnumWebApiService.AV_CONTENT).requestToNotifyStreamingStatus(polling, WebApiStreamingStatus.this);
                } catch (Exception e) {
                    ClassNameUtil.trimTag("WEBAPI");
                    // An exception from the call is reported through handleStatus with code 13, so
                    // it takes the same path as an error the camera returns.
                    handleStatus(13, "FATAL EXCEPTION");
                }
            }
        });
    }

    @Override
    public final void returnCb(final StreamingStatus streamingStatus) {
        if (this.mDestroyed) {
            return;
        }
        // A null answer or an unmatched string gives Unknown. For example, "started" gives
        // started, while "Started" gives Unknown because valueOf is case-sensitive.
        final EnumStreamingStatus status = parse(EnumStreamingStatus.class, streamingStatus == null ? null : streamingStatus.status, EnumStreamingStatus.Unknown);
        final EnumStreamingStatusFactor factor = parse(EnumStreamingStatusFactor.class, streamingStatus == null ? null : streamingStatus.factor, EnumStreamingStatusFactor.Unknown);
        for (final IWebApiStreamingStatusListener listener : this.mListeners) {
            listener.notifyStatus(status, factor);
        }
        // The next request is posted only after every listener has run, so listeners see each
        // answer before the poll asks again.
        request(true);
    }

    /**
     * A timeout asks again; any other error ends the poll and goes to the listeners.
     */
    @Override
    public final void handleStatus(final int code, final String message) {
        if (this.mDestroyed) {
            return;
        }
        final EnumErrorCode error = EnumErrorCode.valueOf(code);
        // Both timeout codes leave mPolling set and ask again, so a quiet camera does not end the
        // poll.
        if (error == EnumErrorCode.Timeout || error == EnumErrorCode.ResponseTimeout) {
            request(true);
            return;
        }
        // Cleared under the same lock as startPolling, so the next Streaming event can start a
        // fresh poll.
        synchronized (this) {
            this.mPolling = false;
        }
        for (final IWebApiStreamingStatusListener listener : this.mListeners) {
            listener.errorOccurred(error);
        }
    }

    /**
     * Shared by status and factor: a null name or a name with no constant both give the supplied
     * fallback instead of throwing.
     */
    public static <T extends Enum<T>> T parse(final Class<T> type, final String name, final T unknown) {
        if (name == null) {
            return unknown;
        }
        try {
            return Enum.valueOf(type, name);
        } catch (IllegalArgumentException e) {
            return unknown;
        }
    }

    @Override
    public final void notifyEvent(final BaseCamera camera, final EnumWebApiEvent event, final Object value) {
        // Only CameraStatus events carrying a CameraStatus value are acted on, and startPolling
        // then ignores every status but Streaming.
        if (event == EnumWebApiEvent.CameraStatus && value instanceof CameraStatus) {
            startPolling(((CameraStatus) value).mCurrentStatus);
        }
    }

    @Override
    public final void setupSucceeded(final BaseCamera camera) {
    }

    @Override
    public final void setupFailed(final BaseCamera camera, final EnumErrorCode error) {
    }

    @Override
    public final void errorOccurred(final BaseCamera camera, final EnumErrorCode error) {
    }
}
