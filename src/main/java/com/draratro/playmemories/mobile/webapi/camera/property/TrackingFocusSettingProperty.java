/*
 * Holds a camera's tracking focus setting (the current choice plus the choices offered) as
 * delivered by TrackingFocus events, and lets the UI change it through the camera web API. Reads
 * never contact the camera: they answer from the setting last stored by notifyEvent. setValue
 * sends setTrackingFocus on a thread-pool thread and keeps one request in flight through the
 * inherited mCallback and mWaitForCallTime fields. It retries every 300 ms and fails with Timeout
 * after 30 seconds. Replies are posted to the UI thread, where a success replaces the current
 * choice and keeps the available list.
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
import com.draratro.playmemories.mobile.webapi.camera.event.param.tracking.TrackingFocusSetting;
import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumTrackingFocusSetting;
import com.draratro.playmemories.mobile.webapi.manager.EnumWebApiService;
import com.draratro.scalar.webapi.service.camera.v1_0.trackingfocus.SetTrackingFocusCallback;

import java.util.EnumSet;
import java.util.Objects;

public final class TrackingFocusSettingProperty extends AbstractWebApiCameraProperty {
    public final ConcreteSetTrackingFocusCallback mSetTrackingFocusCallback = new ConcreteSetTrackingFocusCallback();
    public IPropertyValue mSetValue;
    /**
     * Setting from the last TrackingFocus event, updated after a successful set. It is null until
     * the first event, which also keeps canGetValue false.
     */
    public TrackingFocusSetting mTrackingFocusSetting;

    public class ConcreteSetTrackingFocusCallback implements SetTrackingFocusCallback {
        @Override
        public final void handleStatus(final int status, final String message) {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public final void run() {
                    if (mIsDestroyed) {
                        return;
                    }
                    final EnumErrorCode enumFromId = EnumErrorCode.valueOf(status);
                    // Reports the failure to the pending setValue caller and clears mCallback, so
                    // the next setValue is sent immediately.
                    mCallback.setValueFailed(mCamera, EnumCameraProperty.TrackingFocusSetting, enumFromId);
                    mCallback = null;
                }
            });
        }

        @Override
        public final void returnCb() {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public final void run() {
                    if (mIsDestroyed) {
                        return;
                    }
                    ClassNameUtil.trimTag("WEBAPI");
                    final IPropertyValue value = mSetValue;
                    // Only an already known setting is updated: the requested value, which must be
                    // an EnumTrackingFocusSetting, is paired with the existing available list. If
                    // no event has arrived yet, the caller is still told of success but nothing is
                    // cached.
                    if (mTrackingFocusSetting != null) {
                        mTrackingFocusSetting = new TrackingFocusSetting((EnumTrackingFocusSetting) mSetValue, mTrackingFocusSetting.mAvailableTrackingFocus);
                    }
                    mCallback.setValueSucceeded(mCamera, EnumCameraProperty.TrackingFocusSetting, value);
                    mCallback = null;
                }
            });
        }
    }

    public TrackingFocusSettingProperty(Camera camera, WebApiEvent event, WebApiExecuter executer) {
        super(camera, EnumCameraProperty.TrackingFocusSetting, event, executer, EnumSet.of(EnumWebApiEvent.TrackingFocus));
    }

    @Override
    public final void destroy() {
        super.destroy();
        this.mTrackingFocusSetting = null;
        this.mSetValue = null;
    }

    @Override
    public final IPropertyValue getCurrentValue() {
        return this.mTrackingFocusSetting == null ? null : this.mTrackingFocusSetting.mCurrentTrackingFocus;
    }

    @Override
    public final IPropertyValue[] getValueCandidate() {
        return this.mTrackingFocusSetting == null ? null : this.mTrackingFocusSetting.mAvailableTrackingFocus;
    }

    @Override
    public final boolean canGetValue() {
        // Needs both a stored setting and the camera offering getAvailableTrackingFocus. Reading
        // then uses only the stored setting.
        return this.mTrackingFocusSetting != null && this.mEvent.isAvailable(EnumWebApi.getAvailableTrackingFocus);
    }

    @Override
    public final void getValue(final IPropertyKeyCallback callback) {
        EnumCameraProperty property = EnumCameraProperty.TrackingFocusSetting;
        if (this.mIsDestroyed || !Assertions2.isNotNullThrow(callback)) {
            return;
        }
        if (!Assertions2.isTrue(canGetValue())) {
            callback.getValueFailed(this.mCamera, property, EnumErrorCode.IllegalRequest);
        } else if (this.mTrackingFocusSetting == null) {
            callback.getValueFailed(mCamera, property, EnumErrorCode.NotFound);
        } else {
            // Answers synchronously from the stored setting, with no request to the camera.
            callback.getValueSucceeded(this.mCamera, property, this.mTrackingFocusSetting.mCurrentTrackingFocus, this.mTrackingFocusSetting.mAvailableTrackingFocus);
        }
    }

    @Override
    public final boolean canSetValue() {
        return this.mEvent.isAvailable(EnumWebApi.setTrackingFocus);
    }

    @Override
    public final void setValue(final IPropertyKeyCallback callback, final IPropertyValue value) {
        if (!Assertions2.isNotNullThrow(callback)) {
            return;
        }
        if (!Assertions2.isTrue(canSetValue())) {
            callback.setValueFailed(mCamera, EnumCameraProperty.TrackingFocusSetting, EnumErrorCode.IllegalRequest);
            return;
        }
        // A pending set blocks new ones. The call is retried every 300 ms and fails with Timeout
        // once 30000 ms have passed since the pending request was sent.
        if (this.mCallback != null) {
            if (30000 <= System.currentTimeMillis() - this.mWaitForCallTime) {
                callback.setValueFailed(mCamera, EnumCameraProperty.TrackingFocusSetting, EnumErrorCode.Timeout);
                return;
            }
            ThreadUtil.postDelayedOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    if (TrackingFocusSettingProperty.this.mIsDestroyed) {
                        return;
                    }
                    TrackingFocusSettingProperty.this.setValue(callback, value);
                }
            }, 300);
            return;
        }

        // Stored before sending, so the reply can answer this caller and cache the requested
        // value.
        mCallback = callback;
        this.mSetValue = value;
        mWaitForCallTime = System.currentTimeMillis();
        final WebApiExecuter executer = mExecuter;
        // The value's toString is the setting string sent to the camera.
        final String setting = value.toString();
        final ConcreteSetTrackingFocusCallback setCallback = this.mSetTrackingFocusCallback;
        // The request is sent only when the executer has a web API client.
        if (Assertions2.isNotNull(executer.mWebApiClient, "WEBAPI")) {
            // The call runs on a thread-pool thread. Its reply comes back through setCallback,
            // which moves the handling to the UI thread.
            ThreadUtil.runOnThreadPool(new Runnable() {
                @Override
                public final void run() {
                    try {
                        Objects.toString(executer.mWebApiClient.get(EnumWebApiService.CAMERA).setTrackingFocus(setting, setCallback));
                        ClassNameUtil.trimTag("WEBAPI");
                    } catch (Exception e) {
                        ClassNameUtil.trimTag("WEBAPI");
                        // Report the failure through the regular error callback.
                        setCallback.handleStatus(13, "FATAL EXCEPTION");
                    }
                }
            });
        }
    }

    @Override
    public final void notifyEvent(BaseCamera camera, EnumWebApiEvent event, Object param) {
        super.notifyEvent(camera, event, param);
        if (event != EnumWebApiEvent.TrackingFocus) {
            return;
        }

        // The event replaces the whole setting, current and available values together, and then
        // notifyStateChanged reports the change.
        this.mTrackingFocusSetting = (TrackingFocusSetting) param;
        notifyStateChanged();
    }
}
