/*
 * Sends access-point settings to the camera's system web API service and reports the outcome to a
 * one-shot operation callback. execute checks availability and the busy flag, stores the caller's
 * callback, sets the flag and runs the request on a thread pool. The inner callback receives the
 * reply and moves to the UI thread to notify the caller and clear the flag. mCallback and
 * mIsWebApiCalling are the state shared by both halves, so one request at a time is accepted.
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
import com.draratro.scalar.webapi.service.system.v1_0.SetAccessPointInfoCallback;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.AccessPointInfoParams;

import java.util.Objects;

public final class SetAccessPointInfo extends AbstractWebApiEventCameraOneShotOperation
{
    /**
     * Created once per operation and reused for every request, so it must carry no per-request
     * state.
     */
    public final ConcreteSetAccessPointInfoCallback mSetAccessPointInfoCallback;

    public class ConcreteSetAccessPointInfoCallback implements SetAccessPointInfoCallback
    {
        @Override
        public final void returnCb()
        {
            ThreadUtil.postToUiThread(new Runnable()
            {
                @Override
                public final void run()
                {
                    // After destruction the reply is dropped: no caller callback runs and the busy
                    // flag is left as it was.
                    if (SetAccessPointInfo.this.mIsDestroyed)
                    {
                        return;
                    }
                    ClassNameUtil.trimTag("WEBAPI");
                    // The caller is notified before the busy flag is cleared, so an execute call
                    // made from inside operationExecuted is still rejected with IllegalState.
                    SetAccessPointInfo.this.mCallback.operationExecuted(SetAccessPointInfo.this.mCamera, EnumCameraOneShotOperation.SetAccessPointInfo, null);
                    SetAccessPointInfo.this.mIsWebApiCalling = false;
                }
            });
        }

        @Override
        public final void handleStatus(final int code, final String message)
        {
            ThreadUtil.postToUiThread(new Runnable()
            {
                @Override
                public final void run()
                {
                    if (SetAccessPointInfo.this.mIsDestroyed)
                    {
                        return;
                    }
                    // The numeric status is mapped through EnumErrorCode.valueOf; exceptions in
                    // the request thread arrive here as code 13.
                    EnumErrorCode errorCode = EnumErrorCode.valueOf(code);
                    SetAccessPointInfo.this.mCallback.executionFailed(SetAccessPointInfo.this.mCamera, EnumCameraOneShotOperation.SetAccessPointInfo, errorCode);
                    SetAccessPointInfo.this.mIsWebApiCalling = false;
                }
            });
        }
    }

    public final DeviceDescription mDdXml;

    public SetAccessPointInfo(final Camera camera, final WebApiEvent webApiEvent, final WebApiExecuter webApiExecuter, final DeviceDescription ddXml)
    {
        super(camera, EnumCameraOneShotOperation.SetAccessPointInfo, webApiExecuter, webApiEvent);
        this.mSetAccessPointInfoCallback = new ConcreteSetAccessPointInfoCallback();
        this.mDdXml = ddXml;
    }

    @Override
    public final boolean canExecute()
    {
        // The operation is executable only when the system service's method table lists
        // setAccessPointInfo; a missing table or entry gives false.
        final GetMethodTypes types = this.mDdXml.mDidXml.getGetMethodTypes(DigitalImagingDescription.EnumService.X_ScalarWebAPI_SystemService);
        return null != types && null != types.get(EnumWebApi.setAccessPointInfo);
    }

    @Override
    public final void execute(final Object o, final ICameraOneShotOperationCallback callback)
    {
        // A destroyed operation or a null callback makes the call a silent no-op with no failure
        // report.
        if (!this.mIsDestroyed && null != callback)
        {
            final EnumCameraOneShotOperation operation = EnumCameraOneShotOperation.SetAccessPointInfo;
            if (!this.canExecute())
            {
                callback.executionFailed(this.mCamera, operation, EnumErrorCode.IllegalRequest);
                return;
            }
            if (this.mIsWebApiCalling)
            {
                callback.executionFailed(this.mCamera, operation, EnumErrorCode.IllegalState);
                return;
            }
            // The callback is stored and the flag set before dispatch, so a second execute during
            // a pending request fails with IllegalState.
            this.mCallback = callback;
            this.mIsWebApiCalling = true;
            final WebApiExecuter mExecuter = this.mExecuter;
            // o must be an AccessPointInfoParams or null for this cast to succeed.
            final AccessPointInfoParams params = (AccessPointInfoParams)o;
            final ConcreteSetAccessPointInfoCallback mSetAccessPointInfoCallback = this.mSetAccessPointInfoCallback;
            // The request is dispatched only when the executer holds a web API client.
            if (mExecuter.mWebApiClient != null)
            {
                ThreadUtil.runOnThreadPool(new Runnable()
                {
                    @Override
                    public final void run()
                    {
                        try
                        {
                            Objects.toString(mExecuter.mWebApiClient.get(EnumWebApiService.SYSTEM).setAccessPointInfo(params, mSetAccessPointInfoCallback));
                            ClassNameUtil.trimTag("WEBAPI");
                        }
                        catch (Exception ex)
                        {
                            ClassNameUtil.trimTag("WEBAPI");
                            // Any exception while getting the service or sending the request takes
                            // the same failure path as a camera status, with code 13.
                            mSetAccessPointInfoCallback.handleStatus(13, "FATAL EXCEPTION");
                        }
                    }
                });
            }
        }
    }
}
