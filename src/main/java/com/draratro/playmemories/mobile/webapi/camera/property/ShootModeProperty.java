/*
 * Exposes the camera's shooting mode as a property. Reads come entirely from the shoot mode state
 * held by the shared WebApiEvent, while writes go to the camera through setShootMode. getValue,
 * getCurrentValue and getValueCandidate read mEvent.mShootMode without sending any request, and
 * notifyEvent only signals a state change because that event object already holds the data.
 * setValue keeps one request in flight using the inherited mCallback and mWaitForCallTime, and
 * retries other callers every 300 ms until a 30 second timeout. The nested callback reports the
 * outcome on the UI thread and clears mCallback.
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
import com.draratro.playmemories.mobile.webapi.camera.event.param.ShootMode;
import com.draratro.playmemories.mobile.webapi.manager.EnumWebApiService;
import com.draratro.scalar.webapi.service.camera.v1_0.shootmode.SetShootModeCallback;

import java.util.EnumSet;
import java.util.Objects;

public final class ShootModeProperty extends AbstractWebApiCameraProperty {

    /**
     * Receives the setShootMode reply and moves the handling to the UI thread, skipping it after
     * destroy.
     */
    public class ConcreteSetShootModeCallback implements SetShootModeCallback {

        @Override
        public final void handleStatus(final int status, String message) {
            ThreadUtil.postToUiThread(new Runnable() {

                @Override
                public void run() {
                    if (ShootModeProperty.this.mIsDestroyed) {
                        return;
                    }

                    final EnumErrorCode result = EnumErrorCode.valueOf(status);
                    ClassNameUtil.trimTag("WEBAPI");

                    // A failed set only reports the error; mSetValue is kept until the next send
                    // or destroy.
                    ShootModeProperty.this.mCallback.setValueFailed(ShootModeProperty.this.mCamera, EnumCameraProperty.ShootMode, result);
                    ShootModeProperty.this.mCallback = null;
                }
            });
        }

        @Override
        public final void returnCb(final int result) {
            ThreadUtil.postToUiThread(new Runnable() {

                @Override
                public void run() {
                    if (ShootModeProperty.this.mIsDestroyed) {
                        return;
                    }

                    ClassNameUtil.trimTag("WEBAPI");

                    // Success reports the value that was sent, not a value read back from the
                    // camera.
                    ShootModeProperty.this.mCallback.setValueSucceeded(ShootModeProperty.this.mCamera, EnumCameraProperty.ShootMode, ShootModeProperty.this.mSetValue);
                    ShootModeProperty.this.mCallback = null;
                    // Without getEvent support, a successful change also asks the base class to
                    // refresh its list of available APIs.
                    if (!ShootModeProperty.this.mEvent.isAvailable(EnumWebApi.getEvent)) {
                        AbstractWebApiCameraProperty.updateAvailableApiList();
                    }
                }
            });
        }
    }

    public final ConcreteSetShootModeCallback mSetShootModeCallback;
    public IPropertyValue mSetValue;

    public ShootModeProperty(final Camera camera, final WebApiEvent event, final WebApiExecuter executer) {
        // Subscribes only to ShootMode events.
        super(camera, EnumCameraProperty.ShootMode, event, executer, EnumSet.<EnumWebApiEvent> of(EnumWebApiEvent.ShootMode));
        this.mSetShootModeCallback = new ConcreteSetShootModeCallback();
    }

    @Override
    public boolean canGetValue() {
        // Readable whenever event handling has started, because values come from the event state
        // rather than from a request.
        return super.mEvent.mStarted;
    }

    @Override
    public boolean canSetValue() {
        return super.mEvent.isAvailable(EnumWebApi.setShootMode);
    }

    @Override
    public void destroy() {
        super.destroy();
        this.mSetValue = null;
    }

    /**
     * 今のシュートモードを获得する
     *
     * @return シュートモード
     */
    @Override
    public IPropertyValue getCurrentValue() {
        // Returns null when either the event object or its shoot mode state is absent.
        final WebApiEvent mEvent = super.mEvent;
        IPropertyValue mCurrentShootMode = null;
        if (mEvent != null) {
            final ShootMode mShootMode = mEvent.mShootMode;
            if (mShootMode != null) {
                mCurrentShootMode = mShootMode.mCurrentShootMode;
            }
        }
        return mCurrentShootMode;
    }

    @Override
    public void getValue(final IPropertyKeyCallback callback) {
        final EnumCameraProperty cameraProperty = EnumCameraProperty.ShootMode;
        if (this.mIsDestroyed) {
            return;
        }
        if (!Assertions2.isNotNullThrow(callback)) {
            return;
        }
        // Before event handling starts, a read fails with IllegalRequest; afterwards, missing
        // shoot mode state gives NotFound.
        if (Assertions2.isTrue(this.mEvent.mStarted)) {
            final ShootMode mShootMode = this.mEvent.mShootMode;
            if (mShootMode == null) {
                callback.getValueFailed(this.mCamera, cameraProperty, EnumErrorCode.NotFound);
                return;
            }
            callback.getValueSucceeded(this.mCamera, cameraProperty, mShootMode.mCurrentShootMode, mShootMode.mAvailableShootMode);
        } else {
            callback.getValueFailed(this.mCamera, cameraProperty, EnumErrorCode.IllegalRequest);
        }
    }

    /**
     * 今の対応するシュートモードを获得する
     *
     * @return シュートモード
     */
    @Override
    public IPropertyValue[] getValueCandidate() {
        // Same null rules as getCurrentValue, for the list of modes the camera offers.
        final WebApiEvent mEvent = super.mEvent;
        IPropertyValue[] mAvailableShootMode = null;
        if (mEvent != null) {
            final ShootMode mShootMode = mEvent.mShootMode;
            if (mShootMode != null) {
                mAvailableShootMode = mShootMode.mAvailableShootMode;
            }
        }
        return mAvailableShootMode;
    }

    @Override
    public void notifyEvent(final BaseCamera camera, final EnumWebApiEvent event, final Object data) {
        super.notifyEvent(camera, event, data);

        if (event != EnumWebApiEvent.ShootMode) {
            return;
        }
        // Nothing is cached here, because reads go to mEvent.mShootMode; only the state change is
        // signalled.
        notifyStateChanged();
    }

    @Override
    public void setValue(final IPropertyKeyCallback callback, final IPropertyValue setValue) {
        final EnumCameraProperty cameraProperty = EnumCameraProperty.ShootMode;
        if (this.mIsDestroyed) {
            return;
        }
        if (!Assertions2.isNotNullThrow(callback)) {
            return;
        }
        if (!Assertions2.isTrue(canSetValue())) {
            callback.setValueFailed(this.mCamera, cameraProperty, EnumErrorCode.IllegalRequest);
            return;
        }
        // While a set is pending, this caller retries every 300 ms. Once 30000 ms have passed
        // since that set was sent, the caller gets Timeout instead.
        if (this.mCallback != null) {
            final long time = System.currentTimeMillis() - this.mWaitForCallTime;
            if (30000L <= time) {
                callback.setValueFailed(this.mCamera, cameraProperty, EnumErrorCode.Timeout);
                return;
            }
            // another request is pending; retry shortly
            ThreadUtil.postDelayedOnUiThread(new Runnable() {

                @Override
                public void run() {
                    if (ShootModeProperty.this.mIsDestroyed) {
                        return;
                    }
                    ShootModeProperty.this.setValue(callback, setValue);
                }
            }, 300);
        } else {
            // Slot, value and start time are claimed before the request is queued, so the reply
            // and any concurrent caller see it as pending.
            this.mCallback = callback;
            this.mSetValue = setValue;
            this.mWaitForCallTime = System.currentTimeMillis();
            final WebApiExecuter mExecuter = this.mExecuter;
            // The mode is sent to the camera as the value's string form.
            final String shootMode = setValue.toString();
            final ConcreteSetShootModeCallback mSetShootModeCallback = this.mSetShootModeCallback;
            if (Assertions2.isNotNull(mExecuter.mWebApiClient, "WEBAPI")) {
                ThreadUtil.runOnThreadPool(new Runnable() {

                    @Override
                    public void run() {
                        try {
                            // An exception from the client becomes handleStatus with status 13, so
                            // the caller is failed on the UI thread.
                            Objects.toString(mExecuter.mWebApiClient.get(EnumWebApiService.CAMERA).setShootMode(shootMode, mSetShootModeCallback));
                            ClassNameUtil.trimTag("WEBAPI");
                            ClassNameUtil.trimTag("WEBAPI");
                        } catch (Exception e) {
                            ClassNameUtil.trimTag("WEBAPI");
                            mSetShootModeCallback.handleStatus(13, "FATAL EXCEPTION");
                        }
                    }
                });
            }
        }
    }
}
