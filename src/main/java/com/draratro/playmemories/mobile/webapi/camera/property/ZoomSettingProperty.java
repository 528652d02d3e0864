/*
 * Tracks the camera's zoom setting from ZoomSetting events and sends changes through the Web API.
 * notifyEvent stores the latest ZoomSetting, and getCurrentValue, getValueCandidate and getValue
 * answer from it. setValue allows a single pending request, tracked in mCallback; the call runs on
 * a thread pool, and its inner callback posts the result to the UI thread before the caller is
 * notified and mCallback is cleared. Competing calls retry every 300 ms until the slot is free, or
 * fail once the pending request is 30 s old.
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
import com.draratro.playmemories.mobile.webapi.camera.event.param.ZoomSetting;
import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumZoomSetting;
import com.draratro.playmemories.mobile.webapi.manager.EnumWebApiService;
import com.draratro.scalar.webapi.service.camera.v1_0.zoom.SetZoomSettingCallback;

import java.util.EnumSet;
import java.util.Objects;

public final class ZoomSettingProperty extends AbstractWebApiCameraProperty {
    /**
     * Value sent by the pending request; returnCb reports it and writes it into the cache.
     */
    public IPropertyValue mSetValue;
    /**
     * Reused for every request, since setValue allows only one to be pending.
     */
    public final ConcreteSetZoomSettingCallback mSetZoomSettingCallback = new ConcreteSetZoomSettingCallback();
    /**
     * Cached camera state with the current and the available values; null before any event and
     * after destroy.
     */
    public ZoomSetting mZoomSetting;

    public ZoomSettingProperty(final Camera camera, final WebApiEvent webApiEvent, final WebApiExecuter webApiExecuter) {
        // Hands the one event type this property reacts to, ZoomSetting, to the base class.
        super(camera, EnumCameraProperty.ZoomSetting, webApiEvent, webApiExecuter, EnumSet.of(EnumWebApiEvent.ZoomSetting));
    }

    @Override
    public final boolean canGetValue() {
        // True only when an event has been cached and the get API is listed as available.
        return null != this.mZoomSetting && this.mEvent.isAvailable(EnumWebApi.getAvailableZoomSetting);
    }

    @Override
    public final boolean canSetValue() {
        // Depends on API availability alone, so a set can go out before the first event.
        return this.mEvent.isAvailable(EnumWebApi.setZoomSetting);
    }

    @Override
    public final void destroy() {
        // After base cleanup, the cache and the pending value are dropped, so the getters return
        // null.
        super.destroy();
        this.mZoomSetting = null;
        this.mSetValue = null;
    }

    @Override
    public final IPropertyValue getCurrentValue() {
        // Single read of the field, so the check and the access see the same object.
        final ZoomSetting mZoomSetting = this.mZoomSetting;
        if (null == mZoomSetting) {
            return null;
        }
        final IPropertyValue mCurrentZoomSetting = mZoomSetting.mCurrentZoomSetting;
        return mCurrentZoomSetting;
    }

    @Override
    public final void getValue(final IPropertyKeyCallback propertyKeyCallback) {
        final EnumCameraProperty property = EnumCameraProperty.ZoomSetting;
        // Skipped after destroy; otherwise the result is IllegalRequest, NotFound, or the current
        // value together with the candidates.
        if (!this.mIsDestroyed && Assertions2.isNotNullThrow(propertyKeyCallback)) {
            if (!Assertions2.isTrue(this.canGetValue())) {
                propertyKeyCallback.getValueFailed(this.mCamera, property, EnumErrorCode.IllegalRequest);
                return;
            }
            final ZoomSetting mZoomSetting = this.mZoomSetting;
            if (null == mZoomSetting) {
                propertyKeyCallback.getValueFailed(this.mCamera, property, EnumErrorCode.NotFound);
                return;
            }
            propertyKeyCallback.getValueSucceeded(this.mCamera, property, mZoomSetting.mCurrentZoomSetting, mZoomSetting.mAvailableZoomSetting);
        }
    }

    @Override
    public final IPropertyValue[] getValueCandidate() {
        final ZoomSetting mZoomSetting = this.mZoomSetting;
        if (null == mZoomSetting) {
            return null;
        }
        final IPropertyValue[] mAvailableZoomSetting = mZoomSetting.mAvailableZoomSetting;
        return mAvailableZoomSetting;
    }

    @Override
    public final void notifyEvent(final BaseCamera baseCamera, final EnumWebApiEvent enumWebApiEvent, final Object o) {
        // The base class handles every event first; only ZoomSetting events replace the cache, and
        // the cast requires a ZoomSetting payload.
        super.notifyEvent(baseCamera, enumWebApiEvent, o);
        if (enumWebApiEvent != EnumWebApiEvent.ZoomSetting) {
            return;
        }
        this.mZoomSetting = (ZoomSetting)o;
        // The notification follows the update, so listeners read the new state.
        this.notifyStateChanged();
    }

    @Override
    public final void setValue(final IPropertyKeyCallback callback, final IPropertyValue setValue) {
        final EnumCameraProperty enumCameraProperty = EnumCameraProperty.ZoomSetting;
        if (!Assertions2.isNotNullThrow(callback)) {
            return;
        }
        if (!Assertions2.isTrue(this.canSetValue())) {
            callback.setValueFailed(this.mCamera, enumCameraProperty, EnumErrorCode.IllegalRequest);
            return;
        }
        // Example: with a request pending since t=0 s, a call at t=2 s re-runs every 300 ms and
        // fails with Timeout once t reaches 30 s; the clock is the pending request's start.
        if (null != this.mCallback) {
            // Another request is still pending: give up after 30 s, otherwise retry shortly.
            if (30000L <= System.currentTimeMillis() - this.mWaitForCallTime) {
                callback.setValueFailed(this.mCamera, enumCameraProperty, EnumErrorCode.Timeout);
                return;
            }
            ThreadUtil.postDelayedOnUiThread((Runnable)new Runnable() {
                @Override
                public final void run() {
                    // A retry that fires after destroy stops here and never answers its caller.
                    if (ZoomSettingProperty.this.mIsDestroyed) {
                        return;
                    }
                    ZoomSettingProperty.this.setValue(callback, setValue);
                }
            }, 300);
            return;
        }
        // Claims the slot and records the value and the start time that the retry logic and
        // returnCb depend on.
        this.mCallback = callback;
        this.mSetValue = setValue;
        this.mWaitForCallTime = System.currentTimeMillis();
        final WebApiExecuter mExecuter = this.mExecuter;
        // The value is sent as its string form, computed before the pool task runs.
        final String string = setValue.toString();
        final ConcreteSetZoomSettingCallback mSetZoomSettingCallback = this.mSetZoomSettingCallback;
        if (!Assertions2.isNotNull(mExecuter.mWebApiClient, "WEBAPI")) {
            return;
        }
        // The Web API call blocks, so it runs off the UI thread; the result comes back through the
        // callback.
        ThreadUtil.runOnThreadPool((Runnable)new Runnable() {
            @Override
            public final void run() {
                try {
                    Objects.toString(mExecuter.mWebApiClient.get(EnumWebApiService.CAMERA).setZoomSetting(string, mSetZoomSettingCallback));
                    ClassNameUtil.trimTag("WEBAPI");
                    ClassNameUtil.trimTag("WEBAPI");
                }
                catch (Exception ex) {
                    ClassNameUtil.trimTag("WEBAPI");
                    // Exceptions are reported as status 13 through the failure path, so the caller
                    // is informed and mCallback is cleared.
                    mSetZoomSettingCallback.handleStatus(13, "FATAL EXCEPTION");
                }
            }
        });
    }

    /**
     * Receives the Web API outcome and hops to the UI thread, where the pending caller is notified
     * and the slot is freed.
     */
    public class ConcreteSetZoomSettingCallback implements SetZoomSettingCallback
    {
        @Override
        public final void handleStatus(final int n, final String s) {
            ThreadUtil.postToUiThread((Runnable)new Runnable() {
                @Override
                public final void run() {
                    if (ZoomSettingProperty.this.mIsDestroyed) {
                        return;
                    }
                    // The status code maps to an error code; mCallback is cleared only after the
                    // caller is notified.
                    final EnumErrorCode code = EnumErrorCode.valueOf(n);
                    ZoomSettingProperty.this.mCallback.setValueFailed(ZoomSettingProperty.this.mCamera, EnumCameraProperty.ZoomSetting, code);
                    ZoomSettingProperty.this.mCallback = null;
                }
            });
        }

        @Override
        public final void returnCb() {
            ThreadUtil.postToUiThread((Runnable)new Runnable() {
                @Override
                public final void run() {
                    if (ZoomSettingProperty.this.mIsDestroyed) {
                        return;
                    }
                    ClassNameUtil.trimTag("WEBAPI");
                    final IPropertyValue mSetValue = ZoomSettingProperty.this.mSetValue;
                    // Once an event is cached, the sent value is cached as current right away and
                    // the last candidate list is kept. The cast requires an EnumZoomSetting. A
                    // later event overwrites it.
                    if (null != ZoomSettingProperty.this.mZoomSetting) {
                        ZoomSettingProperty.this.mZoomSetting = new ZoomSetting((EnumZoomSetting)mSetValue, ZoomSettingProperty.this.mZoomSetting.mAvailableZoomSetting);
                    }
                    // The caller receives the value that was sent, not a value confirmed by a
                    // later event.
                    ZoomSettingProperty.this.mCallback.setValueSucceeded(ZoomSettingProperty.this.mCamera, EnumCameraProperty.ZoomSetting, mSetValue);
                    ZoomSettingProperty.this.mCallback = null;
                }
            });
        }
    }
}
