/*
 * Keeps the camera's exposure mode and its list of available modes, which arrive as ExposureMode
 * events through notifyEvent, and changes the mode through the executer's setExposureMode.
 * getValue, getCurrentValue and getValueCandidate only read that cache and send nothing to the
 * camera. setValue lets one request through at a time: it records the caller in mCallback along
 * with the value and start time. The nested callback later runs on the UI thread, reports success
 * or failure to that caller and clears mCallback, which unblocks the next request. Posted work and
 * retries check mIsDestroyed first, so nothing is reported after destroy.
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
import com.draratro.playmemories.mobile.webapi.camera.event.param.exposuremode.ExposureMode;
import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumExposureMode;
import com.draratro.scalar.webapi.service.camera.v1_0.exposuremode.SetExposureModeCallback;

import java.util.EnumSet;

public final class ExposureModeProperty extends AbstractWebApiCameraProperty {
    public ExposureMode mExposureMode;
    /**
     * One handler is reused for every set request. It finds the waiting caller through mCallback
     * and the requested value through mSetValue instead of holding them itself.
     */
    public final ConcreteSetExposureModeCallback mSetExposureModeCallback = new ConcreteSetExposureModeCallback();
    /**
     * Value of the pending or last set request. returnCb reads it both to update the cache and to
     * report back.
     */
    public IPropertyValue mSetValue;

    public class ConcreteSetExposureModeCallback implements SetExposureModeCallback {
        /**
         * Failure path: the int status is mapped through EnumErrorCode.valueOf and handed to the
         * waiting caller. The work moves to the UI thread, the same thread that runs setValue's
         * delayed retries.
         */
        @Override
        public final void handleStatus(final int i, final String str) {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public final void run() {
                    if (!ExposureModeProperty.this.mIsDestroyed) {
                        EnumErrorCode valueOf = EnumErrorCode.valueOf(i);
                        ClassNameUtil.trimTag("WEBAPI");
                        ExposureModeProperty.this.mCallback.setValueFailed(ExposureModeProperty.this.mCamera, EnumCameraProperty.ExposureMode, valueOf);
                        // Clearing the pending caller is what lets a retrying or later setValue
                        // send its own request.
                        ExposureModeProperty.this.mCallback = null;
                    }
                }
            });
        }

        /**
         * Success is reported with the stored mSetValue, not with anything taken from the camera's
         * reply.
         */
        @Override
        public final void returnCb(int i) {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public final void run() {
                    if (!ExposureModeProperty.this.mIsDestroyed) {
                        ClassNameUtil.trimTag("WEBAPI");
                        IPropertyValue iPropertyValue = ExposureModeProperty.this.mSetValue;
                        ExposureModeProperty exposureModeProperty = ExposureModeProperty.this;
                        // Keeps the available list from the cached state and swaps in the
                        // requested mode. This is skipped until an ExposureMode event has filled
                        // mExposureMode, and the set value must be an EnumExposureMode.
                        if (exposureModeProperty.mExposureMode != null) {
                            exposureModeProperty.mExposureMode = new ExposureMode((EnumExposureMode) iPropertyValue, exposureModeProperty.mExposureMode.mAvailableExposureMode);
                        }
                        ExposureModeProperty.this.mCallback.setValueSucceeded(ExposureModeProperty.this.mCamera, EnumCameraProperty.ExposureMode, iPropertyValue);
                        ExposureModeProperty.this.mCallback = null;
                    }
                }
            });
        }
    }

    @Override
    public final boolean canGetValue() {
        // Checks only whether the getExposureMode API is available, so this can be true before any
        // event has arrived; in that case getValue answers NotFound.
        return this.mEvent.isAvailable(EnumWebApi.getExposureMode);
    }

    @Override
    public final boolean canSetValue() {
        return this.mEvent.isAvailable(EnumWebApi.setExposureMode);
    }

    @Override
    public final void destroy() {
        super.destroy();
        // With the cache dropped, getCurrentValue and getValueCandidate return null from now on.
        this.mExposureMode = null;
        this.mSetValue = null;
    }

    @Override
    public final IPropertyValue getCurrentValue() {
        ExposureMode exposureMode = this.mExposureMode;
        if (exposureMode == null) {
            return null;
        }
        return exposureMode.mCurrentExposureMode;
    }

    @Override
    public final void getValue(IPropertyKeyCallback iPropertyKeyCallback) {
        EnumCameraProperty enumCameraProperty = EnumCameraProperty.ExposureMode;
        // Nothing is reported at all once the property is destroyed, or when the check on the
        // callback fails.
        if (!this.mIsDestroyed && Assertions2.isNotNullThrow(iPropertyKeyCallback)) {
            if (!Assertions2.isTrue(canGetValue())) {
                iPropertyKeyCallback.getValueFailed(this.mCamera, enumCameraProperty, EnumErrorCode.IllegalRequest);
                return;
            }
            ExposureMode exposureMode = this.mExposureMode;
            if (exposureMode == null) {
                // The API is available, but no ExposureMode event has filled the cache yet.
                iPropertyKeyCallback.getValueFailed(this.mCamera, enumCameraProperty, EnumErrorCode.NotFound);
            } else {
                iPropertyKeyCallback.getValueSucceeded(this.mCamera, enumCameraProperty, exposureMode.mCurrentExposureMode, exposureMode.mAvailableExposureMode);
            }
        }
    }

    @Override
    public final IPropertyValue[] getValueCandidate() {
        ExposureMode exposureMode = this.mExposureMode;
        if (exposureMode == null) {
            return null;
        }
        return exposureMode.mAvailableExposureMode;
    }

    @Override
    public final void notifyEvent(BaseCamera baseCamera, EnumWebApiEvent enumWebApiEvent, Object obj) {
        super.notifyEvent(baseCamera, enumWebApiEvent, obj);
        if (enumWebApiEvent == EnumWebApiEvent.ExposureMode) {
            // Each event replaces the whole cached object, current value and candidates together,
            // before state listeners are told.
            this.mExposureMode = (ExposureMode) obj;
            notifyStateChanged();
        }
    }

    public ExposureModeProperty(Camera camera, WebApiEvent webApiEvent, WebApiExecuter webApiExecuter) {
        // The set of event kinds given to the base class holds only ExposureMode.
        super(camera, EnumCameraProperty.ExposureMode, webApiEvent, webApiExecuter, EnumSet.of(EnumWebApiEvent.ExposureMode));
    }

    @Override
    public final void setValue(final IPropertyKeyCallback iPropertyKeyCallback, final IPropertyValue iPropertyValue) {
        EnumCameraProperty enumCameraProperty = EnumCameraProperty.ExposureMode;
        if (!this.mIsDestroyed && Assertions2.isNotNullThrow(iPropertyKeyCallback)) {
            if (!Assertions2.isTrue(canSetValue())) {
                iPropertyKeyCallback.setValueFailed(this.mCamera, enumCameraProperty, EnumErrorCode.IllegalRequest);
            } else if (this.mCallback != null) {
                // A request is still pending: retry shortly unless it has timed out.
                if (30000 <= System.currentTimeMillis() - this.mWaitForCallTime) {
                    // Example: a request sent at t=10000 ms blocks others. A second call at
                    // t=10200 is re-posted every 300 ms, and its first check at or after t=40000
                    // fails with Timeout. The time counted is that of the pending request, not of
                    // this caller.
                    iPropertyKeyCallback.setValueFailed(this.mCamera, enumCameraProperty, EnumErrorCode.Timeout);
                } else {
                    // The retry keeps the same caller and value, and it is dropped if the property
                    // is destroyed in the meantime.
                    ThreadUtil.postDelayedOnUiThread(new Runnable() {
                        @Override
                        public final void run() {
                            if (!ExposureModeProperty.this.mIsDestroyed) {
                                ExposureModeProperty.this.setValue(iPropertyKeyCallback, iPropertyValue);
                            }
                        }
                    }, 300);
                }
            } else {
                // Caller, value and start time are recorded before the request goes out, so the
                // reply handler and any waiting setValue find a complete pending state.
                this.mCallback = iPropertyKeyCallback;
                this.mSetValue = iPropertyValue;
                this.mWaitForCallTime = System.currentTimeMillis();
                // The value is sent in its toString form.
                this.mExecuter.setExposureMode(iPropertyValue.toString(), this.mSetExposureModeCallback);
            }
        }
    }
}
