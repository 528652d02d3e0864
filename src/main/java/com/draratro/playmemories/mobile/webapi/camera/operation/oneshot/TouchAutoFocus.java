/*
 * Sets the camera's touch autofocus position from an image point and reports the AF result
 * together with a numeric AF type code. execute checks that the argument is an EeImagePoint,
 * stores the caller, marks the operation busy and sends the point's coordinates through the
 * executer. The single callback object posts each reply to the UI thread. There it converts the AF
 * type name with the static valueOf, tells the caller, and clears the busy flag so a new point can
 * be sent.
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
import com.draratro.playmemories.mobile.webapi.camera.operation.param.EeImagePoint;
import com.draratro.playmemories.mobile.webapi.camera.operation.result.TouchAfPositionResult;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.TouchAFPositionParams;
import com.draratro.scalar.webapi.service.camera.v1_0.touchafposition.SetTouchAFPositionCallback;

// (set, get) = (EeImagePoint, TouchAfPositionResult)
public final class TouchAutoFocus extends AbstractWebApiEventCameraOneShotOperation
{
    /**
     * Created once in the constructor and reused for every request.
     */
    public final ConcreteSetTouchAFPositionCallback mSetTouchAFPositionCallback;

    // Maps an AF type name to its code: 1 = Unknown, 2 = Touch, 3 = Wide
    public static int valueOf(final String name)
    {
        // Names are matched exactly and case-sensitively, so "touch" is rejected. A null name
        // throws NullPointerException, and any name other than the three throws
        // IllegalArgumentException naming the EnumAfType constant; the reply callback catches
        // both.
        if (name == null)
        {
            throw new NullPointerException("Name is null");
        }
        if (name.equals("Unknown"))
        {
            return 1;
        }
        if (name.equals("Touch"))
        {
            return 2;
        }
        if (!name.equals("Wide"))
        {
            throw new IllegalArgumentException("No enum constant com.draratro.playmemories.mobile.webapi.camera.operation.result.EnumAfType."
                    .concat(name));
        }
        return 3;
    }

    public TouchAutoFocus(final Camera camera, final WebApiEvent event, final WebApiExecuter executer)
    {
        super(camera, EnumCameraOneShotOperation.TouchAutoFocus, executer, event, EnumWebApi.setTouchAFPosition);
        mSetTouchAFPositionCallback = new ConcreteSetTouchAFPositionCallback();
    }

    @Override
    public void execute(final Object o, final ICameraOneShotOperationCallback callback)
    {
        final EnumCameraOneShotOperation operation = EnumCameraOneShotOperation.TouchAutoFocus;
        if (mIsDestroyed) { return; }
        if (callback == null) { return; }
        // Failures are checked in order: an unavailable API gives IllegalRequest, a request
        // already running gives IllegalState, a null point gives IllegalRequest, and a point of
        // another type gives IllegalArgument.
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
        if (!(o instanceof EeImagePoint))
        {
            callback.executionFailed(mCamera, operation, EnumErrorCode.IllegalArgument);
            return;
        }
        final EeImagePoint imagePoint = (EeImagePoint) o;

        // Stored before sending, so the reply, posted from another thread, finds the caller and
        // the busy state already in place.
        mCallback = callback;
        mIsWebApiCalling = true;

        // Only mX and mY of the point are sent; their range is not checked here.
        mExecuter.setTouchAFPosition(imagePoint.mX, imagePoint.mY, mSetTouchAFPositionCallback);
    }

    public class ConcreteSetTouchAFPositionCallback implements SetTouchAFPositionCallback
    {
        @Override
        public void returnCb(final int statusCode, final TouchAFPositionParams param)
        {
            ThreadUtil.postToUiThread(new Runnable()
            {
                @Override
                public void run()
                {
                    final EnumCameraOneShotOperation operation = EnumCameraOneShotOperation.TouchAutoFocus;
                    if (mIsDestroyed) { return; }
                    ClassNameUtil.trimTag("WEBAPI");
                    // Success depends only on the params object: a null object fails with
                    // IllegalDataFormat whatever statusCode holds.
                    if (param == null)
                    {
                        mCallback.executionFailed(mCamera, operation, EnumErrorCode.IllegalDataFormat);
                        mIsWebApiCalling = false;
                        return;
                    }
                    ClassNameUtil.trimTag("WEBAPI");
                    ClassNameUtil.trimTag("WEBAPI");
                    // Starts at 1, so any name valueOf cannot map keeps that code. For example,
                    // "Wide" becomes 3, while "Spot" or a null AFType stays 1.
                    int afType = 1;
                    try
                    {
                        afType = TouchAutoFocus.valueOf(param.AFType);
                    }
                    catch (final IllegalArgumentException | NullPointerException e)
                    {
                        // Unrecognized or missing AF types stay Unknown
                    }
                    // AFResult is passed through unchanged alongside the type code.
                    mCallback.operationExecuted(mCamera, operation, new TouchAfPositionResult(param.AFResult, afType));
                    mIsWebApiCalling = false;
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
                    // Camera errors are mapped and reported, and then the busy flag is cleared so
                    // the next touch can be sent.
                    final EnumErrorCode errorCode = EnumErrorCode.valueOf(statusCode);
                    mCallback.executionFailed(mCamera, EnumCameraOneShotOperation.TouchAutoFocus, errorCode);
                    mIsWebApiCalling = false;
                }
            });
        }
    }
}
