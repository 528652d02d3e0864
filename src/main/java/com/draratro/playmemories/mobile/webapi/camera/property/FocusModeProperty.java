/*
 * Mirrors the camera's focus mode and changes it through the web API. setValue stores the caller
 * in mCallback, records mWaitForCallTime and hands the value's string to mExecuter.setFocusMode.
 * The inner callback answers on the UI thread. Calls made while a set is pending are retried every
 * 300 ms until it answers, or fail with Timeout once it has waited 30000 ms. The cache comes from
 * FocusMode events in notifyEvent and is also refreshed after a successful set. destroy clears it.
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
import com.draratro.playmemories.mobile.webapi.camera.event.param.focus.FocusMode;
import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumFocusMode;
import com.draratro.scalar.webapi.service.camera.v1_0.focusmode.SetFocusModeCallback;

import java.util.EnumSet;

public final class FocusModeProperty extends AbstractWebApiCameraProperty {
    /**
     * Cached mode and candidates, null until the first FocusMode event.
     */
    public FocusMode mFocusMode;
    public final ConcreteSetFocusModeCallback mSetFocusModeCallback;
    public IPropertyValue mSetValue;

    /**
     * Shared by every send. Each outcome is posted to the UI thread and reported to mCallback,
     * then mCallback is cleared so the next setValue sends instead of retrying.
     */
    public class ConcreteSetFocusModeCallback implements SetFocusModeCallback {
        public final void returnCb(int result) {
            ThreadUtil.postToUiThread(new Runnable() {
                public final void run() {
                    if (FocusModeProperty.this.mIsDestroyed) {
                        return;
                    }
                    ClassNameUtil.trimTag("WEBAPI");
                    IPropertyValue value = FocusModeProperty.this.mSetValue;
                    // The requested value must be an EnumFocusMode, or this cast throws. When a
                    // value is cached, the candidates from the last event are kept.
                    if (FocusModeProperty.this.mFocusMode != null) {
                        FocusModeProperty.this.mFocusMode = new FocusMode((EnumFocusMode) value, FocusModeProperty.this.mFocusMode.mAvailableFocusMode);
                    }
                    // The success report carries the requested value, not anything read back from
                    // the camera.
                    FocusModeProperty.this.mCallback.setValueSucceeded(FocusModeProperty.this.mCamera, EnumCameraProperty.FocusMode, value);
                    FocusModeProperty.this.mCallback = null;
                }
            });
        }

        public final void handleStatus(int code, String message) {
            ThreadUtil.postToUiThread(() -> {
                if (FocusModeProperty.this.mIsDestroyed) {
                    return;
                }
                // The web API status code is mapped with EnumErrorCode.valueOf for the failure
                // report.
                EnumErrorCode errorCode = EnumErrorCode.valueOf(code);
                FocusModeProperty.this.mCallback.setValueFailed(FocusModeProperty.this.mCamera, EnumCameraProperty.FocusMode, errorCode);
                FocusModeProperty.this.mCallback = null;
            });
        }
    }

    public FocusModeProperty(Camera camera, WebApiEvent event, WebApiExecuter executer) {
        // Listens only for the FocusMode event.
        super(camera, EnumCameraProperty.FocusMode, event, executer, EnumSet.of(EnumWebApiEvent.FocusMode));
        this.mSetFocusModeCallback = new ConcreteSetFocusModeCallback();
    }

    public final boolean canGetValue() {
        // Reading requires a cached event and the camera offering getAvailableFocusMode. Setting
        // only needs setFocusMode to be offered.
        if (this.mFocusMode == null || !this.mEvent.isAvailable(EnumWebApi.getAvailableFocusMode)) {
            return false;
        }
        return true;
    }

    public final boolean canSetValue() {
        if (this.mEvent.isAvailable(EnumWebApi.setFocusMode)) {
            return true;
        }
        return false;
    }

    public final void destroy() {
        super.destroy();
        this.mFocusMode = null;
        this.mSetValue = null;
    }

    public final IPropertyValue getCurrentValue() {
        if (this.mFocusMode == null) {
            return null;
        }
        return this.mFocusMode.mCurrentFocusMode;
    }

    public final void getValue(IPropertyKeyCallback callback) {
        EnumCameraProperty key = EnumCameraProperty.FocusMode;
        // After destroy, the caller is not answered.
        if (!this.mIsDestroyed && Assertions2.isNotNullThrow(callback)) {
            if (!Assertions2.isTrue(canGetValue())) {
                callback.getValueFailed(this.mCamera, key, EnumErrorCode.IllegalRequest);
            } else if (this.mFocusMode == null) {
                callback.getValueFailed(this.mCamera, key, EnumErrorCode.NotFound);
            } else {
                // Answers synchronously from the cached mode and its candidates; no request
                // reaches the camera.
                callback.getValueSucceeded(this.mCamera, key, this.mFocusMode.mCurrentFocusMode, this.mFocusMode.mAvailableFocusMode);
            }
        }
    }

    public final IPropertyValue[] getValueCandidate() {
        if (this.mFocusMode == null) {
            return null;
        }
        return this.mFocusMode.mAvailableFocusMode;
    }

    public final void notifyEvent(BaseCamera camera, EnumWebApiEvent event, Object result) {
        super.notifyEvent(camera, event, result);
        switch (event) {
            case FocusMode:
                // The payload replaces the cache whole and must be a FocusMode.
                this.mFocusMode = (FocusMode) result;
                notifyStateChanged();
                return;
            default:
                return;
        }
    }

    public final void setValue(IPropertyKeyCallback callback, IPropertyValue value) {
        EnumCameraProperty key = EnumCameraProperty.FocusMode;
        if (Assertions2.isNotNullThrow(callback)) {
            if (!Assertions2.isTrue(canSetValue())) {
                callback.setValueFailed(this.mCamera, key, EnumErrorCode.IllegalRequest);
            } else if (this.mCallback != null) {
                // Here the new caller gets Timeout, not the pending one. With a set pending since
                // t=0, a call at t=30,000 ms or later fails at once, while the pending set keeps
                // its slot.
                if (30000L <= System.currentTimeMillis() - this.mWaitForCallTime) {
                    callback.setValueFailed(this.mCamera, key, EnumErrorCode.Timeout);
                    return;
                }
                final IPropertyValue iPropertyValue = value;
                final IPropertyKeyCallback iPropertyKeyCallback = callback;
                // Before that limit, the same call is re-run on the UI thread 300 ms later, unless
                // the property was destroyed in the meantime.
                ThreadUtil.postDelayedOnUiThread(new Runnable() {
                    public final void run() {
                        if (!FocusModeProperty.this.mIsDestroyed) {
                            FocusModeProperty.this.setValue(iPropertyKeyCallback, iPropertyValue);
                        }
                    }
                }, 300);
            } else {
                // Claims the single in-flight slot before sending.
                this.mCallback = callback;
                this.mSetValue = value;
                this.mWaitForCallTime = System.currentTimeMillis();
                // mExecuter sends the value's string form, and the answer arrives later through
                // mSetFocusModeCallback.
                this.mExecuter.setFocusMode(value.toString(), this.mSetFocusModeCallback);
            }
        }
    }
}
