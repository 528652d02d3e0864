/*
 * Exposes the camera's silent-shooting setting as the SilentShutter property. It caches
 * SilentShooting event payloads for reads and sends set requests to the camera Web API from a
 * thread-pool worker. A set stores the caller in mCallback and the value in mSetValue. The nested
 * callback then reports the reply on the UI thread and clears mCallback, which lets the next set
 * go out. Calls made while one set is pending are re-posted every 300 ms until it ends, and fail
 * with Timeout once 30 seconds have passed since it began.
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
import com.draratro.playmemories.mobile.webapi.camera.event.param.SilentShooting;
import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumSilentShooting;
import com.draratro.playmemories.mobile.webapi.manager.EnumWebApiService;
import com.draratro.scalar.webapi.service.camera.v1_0.silentshooting.SetSilentShootingSettingCallback;

import java.util.EnumSet;
import java.util.Objects;

public final class SilentShutterProperty extends AbstractWebApiCameraProperty
{
    /**
     * Carries the camera's reply back to the property. The worker thread can call handleStatus
     * directly, so both methods post to the UI thread, where the property's fields are used, and
     * do nothing after destroy.
     */
    public class ConcreteSilentShutterCallback implements SetSilentShootingSettingCallback
    {
        @Override
        public final void returnCb()
        {
            ThreadUtil.postToUiThread(new Runnable()
            {
                @Override
                public final void run()
                {
                    if (mIsDestroyed)
                    {
                        return;
                    }
                    ClassNameUtil.trimTag("WEBAPI");
                    // Once an event has filled the cache, the requested value becomes current and
                    // the previous candidate list is kept, so getCurrentValue reflects the change
                    // before the next SilentShooting event.
                    if (SilentShutterProperty.this.mSilentShooting != null)
                    {
                        SilentShutterProperty.this.mSilentShooting = new SilentShooting((EnumSilentShooting) mSetValue, SilentShutterProperty.this.mSilentShooting.mAvailableSilentShooting);
                    }
                    // The caller gets back the value it requested. Clearing mCallback afterwards
                    // frees the property for the next set.
                    SilentShutterProperty.this.mCallback.setValueSucceeded(SilentShutterProperty.this.mCamera, EnumCameraProperty.SilentShutter, SilentShutterProperty.this.mSetValue);
                    SilentShutterProperty.this.mCallback = null;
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
                    if (mIsDestroyed)
                    {
                        return;
                    }
                    // Only the numeric message is mapped to an error code; the message text is not
                    // used.
                    mCallback.setValueFailed(mCamera, EnumCameraProperty.SilentShutter, EnumErrorCode.valueOf(code));
                    mCallback = null;
                }
            });
        }
    }

    /**
     * A single shared instance serves every request, which is why only one set may be pending:
     * replies are tied to a caller only through mCallback.
     */
    public final ConcreteSilentShutterCallback mSilentShutterCallback;
    /**
     * Latest SilentShooting payload; it is null before the first event and after destroy.
     */
    public SilentShooting mSilentShooting;
    /**
     * Value of the request in flight. The cast in returnCb requires it to be an EnumSilentShooting
     * whenever the cache exists.
     */
    public IPropertyValue mSetValue;

    public SilentShutterProperty(Camera camera, WebApiEvent webApiEvent, WebApiExecuter webApiExecuter)
    {
        // The EnumSet names the one event kind notifyEvent acts on.
        super(camera, EnumCameraProperty.SilentShutter, webApiEvent, webApiExecuter, EnumSet.of(EnumWebApiEvent.SilentShooting));
        mSilentShutterCallback = new ConcreteSilentShutterCallback();
    }

    /**
     * Reading needs both a cached event and the get API being available.
     */
    @Override
    public final boolean canGetValue()
    {
        return mSilentShooting != null && mEvent.isAvailable(EnumWebApi.getSilentShootingSetting);
    }

    /**
     * Only the set API is checked, so a set may go out before any event; its reply then leaves the
     * cache null.
     */
    @Override
    public final boolean canSetValue()
    {
        return mEvent.isAvailable(EnumWebApi.setSilentShootingSetting);
    }

    /**
     * Runs the base teardown first, then drops the cache and the pending value, so later reads of
     * the value or candidates return null.
     */
    @Override
    public final void destroy()
    {
        super.destroy();
        mSilentShooting = null;
        mSetValue = null;
    }

    @Override
    public final IPropertyValue getCurrentValue()
    {
        if (mSilentShooting == null)
        {
            return null;
        }

        return mSilentShooting.mCurrentSilentShooting;
    }

    /**
     * Answers from the cache only. Nothing is reported when destroyed or when the callback is
     * null. A disallowed read reports IllegalRequest, a missing cache NotFound, and success passes
     * the current value and the candidates.
     */
    @Override
    public final void getValue(final IPropertyKeyCallback callback)
    {
        if (mIsDestroyed || !Assertions2.isNotNullThrow(callback))
        {
            return;
        } else if (!Assertions2.isTrue(canGetValue()))
        {
            callback.getValueFailed(mCamera, EnumCameraProperty.SilentShutter, EnumErrorCode.IllegalRequest);
            return;
        }

        if (mSilentShooting == null)
        {
            callback.getValueFailed(mCamera, EnumCameraProperty.SilentShutter, EnumErrorCode.NotFound);
            return;
        }
        callback.getValueSucceeded(mCamera, EnumCameraProperty.SilentShutter, mSilentShooting.mCurrentSilentShooting, mSilentShooting.mAvailableSilentShooting);
    }

    /**
     * Returns the cached array itself, not a copy, or null without a cache.
     */
    @Override
    public final IPropertyValue[] getValueCandidate()
    {
        if (mSilentShooting == null)
        {
            return null;
        }

        return mSilentShooting.mAvailableSilentShooting;
    }

    /**
     * Lets the base class see the event first. A SilentShooting payload then replaces the whole
     * cache, overwriting any value set by a reply, and listeners are notified.
     */
    @Override
    public final void notifyEvent(final BaseCamera camera, final EnumWebApiEvent event, final Object data)
    {
        super.notifyEvent(camera, event, data);

        if (event == EnumWebApiEvent.SilentShooting)
        {
            mSilentShooting = (SilentShooting) data;
            notifyStateChanged();
        }
    }

    @Override
    public final void setValue(final IPropertyKeyCallback callback, final IPropertyValue value)
    {
        if (!Assertions2.isNotNullThrow(callback))
        {
            return;
        } else if (!Assertions2.isTrue(canSetValue()))
        {
            callback.setValueFailed(mCamera, EnumCameraProperty.SilentShutter, EnumErrorCode.IllegalRequest);
            return;
        }

        // Example: a request pending since t=0 makes a call at t=1000 ms retry about every 300 ms.
        // It is sent once the reply clears mCallback, or fails with Timeout when it runs at
        // t≥30000 ms with no reply.
        if (mCallback != null)
        {
            if (30000L <= System.currentTimeMillis() - mWaitForCallTime)
            {
                callback.setValueFailed(mCamera, EnumCameraProperty.SilentShutter, EnumErrorCode.Timeout);
                return;
            }
            ThreadUtil.postDelayedOnUiThread(new Runnable()
            {
                @Override
                public final void run()
                {
                    // Each retry repeats every check and quietly stops if the property was
                    // destroyed meanwhile.
                    if (mIsDestroyed)
                    {
                        return;
                    }
                    setValue(callback, value);
                }
            }, 300);
            return;
        }

        // Caller, value and start time are recorded before the request is sent, so the reply
        // always finds them.
        mCallback = callback;
        mSetValue = value;
        mWaitForCallTime = System.currentTimeMillis();
        // Copies the executer, the value as its toString form and the shared callback into locals;
        // the worker thread uses only these.
        final WebApiExecuter executer = mExecuter;
        final String valueString = value.toString();
        final ConcreteSilentShutterCallback silentShutterCallback = mSilentShutterCallback;
        if (Assertions2.isNotNull(executer.mWebApiClient, "WEBAPI"))
        {
            // The request runs on a worker thread; an exception is reported through the callback as status 13.
            ThreadUtil.runOnThreadPool(new Runnable()
            {
                @Override
                public final void run()
                {
                    try
                    {
                        Objects.toString(executer.mWebApiClient.get(EnumWebApiService.CAMERA).setSilentShootingSetting(valueString, silentShutterCallback));
                        ClassNameUtil.trimTag("WEBAPI");
                    }
                    catch (Exception e)
                    {
                        ClassNameUtil.trimTag("WEBAPI");
                        silentShutterCallback.handleStatus(13, "FATAL EXCEPTION");
                    }
                }
            });
        }
    }
}
