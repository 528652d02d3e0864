/*
 * Asks the camera for its current access point information and delivers the reply to a
 * caller-supplied callback. execute() validates the request, records the callback and sets the
 * busy flag, then runs the Web API call on a pool thread. The reply comes back through the shared
 * inner callback object, which posts to the UI thread. There it reports success or failure and
 * clears the busy flag, so only one request is in flight at a time.
 */
package com.draratro.playmemories.mobile.webapi.camera.operation.oneshot;

import com.gallenor.android.gms.internal.clearcut.ClassNameUtil;
import com.draratro.playmemories.mobile.camera.Camera;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.device.DeviceDescription;
import com.draratro.playmemories.mobile.common.device.did.DigitalImagingDescription;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.EnumWebApi;
import com.draratro.playmemories.mobile.webapi.WebApiExecuter;
import com.draratro.playmemories.mobile.webapi.cache.GetMethodTypes;
import com.draratro.playmemories.mobile.webapi.camera.event.WebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.operation.EnumCameraOneShotOperation;
import com.draratro.playmemories.mobile.webapi.camera.operation.ICameraOneShotOperationCallback;
import com.draratro.playmemories.mobile.webapi.manager.EnumWebApiService;
import com.draratro.scalar.webapi.service.system.v1_0.GetAccessPointInfoCallback;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.CurrentAccessPointInfoParams;

import java.util.Objects;

public final class GetAccessPointInfo extends AbstractWebApiEventCameraOneShotOperation {
    /**
     * The device description is read only by canExecute, to learn whether the camera's system
     * service lists getAccessPointInfo.
     */
    public final DeviceDescription mDdXml;
    /**
     * A single callback instance is reused for every request; its handlers read and reset the
     * outer object's mCallback and mIsWebApiCalling.
     */
    public final ConcreteGetAccessPointInfoCallback mGetAccessPointInfoCallback = new ConcreteGetAccessPointInfoCallback();

    public GetAccessPointInfo(final Camera camera, final WebApiEvent event, final WebApiExecuter webApiExecuter, final DeviceDescription deviceDescription) {
        super(camera, EnumCameraOneShotOperation.GetAccessPointInfo, webApiExecuter, event);
        this.mDdXml = deviceDescription;
    }

    @Override
    public final boolean canExecute() {
        // A camera without a system service entry yields null, and canExecute then answers false
        // instead of throwing.
        final GetMethodTypes getMethodTypes = this.mDdXml.mDidXml.getGetMethodTypes(DigitalImagingDescription.EnumService.X_ScalarWebAPI_SystemService);
        return getMethodTypes != null && getMethodTypes.get(EnumWebApi.getAccessPointInfo) != null;
    }

    @Override
    public final void execute(final ICameraOneShotOperationCallback callback) {
        // A destroyed operation or a null callback returns silently, without any failure being
        // reported.
        if (this.mIsDestroyed) {
            return;
        }
        if (callback == null) {
            return;
        }
        if (!this.canExecute()) {
            callback.executionFailed(this.mCamera, EnumCameraOneShotOperation.GetAccessPointInfo, EnumErrorCode.IllegalRequest);
            return;
        } else if (this.mIsWebApiCalling) {
            callback.executionFailed(this.mCamera, EnumCameraOneShotOperation.GetAccessPointInfo, EnumErrorCode.IllegalState);
            return;
        } else {
            // mCallback must be stored before the call starts, because the reply handlers read it
            // on the UI thread.
            this.mCallback = callback;
            this.mIsWebApiCalling = true;
            final WebApiExecuter webApiExecuter = this.mExecuter;
            final ConcreteGetAccessPointInfoCallback getAccessPointInfoCallback = this.mGetAccessPointInfoCallback;
            if (webApiExecuter.mWebApiClient != null) {
                // The blocking Web API call runs on a pool thread so the UI thread is not held
                // while the camera answers.
                ThreadUtil.runOnThreadPool(new Runnable() {
                    @Override
                    public final void run() {
                        try {
                            Objects.toString(webApiExecuter.mWebApiClient.get(EnumWebApiService.SYSTEM).getAccessPointInfo(getAccessPointInfoCallback));
                            ClassNameUtil.trimTag("WEBAPI");
                        } catch (Exception ex) {
                            ClassNameUtil.trimTag("WEBAPI");
                            // Any exception from the call is routed into handleStatus with code
                            // 13, so the caller still gets executionFailed and the busy flag is
                            // cleared.
                            getAccessPointInfoCallback.handleStatus(13, "FATAL EXCEPTION");
                        }
                    }
                });
            }
            return;
        }
    }

    public class ConcreteGetAccessPointInfoCallback implements GetAccessPointInfoCallback {
        @Override // com.draratro.scalar.webapi.service.system.v1_0.GetAccessPointInfoCallback
        public final void handleStatus(final int errorCode, final String errorMessage) {
            // Work is posted to the UI thread, so the caller's callback and the flag change happen
            // there; once destroyed, nothing is reported and the flag is left as it is.
            ThreadUtil.postToUiThread(() -> {
                if (!GetAccessPointInfo.this.mIsDestroyed) {
                    GetAccessPointInfo.this.mCallback.executionFailed(GetAccessPointInfo.this.mCamera, EnumCameraOneShotOperation.GetAccessPointInfo, EnumErrorCode.valueOf(errorCode));
                    GetAccessPointInfo.this.mIsWebApiCalling = false;
                }
            });
        }

        @Override // com.draratro.scalar.webapi.service.system.v1_0.GetAccessPointInfoCallback
        public final void returnCb(final CurrentAccessPointInfoParams currentAccessPointInfoParams) {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public final void run() {
                    if (!GetAccessPointInfo.this.mIsDestroyed) {
                        ClassNameUtil.trimTag("WEBAPI");
                        // The access point parameters from the camera are passed to the caller
                        // unchanged as the result object.
                        GetAccessPointInfo.this.mCallback.operationExecuted(GetAccessPointInfo.this.mCamera, EnumCameraOneShotOperation.GetAccessPointInfo, currentAccessPointInfoParams);
                        GetAccessPointInfo.this.mIsWebApiCalling = false;
                    }
                }
            });
        }
    }
}
