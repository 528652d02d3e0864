/*
 * Mirrors the camera's flip setting and changes it through the web API. The cached state arrives
 * in notifyEvent and is read by getCurrentValue, getValueCandidate and getValue. setValue allows
 * one request in flight, tracked by mCallback and mWaitForCallTime. While another request is
 * pending, it re-runs itself every 300 ms on the UI thread. The send runs on the thread pool, and
 * the inner callback reports the outcome on the UI thread, updating the cache on success. destroy
 * clears the cache, and queued retries and posted answers check mIsDestroyed before acting.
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
import com.draratro.playmemories.mobile.webapi.camera.event.param.FlipSetting;
import com.draratro.playmemories.mobile.webapi.manager.EnumWebApiService;
import com.draratro.scalar.webapi.service.camera.v1_0.flip.SetFlipSettingCallback;

import java.util.EnumSet;
import java.util.Objects;

public final class FlipSettingProperty extends AbstractWebApiCameraProperty {
    /**
     * Last known flip state, holding the current value plus its candidates. It is null until the
     * first FlipSetting event, because a successful set only rebuilds it when it is already
     * present.
     */
    public FlipSetting mFlipSetting;
    /**
     * One callback instance is handed to every send, so at answer time it reads which set is
     * waiting from mCallback and mSetValue.
     */
    public final ConcreteSetFlipSettingCallback mSetFlipSettingCallback;
    /**
     * Value of the set in flight. returnCb reports and caches this value, not anything read back
     * from the camera.
     */
    public IPropertyValue mSetValue;

    /**
     * Responses arrive off the UI thread. Each handler posts to the UI thread, drops the result if
     * the property was destroyed or no set waits (its request timed out), and clears mCallback so
     * the next setValue can send. A late answer to a timed-out request goes to the set waiting then.
     */
    public class ConcreteSetFlipSettingCallback implements SetFlipSettingCallback {
        public final void returnCb() {
            ThreadUtil.postToUiThread(new Runnable() {
                public final void run() {
                    if (FlipSettingProperty.this.mIsDestroyed || FlipSettingProperty.this.mCallback == null) {
                        return;
                    }
                    ClassNameUtil.trimTag("WEBAPI");
                    if (FlipSettingProperty.this.mFlipSetting != null) {
                        // Rebuilds the cache from the requested value and the previous candidates.
                        // If no event has arrived yet, the cache stays null and only the caller is
                        // told.
                        FlipSettingProperty.this.mFlipSetting = new FlipSetting(FlipSettingProperty.this.mSetValue, FlipSettingProperty.this.mFlipSetting.mAvailableFlipSetting);
                    }
                    FlipSettingProperty.this.mCallback.setValueSucceeded(FlipSettingProperty.this.mCamera, EnumCameraProperty.FlipSetting, FlipSettingProperty.this.mSetValue);
                    FlipSettingProperty.this.mCallback = null;
                }
            });
        }

        public final void handleStatus(int code, String message) {
            ThreadUtil.postToUiThread(() -> {
                if (FlipSettingProperty.this.mIsDestroyed || FlipSettingProperty.this.mCallback == null) {
                    return;
                }
                // The web API status code is mapped through EnumErrorCode.valueOf before the
                // waiting caller is failed.
                EnumErrorCode errorCode = EnumErrorCode.valueOf(code);
                FlipSettingProperty.this.mCallback.setValueFailed(FlipSettingProperty.this.mCamera, EnumCameraProperty.FlipSetting, errorCode);
                FlipSettingProperty.this.mCallback = null;
            });
        }
    }

    public FlipSettingProperty(Camera camera, WebApiEvent event, WebApiExecuter executer) {
        // Subscribes only to the FlipSetting event, which feeds notifyEvent.
        super(camera, EnumCameraProperty.FlipSetting, event, executer, EnumSet.of(EnumWebApiEvent.FlipSetting));
        this.mSetFlipSettingCallback = new ConcreteSetFlipSettingCallback();
    }

    public final boolean canGetValue() {
        // Reading needs both a cached event and the camera offering getAvailableFlipSetting.
        if (this.mFlipSetting == null || !this.mEvent.isAvailable(EnumWebApi.getAvailableFlipSetting)) {
            return false;
        }
        return true;
    }

    public final boolean canSetValue() {
        // Setting depends only on the camera offering setFlipSetting, so a set can be sent before
        // any event has been cached.
        if (this.mEvent.isAvailable(EnumWebApi.setFlipSetting)) {
            return true;
        }
        return false;
    }

    public final void destroy() {
        super.destroy();
        this.mFlipSetting = null;
        this.mSetValue = null;
    }

    public final IPropertyValue getCurrentValue() {
        if (this.mFlipSetting == null) {
            return null;
        }
        return this.mFlipSetting.mCurrentFlipSetting;
    }

    public final void getValue(IPropertyKeyCallback callback) {
        EnumCameraProperty key = EnumCameraProperty.FlipSetting;
        // After destroy, the caller gets no answer at all.
        if (!this.mIsDestroyed && Assertions2.isNotNullThrow(callback)) {
            if (!Assertions2.isTrue(canGetValue())) {
                callback.getValueFailed(this.mCamera, key, EnumErrorCode.IllegalRequest);
            } else if (this.mFlipSetting == null) {
                callback.getValueFailed(this.mCamera, key, EnumErrorCode.NotFound);
            } else {
                callback.getValueSucceeded(this.mCamera, key, this.mFlipSetting.mCurrentFlipSetting, this.mFlipSetting.mAvailableFlipSetting);
            }
        }
    }

    public final IPropertyValue[] getValueCandidate() {
        if (this.mFlipSetting == null) {
            return null;
        }
        return this.mFlipSetting.mAvailableFlipSetting;
    }

    public final void notifyEvent(BaseCamera camera, EnumWebApiEvent event, Object result) {
        super.notifyEvent(camera, event, result);
        switch (event) {
            case FlipSetting:
                // The event payload replaces the cache whole and must be a FlipSetting, or the
                // cast throws. Listeners are then told.
                this.mFlipSetting = (FlipSetting) result;
                notifyStateChanged();
                return;
            default:
                return;
        }
    }

    public final void setValue(IPropertyKeyCallback callback, IPropertyValue value) {
        EnumCameraProperty key = EnumCameraProperty.FlipSetting;
        if (Assertions2.isNotNullThrow(callback)) {
            if (!Assertions2.isTrue(canSetValue())) {
                callback.setValueFailed(this.mCamera, key, EnumErrorCode.IllegalRequest);
            } else if (this.mCallback != null) {
                // A pending set unanswered for 30000 ms fails with Timeout and is dropped, so this
                // one sends at its retry.
                if (30000L <= System.currentTimeMillis() - this.mWaitForCallTime) {
                    this.mCallback.setValueFailed(this.mCamera, key, EnumErrorCode.Timeout);
                    this.mCallback = null;
                }
                // Example: a set is pending since t=0 and a new call arrives at t=10,000 ms. The
                // new call is re-run at about 10,300 ms and keeps cycling until the pending set
                // answers or reaches 30,000 ms.
                ThreadUtil.postDelayedOnUiThread(new Runnable() {
                    public final void run() {
                        if (!FlipSettingProperty.this.mIsDestroyed) {
                            FlipSettingProperty.this.setValue(callback, value);
                        }
                    }
                }, 300);
            } else {
                // Claims the single in-flight slot before sending, so any setValue arriving before
                // the answer takes the retry branch.
                this.mCallback = callback;
                this.mSetValue = value;
                this.mWaitForCallTime = System.currentTimeMillis();
                WebApiExecuter webApiExecuter = this.mExecuter;
                // The camera receives the value's string form. The string and callback are
                // captured as locals for the pool thread.
                String flipSetting = value.toString();
                ConcreteSetFlipSettingCallback concreteSetFlipSettingCallback = this.mSetFlipSettingCallback;
                // With no web API client nothing is sent and mCallback stays set, so later calls
                // keep retrying until the 30000 ms timeout fails it.
                if (Assertions2.isNotNull(webApiExecuter.mWebApiClient, "WEBAPI")) {
                    // The web API call runs off the UI thread, and its answer comes back through
                    // the shared callback.
                    ThreadUtil.runOnThreadPool(new Runnable() {
                        public final void run() {
                            try {
                                Objects.toString(webApiExecuter.mWebApiClient.get(EnumWebApiService.CAMERA).setFlipSetting(flipSetting, concreteSetFlipSettingCallback));
                                ClassNameUtil.trimTag("WEBAPI");
                                ClassNameUtil.trimTag("WEBAPI");
                            } catch (Exception e) {
                                ClassNameUtil.trimTag("WEBAPI");
                                // Any exception from the send becomes a failure through
                                // handleStatus. That clears mCallback, so later sets do not wait
                                // for the 30000 ms timeout.
                                concreteSetFlipSettingCallback.handleStatus(13, "FATAL EXCEPTION");
                            }
                        }
                    });
                }
            }
        }
    }
}
