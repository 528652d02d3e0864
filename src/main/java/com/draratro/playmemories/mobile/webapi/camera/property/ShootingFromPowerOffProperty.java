/*
 * Exposes the camera's shooting-from-power-off setting as a property. It caches the latest
 * ShootingFromPowerOff event payload for reads and sends set requests to the camera Web API, with
 * one caller served at a time. A set records the caller in mCallback and the requested value in
 * mSetValue. The nested callback then handles the reply on the UI thread, updates the cache and
 * clears mCallback. A set that arrives while another is pending is retried every 300 ms until the
 * pending one finishes, or fails once 30 seconds have passed since that one started.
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
import com.draratro.playmemories.mobile.webapi.camera.event.param.shootingfrompoweroff.EnumShootingFromPowerOff;
import com.draratro.playmemories.mobile.webapi.camera.event.param.shootingfrompoweroff.ShootingFromPowerOff;
import com.draratro.playmemories.mobile.webapi.manager.EnumWebApiService;
import com.draratro.scalar.webapi.service.camera.v1_0.shootingfrompoweroff.SetShootingFromPowerOffCallback;

import java.util.EnumSet;
import java.util.Objects;

public final class ShootingFromPowerOffProperty extends AbstractWebApiCameraProperty
{
    /**
     * Receives the camera's reply to a set request. Its methods can be called off the UI thread;
     * handleStatus is even called directly from the thread-pool worker when the request throws. So
     * each method posts its work to the UI thread, where the property's fields are read and
     * written, and that work does nothing once the property is destroyed.
     */
    public class ConcreteShootingFromPowerOffCallback implements SetShootingFromPowerOffCallback
    {
        @Override
        public final void returnCb()
        {
            ThreadUtil.postToUiThread(new Runnable()
            {
                @Override
                public final void run()
                {
                    if (ShootingFromPowerOffProperty.this.mIsDestroyed)
                    {
                        return;
                    }
                    ClassNameUtil.trimTag("WEBAPI");
                    if (ShootingFromPowerOffProperty.this.mShootingFromPowerOff != null)
                    {
                        // The cache is replaced only if an event has already filled it: the
                        // requested value becomes current and the candidate list from the last
                        // event is kept. mSetValue must be an EnumShootingFromPowerOff here, or
                        // the cast fails.
                        ShootingFromPowerOffProperty.this.mShootingFromPowerOff = new ShootingFromPowerOff((EnumShootingFromPowerOff) ShootingFromPowerOffProperty.this.mSetValue, ShootingFromPowerOffProperty.this.mShootingFromPowerOff.mAvailableShootingFromPowerOff);
                    }
                    // The caller gets the value it asked for. Clearing mCallback afterwards is
                    // what lets a waiting or later setValue send its own request.
                    ShootingFromPowerOffProperty.this.mCallback.setValueSucceeded(ShootingFromPowerOffProperty.this.mCamera, EnumCameraProperty.ShootingFromPowerOff, ShootingFromPowerOffProperty.this.mSetValue);
                    ShootingFromPowerOffProperty.this.mCallback = null;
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
                    // Only the numeric message is mapped to an error code; the message text is not
                    // used.
                    mCallback.setValueFailed(mCamera, EnumCameraProperty.ShootingFromPowerOff, EnumErrorCode.valueOf(code));
                    mCallback = null;
                }
            });
        }
    }

    /**
     * A single instance is reused for every set request. Replies are matched to a caller only
     * through mCallback, which is why only one request may be in flight.
     */
    public final ConcreteShootingFromPowerOffCallback mShootingFromPowerOffCallback;
    /**
     * Latest event payload. It is null until the first ShootingFromPowerOff event and after
     * destroy, and every read goes through it.
     */
    public ShootingFromPowerOff mShootingFromPowerOff;
    /**
     * Value of the request in flight, kept so the reply can report it and write it into the cache.
     */
    public IPropertyValue mSetValue;

    public ShootingFromPowerOffProperty(final Camera camera, final WebApiEvent event, final WebApiExecuter executer)
    {
        // The EnumSet names the one event kind this property handles in notifyEvent.
        super(camera, EnumCameraProperty.ShootingFromPowerOff, event, executer, EnumSet.of(EnumWebApiEvent.ShootingFromPowerOff));
        mShootingFromPowerOffCallback = new ConcreteShootingFromPowerOffCallback();
    }

    /**
     * Reads are possible only once an event has filled the cache and the camera lists the get API
     * as available.
     */
    @Override
    public final boolean canGetValue()
    {
        return mShootingFromPowerOff != null && mEvent.isAvailable(EnumWebApi.getShootingFromPowerOff);
    }

    /**
     * Setting depends only on API availability, so a set may be sent before any event arrives; its
     * reply then leaves the cache null.
     */
    @Override
    public final boolean canSetValue()
    {
        return mEvent.isAvailable(EnumWebApi.setShootingFromPowerOff);
    }

    /**
     * After the base class's teardown, clears the cache and the pending value, so getCurrentValue
     * and getValueCandidate then return null.
     */
    @Override
    public final void destroy()
    {
        super.destroy();
        mShootingFromPowerOff = null;
        mSetValue = null;
    }

    @Override
    public final IPropertyValue getCurrentValue()
    {
        if (mShootingFromPowerOff == null)
        {
            return null;
        }
        return mShootingFromPowerOff.mCurrentShootingFromPowerOff;
    }

    /**
     * Answers from the cache without contacting the camera. When destroyed or given no callback,
     * nothing is reported. A disallowed read reports IllegalRequest, a missing cache NotFound, and
     * success passes the current value with its candidate list.
     */
    @Override
    public final void getValue(final IPropertyKeyCallback callback)
    {
        if (mIsDestroyed || !Assertions2.isNotNullThrow(callback))
        {
            return;
        } else if (!Assertions2.isTrue(canGetValue()))
        {
            callback.getValueFailed(mCamera, EnumCameraProperty.ShootingFromPowerOff, EnumErrorCode.IllegalRequest);
            return;
        }

        if (mShootingFromPowerOff == null)
        {
            callback.getValueFailed(mCamera, EnumCameraProperty.ShootingFromPowerOff, EnumErrorCode.NotFound);
            return;
        }
        callback.getValueSucceeded(mCamera, EnumCameraProperty.ShootingFromPowerOff, mShootingFromPowerOff.mCurrentShootingFromPowerOff, mShootingFromPowerOff.mAvailableShootingFromPowerOff);
    }

    /**
     * Returns the cached candidate array itself, with no copy made here, or null before the first
     * event.
     */
    @Override
    public final IPropertyValue[] getValueCandidate()
    {
        if (mShootingFromPowerOff == null)
        {
            return null;
        }
        return mShootingFromPowerOff.mAvailableShootingFromPowerOff;
    }

    /**
     * The base class sees the event first. A ShootingFromPowerOff event then replaces the whole
     * cache with its payload, which must be a ShootingFromPowerOff, and notifies listeners.
     */
    @Override
    public final void notifyEvent(final BaseCamera camera, final EnumWebApiEvent event, final Object data)
    {
        super.notifyEvent(camera, event, data);

        if (event == EnumWebApiEvent.ShootingFromPowerOff)
        {
            mShootingFromPowerOff = (ShootingFromPowerOff) data;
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
            callback.setValueFailed(mCamera, EnumCameraProperty.ShootingFromPowerOff, EnumErrorCode.IllegalRequest);
            return;
        }

        // Example: a request started at t=0 is still pending. A call at t=10000 ms is re-posted
        // every 300 ms and goes through once the reply clears mCallback. If no reply has come by
        // t=30000 ms, it fails with Timeout. The wait is measured from the pending request's
        // start, not from this call.
        if (mCallback != null)
        {
            if (30000L <= System.currentTimeMillis() - mWaitForCallTime)
            {
                callback.setValueFailed(mCamera, EnumCameraProperty.ShootingFromPowerOff, EnumErrorCode.Timeout);
                return;
            }
            ThreadUtil.postDelayedOnUiThread(new Runnable()
            {
                @Override
                public final void run()
                {
                    // Each retry re-runs every check, including canSetValue, and stops silently if
                    // the property was destroyed in the meantime.
                    if (mIsDestroyed)
                    {
                        return;
                    }
                    setValue(callback, value);
                }
            }, 300);
            return;
        }

        // All three are set before the request goes out, so the reply finds the caller and value
        // in place however fast it arrives.
        mCallback = callback;
        mSetValue = value;
        mWaitForCallTime = System.currentTimeMillis();
        // Copies the fields the worker thread needs into locals; the worker uses only these.
        final WebApiExecuter executer = mExecuter;
        final String valueString = value.toString();
        final ConcreteShootingFromPowerOffCallback shootingFromPowerOffCallback = mShootingFromPowerOffCallback;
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
                        Objects.toString(executer.mWebApiClient.get(EnumWebApiService.CAMERA).setShootingFromPowerOff(valueString, shootingFromPowerOffCallback));
                        ClassNameUtil.trimTag("WEBAPI");
                        ClassNameUtil.trimTag("WEBAPI");
                    }
                    catch (Exception e)
                    {
                        ClassNameUtil.trimTag("WEBAPI");
                        shootingFromPowerOffCallback.handleStatus(13, "FATAL EXCEPTION");
                    }
                }
            });
        }
    }
}
