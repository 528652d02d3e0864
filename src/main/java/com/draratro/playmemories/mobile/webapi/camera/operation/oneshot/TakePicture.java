/*
 * Takes a still picture through the camera web API and returns the postview URL, waiting for the
 * capture to finish when the camera reports it is still busy. execute checks the request, clears
 * the pending half-press backlog, marks the operation busy and sends actTakePicture from a pool
 * thread. Both callbacks post their work to the UI thread. A URL ends the operation, while the
 * StillCaturingNotFinished error starts awaitTakePicture, which repeats for as long as that error
 * comes back. The busy flag set in execute stays set across the whole chain, so a second shot is
 * refused until the caller receives a URL or an error.
 */
package com.draratro.playmemories.mobile.webapi.camera.operation.oneshot;

import com.gallenor.android.gms.internal.clearcut.ClassNameUtil;
import com.draratro.playmemories.mobile.camera.Camera;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.EnumWebApi;
import com.draratro.playmemories.mobile.webapi.WebApiExecuter;
import com.draratro.playmemories.mobile.webapi.camera.event.Dummy;
import com.draratro.playmemories.mobile.webapi.camera.event.WebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.operation.EnumCameraOneShotOperation;
import com.draratro.playmemories.mobile.webapi.camera.operation.ICameraOneShotOperationCallback;
import com.draratro.playmemories.mobile.webapi.camera.operation.ICameraStartStopOperation;
import com.draratro.playmemories.mobile.webapi.camera.operation.startstop.HalfPressShutter;
import com.draratro.playmemories.mobile.webapi.manager.EnumWebApiService;
import com.draratro.scalar.webapi.service.camera.v1_0.takepicture.ActTakePictureCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.takepicture.AwaitTakePictureCallback;

import java.util.Objects;

// (set, get) = (void, String)
public final class TakePicture extends AbstractWebApiEventCameraOneShotOperation
{
    /**
     * Used only to clear its backlog when it is a HalfPressShutter; any other implementation is
     * stored but never called.
     */
    public final ICameraStartStopOperation mHalfPressShutter;
    /**
     * Both callbacks are created once and reused for every shot, including every repeated
     * awaitTakePicture.
     */
    public final ConcreteActTakePictureCallback mActTakePictureCallback;
    public final ConcreteAwaitTakePictureCallback mAwaitTakePictureCallback;

    public TakePicture(final Camera camera, final WebApiEvent event, final WebApiExecuter executer, final ICameraStartStopOperation halfPressShutter)
    {
        super(camera, EnumCameraOneShotOperation.TakePicture, executer, event, EnumWebApi.actTakePicture);
        mHalfPressShutter = halfPressShutter;
        mActTakePictureCallback = new ConcreteActTakePictureCallback();
        mAwaitTakePictureCallback = new ConcreteAwaitTakePictureCallback();
    }

    @Override
    public boolean canExecute()
    {
        // A Dummy event method lets the shot go ahead without asking the event whether
        // actTakePicture is offered. Otherwise the availability of that API decides.
        if (mEvent.mEventMethod instanceof Dummy)
        {
            return true;
        }
        return mEvent.isAvailable(EnumWebApi.actTakePicture);
    }

    @Override
    public void execute(final ICameraOneShotOperationCallback callback)
    {
        if (mIsDestroyed) { return; }
        if (callback == null) { return; }
        // Failures are checked in order: an unavailable API gives IllegalRequest, and a shot
        // already running gives IllegalState.
        if (!canExecute())
        {
            callback.executionFailed(mCamera, EnumCameraOneShotOperation.TakePicture, EnumErrorCode.IllegalRequest);
            return;
        }
        if (mIsWebApiCalling)
        {
            callback.executionFailed(mCamera, EnumCameraOneShotOperation.TakePicture, EnumErrorCode.IllegalState);
            return;
        }
        // mCallback is stored before the request leaves, so every reply path can report to it,
        // including the exception path below.
        mCallback = callback;
        mIsWebApiCalling = true;

        // Drop queued half-press requests before shooting
        if (mHalfPressShutter instanceof HalfPressShutter)
        {
            ((HalfPressShutter) mHalfPressShutter).mBacklog.clear();
        }
        // The executer and callback are copied into final locals so the pool-thread Runnable can
        // capture them.
        final WebApiExecuter executer = mExecuter;
        final ConcreteActTakePictureCallback actTakePictureCallback = mActTakePictureCallback;
        // The request is sent only when a web API client is attached. The camera service is looked
        // up and called on a pool thread, which keeps the network call off the calling thread.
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
                                .actTakePicture(actTakePictureCallback));
                        ClassNameUtil.trimTag("WEBAPI");
                    }
                    catch (final Exception e)
                    {
                        ClassNameUtil.trimTag("WEBAPI");
                        // Any exception from the lookup or the call is turned into status 13 and
                        // fed through handleStatus. It then reaches the caller on the UI thread
                        // the same way a camera error does, and the busy flag is cleared there.
                        actTakePictureCallback.handleStatus(13, "FATAL EXCEPTION");
                    }
                }
            });
        }
    }

    public class ConcreteActTakePictureCallback implements ActTakePictureCallback
    {
        @Override
        public void returnCb(final String[] postviewUrl)
        {
            ThreadUtil.postToUiThread(new Runnable()
            {
                @Override
                public void run()
                {
                    final EnumCameraOneShotOperation operation = EnumCameraOneShotOperation.TakePicture;
                    if (mIsDestroyed) { return; }

                    ClassNameUtil.trimTag("WEBAPI");
                    String url = null;
                    // The last URL in the array is used; for example, ["a.jpg", "b.jpg"] gives
                    // "b.jpg". A null or empty array, or a null last entry, leaves url null, which
                    // is reported as IllegalDataFormat.
                    if (postviewUrl != null && postviewUrl.length > 0)
                    {
                        for (final String postviewUrlValue : postviewUrl)
                        {
                            ClassNameUtil.trimTag("WEBAPI");
                        }
                        url = postviewUrl[postviewUrl.length - 1];
                    }

                    if (url == null)
                    {
                        mCallback.executionFailed(mCamera, operation, EnumErrorCode.IllegalDataFormat);
                        mIsWebApiCalling = false;
                        return;
                    }
                    mCallback.operationExecuted(mCamera, operation, url);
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

                    final EnumErrorCode errorCode = EnumErrorCode.valueOf(statusCode);
                    // Only StillCaturingNotFinished, with awaitTakePicture available, leads on to
                    // waiting. Any other code, or that code when the await API is not offered,
                    // ends the shot with the mapped error.
                    if (errorCode != EnumErrorCode.StillCaturingNotFinished || !mEvent.isAvailable(EnumWebApi.awaitTakePicture))
                    {
                        mCallback.executionFailed(mCamera, EnumCameraOneShotOperation.TakePicture, errorCode);
                        mIsWebApiCalling = false;
                        return;
                    }
                    // On the waiting path neither mCallback nor the busy flag changes, so the
                    // await reply reports to the caller that started the shot.
                    final WebApiExecuter executer = mExecuter;
                    final ConcreteAwaitTakePictureCallback awaitTakePictureCallback = mAwaitTakePictureCallback;
                    if (executer.mWebApiClient != null)
                    {
                        ThreadUtil.runOnThreadPool(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                try
                                {
                                    executer.mWebApiClient.get(EnumWebApiService.CAMERA)
                                            .awaitTakePicture(awaitTakePictureCallback);
                                    ClassNameUtil.trimTag("WEBAPI");
                                }
                                catch (final Exception e)
                                {
                                    ClassNameUtil.trimTag("WEBAPI");
                                    // Exceptions here go to the await callback's handleStatus, so
                                    // they end up on the same UI-thread error path as camera
                                    // errors.
                                    awaitTakePictureCallback.handleStatus(13, "FATAL EXCEPTION");
                                }
                            }
                        });
                    }
                }
            });
        }
    }

    /**
     * Receives the outcome of awaitTakePicture. It builds the URL the same way as the first reply,
     * but it handles the busy error differently.
     */
    public class ConcreteAwaitTakePictureCallback implements AwaitTakePictureCallback
    {
        @Override
        public void returnCb(final String[] postviewUrl)
        {
            ThreadUtil.postToUiThread(new Runnable()
            {
                @Override
                public void run()
                {
                    final EnumCameraOneShotOperation operation = EnumCameraOneShotOperation.TakePicture;
                    if (mIsDestroyed) { return; }

                    ClassNameUtil.trimTag("WEBAPI");
                    String url = null;
                    // Same rule as the first reply: the last entry wins, and a null array, an
                    // empty array or a null last entry fails with IllegalDataFormat.
                    if (postviewUrl != null && postviewUrl.length > 0)
                    {
                        for (final String postviewUrlValue : postviewUrl)
                        {
                            ClassNameUtil.trimTag("WEBAPI");
                        }
                        url = postviewUrl[postviewUrl.length - 1];
                    }

                    if (url == null)
                    {
                        mCallback.executionFailed(mCamera, operation, EnumErrorCode.IllegalDataFormat);
                        mIsWebApiCalling = false;
                        return;
                    }
                    mCallback.operationExecuted(mCamera, operation, url);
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

                    final EnumErrorCode errorCode = EnumErrorCode.valueOf(statusCode);
                    // Unlike the first reply, the availability of awaitTakePicture is not checked
                    // again here. Each StillCaturingNotFinished sends another awaitTakePicture,
                    // until a URL or a different code arrives.
                    if (errorCode != EnumErrorCode.StillCaturingNotFinished)
                    {
                        mCallback.executionFailed(mCamera, EnumCameraOneShotOperation.TakePicture, errorCode);
                        mIsWebApiCalling = false;
                        return;
                    }
                    final WebApiExecuter executer = mExecuter;
                    final ConcreteAwaitTakePictureCallback awaitTakePictureCallback = mAwaitTakePictureCallback;
                    if (executer.mWebApiClient != null)
                    {
                        ThreadUtil.runOnThreadPool(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                try
                                {
                                    executer.mWebApiClient.get(EnumWebApiService.CAMERA)
                                            .awaitTakePicture(awaitTakePictureCallback);
                                    ClassNameUtil.trimTag("WEBAPI");
                                }
                                catch (final Exception e)
                                {
                                    ClassNameUtil.trimTag("WEBAPI");
                                    awaitTakePictureCallback.handleStatus(13, "FATAL EXCEPTION");
                                }
                            }
                        });
                    }
                }
            });
        }
    }
}
