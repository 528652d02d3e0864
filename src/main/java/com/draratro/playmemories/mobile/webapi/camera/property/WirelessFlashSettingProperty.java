/*
 * Tracks the camera's wireless flash setting, fed by WirelessFlashSetting events and changed
 * through set requests. notifyEvent caches the latest WirelessFlashSetting, and the read methods
 * answer from that cache without any network call. setValue keeps one request pending at a time in
 * mCallback, sends the value on a thread pool, and gets its result through an inner callback that
 * moves to the UI thread before notifying the caller and clearing mCallback. Callers that find the
 * slot taken are retried every 300 ms until it frees or the pending request is 30 s old.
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
import com.draratro.playmemories.mobile.webapi.camera.event.param.wirelessflash.EnumWirelessFlashSetting;
import com.draratro.playmemories.mobile.webapi.camera.event.param.wirelessflash.WirelessFlashSetting;
import com.draratro.playmemories.mobile.webapi.manager.EnumWebApiService;
import com.draratro.scalar.webapi.service.camera.v1_0.wirelessflashsetting.SetWirelessFlashSettingCallback;

import java.util.EnumSet;
import java.util.Objects;

public final class WirelessFlashSettingProperty extends AbstractWebApiCameraProperty {
    /**
     * Shared by every request; only one can be pending, so one instance is enough.
     */
    public final ConcreteWirelessFlashSettingCallback mConcreteWirelessFlashSettingCallback = new ConcreteWirelessFlashSettingCallback();
    /**
     * Value of the pending request, kept so returnCb can report it and put it into the cache.
     */
    public IPropertyValue mSetValue;
    /**
     * Latest camera state: the current value plus the available values. null before the first
     * event and after destroy.
     */
    public WirelessFlashSetting mWirelessFlashSetting;

    public WirelessFlashSettingProperty(final Camera camera, final WebApiEvent webApiEvent, final WebApiExecuter webApiExecuter) {
        // Subscribes to the single WirelessFlashSetting event type through the base class.
        super(camera, EnumCameraProperty.WirelessFlashSetting, webApiEvent, webApiExecuter, EnumSet.of(EnumWebApiEvent.WirelessFlashSetting));
    }

    @Override
    public final boolean canGetValue() {
        // Reading needs a cached event and the get API listed as available; both must hold.
        return null != this.mWirelessFlashSetting && this.mEvent.isAvailable(EnumWebApi.getWirelessFlashSetting);
    }

    @Override
    public final boolean canSetValue() {
        // Only API availability is checked, so a set can be sent even with an empty cache.
        return this.mEvent.isAvailable(EnumWebApi.setWirelessFlashSetting);
    }

    @Override
    public final void destroy() {
        // Super cleanup first, then the cache and the pending value are cleared, so the getters
        // return null.
        super.destroy();
        this.mWirelessFlashSetting = null;
        this.mSetValue = null;
    }

    @Override
    public final IPropertyValue getCurrentValue() {
        // Local copy so the null check and the read use the same object.
        final WirelessFlashSetting mWirelessFlashSetting = this.mWirelessFlashSetting;
        if (null == mWirelessFlashSetting) {
            return null;
        }
        final IPropertyValue mCurrentWirelessFlashSetting = mWirelessFlashSetting.mCurrentWirelessFlashSetting;
        return mCurrentWirelessFlashSetting;
    }

    @Override
    public final void getValue(final IPropertyKeyCallback propertyKeyCallback) {
        // Does nothing after destroy. Failure codes: IllegalRequest when reading is not allowed,
        // NotFound with no cache; on success the current value and the candidates go out together,
        // tagged with mProperty.
        if (!this.mIsDestroyed && Assertions2.isNotNullThrow(propertyKeyCallback)) {
            if (!Assertions2.isTrue(this.canGetValue())) {
                propertyKeyCallback.getValueFailed(this.mCamera, this.mProperty, EnumErrorCode.IllegalRequest);
                return;
            }
            final WirelessFlashSetting mWirelessFlashSetting = this.mWirelessFlashSetting;
            if (null == mWirelessFlashSetting) {
                propertyKeyCallback.getValueFailed(this.mCamera, this.mProperty, EnumErrorCode.NotFound);
                return;
            }
            propertyKeyCallback.getValueSucceeded(this.mCamera, this.mProperty, mWirelessFlashSetting.mCurrentWirelessFlashSetting, mWirelessFlashSetting.mAvailableWirelessFlashSetting);
        }
    }

    @Override
    public final IPropertyValue[] getValueCandidate() {
        final WirelessFlashSetting mWirelessFlashSetting = this.mWirelessFlashSetting;
        if (null == mWirelessFlashSetting) {
            return null;
        }
        final IPropertyValue[] mAvailableWirelessFlashSetting = mWirelessFlashSetting.mAvailableWirelessFlashSetting;
        return mAvailableWirelessFlashSetting;
    }

    @Override
    public final void notifyEvent(final BaseCamera baseCamera, final EnumWebApiEvent enumWebApiEvent, final Object o) {
        // Every event reaches the base class; only WirelessFlashSetting replaces the cache, and
        // the cast requires a WirelessFlashSetting payload.
        super.notifyEvent(baseCamera, enumWebApiEvent, o);
        if (enumWebApiEvent != EnumWebApiEvent.WirelessFlashSetting) {
            return;
        }
        this.mWirelessFlashSetting = (WirelessFlashSetting)o;
        // Listeners are notified after the cache update, so they see the new value.
        this.notifyStateChanged();
    }

    @Override
    public final void setValue(final IPropertyKeyCallback callback, final IPropertyValue setValue) {
        if (!Assertions2.isNotNullThrow(callback)) {
            return;
        }
        if (!Assertions2.isTrue(this.canSetValue())) {
            callback.setValueFailed(this.mCamera, this.mProperty, EnumErrorCode.IllegalRequest);
            return;
        }
        // Example of the timing: a request pending since t=0 s makes a caller at t=5 s retry every
        // 300 ms; at t=30 s or later the retry fails with Timeout instead. The window is measured
        // from the pending request's start.
        if (null != this.mCallback) {
            // Another request is still pending: give up after 30 s, otherwise retry shortly.
            if (30000L <= System.currentTimeMillis() - this.mWaitForCallTime) {
                callback.setValueFailed(this.mCamera, this.mProperty, EnumErrorCode.Timeout);
                return;
            }
            ThreadUtil.postDelayedOnUiThread((Runnable)new Runnable() {
                @Override
                public final void run() {
                    // Retries stop once the property is destroyed; that caller then gets no
                    // result.
                    if (WirelessFlashSettingProperty.this.mIsDestroyed) {
                        return;
                    }
                    WirelessFlashSettingProperty.this.setValue(callback, setValue);
                }
            }, 300);
            return;
        }
        // These three fields are set together before sending; returnCb relies on mSetValue, and
        // the time stamp starts the 30 s window.
        this.mCallback = callback;
        this.mSetValue = setValue;
        this.mWaitForCallTime = System.currentTimeMillis();
        final WebApiExecuter mExecuter = this.mExecuter;
        // The string form of the value is what goes to the camera, built before the pool task
        // runs.
        final String string = setValue.toString();
        final ConcreteWirelessFlashSettingCallback mConcreteWirelessFlashSettingCallback = this.mConcreteWirelessFlashSettingCallback;
        if (!Assertions2.isNotNull(mExecuter.mWebApiClient, "WEBAPI")) {
            return;
        }
        // The Web API call blocks, so it runs on the thread pool; the outcome arrives through the
        // callback, not from this method.
        ThreadUtil.runOnThreadPool((Runnable)new Runnable() {
            @Override
            public final void run() {
                try {
                    Objects.toString(mExecuter.mWebApiClient.get(EnumWebApiService.CAMERA).setWirelessFlashSetting(string, mConcreteWirelessFlashSettingCallback));
                    ClassNameUtil.trimTag("WEBAPI");
                    ClassNameUtil.trimTag("WEBAPI");
                }
                catch (Exception ex) {
                    ClassNameUtil.trimTag("WEBAPI");
                    // An exception takes the same path as a failure status from the camera (code
                    // 13), so the caller is told and the slot is released.
                    mConcreteWirelessFlashSettingCallback.handleStatus(13, "FATAL EXCEPTION");
                }
            }
        });
    }

    /**
     * Bridges the Web API result back to the UI thread, where mCallback is read and cleared, and
     * checks mIsDestroyed before touching any state.
     */
    public class ConcreteWirelessFlashSettingCallback implements SetWirelessFlashSettingCallback
    {
        @Override
        public final void handleStatus(final int n, final String s) {
            ThreadUtil.postToUiThread((Runnable)new Runnable() {
                @Override
                public final void run() {
                    if (WirelessFlashSettingProperty.this.mIsDestroyed) {
                        return;
                    }
                    // The numeric status becomes an error code; clearing mCallback after the
                    // caller is notified frees the slot for the next request.
                    final EnumErrorCode code = EnumErrorCode.valueOf(n);
                    WirelessFlashSettingProperty.this.mCallback.setValueFailed(WirelessFlashSettingProperty.this.mCamera, WirelessFlashSettingProperty.this.mProperty, code);
                    WirelessFlashSettingProperty.this.mCallback = null;
                }
            });
        }

        @Override
        public final void returnCb() {
            ThreadUtil.postToUiThread((Runnable)new Runnable() {
                @Override
                public final void run() {
                    if (WirelessFlashSettingProperty.this.mIsDestroyed) {
                        return;
                    }
                    ClassNameUtil.trimTag("WEBAPI");
                    final IPropertyValue mSetValue = WirelessFlashSettingProperty.this.mSetValue;
                    // Once an event is cached, the sent value is cached as current at once, and
                    // the candidate list from the last event is reused. It must be an
                    // EnumWirelessFlashSetting for the cast. The next event replaces it.
                    if (null != WirelessFlashSettingProperty.this.mWirelessFlashSetting) {
                        WirelessFlashSettingProperty.this.mWirelessFlashSetting = new WirelessFlashSetting((EnumWirelessFlashSetting)mSetValue, WirelessFlashSettingProperty.this.mWirelessFlashSetting.mAvailableWirelessFlashSetting);
                    }
                    // Success reports the value that was sent, not one re-read from the camera.
                    WirelessFlashSettingProperty.this.mCallback.setValueSucceeded(WirelessFlashSettingProperty.this.mCamera, WirelessFlashSettingProperty.this.mProperty, mSetValue);
                    WirelessFlashSettingProperty.this.mCallback = null;
                }
            });
        }
    }
}
