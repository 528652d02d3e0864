/*
 * Drives the camera's half press of the shutter as a start/stop pair: start asks the camera web
 * API to act the half press, and stop asks it to cancel it. Only one request is sent at a time.
 * While mIsWebApiCalling is set, a new request waits in the inherited mBacklog, unless an opposing
 * request is already waiting; in that case both are answered at once instead of being queued. Each
 * request runs on the thread pool, and its result comes back through one of the two callback
 * objects. These post to the UI thread, report to the stored mCallback, clear the busy flag and
 * call runBackOrders.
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
import com.draratro.scalar.webapi.service.camera.v1_0.halfpressshutter.ActHalfPressShutterCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.halfpressshutter.CancelHalfPressShutterCallback;

import java.util.Iterator;

public final class HalfPressShutter extends AbstractWebApiEventCameraStartStopOperation {
    /**
     * This single instance is passed to the web API by every act request, so a result carries no
     * per-call state and is matched to its caller only through the shared mCallback.
     */
    public final ConcreteActHalfPressShutterCallback mActHalfPressShutterCallback = new ConcreteActHalfPressShutterCallback();
    public final ConcreteCancelHalfPressShutterCallback mCancelHalfPressShutterCallback = new ConcreteCancelHalfPressShutterCallback();

    public HalfPressShutter(Camera camera, WebApiEvent webApiEvent, WebApiExecuter webApiExecuter) {
        super(camera, EnumCameraStartStopOperation.HalfPressShutter, webApiExecuter, webApiEvent, EnumWebApi.actHalfPressShutter, EnumWebApi.cancelHalfPressShutter);
    }

    /**
     * A call after destroy or with a null callback returns silently, with no report. An
     * unavailable start API is reported at once as IllegalRequest, and nothing is queued.
     */
    public final void start(ICameraStartStopOperationCallback iCameraStartStopOperationCallback) {
        final EnumCameraStartStopOperation enumCameraStartStopOperation = EnumCameraStartStopOperation.HalfPressShutter;
        boolean hasPendingCancel = false;
        if (this.mIsDestroyed) {
            return;
        } else if (iCameraStartStopOperationCallback == null) {
            return;
        } else if (!isStartApiAvailable()) {
            iCameraStartStopOperationCallback.executionFailed(this.mCamera, enumCameraStartStopOperation, EnumErrorCode.IllegalRequest);
        } else if (this.mIsWebApiCalling) {
            Iterator<Runnable> it = this.mBacklog.iterator();
            while (true) {
                if (it.hasNext()) {
                    if (it.next() instanceof CancelHalfPressShutter) {
                        hasPendingCancel = true;
                        break;
                    }
                } else {
                    break;
                }
            }
            if (!hasPendingCancel) {
                // No cancel is waiting, so the act is queued; when run, it calls
                // actHalfPressShutter with this callback.
                this.mBacklog.add(new ActHalfPressShutter(iCameraStartStopOperationCallback));
                return;
            }
            // A queued cancel and this start cancel each other out; both are reported as executed.
            CancelHalfPressShutter cancelHalfPressShutter = null;
            Iterator<Runnable> it2 = this.mBacklog.iterator();
            while (true) {
                if (it2.hasNext()) {
                    Runnable next = it2.next();
                    if (next instanceof CancelHalfPressShutter) {
                        cancelHalfPressShutter = (CancelHalfPressShutter) next;
                        break;
                    }
                } else {
                    break;
                }
            }
            if (cancelHalfPressShutter != null) {
                cancelHalfPressShutter.mCallback.operationExecuted(this.mCamera, enumCameraStartStopOperation);
                this.mBacklog.remove(cancelHalfPressShutter);
            }
            iCameraStartStopOperationCallback.operationExecuted(this.mCamera, enumCameraStartStopOperation);
        } else {
            // Nothing is in flight, so the act is sent immediately.
            actHalfPressShutter(iCameraStartStopOperationCallback);
        }
    }

    /**
     * Mirrors start: canStop gates the request, and a failed gate is reported as IllegalRequest. A
     * waiting act is paired off with this stop; otherwise a cancel is queued or sent.
     */
    public final void stop(ICameraStartStopOperationCallback iCameraStartStopOperationCallback) {
        final EnumCameraStartStopOperation enumCameraStartStopOperation = EnumCameraStartStopOperation.HalfPressShutter;
        boolean hasPendingAct = false;
        if (this.mIsDestroyed) {
            return;
        } else if (iCameraStartStopOperationCallback == null) {
            return;
        } else if (!canStop()) {
            iCameraStartStopOperationCallback.executionFailed(this.mCamera, enumCameraStartStopOperation, EnumErrorCode.IllegalRequest);
        } else if (this.mIsWebApiCalling) {
            Iterator<Runnable> it = this.mBacklog.iterator();
            while (true) {
                if (it.hasNext()) {
                    if (it.next() instanceof ActHalfPressShutter) {
                        hasPendingAct = true;
                        break;
                    }
                } else {
                    break;
                }
            }
            if (!hasPendingAct) {
                // No act is waiting, so the cancel is queued; when run, it calls
                // cancelHalfPressShutter with this callback.
                this.mBacklog.add(new CancelHalfPressShutter(iCameraStartStopOperationCallback));
                return;
            }
            // A queued act and this stop cancel each other out; both are reported as executed.
            ActHalfPressShutter actHalfPressShutter = null;
            // Example: a cancel is in flight, a start has queued an act, and then this stop
            // arrives. Both callbacks get operationExecuted, and only the first queued act is
            // removed.
            Iterator<Runnable> it2 = this.mBacklog.iterator();
            while (true) {
                if (it2.hasNext()) {
                    Runnable next = it2.next();
                    if (next instanceof ActHalfPressShutter) {
                        actHalfPressShutter = (ActHalfPressShutter) next;
                        break;
                    }
                } else {
                    break;
                }
            }
            if (actHalfPressShutter != null) {
                actHalfPressShutter.mCallback.operationExecuted(this.mCamera, enumCameraStartStopOperation);
                this.mBacklog.remove(actHalfPressShutter);
            }
            iCameraStartStopOperationCallback.operationExecuted(this.mCamera, enumCameraStartStopOperation);
        } else {
            cancelHalfPressShutter(iCameraStartStopOperationCallback);
        }
    }

    /**
     * The callback is stored and the busy flag is set before dispatch, so the result, which
     * arrives later through mActHalfPressShutterCallback, reports to this caller, and any start or
     * stop made in the meantime is queued.
     */
    public final void actHalfPressShutter(ICameraStartStopOperationCallback iCameraStartStopOperationCallback) {
        this.mCallback = iCameraStartStopOperationCallback;
        this.mIsWebApiCalling = true;
        WebApiExecuter webApiExecuter = this.mExecuter;
        final ConcreteActHalfPressShutterCallback concreteActHalfPressShutterCallback = this.mActHalfPressShutterCallback;
        // The request is dispatched only when the executer holds a client.
        if (webApiExecuter.mWebApiClient != null) {
            ThreadUtil.runOnThreadPool(new Runnable() {
                public final void run() {
                    try {
                        // The returned value is only turned into a string and then discarded; the
                        // outcome is delivered through the callback object.
                        String.valueOf(webApiExecuter.mWebApiClient.get(EnumWebApiService.CAMERA).actHalfPressShutter(concreteActHalfPressShutterCallback));
                        ClassNameUtil.trimTag("WEBAPI");
                    } catch (Exception unused) {
                        ClassNameUtil.trimTag("WEBAPI");
                        concreteActHalfPressShutterCallback.handleStatus(13, "FATAL EXCEPTION");
                    }
                }
            });
        }
    }

    /**
     * Same flow as actHalfPressShutter, but it calls the cancel endpoint and reports through
     * mCancelHalfPressShutterCallback.
     */
    public final void cancelHalfPressShutter(ICameraStartStopOperationCallback iCameraStartStopOperationCallback) {
        this.mCallback = iCameraStartStopOperationCallback;
        this.mIsWebApiCalling = true;
        WebApiExecuter webApiExecuter = this.mExecuter;
        final ConcreteCancelHalfPressShutterCallback concreteCancelHalfPressShutterCallback = this.mCancelHalfPressShutterCallback;
        if (webApiExecuter.mWebApiClient != null) {
            ThreadUtil.runOnThreadPool(new Runnable() {
                public final void run() {
                    try {
                        String.valueOf(webApiExecuter.mWebApiClient.get(EnumWebApiService.CAMERA).cancelHalfPressShutter(concreteCancelHalfPressShutterCallback));
                        ClassNameUtil.trimTag("WEBAPI");
                    } catch (Exception unused) {
                        ClassNameUtil.trimTag("WEBAPI");
                        concreteCancelHalfPressShutterCallback.handleStatus(13, "FATAL EXCEPTION");
                    }
                }
            });
        }
    }

    /**
     * This is the queued form of an act. It keeps the caller's callback so that a later stop can
     * answer it and remove it before it runs.
     */
    public class ActHalfPressShutter implements Runnable {
        public ICameraStartStopOperationCallback mCallback;

        public ActHalfPressShutter(ICameraStartStopOperationCallback iCameraStartStopOperationCallback) {
            this.mCallback = iCameraStartStopOperationCallback;
        }

        public final void run() {
            HalfPressShutter.this.actHalfPressShutter(this.mCallback);
        }
    }

    /**
     * This is the queued form of a cancel. It keeps the caller's callback so that a later start
     * can answer it and remove it before it runs.
     */
    public class CancelHalfPressShutter implements Runnable {
        public ICameraStartStopOperationCallback mCallback;

        public CancelHalfPressShutter(ICameraStartStopOperationCallback iCameraStartStopOperationCallback) {
            this.mCallback = iCameraStartStopOperationCallback;
        }

        public final void run() {
            HalfPressShutter.this.cancelHalfPressShutter(this.mCallback);
        }
    }

    /**
     * Both methods post to the UI thread and do nothing if the operation has been destroyed
     * meanwhile. The report to mCallback happens while mIsWebApiCalling is still set, so a start
     * or stop made from inside that report is queued rather than sent. Only then is the flag
     * cleared and runBackOrders called.
     */
    public class ConcreteActHalfPressShutterCallback implements ActHalfPressShutterCallback {
        ConcreteActHalfPressShutterCallback() {
        }

        public final void handleStatus(final int i, final String str) {
            ThreadUtil.postToUiThread(new Runnable() {
                public final void run() {
                    if (!HalfPressShutter.this.mIsDestroyed) {
                        // The integer status is mapped to EnumErrorCode; the message text is not
                        // used.
                        EnumErrorCode valueOf = EnumErrorCode.valueOf(i);
                        HalfPressShutter halfPressShutter = HalfPressShutter.this;
                        halfPressShutter.mCallback.executionFailed(halfPressShutter.mCamera, EnumCameraStartStopOperation.HalfPressShutter, valueOf);
                        HalfPressShutter.this.mIsWebApiCalling = false;
                        HalfPressShutter.this.runBackOrders();
                    }
                }
            });
        }

        public final void returnCb() {
            ThreadUtil.postToUiThread(new Runnable() {
                public final void run() {
                    if (!HalfPressShutter.this.mIsDestroyed) {
                        ClassNameUtil.trimTag("WEBAPI");
                        HalfPressShutter halfPressShutter = HalfPressShutter.this;
                        halfPressShutter.mCallback.operationExecuted(halfPressShutter.mCamera, EnumCameraStartStopOperation.HalfPressShutter);
                        HalfPressShutter.this.mIsWebApiCalling = false;
                        HalfPressShutter.this.runBackOrders();
                    }
                }
            });
        }
    }

    /**
     * Receives the result of a cancel request and handles it the same way as the act callback,
     * reporting through the same stored mCallback.
     */
    public class ConcreteCancelHalfPressShutterCallback implements CancelHalfPressShutterCallback {
        ConcreteCancelHalfPressShutterCallback() {
        }

        public final void handleStatus(final int i, final String str) {
            ThreadUtil.postToUiThread(new Runnable() {
                public final void run() {
                    if (!HalfPressShutter.this.mIsDestroyed) {
                        // The integer status is mapped to EnumErrorCode; the message text is not
                        // used.
                        EnumErrorCode valueOf = EnumErrorCode.valueOf(i);
                        HalfPressShutter halfPressShutter = HalfPressShutter.this;
                        halfPressShutter.mCallback.executionFailed(halfPressShutter.mCamera, EnumCameraStartStopOperation.HalfPressShutter, valueOf);
                        HalfPressShutter.this.mIsWebApiCalling = false;
                        HalfPressShutter.this.runBackOrders();
                    }
                }
            });
        }

        public final void returnCb() {
            ThreadUtil.postToUiThread(new Runnable() {
                public final void run() {
                    if (!HalfPressShutter.this.mIsDestroyed) {
                        ClassNameUtil.trimTag("WEBAPI");
                        HalfPressShutter halfPressShutter = HalfPressShutter.this;
                        halfPressShutter.mCallback.operationExecuted(halfPressShutter.mCamera, EnumCameraStartStopOperation.HalfPressShutter);
                        HalfPressShutter.this.mIsWebApiCalling = false;
                        HalfPressShutter.this.runBackOrders();
                    }
                }
            });
        }
    }
}
