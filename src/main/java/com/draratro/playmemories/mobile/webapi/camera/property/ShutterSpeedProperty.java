/*
 * Exposes the camera's shutter speed as a property. It caches the current value and candidates
 * from ShutterSpeed events and sends set requests through the executer's setShutterSpeed. A set
 * stores the caller and the value; the nested callback receives the reply, moves it to the UI
 * thread, updates the cache and clears mCallback so the next set can proceed. Only one set is in
 * flight at a time: later calls are retried every 300 ms until it ends, or fail with Timeout once
 * 30 seconds have passed since it began.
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
import com.draratro.playmemories.mobile.webapi.camera.event.param.ShutterSpeed;
import com.draratro.playmemories.mobile.webapi.camera.property.value.ArbitraryString;
import com.draratro.scalar.webapi.service.camera.v1_0.shutterspeed.SetShutterSpeedCallback;

import java.util.EnumSet;

public final class ShutterSpeedProperty extends AbstractWebApiCameraProperty
{
    /**
     * One instance is reused for every request, so a reply reaches the right caller only because
     * mCallback holds a single pending caller. Both methods move their work to the UI thread and
     * drop it after destroy.
     */
    public class ConcreteSetShutterSpeedCallback implements SetShutterSpeedCallback
    {
        /**
         * The result argument is never read; any call here counts as success.
         */
        @Override
        public final void returnCb(final int result)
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
                    // Once an event has filled the cache, the requested value becomes current, and
                    // the old candidate list is kept until the next ShutterSpeed event.
                    if (mShutterSpeed != null)
                    {
                        // mSetValue must be an ArbitraryString whenever the cache exists, or this
                        // cast fails.
                        mShutterSpeed = new ShutterSpeed((ArbitraryString) mSetValue, mShutterSpeed.mAvailableShutterSpeed);
                    }
                    mCallback.setValueSucceeded(mCamera, EnumCameraProperty.ShutterSpeed, mSetValue);
                    mCallback = null;
                }
            });
        }

        @Override
        public final void handleStatus(final int code, final String message)
        {
            ThreadUtil.postToUiThread(new Runnable()
            {
                public void run()
                {
                    if (mIsDestroyed)
                    {
                        return;
                    }
                    // The integer status is turned into an error code with EnumErrorCode.valueOf;
                    // the message text is ignored.
                    mCallback.setValueFailed(mCamera, EnumCameraProperty.ShutterSpeed, EnumErrorCode.valueOf(code));
                    mCallback = null;
                }
            });
        }
    }

    public final ConcreteSetShutterSpeedCallback mSetShutterSpeedCallback;
    /**
     * Last event payload; it is null before the first event and after destroy.
     */
    public ShutterSpeed mShutterSpeed;
    public IPropertyValue mSetValue;

    public ShutterSpeedProperty(final Camera camera, final WebApiEvent event, final WebApiExecuter executer)
    {
        super(camera, EnumCameraProperty.ShutterSpeed, event, executer, EnumSet.of(EnumWebApiEvent.ShutterSpeed));
        mSetShutterSpeedCallback = new ConcreteSetShutterSpeedCallback();
    }

    /**
     * Reads need a cached event and the available-shutter-speed API.
     */
    @Override
    public final boolean canGetValue()
    {
        return mShutterSpeed != null && mEvent.isAvailable(EnumWebApi.getAvailableShutterSpeed);
    }

    /**
     * Only the set API is checked, so a set can be sent before any event; its reply then leaves
     * the cache null.
     */
    @Override
    public final boolean canSetValue()
    {
        return mEvent.isAvailable(EnumWebApi.setShutterSpeed);
    }

    @Override
    public final void destroy()
    {
        super.destroy();
        mShutterSpeed = null;
        mSetValue = null;
    }

    @Override
    public final IPropertyValue getCurrentValue()
    {
        if (mShutterSpeed == null)
        {
            return null;
        }
        return mShutterSpeed.mCurrentShutterSpeed;
    }

    /**
     * Served entirely from the cache. Nothing is reported when destroyed or when the callback is
     * null. A disallowed read reports IllegalRequest, a missing cache NotFound, and otherwise the
     * current value is passed with its candidates.
     */
    @Override
    public final void getValue(final IPropertyKeyCallback callback)
    {
        if (mIsDestroyed || !Assertions2.isNotNullThrow(callback))
        {
            return;
        } else if (!Assertions2.isTrue(canGetValue()))
        {
            callback.getValueFailed(mCamera, EnumCameraProperty.ShutterSpeed, EnumErrorCode.IllegalRequest);
            return;
        }

        if (mShutterSpeed == null)
        {
            callback.getValueFailed(mCamera, EnumCameraProperty.ShutterSpeed, EnumErrorCode.NotFound);
            return;
        }
        callback.getValueSucceeded(mCamera, EnumCameraProperty.ShutterSpeed, mShutterSpeed.mCurrentShutterSpeed, mShutterSpeed.mAvailableShutterSpeed);
    }

    /**
     * Returns the cached array itself, not a copy, or null before the first event.
     */
    @Override
    public final IPropertyValue[] getValueCandidate()
    {
        if (mShutterSpeed == null)
        {
            return null;
        }
        return mShutterSpeed.mAvailableShutterSpeed;
    }

    /**
     * After the base class handles the event, a ShutterSpeed payload replaces the whole cache,
     * including any value a set reply wrote, and listeners are notified.
     */
    @Override
    public final void notifyEvent(final BaseCamera camera, final EnumWebApiEvent event, final Object data)
    {
        super.notifyEvent(camera, event, data);

        if (event == EnumWebApiEvent.ShutterSpeed)
        {
            mShutterSpeed = (ShutterSpeed) data;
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
            callback.setValueFailed(mCamera, EnumCameraProperty.ShutterSpeed, EnumErrorCode.IllegalRequest);
            return;
        }

        // Example: with a request pending since t=0, a call at t=2000 ms is re-posted at about
        // 2300 ms, 2600 ms and so on. When it runs at t≥30000 ms with no reply yet, it fails with
        // Timeout.
        if (mCallback != null)
        {
            if (30000L <= System.currentTimeMillis() - mWaitForCallTime)
            {
                callback.setValueFailed(mCamera, EnumCameraProperty.ShutterSpeed, EnumErrorCode.Timeout);
                return;
            }
            ThreadUtil.postDelayedOnUiThread(new Runnable()
            {
                @Override
                public final void run()
                {
                    // Each retry re-runs every check and stops silently if the property was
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

        // Caller, value and start time are stored before the request is sent, so the reply finds
        // them in place; the value travels as its toString form.
        mCallback = callback;
        mSetValue = value;
        mWaitForCallTime = System.currentTimeMillis();
        mExecuter.setShutterSpeed(value.toString(), mSetShutterSpeedCallback);
    }
}
