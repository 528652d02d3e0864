/*
 * Tracks the camera's lamp mode: lamp-mode events fill a cached LampMode holding the current mode
 * and its candidates, reads answer from that cache, and writes go to the camera's setLampMode call
 * on a pool thread. Only one write is in flight at a time. mCallback is non-null from the moment a
 * request is sent until either result method of the inner callback clears it on the UI thread. A
 * write arriving meanwhile is retried every 300 ms, or failed with Timeout once the pending one is
 * 30 seconds old. After destroy, results posted to the UI thread are dropped without answering the
 * caller.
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
import com.draratro.playmemories.mobile.webapi.camera.event.param.lamp.EnumLampMode;
import com.draratro.playmemories.mobile.webapi.camera.event.param.lamp.LampMode;
import com.draratro.playmemories.mobile.webapi.manager.EnumWebApiService;
import com.draratro.scalar.webapi.service.camera.v1_0.lampmode.SetLampModeCallback;

import java.util.EnumSet;
import java.util.Objects;

public final class LampModeProperty extends AbstractWebApiCameraProperty {
    /**
     * Receives setLampMode results on the client's thread and reposts them to the UI thread, where
     * setValue's retries also run, before touching mCallback or the cache.
     */
    public class ConcreteLampModeCallback implements SetLampModeCallback {
        /**
         * Failure path: the status is mapped through EnumErrorCode.valueOf and handed to the
         * pending caller. mCallback is then cleared so a queued setValue can send. setValue's own
         * catch block also lands here.
         */
        public final void handleStatus(final int i, final String s) {
            ThreadUtil.postToUiThread(new Runnable() {
                public final void run() {
                    if (LampModeProperty.this.mIsDestroyed) {
                        return;
                    }
                    EnumErrorCode enumErrorCode = EnumErrorCode.valueOf(i);
                    LampModeProperty.this.mCallback.setValueFailed(LampModeProperty.this.mCamera, EnumCameraProperty.LampMode, enumErrorCode);
                    LampModeProperty.this.mCallback = null;
                }
            });
        }

        public final void returnCb() {
            ThreadUtil.postToUiThread(new Runnable() {
                public final void run() {
                    if (LampModeProperty.this.mIsDestroyed) {
                        return;
                    }
                    ClassNameUtil.trimTag("WEBAPI");
                    // The success report carries the value that was requested, not one read back
                    // from the camera.
                    IPropertyValue iPropertyValue = LampModeProperty.this.mSetValue;
                    // Only the current mode changes on success. The candidates are kept from the
                    // last event, so the cache is updated only once an event has filled mLampMode.
                    // mSetValue is cast to EnumLampMode, so setValue must be given that type.
                    if (LampModeProperty.this.mLampMode != null) {
                        LampModeProperty.this.mLampMode = new LampMode((EnumLampMode) LampModeProperty.this.mSetValue, LampModeProperty.this.mLampMode.mAvailableLampMode);
                    }
                    LampModeProperty.this.mCallback.setValueSucceeded(LampModeProperty.this.mCamera, EnumCameraProperty.LampMode, iPropertyValue);
                    // Releasing mCallback lets a setValue waiting in its 300 ms retry loop send on
                    // its next attempt.
                    LampModeProperty.this.mCallback = null;
                }
            });
        }
    }

    /**
     * One instance serves every request; the pending caller and value live in the outer fields.
     */
    public final ConcreteLampModeCallback mLampModeCallback;
    /**
     * Filled by lamp-mode events and updated by successful writes. It is null until the first
     * event, which keeps canGetValue false.
     */
    public LampMode mLampMode;
    /**
     * Value of the request in flight, kept so returnCb can report it and store it in the cache.
     */
    public IPropertyValue mSetValue;

    public LampModeProperty(Camera camera, WebApiEvent webApiEvent, WebApiExecuter webApiExecuter) {
        // Subscribing to LampMode events is what routes them to notifyEvent.
        super(camera, EnumCameraProperty.LampMode, webApiEvent, webApiExecuter, EnumSet.of(EnumWebApiEvent.LampMode));
        this.mLampModeCallback = new ConcreteLampModeCallback();
    }

    /**
     * Readable only once an event has filled the cache and getLampMode is listed as available.
     */
    public final boolean canGetValue() {
        if (this.mLampMode == null || !this.mEvent.isAvailable(EnumWebApi.getLampMode)) {
            return false;
        }
        return true;
    }

    public final boolean canSetValue() {
        return this.mEvent.isAvailable(EnumWebApi.setLampMode);
    }

    public final void destroy() {
        super.destroy();
        this.mLampMode = null;
        this.mSetValue = null;
    }

    public final IPropertyValue getCurrentValue() {
        IPropertyValue iPropertyValue;
        if (this.mLampMode == null) {
            iPropertyValue = null;
        } else {
            iPropertyValue = this.mLampMode.mCurrentLampMode;
        }
        return iPropertyValue;
    }

    public final void getValue(IPropertyKeyCallback iPropertyKeyCallback) {
        EnumCameraProperty enumCameraProperty = EnumCameraProperty.LampMode;
        if (this.mIsDestroyed || !Assertions2.isNotNullThrow(iPropertyKeyCallback)) {
            return;
        }
        // A false from canGetValue, whether from an empty cache or an unavailable API, is reported
        // as IllegalRequest.
        if (!Assertions2.isTrue(canGetValue())) {
            iPropertyKeyCallback.getValueFailed(this.mCamera, enumCameraProperty, EnumErrorCode.IllegalRequest);
        } else if (this.mLampMode == null) {
            iPropertyKeyCallback.getValueFailed(this.mCamera, enumCameraProperty, EnumErrorCode.NotFound);
        } else {
            iPropertyKeyCallback.getValueSucceeded(this.mCamera, enumCameraProperty, this.mLampMode.mCurrentLampMode, this.mLampMode.mAvailableLampMode);
        }
    }

    public final IPropertyValue[] getValueCandidate() {
        if (this.mLampMode == null) {
            return null;
        }
        return this.mLampMode.mAvailableLampMode;
    }

    public final void notifyEvent(BaseCamera baseCamera, EnumWebApiEvent enumWebApiEvent, Object obj) {
        super.notifyEvent(baseCamera, enumWebApiEvent, obj);
        if (enumWebApiEvent != EnumWebApiEvent.LampMode) {
            return;
        }
        // The event payload replaces the whole cache, current mode and candidates together, before
        // listeners are notified.
        this.mLampMode = (LampMode) obj;
        notifyStateChanged();
    }

    public final void setValue(final IPropertyKeyCallback iPropertyKeyCallback, final IPropertyValue iPropertyValue) {
        EnumCameraProperty enumCameraProperty = EnumCameraProperty.LampMode;
        if (Assertions2.isNotNullThrow(iPropertyKeyCallback)) {
            if (!Assertions2.isTrue(canSetValue())) {
                iPropertyKeyCallback.setValueFailed(this.mCamera, enumCameraProperty, EnumErrorCode.IllegalRequest);
            } else if (this.mCallback != null) {
                if (30000 <= System.currentTimeMillis() - this.mWaitForCallTime) {
                    iPropertyKeyCallback.setValueFailed(this.mCamera, enumCameraProperty, EnumErrorCode.Timeout);
                } else {
                    ThreadUtil.postDelayedOnUiThread(new Runnable() {
                        public final void run() {
                            if (LampModeProperty.this.mIsDestroyed) {
                                return;
                            }
                            LampModeProperty.this.setValue(iPropertyKeyCallback, iPropertyValue);
                        }
                    },  300);
                }
            } else {
                // The slot is claimed and the 30-second window started before sending, so callers
                // arriving meanwhile see the write as pending.
                this.mCallback = iPropertyKeyCallback;
                this.mSetValue = iPropertyValue;
                this.mWaitForCallTime = System.currentTimeMillis();
                final WebApiExecuter webApiExecuter = this.mExecuter;
                // The mode is sent as the value's toString text.
                final String lampMode = iPropertyValue.toString();
                final ConcreteLampModeCallback concreteLampModeCallback = this.mLampModeCallback;
                if (Assertions2.isNotNull(webApiExecuter.mWebApiClient, "WEBAPI")) {
                    ThreadUtil.runOnThreadPool(new Runnable() {
                        public final void run() {
                            try {
                                Objects.toString(webApiExecuter.mWebApiClient.get(EnumWebApiService.CAMERA).setLampMode(lampMode, concreteLampModeCallback));
                                ClassNameUtil.trimTag("WEBAPI");
                                ClassNameUtil.trimTag("WEBAPI");
                            } catch (Exception e) {
                                // A thrown exception goes through the same failure path, so the
                                // caller is still answered and mCallback is released.
                                ClassNameUtil.trimTag("WEBAPI");
                                concreteLampModeCallback.handleStatus(13, "FATAL EXCEPTION");
                            }
                        }
                    });
                }
            }
        }
    }
}
