/*
 * Asks the camera service to shift the focal position in a given direction and reports the outcome
 * through a one-shot operation callback. execute checks availability, the busy flag and the
 * argument type, stores the caller's callback, sets the flag and sends the request from a
 * thread-pool thread. The inner callback posts the reply to the UI thread, notifies the caller and
 * clears the flag, so one request at a time is accepted.
 */
package com.draratro.playmemories.mobile.webapi.camera.operation.oneshot;

import com.gallenor.android.gms.internal.clearcut.ClassNameUtil;
import com.draratro.playmemories.mobile.camera.Camera;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.EnumWebApi;
import com.draratro.playmemories.mobile.webapi.WebApiExecuter;
import com.draratro.playmemories.mobile.webapi.camera.event.WebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.operation.EnumCameraOneShotOperation;
import com.draratro.playmemories.mobile.webapi.camera.operation.ICameraOneShotOperationCallback;
import com.draratro.playmemories.mobile.webapi.camera.operation.param.EnumFocalDirection;
import com.draratro.playmemories.mobile.webapi.manager.EnumWebApiService;
import com.draratro.scalar.webapi.service.camera.v1_0.focalposition.ActShiftFocalPositionCallback;

import java.util.Objects;

public final class ShiftFocalPosition extends AbstractWebApiEventCameraOneShotOperation
{
    /**
     * Created once and reused for every request from this instance, so it holds no per-request
     * state.
     */
    public final ConcreteActShiftFocalPositionCallback mActShiftFocalPositionCallback;

    public class ConcreteActShiftFocalPositionCallback implements ActShiftFocalPositionCallback
    {
        @Override
        public final void returnCb()
        {
            ThreadUtil.postToUiThread(new Runnable()
            {
                @Override
                public final void run()
                {
                    // After destruction the reply is dropped and no caller callback runs.
                    if (ShiftFocalPosition.this.mIsDestroyed)
                    {
                        return;
                    }
                    ClassNameUtil.trimTag("WEBAPI");
                    // The caller is notified before the flag is cleared, so re-entering execute
                    // from operationExecuted is rejected with IllegalState.
                    ShiftFocalPosition.this.mCallback.operationExecuted(ShiftFocalPosition.this.mCamera, EnumCameraOneShotOperation.ShiftFocalPosition, null);
                    ShiftFocalPosition.this.mIsWebApiCalling = false;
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
                    if (ShiftFocalPosition.this.mIsDestroyed)
                    {
                        return;
                    }
                    // Status codes are mapped through EnumErrorCode.valueOf; exceptions in the
                    // request thread arrive as code 13.
                    final EnumErrorCode errorCode = EnumErrorCode.valueOf(code);
                    ShiftFocalPosition.this.mCallback.executionFailed(ShiftFocalPosition.this.mCamera, EnumCameraOneShotOperation.ShiftFocalPosition, errorCode);
                    ShiftFocalPosition.this.mIsWebApiCalling = false;
                }
            });
        }
    }

    public ShiftFocalPosition(final Camera camera, final WebApiEvent webApiEvent, final WebApiExecuter webApiExecuter)
    {
        // No device description is kept here and canExecute is not overridden, so availability
        // comes from the superclass.
        super(camera, EnumCameraOneShotOperation.ShiftFocalPosition, webApiExecuter, webApiEvent, EnumWebApi.actShiftFocalPosition);
        this.mActShiftFocalPositionCallback = new ConcreteActShiftFocalPositionCallback();
    }

    @Override
    public final void execute(final Object o, final ICameraOneShotOperationCallback callback)
    {
        // A destroyed operation or a null callback returns silently.
        if (!this.mIsDestroyed && null != callback)
        {
            final EnumCameraOneShotOperation operation = EnumCameraOneShotOperation.ShiftFocalPosition;
            // Checks run in order availability, busy, argument: an unavailable operation reports
            // IllegalRequest even when the argument is also bad.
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
            // instanceof is false for null, so a missing direction fails with IllegalArgument
            // before any state changes.
            if (!(o instanceof EnumFocalDirection))
            {
                callback.executionFailed(this.mCamera, operation, EnumErrorCode.IllegalArgument);
                return;
            }
            // The callback and flag are set before dispatch, so a second call while this request
            // is pending fails with IllegalState.
            this.mCallback = callback;
            this.mIsWebApiCalling = true;
            final WebApiExecuter mExecuter = this.mExecuter;
            // The direction text is the enum's toString value, worked out on the calling thread.
            final String direction = ((EnumFocalDirection)o).toString();
            final ConcreteActShiftFocalPositionCallback mActShiftFocalPositionCallback = this.mActShiftFocalPositionCallback;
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
                            Objects.toString(mExecuter.mWebApiClient.get(EnumWebApiService.CAMERA).actShiftFocalPosition(direction, mActShiftFocalPositionCallback));
                            ClassNameUtil.trimTag("WEBAPI");
                        }
                        catch (Exception ex)
                        {
                            ClassNameUtil.trimTag("WEBAPI");
                            // Any exception while getting the service or sending becomes a failure
                            // reply with status 13 through the same callback.
                            mActShiftFocalPositionCallback.handleStatus(13, "FATAL EXCEPTION");
                        }
                    }
                });
            }
        }
    }
}
