/*
 * Keeps a cached copy of the camera's movie file format (its current value plus the list of
 * allowed formats) and lets callers read it or ask the camera to change it over the web API. The
 * cache is filled by notifyEvent when a MovieFileFormat event arrives, and the getters read from
 * it. setValue records the caller's callback and requested value, then sends the request as a
 * string on a thread pool. The inner callback moves the reply to the UI thread, where it updates
 * the cache, notifies the stored callback and clears it. A second setValue call made while a
 * request is still pending retries every 300 ms until the slot frees up or 30 s have passed.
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
import com.draratro.playmemories.mobile.webapi.camera.event.param.movie.MovieFileFormat;
import com.draratro.playmemories.mobile.webapi.manager.EnumWebApiService;
import com.draratro.scalar.webapi.service.camera.v1_0.moviefileformat.SetMovieFileFormatCallback;

import java.util.EnumSet;
import java.util.Objects;

public final class MovieFileFormatProperty extends AbstractWebApiCameraProperty
{
    /**
     * Null before the first MovieFileFormat event and after destroy; canGetValue depends on it
     * being set.
     */
    public MovieFileFormat mMovieFileFormat;
    /**
     * Requested format of the request in flight; returnCb stores it in the cache and hands it to
     * the caller.
     */
    public IPropertyValue mSetValue;
    /**
     * One callback object serves every request and reports through whatever mCallback currently
     * holds.
     */
    public final ConcreteSetMovieFileFormatCallback mSetMovieFileFormatCallback = new ConcreteSetMovieFileFormatCallback();

    public class ConcreteSetMovieFileFormatCallback implements SetMovieFileFormatCallback
    {
        @Override
        public final void handleStatus(final int httpCode, final String errorCode)
        {
            // Results are handled on the UI thread, where the delayed retries in setValue also
            // run.
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public void run()
                {
                    // A destroyed property ignores late replies.
                    if (MovieFileFormatProperty.this.mIsDestroyed)
                    {
                        return;
                    }
                    // Maps the HTTP status to an error code; 13 comes from the exception path in
                    // setValue.
                    EnumErrorCode enumErrorCode = EnumErrorCode.valueOf(httpCode);
                    MovieFileFormatProperty.this.mCallback.setValueFailed(MovieFileFormatProperty.this.mCamera, EnumCameraProperty.MovieFileFormat, enumErrorCode);
                    // Releasing mCallback lets a waiting or new setValue call send its own
                    // request.
                    MovieFileFormatProperty.this.mCallback = null;
                }
            });
        }

        @Override
        public final void returnCb()
        {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public void run()
                {
                    if (MovieFileFormatProperty.this.mIsDestroyed)
                    {
                        return;
                    }
                    ClassNameUtil.trimTag("WEBAPI");
                    // Keeps the previously reported available list and swaps in only the value
                    // just set. This is skipped until a MovieFileFormat event has filled the
                    // cache.
                    if (MovieFileFormatProperty.this.mMovieFileFormat != null)
                    {
                        MovieFileFormatProperty.this.mMovieFileFormat = new MovieFileFormat(MovieFileFormatProperty.this.mSetValue, MovieFileFormatProperty.this.mMovieFileFormat.mAvailableMovieFileFormat);
                    }
                    // The caller receives the same value object it passed to setValue, not a copy
                    // from the cache.
                    MovieFileFormatProperty.this.mCallback.setValueSucceeded(MovieFileFormatProperty.this.mCamera, EnumCameraProperty.MovieFileFormat, MovieFileFormatProperty.this.mSetValue);
                    MovieFileFormatProperty.this.mCallback = null;
                }
            });
        }
    };

    public MovieFileFormatProperty(final Camera camera, final WebApiEvent event, final WebApiExecuter exe)
    {
        // Only MovieFileFormat events are subscribed to; notifyEvent turns them into the cache.
        super(camera, EnumCameraProperty.MovieFileFormat, event, exe, EnumSet.of(EnumWebApiEvent.MovieFileFormat));
    }

    @Override
    public final boolean canGetValue()
    {
        // Requires a cached value and getAvailableMovieFileFormat reported as available.
        return this.mMovieFileFormat != null && this.mEvent.isAvailable(EnumWebApi.getAvailableMovieFileFormat);
    }

    @Override
    public final boolean canSetValue()
    {
        // Only setMovieFileFormat availability is checked, so a set can run before any event has
        // filled the cache.
        return this.mEvent.isAvailable(EnumWebApi.setMovieFileFormat);
    }

    @Override
    public final void destroy()
    {
        super.destroy();
        // Clearing the cache makes the getters return null.
        this.mMovieFileFormat = null;
        this.mSetValue = null;
    }

    @Override
    public final IPropertyValue getCurrentValue()
    {
        if (this.mMovieFileFormat != null)
        {
            return this.mMovieFileFormat.mCurrentMovieFileFormat;
        }
        return null;
    }

    @Override
    public final void getValue(final IPropertyKeyCallback callback)
    {
        EnumCameraProperty enumCameraProperty = EnumCameraProperty.MovieFileFormat;
        // Stops silently after destroy; a null callback is caught by the assertion.
        if (this.mIsDestroyed || !Assertions2.isNotNullThrow(callback))
        {
            return;
        }
        boolean canGetValue = canGetValue();
        if (!Assertions2.isTrue(canGetValue))
        {
            callback.getValueFailed(this.mCamera, enumCameraProperty, EnumErrorCode.IllegalRequest);
            return;
        }
        MovieFileFormat movieFileFormat = this.mMovieFileFormat;
        // Reports NotFound when the local copy of the cache is empty.
        if (movieFileFormat == null)
        {
            callback.getValueFailed(this.mCamera, enumCameraProperty, EnumErrorCode.NotFound);
            return;
        }
        callback.getValueSucceeded(this.mCamera, enumCameraProperty, movieFileFormat.mCurrentMovieFileFormat, movieFileFormat.mAvailableMovieFileFormat);
    }

    @Override
    public final IPropertyValue[] getValueCandidate()
    {
        if (this.mMovieFileFormat != null)
        {
            return this.mMovieFileFormat.mAvailableMovieFileFormat;
        }
        return null;
    }

    @Override
    public final void notifyEvent(final BaseCamera camera, final EnumWebApiEvent webApiEvent, final Object obj)
    {
        super.notifyEvent(camera, webApiEvent, obj);
        if (webApiEvent != EnumWebApiEvent.MovieFileFormat)
        {
            return;
        }
        // Unchecked cast; every event replaces the current value and the list of allowed formats
        // together.
        this.mMovieFileFormat = (MovieFileFormat)obj;
        notifyStateChanged();
    }

    @Override
    public final void setValue(final IPropertyKeyCallback callback, final IPropertyValue value)
    {
        EnumCameraProperty enumCameraProperty = EnumCameraProperty.MovieFileFormat;
        if (!Assertions2.isNotNullThrow(callback))
        {
            return;
        }
        boolean canSetValue = canSetValue();
        if (!Assertions2.isTrue(canSetValue))
        {
            callback.setValueFailed(this.mCamera, enumCameraProperty, EnumErrorCode.IllegalRequest);
            return;
        }
        // A non-null mCallback means a request is still waiting for its reply, so only one runs at
        // a time.
        if (this.mCallback == null)
        {
            this.mCallback = callback;
            this.mSetValue = value;
            // Timestamp of the first attempt; retries do not reset it, so the 30 s limit covers
            // the whole wait.
            this.mWaitForCallTime = System.currentTimeMillis();
            WebApiExecuter exe = this.mExecuter;
            // The format is sent to the camera as its string form.
            String str = value.toString();
            ConcreteSetMovieFileFormatCallback concreteSetMovieFileFormatCallback = this.mSetMovieFileFormatCallback;
            // Without a client the call returns with mCallback still set, so later calls wait and
            // then fail with Timeout.
            if (!Assertions2.isNotNull(exe.mWebApiClient, "WEBAPI"))
            {
                return;
            }
            ThreadUtil.runOnThreadPool(new Runnable() {
                @Override
                public final void run()
                {
                    try
                    {
                        Objects.toString(exe.mWebApiClient.get(EnumWebApiService.CAMERA).setMovieFileFormat(str, concreteSetMovieFileFormatCallback));
                        ClassNameUtil.trimTag("WEBAPI");
                        ClassNameUtil.trimTag("WEBAPI");
                    } catch (Exception e) {
                        ClassNameUtil.trimTag("WEBAPI");
                        // Exceptions are reported as status 13 through the normal failure path,
                        // which also releases mCallback.
                        concreteSetMovieFileFormatCallback.handleStatus(13, "FATAL EXCEPTION");
                    }
                }
            });
            return;
        }
        // A previous request is still pending: give up after 30 s, otherwise retry shortly
        if (30000 <= System.currentTimeMillis() - this.mWaitForCallTime)
        {
            callback.setValueFailed(this.mCamera, enumCameraProperty, EnumErrorCode.Timeout);
            return;
        }
        // Example: a call arriving 10 s after the pending request started retries every 300 ms; if
        // no reply comes, the first retry at 30 s or later reports Timeout.
        ThreadUtil.postDelayedOnUiThread(new Runnable() {
            @Override
            public final void run()
            {
                if (MovieFileFormatProperty.this.mIsDestroyed)
                {
                    return;
                }
                // Re-entering setValue checks canSetValue and the pending slot again each time.
                MovieFileFormatProperty.this.setValue(callback, value);
            }
        }, 300);
    }
}
