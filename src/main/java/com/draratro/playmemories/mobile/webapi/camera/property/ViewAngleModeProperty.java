/*
 * Exposes the camera's view angle mode as a property that can be read and set through the camera
 * web API. ViewAngleMode events replace a cached snapshot of the current mode and its candidates,
 * and the getters read from that snapshot. setValue records the caller in the inherited mCallback
 * field to mark one request as in flight, then sends the value as a string on a thread pool. The
 * nested callback delivers the outcome on the UI thread, updates the snapshot on success and
 * clears mCallback. Calls that arrive while a request is pending are re-posted every 300 ms until
 * the pending request ends or has waited 30,000 ms.
 */
package com.draratro.playmemories.mobile.webapi.camera.property;

import com.gallenor.android.gms.internal.clearcut.ClassNameUtil;
import com.gallenor.android.gms.internal.vision.Assertions2;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.Camera;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.EnumWebApi;
import com.draratro.playmemories.mobile.webapi.WebApiExecuter;
import com.draratro.playmemories.mobile.webapi.camera.event.EnumWebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.event.WebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.event.param.viewangle.EnumViewAngleMode;
import com.draratro.playmemories.mobile.webapi.camera.event.param.viewangle.ViewAngleMode;
import com.draratro.playmemories.mobile.webapi.manager.EnumWebApiService;
import com.draratro.scalar.webapi.service.camera.v1_0.viewanglemode.SetViewAngleModeCallback;

import java.util.EnumSet;
import java.util.Objects;

public final class ViewAngleModeProperty extends AbstractWebApiCameraProperty {
    /**
     * Latest snapshot from a ViewAngleMode event; null before the first event and after destroy.
     */
    public ViewAngleMode mViewAngleMode;
    /**
     * Shared by every set request; it relies on mCallback and mSetValue describing the one request
     * in flight.
     */
    public final ConcreteViewAngleModeCallback mViewAngleModeCallback = new ConcreteViewAngleModeCallback();
    /**
     * Value of the pending set request, read back by the success handler.
     */
    public IPropertyValue mSetValue;

    /**
     * Both replies hop to the UI thread before they read or clear mCallback, matching the thread
     * on which setValue's retries run.
     */
    public class ConcreteViewAngleModeCallback implements SetViewAngleModeCallback {
        @Override
        public final void handleStatus(final int statusNumber, final String statusDescription) {
            ThreadUtil.postToUiThread(new Runnable() {
                public final void run() {
                    if (!ViewAngleModeProperty.this.mIsDestroyed) {
                        // Any numeric status, including the 13 posted after an exception, is
                        // mapped to an error code before the caller is failed and the in-flight
                        // slot is freed.
                        EnumErrorCode code = EnumErrorCode.valueOf(statusNumber);
                        ViewAngleModeProperty.this.mCallback.setValueFailed(ViewAngleModeProperty.this.mCamera, EnumCameraProperty.ViewAngleMode, code);
                        ViewAngleModeProperty.this.mCallback = null;
                    }
                }
            });
        }

        @Override
        public final void returnCb() {
            ThreadUtil.postToUiThread(new Runnable() {
                public final void run() {
                    if (!ViewAngleModeProperty.this.mIsDestroyed) {
                        ClassNameUtil.trimTag("WEBAPI");
                        ViewAngleModeProperty viewAngleModeProperty = ViewAngleModeProperty.this;
                        // The requested value is captured before the snapshot is rebuilt, so the
                        // caller is told exactly what was sent.
                        IPropertyValue mSetValue = viewAngleModeProperty.mSetValue;
                        if (viewAngleModeProperty.mViewAngleMode != null) {
                            // The cast requires the stored value to be an EnumViewAngleMode; the
                            // candidate list is carried over from the old snapshot, and with no
                            // snapshot yet, only the caller is notified.
                            viewAngleModeProperty.mViewAngleMode = new ViewAngleMode((EnumViewAngleMode)  viewAngleModeProperty.mSetValue, ViewAngleModeProperty.this.mViewAngleMode.mAvailableViewAngleMode);
                        }
                        ViewAngleModeProperty.this.mCallback.setValueSucceeded(ViewAngleModeProperty.this.mCamera, EnumCameraProperty.ViewAngleMode, mSetValue);
                        // Clearing mCallback lets a waiting setValue retry proceed on its next
                        // attempt.
                        ViewAngleModeProperty.this.mCallback = null;
                    }
                }
            });
        }
    }

    public ViewAngleModeProperty(Camera camera, WebApiEvent event, WebApiExecuter executer) {
        super(camera, EnumCameraProperty.ViewAngleMode, event, executer, EnumSet.of(EnumWebApiEvent.ViewAngleMode));
    }

    @Override
    public final boolean canGetValue() {
        // Reading needs a received snapshot and the camera advertising getViewAngleMode.
        return this.mViewAngleMode != null && this.mEvent.isAvailable(EnumWebApi.getViewAngleMode);
    }

    @Override
    public final boolean canSetValue() {
        // Setting is allowed whenever the camera advertises setViewAngleMode, even before any
        // snapshot exists.
        return this.mEvent.isAvailable(EnumWebApi.setViewAngleMode);
    }

    @Override
    public final void destroy() {
        super.destroy();
        // Runs after the base teardown; afterwards the getters return null.
        this.mViewAngleMode = null;
        this.mSetValue = null;
    }

    @Override
    public final IPropertyValue getCurrentValue() {
        return this.mViewAngleMode == null ? null : this.mViewAngleMode.mCurrentViewAngleMode;
    }

    @Override
    public final void getValue(IPropertyKeyCallback callback) {
        EnumCameraProperty property = EnumCameraProperty.ViewAngleMode;
        // Answers from the cached snapshot without contacting the camera; a destroyed property
        // stays silent.
        if (!this.mIsDestroyed && Assertions2.isNotNullThrow(callback)) {
            if (!Assertions2.isTrue(canGetValue())) {
                callback.getValueFailed(this.mCamera, property, EnumErrorCode.IllegalRequest);
            } else if (this.mViewAngleMode == null) {
                callback.getValueFailed(this.mCamera, property, EnumErrorCode.NotFound);
            } else {
                callback.getValueSucceeded(this.mCamera, property, this.mViewAngleMode.mCurrentViewAngleMode, this.mViewAngleMode.mAvailableViewAngleMode);
            }
        }
    }

    @Override
    public final IPropertyValue[] getValueCandidate() {
        return this.mViewAngleMode == null ? null : this.mViewAngleMode.mAvailableViewAngleMode;
    }

    @Override
    public final void notifyEvent(BaseCamera camera, EnumWebApiEvent event, Object obj) {
        // The base class handles every event; only ViewAngleMode events replace the snapshot,
        // casting the payload to ViewAngleMode, and trigger notifyStateChanged.
        super.notifyEvent(camera, event, obj);
        if (event != EnumWebApiEvent.ViewAngleMode) {
            return;
        }
        this.mViewAngleMode = (ViewAngleMode) obj;
        notifyStateChanged();
    }

    @Override
    public final void setValue(final IPropertyKeyCallback iPropertyKeyCallback, final IPropertyValue iPropertyValue) {
        EnumCameraProperty property = EnumCameraProperty.ViewAngleMode;
        if (Assertions2.isNotNullThrow(iPropertyKeyCallback)) {
            if (!Assertions2.isTrue(canSetValue())) {
                iPropertyKeyCallback.setValueFailed(this.mCamera, property, EnumErrorCode.IllegalRequest);
            } else if (this.mCallback != null) {
                // Another request is still pending: give up after the timeout, otherwise retry shortly.
                if (30000 <= System.currentTimeMillis() - this.mWaitForCallTime) {
                    // Example: with a request pending since t=0, a call at t=30,000 ms or later
                    // fails with Timeout, while a call at t=5,000 ms is retried 300 ms later.
                    iPropertyKeyCallback.setValueFailed(this.mCamera, property, EnumErrorCode.Timeout);
                } else {
                    // The retry re-enters setValue on the UI thread, so every check is repeated;
                    // it is dropped if the property has been destroyed in the meantime.
                    ThreadUtil.postDelayedOnUiThread(new Runnable() {
                        public final void run() {
                            if (!ViewAngleModeProperty.this.mIsDestroyed) {
                                ViewAngleModeProperty.this.setValue(iPropertyKeyCallback, iPropertyValue);
                            }
                        }
                    }, 300);
                }
            } else {
                // Taking mCallback marks this request as in flight; mWaitForCallTime is the start
                // point for the 30,000 ms limit applied to later callers.
                this.mCallback = iPropertyKeyCallback;
                this.mSetValue = iPropertyValue;
                this.mWaitForCallTime = System.currentTimeMillis();
                WebApiExecuter webApiExecuter = this.mExecuter;
                final String valueString = iPropertyValue.toString();
                final ConcreteViewAngleModeCallback concreteViewAngleModeCallback = this.mViewAngleModeCallback;
                if (Assertions2.isNotNull(webApiExecuter.mWebApiClient, "WEBAPI")) {
                    // The network call runs on the thread pool; an exception is reported through
                    // the same callback, so the caller still receives a failure on the UI thread.
                    ThreadUtil.runOnThreadPool(new Runnable() {
                        public final void run() {
                            try {
                                Objects.toString(webApiExecuter.mWebApiClient.get(EnumWebApiService.CAMERA).setViewAngleMode(valueString, concreteViewAngleModeCallback));
                                ClassNameUtil.trimTag("WEBAPI");
                                ClassNameUtil.trimTag("WEBAPI");
                            } catch (Exception e) {
                                ClassNameUtil.trimTag("WEBAPI");
                                concreteViewAngleModeCallback.handleStatus(13, "FATAL EXCEPTION");
                            }
                        }
                    });
                }
            }
        }
    }
}
