/*
 * Keeps and changes the camera's color setting through Web API events and the setColorSetting
 * call. ColorSetting events passed to notifyEvent replace a cached current value and candidate
 * list, and getValue answers from that cache. setValue allows only one request in flight, tracked
 * by mCallback, and runs the remote call on a thread pool. The nested callback then moves back to
 * the UI thread to report the result and clear mCallback, which frees the slot for the next
 * request.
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
import com.draratro.playmemories.mobile.webapi.camera.event.param.color.ColorSetting;
import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumColorSetting;
import com.draratro.playmemories.mobile.webapi.manager.EnumWebApiService;
import com.draratro.scalar.webapi.service.camera.v1_0.color.SetColorSettingCallback;

import java.util.EnumSet;
import java.util.Objects;

public final class ColorSettingProperty extends AbstractWebApiCameraProperty {
    /**
     * Payload of the last ColorSetting event, or a copy updated locally after a successful set. It
     * is null until the first event and again after destroy.
     */
    public ColorSetting mColorSetting;
    /**
     * Value of the request in flight. returnCb reads it to update the cache and to report success.
     */
    public IPropertyValue mSetValue;
    /**
     * A single callback instance serves every request. This works only because setValue lets one
     * request be pending at a time.
     */
    public final ConcreteSetColorSettingCallback mSetColorSettingCallback;

    public class ConcreteSetColorSettingCallback implements SetColorSettingCallback {
        @Override
        public void handleStatus(final int errorCode, final String message) {
            // Failures are reported on the UI thread. Clearing mCallback afterwards frees the
            // single request slot that setValue waits on.
            ThreadUtil.postToUiThread(() -> {
                if (mIsDestroyed) { return; }
                EnumErrorCode enumErrorCode = EnumErrorCode.valueOf(errorCode);
                mCallback.setValueFailed(mCamera, EnumCameraProperty.ColorSetting, enumErrorCode);
                mCallback = null;
            });
        }

        @Override
        public void returnCb() {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public final void run() {
                    if (mIsDestroyed) { return; }
                    ClassNameUtil.trimTag("WEBAPI");
                    // When a value is cached, the local state takes the requested value at once,
                    // keeping the previous candidate list, without waiting for the next
                    // ColorSetting event. The cast requires the set value to be an
                    // EnumColorSetting.
                    IPropertyValue value = mSetValue;
                    if (mColorSetting != null) {
                        mColorSetting = new ColorSetting((EnumColorSetting)mSetValue, mColorSetting.mAvailableColorSetting);
                    }
                    mCallback.setValueSucceeded(mCamera, EnumCameraProperty.ColorSetting, value);
                    mCallback = null;
                }
            });
        }
    }

    public ColorSettingProperty(final Camera camera, final WebApiEvent webApiEvent, final WebApiExecuter webApiExecuter) {
        super(camera, EnumCameraProperty.ColorSetting, webApiEvent, webApiExecuter, EnumSet.of(EnumWebApiEvent.ColorSetting));
        mSetColorSettingCallback = new ConcreteSetColorSettingCallback();
    }

    @Override
    public final boolean canGetValue() {
        // Getting needs a cached event as well as the advertised getAvailableColorSetting API.
        // Before the first event this is false even when the API is listed.
        return (mColorSetting != null) && mEvent.isAvailable(EnumWebApi.getAvailableColorSetting);
    }

    @Override
    public final boolean canSetValue() {
        // Setting depends only on the API list, so a set can be sent before any event arrives. In
        // that case returnCb leaves the cache null and reports success anyway.
        return mEvent.isAvailable(EnumWebApi.setColorSetting);
    }

    @Override
    public final void destroy() {
        super.destroy();
        // With the cache and pending value dropped, getCurrentValue and getValueCandidate return
        // null afterwards.
        mColorSetting = null;
        mSetValue = null;
    }

    @Override
    public final IPropertyValue getCurrentValue() {
        return mColorSetting == null ? null : mColorSetting.mCurrentColorSetting;
    }

    @Override
    public final void getValue(final IPropertyKeyCallback callback) {
        EnumCameraProperty name = EnumCameraProperty.ColorSetting;
        if (mIsDestroyed || !Assertions2.isNotNullThrow(callback)) { return; }
        if (!Assertions2.isTrue(canGetValue())) {
            callback.getValueFailed(mCamera, name, EnumErrorCode.IllegalRequest);
            return;
        }
        if (mColorSetting == null) {
            callback.getValueFailed(mCamera, name, EnumErrorCode.NotFound);
            return;
        }
        callback.getValueSucceeded(mCamera, name, mColorSetting.mCurrentColorSetting, mColorSetting.mAvailableColorSetting);
    }

    @Override
    public final IPropertyValue[] getValueCandidate() {
        return mColorSetting == null ? null : mColorSetting.mAvailableColorSetting;
    }

    @Override
    public final void notifyEvent(final BaseCamera camera, final EnumWebApiEvent event, final Object obj) {
        // super runs first for every event, whatever its type; only ColorSetting events change
        // this handler's state.
        super.notifyEvent(camera, event, obj);
        if (event != EnumWebApiEvent.ColorSetting) {
            return;
        }
        // The event payload replaces the cache wholesale, including any value returned earlier by
        // returnCb. Listeners are then told through notifyStateChanged.
        mColorSetting = (ColorSetting)obj;
        notifyStateChanged();
    }

    @Override
    public final void setValue(final IPropertyKeyCallback callback,
                               final IPropertyValue value) {
        EnumCameraProperty name = EnumCameraProperty.ColorSetting;
        if (!Assertions2.isNotNullThrow(callback)) { return; }
        if (!Assertions2.isTrue(canSetValue())) {
            callback.setValueFailed(mCamera, name, EnumErrorCode.IllegalRequest);
            return;
        }
        if (mCallback != null) {
            // Another request is pending: retry shortly, or give up after 30 seconds of waiting.
            if (System.currentTimeMillis() - mWaitForCallTime < 30000L) {
                // The 30 seconds count from when the pending request started, not from this
                // caller's first attempt. Example: a request starts at t=0 and is still pending. A
                // call at t=1000 ms then reposts itself every 300 ms, and the first attempt at or
                // after t=30000 ms fails with Timeout.
                ThreadUtil.postDelayedOnUiThread(new Runnable() {
                    @Override
                    public final void run() {
                        if (mIsDestroyed) { return; }
                        // Each retry runs the full check again, including canSetValue and the
                        // pending slot, with the same callback and value.
                        setValue(callback, value);
                    }
                }, 300);
                return;
            } else {
                callback.setValueFailed(mCamera, name, EnumErrorCode.Timeout);
                return;
            }
        }
        // The slot is claimed before the call is posted, so a later setValue sees mCallback set
        // and waits instead of overwriting mSetValue.
        mCallback = callback;
        mSetValue = value;
        mWaitForCallTime = System.currentTimeMillis();
        final WebApiExecuter webApiExecuter = mExecuter;
        // The value is sent as its toString text, so value must be non-null here or this line
        // throws.
        final String valueText = value.toString();
        final ConcreteSetColorSettingCallback concreteSetColorSettingCallback = mSetColorSettingCallback;
        if (Assertions2.isNotNull(webApiExecuter.mWebApiClient, "WEBAPI")) {
            // The network call runs off the UI thread, and its outcome returns through the shared
            // callback.
            ThreadUtil.runOnThreadPool(new Runnable() {
                @Override
                public final void run() {
                    try {
                        Objects.toString(webApiExecuter.mWebApiClient.get(EnumWebApiService.CAMERA).setColorSetting(valueText, concreteSetColorSettingCallback));
                        ClassNameUtil.trimTag("WEBAPI");
                        ClassNameUtil.trimTag("WEBAPI");
                    }
                    catch (Exception exception) {
                        ClassNameUtil.trimTag("WEBAPI");
                        // An exception takes the same failure path as a device error, so the
                        // pending slot is still cleared on the UI thread.
                        concreteSetColorSettingCallback.handleStatus(13, "FATAL EXCEPTION");
                    }
                }
            });
        }
    }
}
