/*
 * Keeps the camera's near-mode-in-PF setting and its choices, which are filled only from
 * NearModeInPF events, and changes the setting through setNearModeInPF. Reads answer from this
 * event cache; there is no fetch path. A write stores its listener in the inherited mCallback and
 * its start time in mWaitForCallTime, then sends the request on a thread-pool thread. Other
 * writers poll every 300 ms until that request ends or is 30 seconds old. The reply callback
 * reports on the UI thread and clears mCallback.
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
import com.draratro.playmemories.mobile.webapi.camera.event.param.nearmode.EnumNearModeInPF;
import com.draratro.playmemories.mobile.webapi.camera.event.param.nearmode.NearModeInPF;
import com.draratro.playmemories.mobile.webapi.manager.EnumWebApiService;
import com.draratro.scalar.webapi.service.camera.v1_0.nearmodeinpf.SetNearModeInPFCallback;

import java.util.EnumSet;
import java.util.Objects;

public final class NearModeInPFProperty extends AbstractWebApiCameraProperty {
    /**
     * Receives the camera's answer to setNearModeInPF and reports it to mCallback on the UI
     * thread, unless the property is destroyed.
     */
    public class ConcreteSetNearModeInPFCallback implements SetNearModeInPFCallback {
        @Override
        public final void handleStatus(final int result, final String errorMessage) {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public final void run() {
                    if (NearModeInPFProperty.this.mIsDestroyed) {
                        return;
                    }
                    // Status codes from the camera and the status 13 raised by the thread-pool
                    // catch both arrive here and become an EnumErrorCode.
                    EnumErrorCode errorCode = EnumErrorCode.valueOf(result);
                    NearModeInPFProperty.this.mCallback.setValueFailed(NearModeInPFProperty.this.mCamera, EnumCameraProperty.NearModeInPF, errorCode);
                    NearModeInPFProperty.this.mCallback = null;
                }
            });
        }

        @Override
        public final void returnCb() {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public final void run() {
                    if (NearModeInPFProperty.this.mIsDestroyed) {
                        return;
                    }
                    ClassNameUtil.trimTag("WEBAPI");
                    // The reply carries no value, so the requested value, cast to
                    // EnumNearModeInPF, becomes the cached current one, and the existing choice
                    // list is kept. Until an event has filled the cache it stays empty.
                    if (NearModeInPFProperty.this.mNearModeInPF != null) {
                        NearModeInPFProperty.this.mNearModeInPF = new NearModeInPF((EnumNearModeInPF) NearModeInPFProperty.this.mSetValue, NearModeInPFProperty.this.mNearModeInPF.mAvailableNearModeInPF);
                    }
                    NearModeInPFProperty.this.mCallback.setValueSucceeded(NearModeInPFProperty.this.mCamera, EnumCameraProperty.NearModeInPF, NearModeInPFProperty.this.mSetValue);
                    NearModeInPFProperty.this.mCallback = null;
                }
            });
        }
    }

    /**
     * One callback instance is shared by every set request, since only one request is in flight at
     * a time.
     */
    public final ConcreteSetNearModeInPFCallback mConcreteSetNearModeInPFCallback;
    public NearModeInPF mNearModeInPF;
    public IPropertyValue mSetValue;

    public NearModeInPFProperty(Camera camera, WebApiEvent event, WebApiExecuter webApiExecuter) {
        super(camera, EnumCameraProperty.NearModeInPF, event, webApiExecuter, EnumSet.of(EnumWebApiEvent.NearModeInPF));
        this.mConcreteSetNearModeInPFCallback = new ConcreteSetNearModeInPFCallback();
    }

    /**
     * Reading needs both a cached event value and the getNearModeInPF API; with no event yet the
     * request is refused as IllegalRequest.
     */
    @Override
    public final boolean canGetValue() {
        return this.mNearModeInPF != null && this.mEvent.isAvailable(EnumWebApi.getNearModeInPF);
    }

    @Override
    public final boolean canSetValue() {
        return this.mEvent.isAvailable(EnumWebApi.setNearModeInPF);
    }

    @Override
    public final void destroy() {
        super.destroy();
        this.mNearModeInPF = null;
        this.mSetValue = null;
    }

    /**
     * Returns null until a NearModeInPF event has filled the cache.
     */
    @Override
    public final IPropertyValue getCurrentValue() {
        if (this.mNearModeInPF == null) {
            return null;
        }
        return this.mNearModeInPF.mCurrentNearModeInPF;
    }

    @Override
    public final void getValue(IPropertyKeyCallback listener) {
        EnumCameraProperty propertyKey = EnumCameraProperty.NearModeInPF;
        if (this.mIsDestroyed || !Assertions2.isNotNullThrow(listener)) {
            return;
        }
        if (!Assertions2.isTrue(canGetValue())) {
            listener.getValueFailed(this.mCamera, propertyKey, EnumErrorCode.IllegalRequest);
        } else if (this.mNearModeInPF == null) {
            listener.getValueFailed(this.mCamera, propertyKey, EnumErrorCode.NotFound);
        } else {
            listener.getValueSucceeded(this.mCamera, propertyKey, this.mNearModeInPF.mCurrentNearModeInPF, this.mNearModeInPF.mAvailableNearModeInPF);
        }
    }

    /**
     * The choice array is returned as stored in the cache, or null before any event.
     */
    @Override
    public final IPropertyValue[] getValueCandidate() {
        if (this.mNearModeInPF == null) {
            return null;
        }
        return this.mNearModeInPF.mAvailableNearModeInPF;
    }

    @Override
    public final void notifyEvent(BaseCamera camera, EnumWebApiEvent eventType, Object eventResultObject) {
        super.notifyEvent(camera, eventType, eventResultObject);
        if (eventType != EnumWebApiEvent.NearModeInPF) {
            return;
        }
        // The event payload replaces the cache, and state listeners are notified.
        this.mNearModeInPF = (NearModeInPF) eventResultObject;
        notifyStateChanged();
    }

    /**
     * Only one set may be pending. Later callers re-enter setValue every 300 ms and fail with
     * Timeout once the pending request has run for 30 seconds, counted from its own start time.
     */
    @Override
    public final void setValue(final IPropertyKeyCallback listener, final IPropertyValue value) {
        EnumCameraProperty propertyKey = EnumCameraProperty.NearModeInPF;
        if (!Assertions2.isNotNullThrow(listener)) {
            return;
        }
        if (!Assertions2.isTrue(canSetValue())) {
            listener.setValueFailed(this.mCamera, propertyKey, EnumErrorCode.IllegalRequest);
        } else if (this.mCallback != null) {
            if (30000 <= System.currentTimeMillis() - this.mWaitForCallTime) {
                listener.setValueFailed(this.mCamera, propertyKey, EnumErrorCode.Timeout);
            } else {
                ThreadUtil.postDelayedOnUiThread(new Runnable() {
                    public final void run() {
                        if (NearModeInPFProperty.this.mIsDestroyed) {
                            return;
                        }
                        NearModeInPFProperty.this.setValue(listener, value);
                    }
                }, 300);
            }
        } else {
            // Listener and value are stored before sending so the reply callback can report the
            // requested value.
            this.mCallback = listener;
            this.mSetValue = value;
            this.mWaitForCallTime = System.currentTimeMillis();
            // The executer, string form of the value and callback are copied into finals so the
            // thread-pool task can capture them.
            final WebApiExecuter webApiExecuter = this.mExecuter;
            final String valueString = value.toString();
            final ConcreteSetNearModeInPFCallback setCallback = this.mConcreteSetNearModeInPFCallback;
            // The request is sent only when the executer holds a web API client.
            if (Assertions2.isNotNull(webApiExecuter.mWebApiClient, "WEBAPI")) {
                // The camera service call runs off the UI thread; failures are reported as status 13.
                ThreadUtil.runOnThreadPool(new Runnable() {
                    @Override
                    public final void run() {
                        try {
                            // The return value of the service call is only turned into a string
                            // and dropped; the real answer arrives through setCallback.
                            Objects.toString(webApiExecuter.mWebApiClient.get(EnumWebApiService.CAMERA)
                                    .setNearModeInPF(valueString, setCallback));
                            ClassNameUtil.trimTag("WEBAPI");
                            ClassNameUtil.trimTag("WEBAPI");
                        } catch (Exception e) {
                            ClassNameUtil.trimTag("WEBAPI");
                            setCallback.handleStatus(13, "FATAL EXCEPTION");
                        }
                    }
                });
            }
        }
    }
}
