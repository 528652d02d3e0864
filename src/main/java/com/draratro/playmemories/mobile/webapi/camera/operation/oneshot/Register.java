/*
 * Pairs the phone with the camera's content sync service, identifying the phone by a device UUID
 * and its model name. execute() rejects the request when there is no executer or a request is
 * already pending. It then records the callback, sets the busy flag and hands the request to the
 * executer. The inner callback posts the camera's answer to the UI thread, reports it and clears
 * the flag.
 */
package com.draratro.playmemories.mobile.webapi.camera.operation.oneshot;

import android.os.Build;

import com.gallenor.android.gms.internal.clearcut.ClassNameUtil;
import com.draratro.playmemories.mobile.camera.Camera;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.device.DeviceUtil;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.WebApiExecuter;
import com.draratro.playmemories.mobile.webapi.camera.event.WebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.operation.EnumCameraOneShotOperation;
import com.draratro.playmemories.mobile.webapi.camera.operation.ICameraOneShotOperationCallback;
import com.draratro.scalar.webapi.service.contentsync.v1_0.ActPairingCallback;
import com.draratro.scalar.webapi.service.contentsync.v1_0.common.struct.Pairing;

public final class Register extends AbstractWebApiEventCameraOneShotOperation {
    public final ConcreteActPairingCallback mActPairingCallback = new ConcreteActPairingCallback();

    public Register(final Camera camera, final WebApiEvent event, final WebApiExecuter webApiExecuter) {
        super(camera, EnumCameraOneShotOperation.Register, webApiExecuter, event);
    }

    @Override
    public final boolean canExecute() {
        // Support depends only on having an executer; the device description is not consulted.
        return this.mExecuter != null;
    }

    @Override
    public final void execute(final ICameraOneShotOperationCallback callback) {
        if (this.mIsDestroyed) {
            return;
        }
        if (callback == null) {
            return;
        }
        if (!this.canExecute()) {
            callback.executionFailed(this.mCamera, EnumCameraOneShotOperation.Register, EnumErrorCode.IllegalRequest);
            return;
        } else if (this.mIsWebApiCalling) {
            callback.executionFailed(this.mCamera, EnumCameraOneShotOperation.Register, EnumErrorCode.IllegalState);
            return;
        } else {
            this.mCallback = callback;
            this.mIsWebApiCalling = true;
            // The pairing request carries the value from DeviceUtil.getUuid and the phone's
            // Build.MODEL as the friendly name.
            final Pairing pairing = new Pairing();
            pairing.uuid = DeviceUtil.getUuid();
            pairing.friendlyName = Build.MODEL;
            // The request goes straight to the executer from the calling thread, with no pool
            // thread used here.
            this.mExecuter.actPairing(pairing, this.mActPairingCallback);
            return;
        }
    }

    public class ConcreteActPairingCallback implements ActPairingCallback {
        @Override // com.draratro.scalar.webapi.service.contentsync.v1_0.ActPairingCallback
        public final void handleStatus(final int errorCode, final String errorMessage) {
            // A failure is reported on the UI thread with the camera's code mapped through
            // EnumErrorCode.valueOf; a destroyed operation leaves the busy flag set.
            ThreadUtil.postToUiThread(() -> {
                if (!Register.this.mIsDestroyed) {
                    Register.this.mCallback.executionFailed(Register.this.mCamera, EnumCameraOneShotOperation.Register, EnumErrorCode.valueOf(errorCode));
                    Register.this.mIsWebApiCalling = false;
                }
            });
        }

        @Override // com.draratro.scalar.webapi.service.contentsync.v1_0.ActPairingCallback
        public final void returnCb() {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public final void run() {
                    if (!Register.this.mIsDestroyed) {
                        ClassNameUtil.trimTag("WEBAPI");
                        // Success carries no data, so the caller receives null as the result.
                        Register.this.mCallback.operationExecuted(Register.this.mCamera, EnumCameraOneShotOperation.Register, null);
                        Register.this.mIsWebApiCalling = false;
                    }
                }
            });
        }
    }
}
