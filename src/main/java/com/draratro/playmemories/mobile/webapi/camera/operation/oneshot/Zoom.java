/*
 * Drives the camera zoom through the actZoom web API call with a direction and a movement kind,
 * and reports success with no result value. execute checks the request, turns the ZoomParameter
 * into two strings, marks the operation busy and sends the call from a pool thread. The single
 * callback posts each reply to the UI thread. There it clears the busy flag and then tells the
 * caller of success or of the mapped error. The static getMString supplies the movement text sent
 * to the camera.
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
import com.draratro.playmemories.mobile.webapi.camera.operation.param.ZoomParameter;
import com.draratro.playmemories.mobile.webapi.manager.EnumWebApiService;
import com.draratro.scalar.webapi.service.camera.v1_0.zoom.ActZoomCallback;

import java.util.Objects;

// (set, get) = (ZoomParameter, void)
public final class Zoom extends AbstractWebApiEventCameraOneShotOperation
{
    /**
     * Created once and shared by every zoom request, which works because the busy flag keeps only
     * one request outstanding.
     */
    public final ConcreteZoomCallback mActZoomCallback;

    public Zoom(final Camera camera, final WebApiEvent event, final WebApiExecuter executer)
    {
        super(camera, EnumCameraOneShotOperation.Zoom, executer, event, EnumWebApi.actZoom);

        mActZoomCallback = new ConcreteZoomCallback();
    }

    @Override
    public void execute(final Object o, final ICameraOneShotOperationCallback callback)
    {
        final EnumCameraOneShotOperation operation = EnumCameraOneShotOperation.Zoom;
        if (mIsDestroyed) { return; }
        if (callback == null) { return; }
        // Failures are checked in order: an unavailable API gives IllegalRequest, a running
        // request gives IllegalState, a null parameter gives IllegalRequest, and another type
        // gives IllegalArgument.
        if (!canExecute())
        {
            callback.executionFailed(mCamera, operation, EnumErrorCode.IllegalRequest);
            return;
        }
        if (mIsWebApiCalling)
        {
            callback.executionFailed(mCamera, operation, EnumErrorCode.IllegalState);
            return;
        }
        if (o == null)
        {
            callback.executionFailed(mCamera, operation, EnumErrorCode.IllegalRequest);
            return;
        }
        if (!(o instanceof ZoomParameter))
        {
            callback.executionFailed(mCamera, operation, EnumErrorCode.IllegalArgument);
            return;
        }
        final ZoomParameter param = (ZoomParameter) o;
        mCallback = callback;
        mIsWebApiCalling = true;

        final WebApiExecuter executer = mExecuter;
        // Both strings are computed on the calling thread before the pool task starts. The
        // direction is the enum's toString, and the movement comes from getMString.
        final String direction = param.mDirection.toString();
        final String movement = getMString(param.mMovement);
        final ConcreteZoomCallback actZoomCallback = mActZoomCallback;
        // The request goes out only when a web API client is attached. The camera service is
        // looked up on the pool thread.
        if (executer.mWebApiClient != null)
        {
            ThreadUtil.runOnThreadPool(new Runnable()
            {
                @Override
                public void run()
                {
                    try
                    {
                        Objects.toString(executer.mWebApiClient.get(EnumWebApiService.CAMERA)
                                .actZoom(direction, movement, actZoomCallback));
                        ClassNameUtil.trimTag("WEBAPI");
                        ClassNameUtil.trimTag("WEBAPI");
                        ClassNameUtil.trimTag("WEBAPI");
                    }
                    catch (final Exception e)
                    {
                        ClassNameUtil.trimTag("WEBAPI");
                        // Exceptions from the lookup or the call become status 13 through
                        // handleStatus, so the caller hears of them on the UI thread.
                        actZoomCallback.handleStatus(13, "FATAL EXCEPTION");
                    }
                }
            });
        }
    }

    public class ConcreteZoomCallback implements ActZoomCallback
    {
        @Override
        public void returnCb(final int zoomPosition)
        {
            ThreadUtil.postToUiThread(new Runnable()
            {
                @Override
                public void run()
                {
                    if (mIsDestroyed) { return; }
                    ClassNameUtil.trimTag("WEBAPI");
                    // The reported zoom position is not passed on; success carries a null result.
                    // The busy flag is cleared before the caller is told, so a caller may start
                    // the next zoom from inside operationExecuted without getting IllegalState.
                    // The other operations here clear it afterwards.
                    mIsWebApiCalling = false;
                    mCallback.operationExecuted(mCamera, EnumCameraOneShotOperation.Zoom, null);
                }
            });
        }

        @Override
        public void handleStatus(final int statusCode, final String statusDescription)
        {
            ThreadUtil.postToUiThread(new Runnable()
            {
                @Override
                public void run()
                {
                    if (mIsDestroyed) { return; }
                    final EnumErrorCode errorCode = EnumErrorCode.valueOf(statusCode);
                    errorCode.toString();
                    // Errors follow the same order: the flag is cleared first, so a retry from
                    // inside executionFailed is accepted.
                    mIsWebApiCalling = false;
                    mCallback.executionFailed(mCamera, EnumCameraOneShotOperation.Zoom, errorCode);
                }
            });
        }
    }

    /**
     * Maps a movement code to the string sent to actZoom: 1 gives "Unknown", 2 gives "stop", 3
     * gives "start" and 4 gives "1shot". Any other value reaches throw null, which raises
     * NullPointerException.
     */
    public static String getMString(final int mZoomMovement)
    {
        switch (mZoomMovement)
        {
            case 1:
            {
                return "Unknown";
            }
            case 2:
            {
                return "stop";
            }
            case 3:
            {
                return "start";
            }
            case 4:
            {
                return "1shot";
            }
        }
        throw null;
    }
}
