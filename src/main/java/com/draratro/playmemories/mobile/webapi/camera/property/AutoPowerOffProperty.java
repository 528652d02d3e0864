/*
 * Mirrors the camera's auto power off setting and changes it over the Web API. AutoPowerOff events
 * supply a snapshot of the current setting and its candidates. The snapshot is cached, announced
 * to listeners and served by getValue, getCurrentValue and getValueCandidate. setValue allows one
 * request at a time and sends the value's integer form on the thread pool. The nested callback
 * completes on the UI thread, updating the cache on success and freeing the pending slot on either
 * outcome. Calls made while a request is pending are retried every 300 ms until the pending one is
 * 30000 ms old.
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
import com.draratro.playmemories.mobile.webapi.camera.event.param.AutoPowerOff;
import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumAutoPowerOff;
import com.draratro.playmemories.mobile.webapi.manager.EnumWebApiService;
import com.draratro.scalar.webapi.service.camera.v1_0.autopoweroff.SetAutoPowerOffCallback;

import java.util.EnumSet;
import java.util.Objects;

public final class AutoPowerOffProperty extends AbstractWebApiCameraProperty {
    /**
     * Null before the first AutoPowerOff event and after destroy; canGetValue, getCurrentValue and
     * getValueCandidate all depend on it.
     */
    public AutoPowerOff mAutoPowerOff;
    /**
     * Value being sent, kept so the reply can store and report it.
     */
    public IPropertyValue mSetValue;
    /**
     * Shared by all requests of this instance; it holds no state and works on the outer fields.
     */
    public final ConcreteSetAutoPowerOffCallback mSetAutoPowerSaveCallback = new ConcreteSetAutoPowerOffCallback();

    public AutoPowerOffProperty(final Camera camera, final WebApiEvent webApiEvent, final WebApiExecuter webApiExecuter) {
        super(camera, EnumCameraProperty.AutoPowerOff, webApiEvent, webApiExecuter, EnumSet.of(EnumWebApiEvent.AutoPowerOff));
    }

    @Override
    public final boolean canGetValue() {
        return this.mAutoPowerOff != null && this.mEvent.isAvailable(EnumWebApi.getAvailableAutoPowerOff);
    }

    @Override
    public final boolean canSetValue() {
        // Depends only on the API list, so a set can be allowed before any value has been
        // received.
        return this.mEvent.isAvailable(EnumWebApi.setAutoPowerOff);
    }

    @Override
    public final void destroy() {
        super.destroy();
        this.mAutoPowerOff = null;
        this.mSetValue = null;
    }

    @Override
    public final IPropertyValue getCurrentValue() {
        if (this.mAutoPowerOff == null) {
            return null;
        }
        return this.mAutoPowerOff.mCurrentAutoPowerSave;
    }

    @Override
    public final void getValue(final IPropertyKeyCallback propertyKeyCallback) {
        final EnumCameraProperty autoPowerOff = EnumCameraProperty.AutoPowerOff;
        // After destroy the callback is never called.
        if (!this.mIsDestroyed && Assertions2.isNotNullThrow(propertyKeyCallback)) {
            if (!Assertions2.isTrue(this.canGetValue())) {
                propertyKeyCallback.getValueFailed(this.mCamera, autoPowerOff, EnumErrorCode.IllegalRequest);
                return;
            }
            if (this.mAutoPowerOff == null) {
                propertyKeyCallback.getValueFailed(this.mCamera, autoPowerOff, EnumErrorCode.NotFound);
                return;
            }
            final AutoPowerOff mAutoPowerOff = this.mAutoPowerOff;
            // Hands out the cached candidates array itself rather than a copy.
            propertyKeyCallback.getValueSucceeded(this.mCamera, autoPowerOff, mAutoPowerOff.mCurrentAutoPowerSave, mAutoPowerOff.mAvailableAutoPowerSave);
        }
    }

    @Override
    public final IPropertyValue[] getValueCandidate() {
        if (this.mAutoPowerOff == null) {
            return null;
        }
        return this.mAutoPowerOff.mAvailableAutoPowerSave;
    }

    @Override
    public final void notifyEvent(final BaseCamera baseCamera, final EnumWebApiEvent enumWebApiEvent, final Object o) {
        // Runs the base handler first, so capability flags are refreshed for the API-list event as
        // well.
        super.notifyEvent(baseCamera, enumWebApiEvent, o);
        if (enumWebApiEvent != EnumWebApiEvent.AutoPowerOff) {
            return;
        }
        // Listeners are notified on every AutoPowerOff event, even when the payload matches the
        // cached one.
        this.mAutoPowerOff = (AutoPowerOff)o;
        this.notifyStateChanged();
    }

    @Override
    public final void setValue(final IPropertyKeyCallback propertyKeyCallback, final IPropertyValue propertyValue) {
        final EnumCameraProperty autoPowerOff = EnumCameraProperty.AutoPowerOff;
        if (!Assertions2.isNotNullThrow(propertyKeyCallback)) {
            return;
        }
        if (!Assertions2.isTrue(this.canSetValue())) {
            propertyKeyCallback.setValueFailed(this.mCamera, autoPowerOff, EnumErrorCode.IllegalRequest);
            return;
        }
        // mCallback doubles as the busy flag for a pending request.
        if (this.mCallback != null) {
            // Example: with the pending request started at 5000 ms, a call at 35000 ms gets
            // Timeout (30000 >= 30000), while a call at 34999 ms is queued for another try 300 ms
            // later.
            if (30000L <= System.currentTimeMillis() - this.mWaitForCallTime) {
                propertyKeyCallback.setValueFailed(this.mCamera, autoPowerOff, EnumErrorCode.Timeout);
                return;
            }
            ThreadUtil.postDelayedOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    if (AutoPowerOffProperty.this.mIsDestroyed) {
                        return;
                    }
                    // The retry re-runs every check, so if the set API has become unavailable the
                    // waiting call fails with IllegalRequest.
                    AutoPowerOffProperty.this.setValue(propertyKeyCallback, propertyValue);
                }
            }, 300);
            return;
        } else {
            // Set before the request is sent, so the reply handler finds the callback, value and
            // start time in place.
            this.mCallback = propertyKeyCallback;
            this.mSetValue = propertyValue;
            this.mWaitForCallTime = System.currentTimeMillis();
            final WebApiExecuter mExecuter = this.mExecuter;
            // The value travels as integerValue(); the reply handler later casts mSetValue to
            // EnumAutoPowerOff when a snapshot is cached.
            final int intValue = propertyValue.integerValue();
            final ConcreteSetAutoPowerOffCallback mSetAutoPowerSaveCallback = this.mSetAutoPowerSaveCallback;
            if (Assertions2.isNotNull(mExecuter.mWebApiClient, "WEBAPI")) {
                ThreadUtil.runOnThreadPool(new Runnable() {
                    @Override
                    public final void run() {
                        try {
                            Objects.toString(mExecuter.mWebApiClient.get(EnumWebApiService.CAMERA).setAutoPowerOff(intValue, mSetAutoPowerSaveCallback));
                            ClassNameUtil.trimTag("WEBAPI");
                            ClassNameUtil.trimTag("WEBAPI");
                        }
                        catch (Exception ex) {
                            ClassNameUtil.trimTag("WEBAPI");
                            // Failures while sending are reported like a camera error with status
                            // 13, so the pending slot is still released.
                            mSetAutoPowerSaveCallback.handleStatus(13, "FATAL EXCEPTION");
                        }
                    }
                });
            }
        }
    }

    public class ConcreteSetAutoPowerOffCallback implements SetAutoPowerOffCallback {
        public ConcreteSetAutoPowerOffCallback() {
        }

        @Override
        public final void returnCb() {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public final void run() {
                    // destroy nulls mCallback, so this flag check must come before the callback is
                    // used.
                    if (AutoPowerOffProperty.this.mIsDestroyed) {
                        return;
                    }
                    ClassNameUtil.trimTag("WEBAPI");
                    // When a value is cached, replaces it with the one that was sent and keeps the
                    // previous candidate list.
                    if (AutoPowerOffProperty.this.mAutoPowerOff != null) {
                        AutoPowerOffProperty.this.mAutoPowerOff = new AutoPowerOff((EnumAutoPowerOff)(AutoPowerOffProperty.this.mSetValue), AutoPowerOffProperty.this.mAutoPowerOff.mAvailableAutoPowerSave);
                    }
                    AutoPowerOffProperty.this.mCallback.setValueSucceeded(AutoPowerOffProperty.this.mCamera, EnumCameraProperty.AutoPowerOff, AutoPowerOffProperty.this.mSetValue);
                    AutoPowerOffProperty.this.mCallback = null;
                }
            });
        }

        @Override
        public final void handleStatus(final int n, final String s) {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public final void run() {
                    if (AutoPowerOffProperty.this.mIsDestroyed) {
                        return;
                    }
                    // Maps the numeric status through EnumErrorCode.valueOf before reporting, then
                    // clears the slot for the next request.
                    AutoPowerOffProperty.this.mCallback.setValueFailed(AutoPowerOffProperty.this.mCamera, EnumCameraProperty.AutoPowerOff, EnumErrorCode.valueOf(n));
                    AutoPowerOffProperty.this.mCallback = null;
                }
            });
        }
    }
}
