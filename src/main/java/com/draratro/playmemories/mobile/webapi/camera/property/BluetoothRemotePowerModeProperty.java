/*
 * Keeps a cached copy of the camera's Bluetooth remote power mode and changes it through the
 * camera Web API. notifyEvent fills the cache from camera events, and the getters and getValue
 * read only that cache. setValue allows one request at a time: the caller's callback, held in
 * mCallback, marks the request as in flight, and the API call runs on a thread pool. The shared
 * callback object posts the result back to the UI thread, where it updates the cache, answers the
 * caller and clears mCallback. After destroy, late results and pending retries do nothing.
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
import com.draratro.playmemories.mobile.webapi.camera.event.param.bt.BluetoothRemotePowerMode;
import com.draratro.playmemories.mobile.webapi.camera.event.param.bt.EnumBluetoothRemotePowerMode;
import com.draratro.playmemories.mobile.webapi.manager.EnumWebApiService;
import com.draratro.scalar.webapi.service.camera.v1_0.bluetoothremotepowermode.SetBluetoothRemotePowerModeCallback;

import java.util.EnumSet;
import java.util.Objects;

public final class BluetoothRemotePowerModeProperty extends AbstractWebApiCameraProperty
{
    public BluetoothRemotePowerMode mBluetoothRemotePowerMode;
    /**
     * One instance serves every set request. It keeps no state of its own and answers whatever
     * callback mCallback holds when its result runs.
     */
    public final ConcreteBluetoothRemotePowerModeCallback mBluetoothRemotePowerModeCallback = new ConcreteBluetoothRemotePowerModeCallback();
    /**
     * Value sent by the request in flight, kept so returnCb can report it and write it into the
     * cache.
     */
    public IPropertyValue mSetValue;

    public class ConcreteBluetoothRemotePowerModeCallback implements SetBluetoothRemotePowerModeCallback
    {
        @Override
        public final void handleStatus(final int resultCode, final String id) {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public final void run() {
                    if (BluetoothRemotePowerModeProperty.this.mIsDestroyed) {
                        return;
                    }
                    // The code comes from the Web API, or is 13 when the call itself threw on the
                    // worker thread.
                    final EnumErrorCode errorCode = EnumErrorCode.valueOf(resultCode);

                    BluetoothRemotePowerModeProperty.this.mCallback.setValueFailed(BluetoothRemotePowerModeProperty.this.mCamera, EnumCameraProperty.BluetoothRemotePowerMode, errorCode);
                    // Clearing mCallback frees the slot, so the next setValue is sent instead of
                    // waiting.
                    BluetoothRemotePowerModeProperty.this.mCallback = null;
                }
            });
        }

        @Override
        public final void returnCb() {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public final void run() {
                    if (BluetoothRemotePowerModeProperty.this.mIsDestroyed) {
                        return;
                    }
                    ClassNameUtil.trimTag("WEBAPI");
                    // The value handed to setValue must be an EnumBluetoothRemotePowerMode here,
                    // or this cast throws ClassCastException.
                    final EnumBluetoothRemotePowerMode mode = (EnumBluetoothRemotePowerMode)BluetoothRemotePowerModeProperty.this.mSetValue;
                    // The cache is rebuilt with the new current mode and the previous list of
                    // choices. With no cache yet it stays null, but success is still reported.
                    if (BluetoothRemotePowerModeProperty.this.mBluetoothRemotePowerMode != null) {
                        BluetoothRemotePowerModeProperty.this.mBluetoothRemotePowerMode = new BluetoothRemotePowerMode(mode, BluetoothRemotePowerModeProperty.this.mBluetoothRemotePowerMode.mAvailableBluetoothRemotePowerMode);
                    }

                        // 外部に結果を伝える
                    BluetoothRemotePowerModeProperty.this.mCallback.setValueSucceeded(BluetoothRemotePowerModeProperty.this.mCamera, EnumCameraProperty.BluetoothRemotePowerMode, mode);
                    BluetoothRemotePowerModeProperty.this.mCallback = null;
                }
            });
        }
    }

    public BluetoothRemotePowerModeProperty(final Camera currentCamera, final WebApiEvent event, final WebApiExecuter executer) {
        super(currentCamera, EnumCameraProperty.BluetoothRemotePowerMode, event, executer, EnumSet.of(EnumWebApiEvent.BluetoothRemotePowerMode));
    }

    @Override
    public final boolean canGetValue() {
        // Reading needs both a cached event payload and an available get API, while setting needs
        // only the set API.
        return this.mBluetoothRemotePowerMode != null && this.mEvent.isAvailable(EnumWebApi.getBluetoothRemotePowerMode);
    }

    @Override
    public final boolean canSetValue() {
        return this.mEvent.isAvailable(EnumWebApi.setBluetoothRemotePowerMode);
    }

    @Override
    public final void destroy() {
        super.destroy();
        // Clearing the cache makes getCurrentValue and getValueCandidate return null after
        // destroy.
        this.mBluetoothRemotePowerMode = null;
        this.mSetValue = null;
    }

    @Override
    public final IPropertyValue getCurrentValue() {
        if (this.mBluetoothRemotePowerMode == null) {
            return null;
        }
        return this.mBluetoothRemotePowerMode.mCurrentBluetoothRemotePowerMode;
    }

    @Override
    public final void getValue(final IPropertyKeyCallback callback) {
        final EnumCameraProperty property = EnumCameraProperty.BluetoothRemotePowerMode;
        if (!this.mIsDestroyed && Assertions2.isNotNullThrow(callback)) {
            // A failed check reports IllegalRequest. Nothing is sent to the camera, since the
            // answer comes straight from the cache.
            if (!Assertions2.isTrue(this.canGetValue())) {
                callback.getValueFailed(this.mCamera, property, EnumErrorCode.IllegalRequest);
                return;
            }

            // キャッシュを確認する
            final BluetoothRemotePowerMode bluetoothRemotePowerMode = this.mBluetoothRemotePowerMode;
            if (bluetoothRemotePowerMode == null) {
                callback.getValueFailed(this.mCamera, property, EnumErrorCode.NotFound);
            } else {
                callback.getValueSucceeded(this.mCamera, property, bluetoothRemotePowerMode.mCurrentBluetoothRemotePowerMode, bluetoothRemotePowerMode.mAvailableBluetoothRemotePowerMode);
            }
        }
    }

    @Override
    public final IPropertyValue[] getValueCandidate() {
        if (this.mBluetoothRemotePowerMode == null) {
            return null;
        }
        return this.mBluetoothRemotePowerMode.mAvailableBluetoothRemotePowerMode;
    }

    @Override
    public final void notifyEvent(final BaseCamera camera, final EnumWebApiEvent event, final Object param) {
        super.notifyEvent(camera, event, param);
        switch (event) {
            case BluetoothRemotePowerMode: {
                // The payload for this event must be a BluetoothRemotePowerMode. It replaces the
                // whole cache, and then listeners are told of the change.
                this.mBluetoothRemotePowerMode = (BluetoothRemotePowerMode)param;
                this.notifyStateChanged();
                break;
            }
        }
    }

    @Override
    public final void setValue(final IPropertyKeyCallback callback, final IPropertyValue newValue) {
        final EnumCameraProperty property = EnumCameraProperty.BluetoothRemotePowerMode;
        if (!Assertions2.isNotNullThrow(callback)) {
            return;
        }
        if (!Assertions2.isTrue(this.canSetValue())) {
            callback.setValueFailed(this.mCamera, property, EnumErrorCode.IllegalRequest);
            return;
        }
        // Another set is in flight, so this caller retries rather than queueing.
        if (this.mCallback != null) {
            // The 30000 ms limit counts from when the in-flight request started, not from this
            // caller's first try. For example, with the pending request sent at 0 ms, a call at
            // 29800 ms is retried at about 30100 ms and then fails with Timeout.
            if (30000L <= System.currentTimeMillis() - this.mWaitForCallTime) {
                callback.setValueFailed(this.mCamera, property, EnumErrorCode.Timeout);
            }
            else {
                // Retries after 300 ms on the UI thread. If the property is destroyed meanwhile,
                // the retry is dropped and the caller hears nothing.
                ThreadUtil.postDelayedOnUiThread(new Runnable() {
                    @Override
                    public final void run() {
                        if (BluetoothRemotePowerModeProperty.this.mIsDestroyed) {
                            return;
                        }
                        BluetoothRemotePowerModeProperty.this.setValue(callback, newValue);
                    }
                }, 300);
            }
        }
        else {
            // Storing the callback, value and start time claims the slot before the request
            // leaves, so later calls see it as busy until a result clears mCallback.
            this.mCallback = callback;
            this.mSetValue = newValue;
            this.mWaitForCallTime = System.currentTimeMillis();

            // SDK API を呼び出す
            final WebApiExecuter mExecuter = this.mExecuter;
            // The camera receives the value's toString form.
            final String value = newValue.toString();
            final ConcreteBluetoothRemotePowerModeCallback mBluetoothRemotePowerModeCallback = this.mBluetoothRemotePowerModeCallback;
            if (Assertions2.isNotNull(mExecuter.mWebApiClient, "WEBAPI")) {
                // The network call runs off the UI thread. Its result comes back through the
                // shared callback, which posts to the UI thread.
                ThreadUtil.runOnThreadPool(new Runnable() {
                    @Override
                    public final void run() {
                        try {
                            Objects.toString(mExecuter.mWebApiClient.get(EnumWebApiService.CAMERA).setBluetoothRemotePowerMode(value, mBluetoothRemotePowerModeCallback));
                            ClassNameUtil.trimTag("WEBAPI");
                            ClassNameUtil.trimTag("WEBAPI");
                        }
                        catch (Exception ex) {
                            ClassNameUtil.trimTag("WEBAPI");
                            // Any exception becomes a failure with code 13, taking the same path
                            // as an API error, so the caller is still answered and the slot is
                            // freed.
                            mBluetoothRemotePowerModeCallback.handleStatus(13, "FATAL EXCEPTION");
                        }
                    }
                });
            }
        }
    }
}
