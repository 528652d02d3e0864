/*
 * Keeps the camera's current and available camera functions from CameraFunction web API events and
 * exposes them as a property. Reads are answered synchronously from the last event payload.
 * setValue sends setCameraFunction with the value's string form through the executer and keeps one
 * pending request; later callers retry every 300 ms and fail with Timeout once 30000 ms have
 * passed since it began. The callback posts the outcome to the UI thread and clears the pending
 * slot.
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
import com.draratro.playmemories.mobile.webapi.camera.event.param.CameraFunction;
import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumCameraFunction;
import com.draratro.scalar.webapi.service.camera.v1_0.cameraFunction.SetCameraFunctionCallback;

import java.util.EnumSet;

public final class CameraFunctionProperty extends AbstractWebApiCameraProperty {
    /**
     * Last CameraFunction event payload. It is null until the first event and is replaced whole on
     * every event.
     */
    public CameraFunction mCameraFunction;

    public IPropertyValue mSetValue;

    /**
     * Created once and reused for every setCameraFunction call.
     */
    public final ConcreteSetCameraFunctionCallback mSetCameraFunctionCallback = new ConcreteSetCameraFunctionCallback();

    public CameraFunctionProperty(final Camera camera, final WebApiEvent event, final WebApiExecuter executer) {
        // Subscribes this property to CameraFunction events only.
        super(camera, EnumCameraProperty.CameraFunction, event, executer, EnumSet.of(EnumWebApiEvent.CameraFunction));
    }

    @Override
    public final boolean canGetValue() {
        // A read needs both a received event and getAvailableCameraFunction being available on the
        // camera.
        return this.mCameraFunction != null && this.mEvent.isAvailable(EnumWebApi.getAvailableCameraFunction);
    }

    @Override
    public final boolean canSetValue() {
        if (!this.mEvent.isAvailable(EnumWebApi.setCameraFunction)) {
            return false;
        }
        CameraFunction mCameraFunction = this.mCameraFunction;
        if (mCameraFunction != null) {
            // The scan for ContentsTransfer does not change the result.
            final EnumCameraFunction[] availableCameraFunctions = mCameraFunction.mAvailableCameraFunction;
            final int length = availableCameraFunctions.length;
            for (int i = 0; i < length && availableCameraFunctions[i] != EnumCameraFunction.ContentsTransfer; i++) {}
        }
        return false;
    }

    @Override
    public final void destroy() {
        super.destroy();
        this.mCameraFunction = null;
        this.mSetValue = null;
    }

    @Override
    public final IPropertyValue getCurrentValue() {
        // Returns null before the first event.
        final CameraFunction mCameraFunction = this.mCameraFunction;
        if (mCameraFunction == null) {
            return null;
        }
        return mCameraFunction.mCurrentCameraFunction;
    }

    @Override
    public final void getValue(final IPropertyKeyCallback obj) {
        if (this.mIsDestroyed || !Assertions2.isNotNullThrow(obj)) {
            return;
        }
        if (!Assertions2.isTrue(this.canGetValue())) {
            obj.getValueFailed(this.mCamera, EnumCameraProperty.CameraFunction, EnumErrorCode.IllegalRequest);
            return;
        }
        // The field is read once into a local so the current value and the candidates come from
        // the same event object.
        final CameraFunction mCameraFunction = this.mCameraFunction;
        if (mCameraFunction == null) {
            obj.getValueFailed(this.mCamera, EnumCameraProperty.CameraFunction, EnumErrorCode.NotFound);
            return;
        }
        obj.getValueSucceeded(this.mCamera, EnumCameraProperty.CameraFunction, mCameraFunction.mCurrentCameraFunction, mCameraFunction.mAvailableCameraFunction);
    }

    @Override
    public final IPropertyValue[] getValueCandidate() {
        final CameraFunction mCameraFunction = this.mCameraFunction;
        if (mCameraFunction == null) {
            return null;
        }
        return mCameraFunction.mAvailableCameraFunction;
    }

    @Override
    public final void notifyEvent(final BaseCamera baseCamera, final EnumWebApiEvent enumWebApiEvent, final Object o) {
        // The base handling runs for every event. Cached state is replaced only for CameraFunction
        // events, whose payload is cast to CameraFunction, and listeners are told the state
        // changed.
        super.notifyEvent(baseCamera, enumWebApiEvent, o);
        if (enumWebApiEvent != EnumWebApiEvent.CameraFunction) {
            return;
        }
        this.mCameraFunction = (CameraFunction)o;
        this.notifyStateChanged();
    }

    @Override
    public final void setValue(final IPropertyKeyCallback mCallback, final IPropertyValue mSetValue) {
        if (this.mIsDestroyed || !Assertions2.isNotNullThrow(mCallback)) {
            return;
        }
        if (!Assertions2.isTrue(this.canSetValue())) {
            mCallback.setValueFailed(this.mCamera, EnumCameraProperty.CameraFunction, EnumErrorCode.IllegalRequest);
            return;
        }
        // A new caller waits while another set is pending. Example: the pending set began at t=0,
        // so a call at t=5000 retries at 5300, 5600 and so on. The first attempt at t≥30000 fails
        // with Timeout.
        if (this.mCallback != null) {
            if (30000L <= System.currentTimeMillis() - this.mWaitForCallTime) {
                mCallback.setValueFailed(this.mCamera, EnumCameraProperty.CameraFunction, EnumErrorCode.Timeout);
                return;
            }
            ThreadUtil.postDelayedOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    if (CameraFunctionProperty.this.mIsDestroyed) {
                        return;
                    }
                    CameraFunctionProperty.this.setValue(mCallback, mSetValue);
                }
            }, 300);
            return;
        }
        // The callback, value and start time are stored before dispatch so the callback and
        // waiting callers can read them.
        this.mCallback = mCallback;
        this.mSetValue = mSetValue;
        this.mWaitForCallTime = System.currentTimeMillis();
        // The value's toString result is the function name sent to the camera.
        this.mExecuter.setCameraFunction(mSetValue.toString(), this.mSetCameraFunctionCallback);
    }

    /**
     * Runs the result on the UI thread and ignores it after destroy. An error status becomes
     * setValueFailed with the mapped code, and success returns the stored mSetValue. Both paths
     * clear the pending callback.
     */
    public class ConcreteSetCameraFunctionCallback implements SetCameraFunctionCallback {
        @Override
        public final void handleStatus(final int n, final String s) {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public final void run() {
                    if (CameraFunctionProperty.this.mIsDestroyed) {
                        return;
                    }
                    final EnumErrorCode value = EnumErrorCode.valueOf(n);
                    CameraFunctionProperty.this.mCallback.setValueFailed(CameraFunctionProperty.this.mCamera, EnumCameraProperty.CameraFunction, value);
                    CameraFunctionProperty.this.mCallback = null;
                }
            });
        }

        @Override
        public final void returnCb(final int n) {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public final void run() {
                    if (CameraFunctionProperty.this.mIsDestroyed) {
                        return;
                    }
                    ClassNameUtil.trimTag("WEBAPI");
                    CameraFunctionProperty.this.mCallback.setValueSucceeded(CameraFunctionProperty.this.mCamera, EnumCameraProperty.CameraFunction, CameraFunctionProperty.this.mSetValue);
                    CameraFunctionProperty.this.mCallback = null;
                }
            });
        }
    }
}
