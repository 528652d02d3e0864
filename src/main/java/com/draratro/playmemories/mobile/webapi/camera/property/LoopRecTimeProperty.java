/*
 * Keeps a cached copy of the camera's loop-recording time (its current value plus the list of
 * allowed values) and lets callers read it or ask the camera to change it over the web API.
 * notifyEvent fills the cache when a LoopRecTime event arrives, and getValue, getCurrentValue and
 * getValueCandidate read from that cache. setValue stores the caller's callback and the requested
 * value, then sends the request on a thread pool. The inner callback posts the reply to the UI
 * thread, where the cache is updated and the stored callback is cleared. Only one set request runs
 * at a time; later calls retry every 300 ms until the first one finishes or 30 s pass.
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
import com.draratro.playmemories.mobile.webapi.camera.event.param.LoopRecTime;
import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumLoopRecTime;
import com.draratro.playmemories.mobile.webapi.manager.EnumWebApiService;
import com.draratro.scalar.webapi.service.camera.v1_0.looprec.SetLoopRecTimeCallback;

import java.util.EnumSet;
import java.util.Objects;

public final class LoopRecTimeProperty extends AbstractWebApiCameraProperty
{
    /**
     * Null until the first LoopRecTime event and again after destroy, which keeps canGetValue
     * false.
     */
    public LoopRecTime mLoopRecTime;
    /**
     * Value from the most recent setValue call that started a request; returnCb uses it both to
     * rebuild the cache and to report success.
     */
    public IPropertyValue mSetValue;
    /**
     * A single instance is passed to every setLoopRecTime request; it reads the outer fields, so
     * it relies on mCallback still holding the caller that started the request.
     */
    public final ConcreteSetLoopRecTimeCallback mSetLoopRecTimeCallback = new ConcreteSetLoopRecTimeCallback();

    public class ConcreteSetLoopRecTimeCallback implements SetLoopRecTimeCallback
    {
        @Override
        public final void handleStatus(final int httpCode, final String errorCode)
        {
            // The reply is handled on the UI thread, the same thread the delayed retries in
            // setValue run on, so mCallback is cleared there.
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public void run()
                {
                    // After destroy the reply is dropped and no callback is told.
                    if (LoopRecTimeProperty.this.mIsDestroyed)
                    {
                        return;
                    }
                    // The HTTP status is mapped to an error code; the exception path in setValue
                    // passes 13 here.
                    EnumErrorCode enumErrorCode = EnumErrorCode.valueOf(httpCode);
                    LoopRecTimeProperty.this.mCallback.setValueFailed(LoopRecTimeProperty.this.mCamera, EnumCameraProperty.LoopRecTime, enumErrorCode);
                    // Clearing mCallback frees the single pending slot, so the next setValue call
                    // sends a new request instead of waiting.
                    LoopRecTimeProperty.this.mCallback = null;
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
                    if (LoopRecTimeProperty.this.mIsDestroyed)
                    {
                        return;
                    }
                    ClassNameUtil.trimTag("WEBAPI");
                    // The value is read before the cache is rebuilt, so the caller gets back the
                    // same object it passed to setValue.
                    IPropertyValue iPropertyValue = LoopRecTimeProperty.this.mSetValue;
                    // Keeps the previously reported available list and swaps in only the value
                    // just set. This is skipped until a LoopRecTime event has filled the cache, and
                    // the requested value must be an EnumLoopRecTime.
                    if (LoopRecTimeProperty.this.mLoopRecTime != null)
                    {
                        LoopRecTimeProperty.this.mLoopRecTime = new LoopRecTime((EnumLoopRecTime)LoopRecTimeProperty.this.mSetValue, LoopRecTimeProperty.this.mLoopRecTime.mAvailableLoopRecTime);
                    }
                    LoopRecTimeProperty.this.mCallback.setValueSucceeded(LoopRecTimeProperty.this.mCamera, EnumCameraProperty.LoopRecTime, iPropertyValue);
                    LoopRecTimeProperty.this.mCallback = null;
                }
            });
        }
    };

    public LoopRecTimeProperty(final Camera camera, final WebApiEvent event, final WebApiExecuter exe)
    {
        // Subscribes to LoopRecTime events only, and notifyEvent below is where the cache is
        // filled.
        super(camera, EnumCameraProperty.LoopRecTime, event, exe, EnumSet.of(EnumWebApiEvent.LoopRecTime));
    }

    @Override
    public final boolean canGetValue()
    {
        // Reading needs both a received event and getAvailableLoopRecTime listed as available by
        // the camera.
        return this.mLoopRecTime != null && this.mEvent.isAvailable(EnumWebApi.getAvailableLoopRecTime);
    }

    @Override
    public final boolean canSetValue()
    {
        // Setting needs only setLoopRecTime to be available; it does not need a cached value.
        return this.mEvent.isAvailable(EnumWebApi.setLoopRecTime);
    }

    @Override
    public final void destroy()
    {
        super.destroy();
        // With the cache cleared, the getters return null and canGetValue returns false.
        this.mLoopRecTime = null;
        this.mSetValue = null;
    }

    @Override
    public final IPropertyValue getCurrentValue()
    {
        if (this.mLoopRecTime != null)
        {
            return this.mLoopRecTime.mCurrentLoopRecTime;
        }
        return null;
    }

    @Override
    public final void getValue(final IPropertyKeyCallback callback)
    {
        EnumCameraProperty enumCameraProperty = EnumCameraProperty.LoopRecTime;
        // A null callback ends the call at the assertion; after destroy nothing is reported.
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
        LoopRecTime loopRecTime = this.mLoopRecTime;
        // Reads a local copy of the cache and reports NotFound if it is empty.
        if (loopRecTime == null)
        {
            callback.getValueFailed(this.mCamera, enumCameraProperty, EnumErrorCode.NotFound);
            return;
        }
        callback.getValueSucceeded(this.mCamera, enumCameraProperty, loopRecTime.mCurrentLoopRecTime, loopRecTime.mAvailableLoopRecTime);
    }

    @Override
    public final IPropertyValue[] getValueCandidate()
    {
        if (this.mLoopRecTime != null)
        {
            return this.mLoopRecTime.mAvailableLoopRecTime;
        }
        return null;
    }

    @Override
    public final void notifyEvent(final BaseCamera camera, final EnumWebApiEvent webApiEvent, final Object obj)
    {
        super.notifyEvent(camera, webApiEvent, obj);
        if (webApiEvent != EnumWebApiEvent.LoopRecTime)
        {
            return;
        }
        // The payload is cast without a check; each event replaces the whole cache, including the
        // list of allowed values.
        this.mLoopRecTime = (LoopRecTime)obj;
        notifyStateChanged();
    }

    @Override
    public final void setValue(final IPropertyKeyCallback callback, final IPropertyValue value)
    {
        EnumCameraProperty enumCameraProperty = EnumCameraProperty.LoopRecTime;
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
        // mCallback also works as the in-flight flag: non-null means a request is still waiting
        // for its reply.
        if (this.mCallback == null)
        {
            this.mCallback = callback;
            this.mSetValue = value;
            // Start time of this request; the 30 s limit below is measured from it, not from each
            // retry.
            this.mWaitForCallTime = System.currentTimeMillis();
            WebApiExecuter exe = this.mExecuter;
            // The camera request carries the value in its integer form.
            int integerValue = value.integerValue();
            ConcreteSetLoopRecTimeCallback concreteSetLoopRecTimeCallback = this.mSetLoopRecTimeCallback;
            // If there is no client, the method returns with mCallback still set, so later calls
            // keep retrying until the 30 s limit fails them.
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
                        Objects.toString(exe.mWebApiClient.get(EnumWebApiService.CAMERA).setLoopRecTime(integerValue, concreteSetLoopRecTimeCallback));
                        ClassNameUtil.trimTag("WEBAPI");
                        Objects.toString(integerValue == 0 ? "unlimited" : Integer.valueOf(integerValue));
                        ClassNameUtil.trimTag("WEBAPI");
                    } catch (Exception e) {
                        ClassNameUtil.trimTag("WEBAPI");
                        // Any exception from the call goes through the normal failure path with
                        // status 13, which clears mCallback on the UI thread.
                        concreteSetLoopRecTimeCallback.handleStatus(13, "FATAL EXCEPTION");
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
        // Example: a request starts at t=0, so repeat calls retry at 0.3 s, 0.6 s and so on; the
        // first check made 30 s or more after t=0 reports Timeout.
        ThreadUtil.postDelayedOnUiThread(new Runnable() {
            @Override
            public final void run()
            {
                if (LoopRecTimeProperty.this.mIsDestroyed)
                {
                    return;
                }
                // Starts again from the top with the same callback and value, so canSetValue is
                // checked again on every retry.
                LoopRecTimeProperty.this.setValue(callback, value);
            }
        }, 300);
    }
}
