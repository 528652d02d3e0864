/*
 * Sends camera, system, app-control and content-sync Web API requests to per-service client
 * facades held in a shared map, runs each request on a thread pool, and reports failures back
 * through the caller's CallbackHandler. Every request method except getEvent first asks canCall
 * whether the API may run yet. If not, it checks isTimeout and either reports a time-out status or
 * reposts itself after 300 ms on a Handler bound to one background HandlerThread shared by all
 * instances. That loop repeats until canCall allows the call or 30 seconds have passed since the
 * static wait start time in WebApiAuthentication was first set. getEvent and the three nested
 * Runnable tasks skip the gate and call their facade directly.
 */
package com.draratro.playmemories.mobile.webapi;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Process;

import com.gallenor.android.gms.internal.clearcut.ClassNameUtil;
import com.gallenor.android.gms.internal.vision.Assertions2;
import com.draratro.mexi.webapi.CallbackHandler;
import com.draratro.mexi.webapi.Status;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.device.DeviceDescription;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.webapi.authentication.WebApiAuthentication;
import com.draratro.playmemories.mobile.webapi.camera.operation.oneshot.TakePicture;
import com.draratro.playmemories.mobile.webapi.camera.property.CameraApplicationProperty;
import com.draratro.playmemories.mobile.webapi.manager.EnumWebApiService;
import com.draratro.playmemories.mobile.webapi.version.WebApiVersion;
import com.draratro.scalar.webapi.service.camera.v1_0.getevent.GetEventCallback;
import com.draratro.scalar.webapi.service.contentsync.v1_0.common.struct.Pairing;
import com.draratro.scalar.webapi.service.contentsync.v1_0.common.struct.SyncStatusSource;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.CurrentTime;

import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Built with a version, an authentication tracker, a service-to-facade map and a device
 * description. The no-argument constructor leaves all four null; the methods guarded by
 * mWebApiClient == null then return at once and never call the callback.
 */
public final class WebApiExecuter {
    /**
     * Device description read by canCall; when it reports no access-control service, every API is
     * allowed without waiting for authentication.
     */
    public final DeviceDescription mDdXml;
    /**
     * Per-instance Handler on the shared sThread looper. It only carries the 300 ms retry
     * runnables, so retries execute on that background thread and then hand the real call to the
     * thread pool.
     */
    public final Handler mHandler;
    /**
     * Keyed by service (CAMERA, SYSTEM, APP_CONTROL, CONTENTSYNC). If a service key is absent, get
     * returns null, the chained call throws NullPointerException inside the try, and the callback
     * receives status 13 "FATAL EXCEPTION".
     */
    public final Map<EnumWebApiService, PMMInterfacesClientFacade> mWebApiClient;
    /**
     * Its mState is read by canCall and isTimeout; any value other than Unknown lets private APIs
     * through canCall.
     */
    public final WebApiAuthentication mWebApiAuthentication;
    /**
     * Only mAppMajorVersion is read here; a major version of 1 bypasses all authentication gating
     * in canCall.
     */
    public final WebApiVersion mWebApiVersion;

    /**
     * Runnable that asks the CAMERA facade to await a take-picture result. It does not go through
     * canCall, so it runs whatever the authentication state is. Any exception, including one
     * caused by a null map or a missing CAMERA entry, becomes status 13 on the callback.
     */
    public static final class AwaitTakePictureTask implements Runnable {
        public final CallbackHandler callback;
        public final WebApiExecuter webApiExecuter;

        /**
         * Stores the concrete take-picture callback under the general CallbackHandler type, so run
         * can pass it to the facade and also report failures on it.
         */
        public AwaitTakePictureTask(WebApiExecuter webApiExecuter, TakePicture.ConcreteAwaitTakePictureCallback callback) {
            this.callback = callback;
            this.webApiExecuter = webApiExecuter;
        }

        @Override
        public final void run() {
            try {
                // The Status returned by the facade goes only to Objects.toString and is then
                // dropped; nothing in this task forwards it to the callback.
                Objects.toString(webApiExecuter.mWebApiClient.get(EnumWebApiService.CAMERA).awaitTakePicture(callback));
                ClassNameUtil.trimTag("WEBAPI");
            } catch (Exception e) {
                ClassNameUtil.trimTag("WEBAPI");
                // Status 13 with the text FATAL EXCEPTION is the failure report used by every
                // catch block in this class when a facade call or a field read after it throws.
                callback.handleStatus(13, "FATAL EXCEPTION");
            }
        }
    }

    /**
     * Same shape as AwaitTakePictureTask, but aimed at the APP_CONTROL facade's application-list
     * request; it also bypasses canCall and has no retry.
     */
    public static final class GetApplicationListTask implements Runnable {
        public final CallbackHandler callback;
        public final WebApiExecuter webApiExecuter;

        public GetApplicationListTask(WebApiExecuter webApiExecuter, CameraApplicationProperty.ConcreteGetApplicationListCallback callback) {
            this.callback = callback;
            this.webApiExecuter = webApiExecuter;
        }

        @Override
        public final void run() {
            try {
                // A null mWebApiClient or a missing APP_CONTROL entry throws here and falls into
                // the catch below, so the callback still hears about the failure.
                Objects.toString(webApiExecuter.mWebApiClient.get(EnumWebApiService.APP_CONTROL).getApplicationList(callback));
                ClassNameUtil.trimTag("WEBAPI");
            } catch (Exception e) {
                ClassNameUtil.trimTag("WEBAPI");
                callback.handleStatus(13, "FATAL EXCEPTION");
            }
        }
    }

    /**
     * Fetches system information from the SYSTEM facade with the same catch-and-report-13
     * handling; no authentication gate, time-out or retry applies.
     */
    public static final class GetSystemInformationTask implements Runnable {
        public final CallbackHandler callback;
        public final WebApiExecuter webApiExecuter;

        public GetSystemInformationTask(WebApiExecuter webApiExecuter, CameraApplicationProperty.ConcreteGetSystemInformationCallback callback) {
            this.callback = callback;
            this.webApiExecuter = webApiExecuter;
        }

        @Override
        public final void run() {
            try {
                // The callback passed here is the same one the catch block reports to, so a
                // throwing facade and a normal reply share one receiver.
                Objects.toString(webApiExecuter.mWebApiClient.get(EnumWebApiService.SYSTEM).getSystemInformation(callback));
                ClassNameUtil.trimTag("WEBAPI");
            } catch (Exception e) {
                ClassNameUtil.trimTag("WEBAPI");
                callback.handleStatus(13, "FATAL EXCEPTION");
            }
        }
    }

    /**
     * One background-priority looper thread, created and started when the class loads. Every
     * instance's mHandler posts to it, and nothing in this class quits it.
     */
    public static final HandlerThread sThread;

    static {
        // The thread name is the class's toString,
        // "class com.draratro.playmemories.mobile.webapi.WebApiExecuter".
        sThread = new HandlerThread(WebApiExecuter.class.toString(), Process.THREAD_PRIORITY_BACKGROUND);
        // Started before any constructor can run, so getLooper in the constructor finds a running
        // thread and gets its looper.
        sThread.start();
    }

    /**
     * Leaves every collaborator null; only the Handler is real. canCall and isTimeout read fields
     * of mWebApiVersion, mDdXml and mWebApiAuthentication, so request paths that reach them need
     * the four-argument constructor.
     */
    public WebApiExecuter() {
        this(null, null, null, null);
    }

    /**
     * Keeps the caller's map object rather than a copy, so entries the caller adds or removes
     * later are seen by requests that are still queued or retrying.
     */
    public WebApiExecuter(WebApiVersion webApiVersion, WebApiAuthentication webApiAuthentication, ConcurrentHashMap<EnumWebApiService, PMMInterfacesClientFacade> concurrentHashMap, DeviceDescription deviceDescription) {
        AdbLog.trace();
        this.mWebApiVersion = webApiVersion;
        this.mWebApiAuthentication = webApiAuthentication;
        this.mWebApiClient = concurrentHashMap;
        this.mDdXml = deviceDescription;
        // Each instance gets its own Handler, but all of them share sThread's looper, so retries
        // from every executer run one at a time on that single thread.
        this.mHandler = new Handler(sThread.getLooper());
    }

    // Gives up waiting for authentication after 30 seconds.
    public final boolean isTimeout() {
        // State is read only to decide whether the AUTH tag call runs; the return value depends
        // only on elapsed time.
        WebApiAuthentication.State state = this.mWebApiAuthentication.mState;
        if (state != WebApiAuthentication.State.Unknown) {
            ClassNameUtil.trimTag("AUTH");
        }
        // The wait start time is static on WebApiAuthentication and is set here only while it is
        // 0, so the 30-second window begins at the first check that finds it unset. This class
        // never resets it. Example: a first check at t=1,000,000 ms stores that value; a retry at
        // t=1,029,700 sees 29,700 ms and keeps waiting.
        if (WebApiAuthentication.mWaitForAuthStartingTime == 0) {
            WebApiAuthentication.mWaitForAuthStartingTime = System.currentTimeMillis();
        }
        // At one retry per 300 ms this allows about 100 retries before callers get
        // EnumErrorCode.Timeout. The comparison is inclusive: a check at t=1,030,000 in the
        // example above sees exactly 30,000 ms and reports time-out.
        return 30000 <= System.currentTimeMillis() - WebApiAuthentication.mWaitForAuthStartingTime;
    }

    /**
     * Formats the named storage via the CAMERA facade. The checks run in a fixed order: a null map
     * ends the call silently; a permitted call goes to the thread pool; a blocked call either
     * fails with the time-out code or reposts itself with the same storage and callback.
     */
    public final void actFormatStorage(final String storage, final CallbackHandler callbackHandler) {
        // This uses a plain null test, so a null map never reaches canCall and the callback is
        // never invoked.
        if (this.mWebApiClient == null) {
            return;
        }
        // canCall is evaluated again on every retry, so authentication that completes between two
        // retries lets the next attempt through.
        if (canCall(EnumWebApi.actFormatStorage)) {
            ThreadUtil.runOnThreadPool(new Runnable() {
                public final void run() {
                    try {
                        // Runs on a pool thread; the trimTag calls after it run only if the facade
                        // returns without throwing.
                        Objects.toString(WebApiExecuter.this.mWebApiClient.get(EnumWebApiService.CAMERA).actFormatStorage(storage, callbackHandler));
                        ClassNameUtil.trimTag("WEBAPI");
                        ClassNameUtil.trimTag("WEBAPI");
                    } catch (Exception e) {
                        ClassNameUtil.trimTag("WEBAPI");
                        callbackHandler.handleStatus(13, "FATAL EXCEPTION");
                    }
                }
            });
        } else if (isTimeout()) {
            // Reported on whatever thread made this call: the caller's own thread on the first
            // attempt, sThread on later retries.
            callbackHandler.handleStatus(EnumErrorCode.Timeout.mCode, "authentication time-out");
        } else {
            // Reposts the whole method, not just the facade call, so the null check, canCall and
            // isTimeout are all evaluated again on sThread after 300 ms.
            this.mHandler.postDelayed(new Runnable() {
                public final void run() {
                    WebApiExecuter.this.actFormatStorage(storage, callbackHandler);
                }
            }, 300);
        }
    }

    /**
     * Sends the Pairing to the CONTENTSYNC facade with the same gate-or-retry flow. The Pairing
     * reference is captured, not copied, so any change the caller makes to it before the call
     * finally runs is what gets sent.
     */
    public final void actPairing(final Pairing pairing, final CallbackHandler callbackHandler) {
        if (this.mWebApiClient == null) {
            return;
        }
        if (canCall(EnumWebApi.actPairing)) {
            ThreadUtil.runOnThreadPool(new Runnable() {
                public final void run() {
                    try {
                        Objects.toString(WebApiExecuter.this.mWebApiClient.get(EnumWebApiService.CONTENTSYNC).actPairing(pairing, callbackHandler));
                        ClassNameUtil.trimTag("WEBAPI");
                        // uuid and friendlyName are read only after the facade call returns. A
                        // null pairing therefore throws NullPointerException here at the latest,
                        // and the catch reports status 13.
                        String uuid = pairing.uuid;
                        ClassNameUtil.trimTag("WEBAPI");
                        String friendlyName = pairing.friendlyName;
                        ClassNameUtil.trimTag("WEBAPI");
                    } catch (Exception e) {
                        ClassNameUtil.trimTag("WEBAPI");
                        callbackHandler.handleStatus(13, "FATAL EXCEPTION");
                    }
                }
            });
        } else if (isTimeout()) {
            // Sent once, after which this request stops; nothing here schedules another attempt.
            callbackHandler.handleStatus(EnumErrorCode.Timeout.mCode, "authentication time-out");
        } else {
            this.mHandler.postDelayed(new Runnable() {
                public final void run() {
                    // The retry reuses the same Pairing and callback objects, so the callback
                    // hears at most one time-out from this chain of retries.
                    WebApiExecuter.this.actPairing(pairing, callbackHandler);
                }
            }, 300);
        }
    }

    /**
     * Decides whether an API may run now. Example: with app major version 2, a device description
     * that has access control, an API in sPrivateApis and state Unknown, the result is false.
     * Changing any one of those (version 1, no access-control service, an API outside
     * sPrivateApis, or a state other than Unknown) makes it true.
     */
    public final boolean canCall(EnumWebApi enumWebApi) {
        // Version 1 short-circuits before mDdXml is read; otherwise hasAccessControlService
        // decides whether authentication matters at all.
        if (this.mWebApiVersion.mAppMajorVersion == 1 || !this.mDdXml.hasAccessControlService()) {
            return true;
        }
        // sPrivateApis is a static collection on WebApiAuthentication, so which APIs must wait is
        // shared by all executers.
        if (!WebApiAuthentication.sPrivateApis.contains(enumWebApi)) {
            return true;
        }
        WebApiAuthentication.State state = this.mWebApiAuthentication.mState;
        // Any state besides Unknown is accepted; canCall does not tell the other states apart.
        return state != WebApiAuthentication.State.Unknown;
    }

    /**
     * Cancels the touch-AF position through the CAMERA facade. It takes only a callback, so the
     * retry runnable captures nothing else.
     */
    public final void cancelTouchAFPosition(final CallbackHandler callbackHandler) {
        if (this.mWebApiClient == null) {
            return;
        }
        if (canCall(EnumWebApi.cancelTouchAFPosition)) {
            ThreadUtil.runOnThreadPool(new Runnable() {
                public final void run() {
                    try {
                        // A missing CAMERA entry makes get return null, so this line throws and
                        // the catch reports status 13 instead of the facade's reply.
                        Objects.toString(WebApiExecuter.this.mWebApiClient.get(EnumWebApiService.CAMERA).cancelTouchAFPosition(callbackHandler));
                        ClassNameUtil.trimTag("WEBAPI");
                    } catch (Exception e) {
                        ClassNameUtil.trimTag("WEBAPI");
                        callbackHandler.handleStatus(13, "FATAL EXCEPTION");
                    }
                }
            });
        } else if (isTimeout()) {
            // The time-out code comes from EnumErrorCode.Timeout.mCode, not from the literal 13
            // used for exceptions, so callers can tell the two failures apart.
            callbackHandler.handleStatus(EnumErrorCode.Timeout.mCode, "authentication time-out");
        } else {
            this.mHandler.postDelayed(new Runnable() {
                public final void run() {
                    WebApiExecuter.this.cancelTouchAFPosition(callbackHandler);
                }
            }, 300);
        }
    }

    /**
     * Asks the CAMERA facade for the available flash modes, gated and retried like every other
     * request except getEvent.
     */
    public final void getAvailableFlashMode(final CallbackHandler callbackHandler) {
        if (this.mWebApiClient == null) {
            return;
        }
        if (canCall(EnumWebApi.getAvailableFlashMode)) {
            ThreadUtil.runOnThreadPool(new Runnable() {
                public final void run() {
                    try {
                        // The returned Status is discarded after Objects.toString, as in every
                        // request here.
                        Objects.toString(WebApiExecuter.this.mWebApiClient.get(EnumWebApiService.CAMERA).getAvailableFlashMode(callbackHandler));
                        ClassNameUtil.trimTag("WEBAPI");
                    } catch (Exception e) {
                        ClassNameUtil.trimTag("WEBAPI");
                        callbackHandler.handleStatus(13, "FATAL EXCEPTION");
                    }
                }
            });
        } else if (isTimeout()) {
            callbackHandler.handleStatus(EnumErrorCode.Timeout.mCode, "authentication time-out");
        } else {
            this.mHandler.postDelayed(new Runnable() {
                public final void run() {
                    WebApiExecuter.this.getAvailableFlashMode(callbackHandler);
                }
            }, 300);
        }
    }

    /**
     * Asks the CAMERA facade for the available live-view sizes; this is the last method whose
     * guard is a plain == null test.
     */
    public final void getAvailableLiveviewSize(final CallbackHandler callbackHandler) {
        if (this.mWebApiClient == null) {
            return;
        }
        if (canCall(EnumWebApi.getAvailableLiveviewSize)) {
            ThreadUtil.runOnThreadPool(new Runnable() {
                public final void run() {
                    try {
                        Objects.toString(WebApiExecuter.this.mWebApiClient.get(EnumWebApiService.CAMERA).getAvailableLiveviewSize(callbackHandler));
                        ClassNameUtil.trimTag("WEBAPI");
                    } catch (Exception e) {
                        ClassNameUtil.trimTag("WEBAPI");
                        callbackHandler.handleStatus(13, "FATAL EXCEPTION");
                    }
                }
            });
        } else if (isTimeout()) {
            callbackHandler.handleStatus(EnumErrorCode.Timeout.mCode, "authentication time-out");
        } else {
            // Posting to mHandler rather than sleeping keeps the caller's thread and the pool
            // threads free while authentication is pending.
            this.mHandler.postDelayed(new Runnable() {
                public final void run() {
                    WebApiExecuter.this.getAvailableLiveviewSize(callbackHandler);
                }
            }, 300);
        }
    }

    /**
     * From here on the guard is Assertions2.isNotNull on the map with the tag WEBAPI; the early
     * return happens exactly when that helper returns false.
     */
    public final void getAvailableMovieQuality(final CallbackHandler callbackHandler) {
        if (!Assertions2.isNotNull(this.mWebApiClient, "WEBAPI")) {
            return;
        }
        if (canCall(EnumWebApi.getAvailableMovieQuality)) {
            ThreadUtil.runOnThreadPool(new Runnable() {
                public final void run() {
                    try {
                        // Runs on the pool; the CAMERA lookup happens at run time, not when the
                        // request was accepted, so a facade replaced in the map meanwhile is the
                        // one used.
                        Objects.toString(WebApiExecuter.this.mWebApiClient.get(EnumWebApiService.CAMERA).getAvailableMovieQuality(callbackHandler));
                        ClassNameUtil.trimTag("WEBAPI");
                    } catch (Exception e) {
                        ClassNameUtil.trimTag("WEBAPI");
                        callbackHandler.handleStatus(13, "FATAL EXCEPTION");
                    }
                }
            });
        } else if (isTimeout()) {
            callbackHandler.handleStatus(EnumErrorCode.Timeout.mCode, "authentication time-out");
        } else {
            this.mHandler.postDelayed(new Runnable() {
                public final void run() {
                    WebApiExecuter.this.getAvailableMovieQuality(callbackHandler);
                }
            }, 300);
        }
    }

    /**
     * Requests the available steady modes from the CAMERA facade; the retry repeats the isNotNull
     * guard, so a map that becomes unusable stops the retries at that check.
     */
    public final void getAvailableSteadyMode(final CallbackHandler callbackHandler) {
        if (!Assertions2.isNotNull(this.mWebApiClient, "WEBAPI")) {
            return;
        }
        if (canCall(EnumWebApi.getAvailableSteadyMode)) {
            ThreadUtil.runOnThreadPool(new Runnable() {
                public final void run() {
                    try {
                        Objects.toString(WebApiExecuter.this.mWebApiClient.get(EnumWebApiService.CAMERA).getAvailableSteadyMode(callbackHandler));
                        ClassNameUtil.trimTag("WEBAPI");
                    } catch (Exception e) {
                        ClassNameUtil.trimTag("WEBAPI");
                        callbackHandler.handleStatus(13, "FATAL EXCEPTION");
                    }
                }
            });
        } else if (isTimeout()) {
            callbackHandler.handleStatus(EnumErrorCode.Timeout.mCode, "authentication time-out");
        } else {
            this.mHandler.postDelayed(new Runnable() {
                public final void run() {
                    WebApiExecuter.this.getAvailableSteadyMode(callbackHandler);
                }
            }, 300);
        }
    }

    /**
     * Requests the available still sizes; identical flow to the other availability queries,
     * differing only in the facade method called.
     */
    public final void getAvailableStillSize(final CallbackHandler callbackHandler) {
        if (!Assertions2.isNotNull(this.mWebApiClient, "WEBAPI")) {
            return;
        }
        if (canCall(EnumWebApi.getAvailableStillSize)) {
            ThreadUtil.runOnThreadPool(new Runnable() {
                public final void run() {
                    try {
                        Objects.toString(WebApiExecuter.this.mWebApiClient.get(EnumWebApiService.CAMERA).getAvailableStillSize(callbackHandler));
                        ClassNameUtil.trimTag("WEBAPI");
                    } catch (Exception e) {
                        ClassNameUtil.trimTag("WEBAPI");
                        callbackHandler.handleStatus(13, "FATAL EXCEPTION");
                    }
                }
            });
        } else if (isTimeout()) {
            callbackHandler.handleStatus(EnumErrorCode.Timeout.mCode, "authentication time-out");
        } else {
            this.mHandler.postDelayed(new Runnable() {
                public final void run() {
                    WebApiExecuter.this.getAvailableStillSize(callbackHandler);
                }
            }, 300);
        }
    }

    /**
     * Requests the available view angles from the CAMERA facade with the standard gate, time-out
     * and retry.
     */
    public final void getAvailableViewAngle(final CallbackHandler callbackHandler) {
        if (!Assertions2.isNotNull(this.mWebApiClient, "WEBAPI")) {
            return;
        }
        if (canCall(EnumWebApi.getAvailableViewAngle)) {
            ThreadUtil.runOnThreadPool(new Runnable() {
                public final void run() {
                    try {
                        Objects.toString(WebApiExecuter.this.mWebApiClient.get(EnumWebApiService.CAMERA).getAvailableViewAngle(callbackHandler));
                        ClassNameUtil.trimTag("WEBAPI");
                    } catch (Exception e) {
                        ClassNameUtil.trimTag("WEBAPI");
                        callbackHandler.handleStatus(13, "FATAL EXCEPTION");
                    }
                }
            });
        } else if (isTimeout()) {
            callbackHandler.handleStatus(EnumErrorCode.Timeout.mCode, "authentication time-out");
        } else {
            this.mHandler.postDelayed(new Runnable() {
                public final void run() {
                    WebApiExecuter.this.getAvailableViewAngle(callbackHandler);
                }
            }, 300);
        }
    }

    /**
     * Requests the available white-balance settings from the CAMERA facade with the standard gate,
     * time-out and retry.
     */
    public final void getAvailableWhiteBalance(final CallbackHandler callbackHandler) {
        if (!Assertions2.isNotNull(this.mWebApiClient, "WEBAPI")) {
            return;
        }
        if (canCall(EnumWebApi.getAvailableWhiteBalance)) {
            ThreadUtil.runOnThreadPool(new Runnable() {
                public final void run() {
                    try {
                        Objects.toString(WebApiExecuter.this.mWebApiClient.get(EnumWebApiService.CAMERA).getAvailableWhiteBalance(callbackHandler));
                        ClassNameUtil.trimTag("WEBAPI");
                    } catch (Exception e) {
                        ClassNameUtil.trimTag("WEBAPI");
                        callbackHandler.handleStatus(13, "FATAL EXCEPTION");
                    }
                }
            });
        } else if (isTimeout()) {
            callbackHandler.handleStatus(EnumErrorCode.Timeout.mCode, "authentication time-out");
        } else {
            this.mHandler.postDelayed(new Runnable() {
                public final void run() {
                    WebApiExecuter.this.getAvailableWhiteBalance(callbackHandler);
                }
            }, 300);
        }
    }

    /**
     * Passes longPollingFlag through to the CAMERA facade's getEvent. Unlike the other request
     * methods it skips canCall, so it is dispatched at once even while authentication state is
     * Unknown, and it never produces the time-out status.
     */
    public final void getEvent(final boolean longPollingFlag, final CallbackHandler callbackHandler) {
        if (!Assertions2.isNotNull(this.mWebApiClient, "WEBAPI")) {
            return;
        }
        // No postDelayed path exists here, so mHandler and sThread are never involved in getEvent.
        ThreadUtil.runOnThreadPool(new Runnable() {
            public final void run() {
                try {
                    Status status = WebApiExecuter.this.mWebApiClient.get(EnumWebApiService.CAMERA).getEvent(longPollingFlag, callbackHandler);
                    // The branches test the callback against the GetEventCallback types of
                    // versions 1.0 to 1.7 in order, but every branch, including the fallback, does
                    // the same thing, so which one matches does not change behaviour.
                    if (callbackHandler instanceof GetEventCallback) {
                        Objects.toString(status);
                        ClassNameUtil.trimTag("WEBAPI");
                    } else if (callbackHandler instanceof com.draratro.scalar.webapi.service.camera.v1_1.getevent.GetEventCallback) {
                        Objects.toString(status);
                        ClassNameUtil.trimTag("WEBAPI");
                    } else if (callbackHandler instanceof com.draratro.scalar.webapi.service.camera.v1_2.getevent.GetEventCallback) {
                        Objects.toString(status);
                        ClassNameUtil.trimTag("WEBAPI");
                    } else if (callbackHandler instanceof com.draratro.scalar.webapi.service.camera.v1_3.getevent.GetEventCallback) {
                        Objects.toString(status);
                        ClassNameUtil.trimTag("WEBAPI");
                    } else if (callbackHandler instanceof com.draratro.scalar.webapi.service.camera.v1_4.getevent.GetEventCallback) {
                        Objects.toString(status);
                        ClassNameUtil.trimTag("WEBAPI");
                    } else if (callbackHandler instanceof com.draratro.scalar.webapi.service.camera.v1_5.getevent.GetEventCallback) {
                        Objects.toString(status);
                        ClassNameUtil.trimTag("WEBAPI");
                    } else if (callbackHandler instanceof com.draratro.scalar.webapi.service.camera.v1_6.getevent.GetEventCallback) {
                        Objects.toString(status);
                        ClassNameUtil.trimTag("WEBAPI");
                    } else if (callbackHandler instanceof com.draratro.scalar.webapi.service.camera.v1_7.getevent.GetEventCallback) {
                        Objects.toString(status);
                        ClassNameUtil.trimTag("WEBAPI");
                    } else {
                        Objects.toString(status);
                        ClassNameUtil.trimTag("WEBAPI");
                    }
                    // Runs after whichever branch was taken, and only if the facade call did not
                    // throw.
                    ClassNameUtil.trimTag("WEBAPI");
                } catch (Exception e) {
                    ClassNameUtil.trimTag("WEBAPI");
                    // With no retry or time-out path, this is the only report getEvent itself ever
                    // makes to the callback.
                    callbackHandler.handleStatus(13, "FATAL EXCEPTION");
                }
            }
        });
    }

    /**
     * Reports a SyncStatusSource to the CONTENTSYNC facade; like actPairing, it captures the
     * object by reference for any retries.
     */
    public final void notifySyncStatus(final SyncStatusSource syncStatusSource, final CallbackHandler callbackHandler) {
        if (!Assertions2.isNotNull(this.mWebApiClient, "WEBAPI")) {
            return;
        }
        if (canCall(EnumWebApi.notifySyncStatus)) {
            ThreadUtil.runOnThreadPool(new Runnable() {
                public final void run() {
                    try {
                        Objects.toString(WebApiExecuter.this.mWebApiClient.get(EnumWebApiService.CONTENTSYNC).notifySyncStatus(syncStatusSource, callbackHandler));
                        ClassNameUtil.trimTag("WEBAPI");
                        // uuid and status are read after the facade call, so a null
                        // syncStatusSource ends in the catch and status 13 at the latest here.
                        String uuid = syncStatusSource.uuid;
                        ClassNameUtil.trimTag("WEBAPI");
                        String status = syncStatusSource.status;
                        ClassNameUtil.trimTag("WEBAPI");
                    } catch (Exception e) {
                        ClassNameUtil.trimTag("WEBAPI");
                        callbackHandler.handleStatus(13, "FATAL EXCEPTION");
                    }
                }
            });
        } else if (isTimeout()) {
            // A blocked notification gives up with the time-out code once 30 seconds have passed
            // on the shared wait clock, which may have started during an earlier request.
            callbackHandler.handleStatus(EnumErrorCode.Timeout.mCode, "authentication time-out");
        } else {
            this.mHandler.postDelayed(new Runnable() {
                public final void run() {
                    WebApiExecuter.this.notifySyncStatus(syncStatusSource, callbackHandler);
                }
            }, 300);
        }
    }

    /**
     * An event request that, unlike getEvent, is gated by canCall, so it waits for authentication
     * and can end with the time-out status.
     */
    public final void receiveEvent(final boolean longPollingFlag, final CallbackHandler callbackHandler) {
        if (!Assertions2.isNotNull(this.mWebApiClient, "WEBAPI")) {
            return;
        }
        if (canCall(EnumWebApi.receiveEvent)) {
            ThreadUtil.runOnThreadPool(new Runnable() {
                public final void run() {
                    try {
                        // longPollingFlag was captured when the request was first made and stays
                        // the same across all retries.
                        Objects.toString(WebApiExecuter.this.mWebApiClient.get(EnumWebApiService.CAMERA).receiveEvent(longPollingFlag, callbackHandler));
                        ClassNameUtil.trimTag("WEBAPI");
                        ClassNameUtil.trimTag("WEBAPI");
                    } catch (Exception e) {
                        ClassNameUtil.trimTag("WEBAPI");
                        callbackHandler.handleStatus(13, "FATAL EXCEPTION");
                    }
                }
            });
        } else if (isTimeout()) {
            callbackHandler.handleStatus(EnumErrorCode.Timeout.mCode, "authentication time-out");
        } else {
            this.mHandler.postDelayed(new Runnable() {
                public final void run() {
                    WebApiExecuter.this.receiveEvent(longPollingFlag, callbackHandler);
                }
            }, 300);
        }
    }

    /**
     * Sets the beep mode on the CAMERA facade; the string is passed through unchecked, so
     * validation is left to the facade.
     */
    public final void setBeepMode(final String beepMode, final CallbackHandler callbackHandler) {
        if (!Assertions2.isNotNull(this.mWebApiClient, "WEBAPI")) {
            return;
        }
        if (canCall(EnumWebApi.setBeepMode)) {
            ThreadUtil.runOnThreadPool(new Runnable() {
                public final void run() {
                    try {
                        Objects.toString(WebApiExecuter.this.mWebApiClient.get(EnumWebApiService.CAMERA).setBeepMode(beepMode, callbackHandler));
                        ClassNameUtil.trimTag("WEBAPI");
                        ClassNameUtil.trimTag("WEBAPI");
                    } catch (Exception e) {
                        ClassNameUtil.trimTag("WEBAPI");
                        callbackHandler.handleStatus(13, "FATAL EXCEPTION");
                    }
                }
            });
        } else if (isTimeout()) {
            callbackHandler.handleStatus(EnumErrorCode.Timeout.mCode, "authentication time-out");
        } else {
            // Each retry posts a new Runnable, so a request that keeps being refused leaves one
            // pending message on sThread at a time, until it times out.
            this.mHandler.postDelayed(new Runnable() {
                public final void run() {
                    WebApiExecuter.this.setBeepMode(beepMode, callbackHandler);
                }
            }, 300);
        }
    }

    /**
     * Switches the camera function through the CAMERA facade with the standard gate, time-out and
     * retry.
     */
    public final void setCameraFunction(final String cameraFunction, final CallbackHandler callbackHandler) {
        if (!Assertions2.isNotNull(this.mWebApiClient, "WEBAPI")) {
            return;
        }
        if (canCall(EnumWebApi.setCameraFunction)) {
            ThreadUtil.runOnThreadPool(new Runnable() {
                public final void run() {
                    try {
                        Objects.toString(WebApiExecuter.this.mWebApiClient.get(EnumWebApiService.CAMERA).setCameraFunction(cameraFunction, callbackHandler));
                        ClassNameUtil.trimTag("WEBAPI");
                        ClassNameUtil.trimTag("WEBAPI");
                    } catch (Exception e) {
                        ClassNameUtil.trimTag("WEBAPI");
                        callbackHandler.handleStatus(13, "FATAL EXCEPTION");
                    }
                }
            });
        } else if (isTimeout()) {
            callbackHandler.handleStatus(EnumErrorCode.Timeout.mCode, "authentication time-out");
        } else {
            this.mHandler.postDelayed(new Runnable() {
                public final void run() {
                    WebApiExecuter.this.setCameraFunction(cameraFunction, callbackHandler);
                }
            }, 300);
        }
    }

    /**
     * The only request method routed to the SYSTEM facade through the retry path; the CurrentTime
     * object is captured by reference for retries.
     */
    public final void setCurrentTime(final CurrentTime currentTime, final CallbackHandler callbackHandler) {
        if (!Assertions2.isNotNull(this.mWebApiClient, "WEBAPI")) {
            return;
        }
        if (canCall(EnumWebApi.setCurrentTime)) {
            ThreadUtil.runOnThreadPool(new Runnable() {
                public final void run() {
                    try {
                        Objects.toString(WebApiExecuter.this.mWebApiClient.get(EnumWebApiService.SYSTEM).setCurrentTime(currentTime, callbackHandler));
                        ClassNameUtil.trimTag("WEBAPI");
                        // dateTime and the two offsets are read after the facade call. The offsets
                        // are boxed Integers, and assigning them to Integer locals does not unbox
                        // them, so a null offset does not throw here.
                        String dateTime = currentTime.dateTime;
                        ClassNameUtil.trimTag("WEBAPI");
                        Integer timeZoneOffsetMinute = currentTime.timeZoneOffsetMinute;
                        ClassNameUtil.trimTag("WEBAPI");
                        Integer dstOffsetMinute = currentTime.dstOffsetMinute;
                        ClassNameUtil.trimTag("WEBAPI");
                    } catch (Exception e) {
                        ClassNameUtil.trimTag("WEBAPI");
                        callbackHandler.handleStatus(13, "FATAL EXCEPTION");
                    }
                }
            });
        } else if (isTimeout()) {
            callbackHandler.handleStatus(EnumErrorCode.Timeout.mCode, "authentication time-out");
        } else {
            this.mHandler.postDelayed(new Runnable() {
                public final void run() {
                    WebApiExecuter.this.setCurrentTime(currentTime, callbackHandler);
                }
            }, 300);
        }
    }

    /**
     * exposureCompensation is an int, so the value captured for the pool task and for retries is
     * fixed at the first call, whatever the caller does afterwards.
     */
    public final void setExposureCompensation(final int exposureCompensation, final CallbackHandler callbackHandler) {
        if (!Assertions2.isNotNull(this.mWebApiClient, "WEBAPI")) {
            return;
        }
        if (canCall(EnumWebApi.setExposureCompensation)) {
            ThreadUtil.runOnThreadPool(new Runnable() {
                public final void run() {
                    try {
                        Objects.toString(WebApiExecuter.this.mWebApiClient.get(EnumWebApiService.CAMERA).setExposureCompensation(exposureCompensation, callbackHandler));
                        ClassNameUtil.trimTag("WEBAPI");
                        ClassNameUtil.trimTag("WEBAPI");
                    } catch (Exception e) {
                        ClassNameUtil.trimTag("WEBAPI");
                        callbackHandler.handleStatus(13, "FATAL EXCEPTION");
                    }
                }
            });
        } else if (isTimeout()) {
            callbackHandler.handleStatus(EnumErrorCode.Timeout.mCode, "authentication time-out");
        } else {
            this.mHandler.postDelayed(new Runnable() {
                public final void run() {
                    WebApiExecuter.this.setExposureCompensation(exposureCompensation, callbackHandler);
                }
            }, 300);
        }
    }

    /**
     * Sets the exposure mode on the CAMERA facade with the standard gate, time-out and retry.
     */
    public final void setExposureMode(final String exposureMode, final CallbackHandler callbackHandler) {
        if (!Assertions2.isNotNull(this.mWebApiClient, "WEBAPI")) {
            return;
        }
        if (canCall(EnumWebApi.setExposureMode)) {
            ThreadUtil.runOnThreadPool(new Runnable() {
                public final void run() {
                    try {
                        Objects.toString(WebApiExecuter.this.mWebApiClient.get(EnumWebApiService.CAMERA).setExposureMode(exposureMode, callbackHandler));
                        ClassNameUtil.trimTag("WEBAPI");
                        ClassNameUtil.trimTag("WEBAPI");
                    } catch (Exception e) {
                        ClassNameUtil.trimTag("WEBAPI");
                        callbackHandler.handleStatus(13, "FATAL EXCEPTION");
                    }
                }
            });
        } else if (isTimeout()) {
            callbackHandler.handleStatus(EnumErrorCode.Timeout.mCode, "authentication time-out");
        } else {
            this.mHandler.postDelayed(new Runnable() {
                public final void run() {
                    WebApiExecuter.this.setExposureMode(exposureMode, callbackHandler);
                }
            }, 300);
        }
    }

    /**
     * Sets the F-number string on the CAMERA facade; like the other setters, it reports only
     * exceptions and time-outs itself.
     */
    public final void setFNumber(final String fNumber, final CallbackHandler callbackHandler) {
        if (!Assertions2.isNotNull(this.mWebApiClient, "WEBAPI")) {
            return;
        }
        if (canCall(EnumWebApi.setFNumber)) {
            ThreadUtil.runOnThreadPool(new Runnable() {
                public final void run() {
                    try {
                        Objects.toString(WebApiExecuter.this.mWebApiClient.get(EnumWebApiService.CAMERA).setFNumber(fNumber, callbackHandler));
                        ClassNameUtil.trimTag("WEBAPI");
                        ClassNameUtil.trimTag("WEBAPI");
                    } catch (Exception e) {
                        ClassNameUtil.trimTag("WEBAPI");
                        callbackHandler.handleStatus(13, "FATAL EXCEPTION");
                    }
                }
            });
        } else if (isTimeout()) {
            callbackHandler.handleStatus(EnumErrorCode.Timeout.mCode, "authentication time-out");
        } else {
            this.mHandler.postDelayed(new Runnable() {
                public final void run() {
                    WebApiExecuter.this.setFNumber(fNumber, callbackHandler);
                }
            }, 300);
        }
    }

    /**
     * Sets the flash mode on the CAMERA facade with the standard gate, time-out and retry.
     */
    public final void setFlashMode(final String flashMode, final CallbackHandler callbackHandler) {
        if (!Assertions2.isNotNull(this.mWebApiClient, "WEBAPI")) {
            return;
        }
        if (canCall(EnumWebApi.setFlashMode)) {
            ThreadUtil.runOnThreadPool(new Runnable() {
                public final void run() {
                    try {
                        Objects.toString(WebApiExecuter.this.mWebApiClient.get(EnumWebApiService.CAMERA).setFlashMode(flashMode, callbackHandler));
                        ClassNameUtil.trimTag("WEBAPI");
                        ClassNameUtil.trimTag("WEBAPI");
                    } catch (Exception e) {
                        ClassNameUtil.trimTag("WEBAPI");
                        callbackHandler.handleStatus(13, "FATAL EXCEPTION");
                    }
                }
            });
        } else if (isTimeout()) {
            callbackHandler.handleStatus(EnumErrorCode.Timeout.mCode, "authentication time-out");
        } else {
            this.mHandler.postDelayed(new Runnable() {
                public final void run() {
                    WebApiExecuter.this.setFlashMode(flashMode, callbackHandler);
                }
            }, 300);
        }
    }

    /**
     * Sets the focus mode on the CAMERA facade; a refused call is retried with the same focusMode
     * string.
     */
    public final void setFocusMode(final String focusMode, final CallbackHandler callbackHandler) {
        if (!Assertions2.isNotNull(this.mWebApiClient, "WEBAPI")) {
            return;
        }
        if (canCall(EnumWebApi.setFocusMode)) {
            ThreadUtil.runOnThreadPool(new Runnable() {
                public final void run() {
                    try {
                        Objects.toString(WebApiExecuter.this.mWebApiClient.get(EnumWebApiService.CAMERA).setFocusMode(focusMode, callbackHandler));
                        ClassNameUtil.trimTag("WEBAPI");
                        ClassNameUtil.trimTag("WEBAPI");
                    } catch (Exception e) {
                        ClassNameUtil.trimTag("WEBAPI");
                        callbackHandler.handleStatus(13, "FATAL EXCEPTION");
                    }
                }
            });
        } else if (isTimeout()) {
            callbackHandler.handleStatus(EnumErrorCode.Timeout.mCode, "authentication time-out");
        } else {
            this.mHandler.postDelayed(new Runnable() {
                public final void run() {
                    WebApiExecuter.this.setFocusMode(focusMode, callbackHandler);
                }
            }, 300);
        }
    }

    /**
     * Sets the ISO speed rate, passed as a string, on the CAMERA facade with the standard gate,
     * time-out and retry.
     */
    public final void setIsoSpeedRate(final String isoSpeedRate, final CallbackHandler callbackHandler) {
        if (!Assertions2.isNotNull(this.mWebApiClient, "WEBAPI")) {
            return;
        }
        if (canCall(EnumWebApi.setIsoSpeedRate)) {
            ThreadUtil.runOnThreadPool(new Runnable() {
                public final void run() {
                    try {
                        Objects.toString(WebApiExecuter.this.mWebApiClient.get(EnumWebApiService.CAMERA).setIsoSpeedRate(isoSpeedRate, callbackHandler));
                        ClassNameUtil.trimTag("WEBAPI");
                        ClassNameUtil.trimTag("WEBAPI");
                    } catch (Exception e) {
                        ClassNameUtil.trimTag("WEBAPI");
                        callbackHandler.handleStatus(13, "FATAL EXCEPTION");
                    }
                }
            });
        } else if (isTimeout()) {
            callbackHandler.handleStatus(EnumErrorCode.Timeout.mCode, "authentication time-out");
        } else {
            this.mHandler.postDelayed(new Runnable() {
                public final void run() {
                    WebApiExecuter.this.setIsoSpeedRate(isoSpeedRate, callbackHandler);
                }
            }, 300);
        }
    }

    /**
     * Sets the movie quality on the CAMERA facade with the standard gate, time-out and retry.
     */
    public final void setMovieQuality(final String movieQuality, final CallbackHandler callbackHandler) {
        if (!Assertions2.isNotNull(this.mWebApiClient, "WEBAPI")) {
            return;
        }
        if (canCall(EnumWebApi.setMovieQuality)) {
            ThreadUtil.runOnThreadPool(new Runnable() {
                public final void run() {
                    try {
                        Objects.toString(WebApiExecuter.this.mWebApiClient.get(EnumWebApiService.CAMERA).setMovieQuality(movieQuality, callbackHandler));
                        ClassNameUtil.trimTag("WEBAPI");
                        ClassNameUtil.trimTag("WEBAPI");
                    } catch (Exception e) {
                        ClassNameUtil.trimTag("WEBAPI");
                        callbackHandler.handleStatus(13, "FATAL EXCEPTION");
                    }
                }
            });
        } else if (isTimeout()) {
            callbackHandler.handleStatus(EnumErrorCode.Timeout.mCode, "authentication time-out");
        } else {
            this.mHandler.postDelayed(new Runnable() {
                public final void run() {
                    WebApiExecuter.this.setMovieQuality(movieQuality, callbackHandler);
                }
            }, 300);
        }
    }

    /**
     * Passes the int program value to the facade's setProgramShift; the value is captured once and
     * reused unchanged on retries.
     */
    public final void setProgramShift(final int program, final CallbackHandler callbackHandler) {
        if (!Assertions2.isNotNull(this.mWebApiClient, "WEBAPI")) {
            return;
        }
        if (canCall(EnumWebApi.setProgramShift)) {
            ThreadUtil.runOnThreadPool(new Runnable() {
                public final void run() {
                    try {
                        Objects.toString(WebApiExecuter.this.mWebApiClient.get(EnumWebApiService.CAMERA).setProgramShift(program, callbackHandler));
                        ClassNameUtil.trimTag("WEBAPI");
                        ClassNameUtil.trimTag("WEBAPI");
                    } catch (Exception e) {
                        ClassNameUtil.trimTag("WEBAPI");
                        callbackHandler.handleStatus(13, "FATAL EXCEPTION");
                    }
                }
            });
        } else if (isTimeout()) {
            callbackHandler.handleStatus(EnumErrorCode.Timeout.mCode, "authentication time-out");
        } else {
            this.mHandler.postDelayed(new Runnable() {
                public final void run() {
                    WebApiExecuter.this.setProgramShift(program, callbackHandler);
                }
            }, 300);
        }
    }

    /**
     * Sets the shutter speed, passed as a string, on the CAMERA facade with the standard gate,
     * time-out and retry.
     */
    public final void setShutterSpeed(final String shutterSpeed, final CallbackHandler callbackHandler) {
        if (!Assertions2.isNotNull(this.mWebApiClient, "WEBAPI")) {
            return;
        }
        if (canCall(EnumWebApi.setShutterSpeed)) {
            ThreadUtil.runOnThreadPool(new Runnable() {
                public final void run() {
                    try {
                        Objects.toString(WebApiExecuter.this.mWebApiClient.get(EnumWebApiService.CAMERA).setShutterSpeed(shutterSpeed, callbackHandler));
                        ClassNameUtil.trimTag("WEBAPI");
                        ClassNameUtil.trimTag("WEBAPI");
                    } catch (Exception e) {
                        ClassNameUtil.trimTag("WEBAPI");
                        callbackHandler.handleStatus(13, "FATAL EXCEPTION");
                    }
                }
            });
        } else if (isTimeout()) {
            callbackHandler.handleStatus(EnumErrorCode.Timeout.mCode, "authentication time-out");
        } else {
            this.mHandler.postDelayed(new Runnable() {
                public final void run() {
                    WebApiExecuter.this.setShutterSpeed(shutterSpeed, callbackHandler);
                }
            }, 300);
        }
    }

    /**
     * Sets the steady mode on the CAMERA facade with the standard gate, time-out and retry.
     */
    public final void setSteadyMode(final String steadyMode, final CallbackHandler callbackHandler) {
        if (!Assertions2.isNotNull(this.mWebApiClient, "WEBAPI")) {
            return;
        }
        if (canCall(EnumWebApi.setSteadyMode)) {
            ThreadUtil.runOnThreadPool(new Runnable() {
                public final void run() {
                    try {
                        Objects.toString(WebApiExecuter.this.mWebApiClient.get(EnumWebApiService.CAMERA).setSteadyMode(steadyMode, callbackHandler));
                        ClassNameUtil.trimTag("WEBAPI");
                        ClassNameUtil.trimTag("WEBAPI");
                    } catch (Exception e) {
                        ClassNameUtil.trimTag("WEBAPI");
                        callbackHandler.handleStatus(13, "FATAL EXCEPTION");
                    }
                }
            });
        } else if (isTimeout()) {
            callbackHandler.handleStatus(EnumErrorCode.Timeout.mCode, "authentication time-out");
        } else {
            this.mHandler.postDelayed(new Runnable() {
                public final void run() {
                    WebApiExecuter.this.setSteadyMode(steadyMode, callbackHandler);
                }
            }, 300);
        }
    }

    /**
     * Sends aspect and size to the CAMERA facade in that order; both strings are captured
     * together, so a retry never mixes values from different calls.
     */
    public final void setStillSize(final String aspect, final String size, final CallbackHandler callbackHandler) {
        if (!Assertions2.isNotNull(this.mWebApiClient, "WEBAPI")) {
            return;
        }
        if (canCall(EnumWebApi.setStillSize)) {
            ThreadUtil.runOnThreadPool(new Runnable() {
                public final void run() {
                    try {
                        Objects.toString(WebApiExecuter.this.mWebApiClient.get(EnumWebApiService.CAMERA).setStillSize(aspect, size, callbackHandler));
                        ClassNameUtil.trimTag("WEBAPI");
                        ClassNameUtil.trimTag("WEBAPI");
                        ClassNameUtil.trimTag("WEBAPI");
                    } catch (Exception e) {
                        ClassNameUtil.trimTag("WEBAPI");
                        callbackHandler.handleStatus(13, "FATAL EXCEPTION");
                    }
                }
            });
        } else if (isTimeout()) {
            callbackHandler.handleStatus(EnumErrorCode.Timeout.mCode, "authentication time-out");
        } else {
            this.mHandler.postDelayed(new Runnable() {
                public final void run() {
                    WebApiExecuter.this.setStillSize(aspect, size, callbackHandler);
                }
            }, 300);
        }
    }

    /**
     * Passes the two double coordinates straight to the facade without range checks; they are
     * captured once and reused on every retry.
     */
    public final void setTouchAFPosition(final double xPosition, final double yPosition, final CallbackHandler callbackHandler) {
        if (!Assertions2.isNotNull(this.mWebApiClient, "WEBAPI")) {
            return;
        }
        if (canCall(EnumWebApi.setTouchAFPosition)) {
            ThreadUtil.runOnThreadPool(new Runnable() {
                public final void run() {
                    try {
                        Objects.toString(WebApiExecuter.this.mWebApiClient.get(EnumWebApiService.CAMERA).setTouchAFPosition(xPosition, yPosition, callbackHandler));
                        ClassNameUtil.trimTag("WEBAPI");
                        ClassNameUtil.trimTag("WEBAPI");
                        ClassNameUtil.trimTag("WEBAPI");
                    } catch (Exception e) {
                        ClassNameUtil.trimTag("WEBAPI");
                        callbackHandler.handleStatus(13, "FATAL EXCEPTION");
                    }
                }
            });
        } else if (isTimeout()) {
            callbackHandler.handleStatus(EnumErrorCode.Timeout.mCode, "authentication time-out");
        } else {
            this.mHandler.postDelayed(new Runnable() {
                public final void run() {
                    WebApiExecuter.this.setTouchAFPosition(xPosition, yPosition, callbackHandler);
                }
            }, 300);
        }
    }

    /**
     * Sets the view angle as an int on the CAMERA facade with the standard gate, time-out and
     * retry.
     */
    public final void setViewAngle(final int viewAngle, final CallbackHandler callbackHandler) {
        if (!Assertions2.isNotNull(this.mWebApiClient, "WEBAPI")) {
            return;
        }
        if (canCall(EnumWebApi.setViewAngle)) {
            ThreadUtil.runOnThreadPool(new Runnable() {
                public final void run() {
                    try {
                        Objects.toString(WebApiExecuter.this.mWebApiClient.get(EnumWebApiService.CAMERA).setViewAngle(viewAngle, callbackHandler));
                        ClassNameUtil.trimTag("WEBAPI");
                        ClassNameUtil.trimTag("WEBAPI");
                    } catch (Exception e) {
                        ClassNameUtil.trimTag("WEBAPI");
                        callbackHandler.handleStatus(13, "FATAL EXCEPTION");
                    }
                }
            });
        } else if (isTimeout()) {
            callbackHandler.handleStatus(EnumErrorCode.Timeout.mCode, "authentication time-out");
        } else {
            this.mHandler.postDelayed(new Runnable() {
                public final void run() {
                    WebApiExecuter.this.setViewAngle(viewAngle, callbackHandler);
                }
            }, 300);
        }
    }

    /**
     * Forwards the white-balance mode, the tuningAvailable flag and the cct value together;
     * whether cct is used is up to the facade, since this method passes it whatever the flag is.
     */
    public final void setWhiteBalance(final String whiteBalanceMode, final boolean tuningAvailable, final int cct, final CallbackHandler callbackHandler) {
        if (!Assertions2.isNotNull(this.mWebApiClient, "WEBAPI")) {
            return;
        }
        if (canCall(EnumWebApi.setWhiteBalance)) {
            ThreadUtil.runOnThreadPool(new Runnable() {
                public final void run() {
                    try {
                        // All four arguments reach the facade in the order received: mode, flag,
                        // cct, callback.
                        Objects.toString(WebApiExecuter.this.mWebApiClient.get(EnumWebApiService.CAMERA).setWhiteBalance(whiteBalanceMode, tuningAvailable, cct, callbackHandler));
                        ClassNameUtil.trimTag("WEBAPI");
                        ClassNameUtil.trimTag("WEBAPI");
                        ClassNameUtil.trimTag("WEBAPI");
                        ClassNameUtil.trimTag("WEBAPI");
                    } catch (Exception e) {
                        ClassNameUtil.trimTag("WEBAPI");
                        callbackHandler.handleStatus(13, "FATAL EXCEPTION");
                    }
                }
            });
        } else if (isTimeout()) {
            callbackHandler.handleStatus(EnumErrorCode.Timeout.mCode, "authentication time-out");
        } else {
            this.mHandler.postDelayed(new Runnable() {
                public final void run() {
                    WebApiExecuter.this.setWhiteBalance(whiteBalanceMode, tuningAvailable, cct, callbackHandler);
                }
            }, 300);
        }
    }

    /**
     * Starts live view at the given size on the CAMERA facade; like the other requests, it may
     * wait up to the 30-second authentication window before running or failing.
     */
    public final void startLiveviewWithSize(final String liveviewSize, final CallbackHandler callbackHandler) {
        if (!Assertions2.isNotNull(this.mWebApiClient, "WEBAPI")) {
            return;
        }
        if (canCall(EnumWebApi.startLiveviewWithSize)) {
            ThreadUtil.runOnThreadPool(new Runnable() {
                public final void run() {
                    try {
                        Objects.toString(WebApiExecuter.this.mWebApiClient.get(EnumWebApiService.CAMERA).startLiveviewWithSize(liveviewSize, callbackHandler));
                        ClassNameUtil.trimTag("WEBAPI");
                        ClassNameUtil.trimTag("WEBAPI");
                    } catch (Exception e) {
                        ClassNameUtil.trimTag("WEBAPI");
                        callbackHandler.handleStatus(13, "FATAL EXCEPTION");
                    }
                }
            });
        } else if (isTimeout()) {
            callbackHandler.handleStatus(EnumErrorCode.Timeout.mCode, "authentication time-out");
        } else {
            // The retry calls startLiveviewWithSize again with the same size and callback,
            // repeating the whole guard, gate and time-out sequence.
            this.mHandler.postDelayed(new Runnable() {
                public final void run() {
                    WebApiExecuter.this.startLiveviewWithSize(liveviewSize, callbackHandler);
                }
            }, 300);
        }
    }
}
