/*
 * Tracks the camera's still image quality through the web API. The current and available values
 * come only from StillQuality events, which notifyEvent caches, and getValue, getCurrentValue and
 * getValueCandidate all read that cache. A new value is sent with setStillQuality on a pool
 * thread. Until the callback reports the result on the UI thread, the set stays pending in
 * mCallback, mSetValue and mWaitForCallTime; later callers re-try every 300 ms and fail with
 * Timeout once the pending set is 30000 ms old.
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
import com.draratro.playmemories.mobile.webapi.camera.event.param.still.StillQuality;
import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumStillQuality;
import com.draratro.playmemories.mobile.webapi.manager.EnumWebApiService;
import com.draratro.scalar.webapi.service.camera.v1_0.stillquality.SetStillQualityCallback;

import java.util.EnumSet;
import java.util.Objects;

public final class StillQualityProperty extends AbstractWebApiCameraProperty
{
    /**
     * Receives the outcome of setStillQuality, including the failure raised by setValue's own
     * exception handler, and reports it to the listener in mCallback before clearing it.
     */
    public class ConcreteSetStillQualityCallback implements SetStillQualityCallback
    {
        @Override
        public final void handleStatus(final int code, final String message)
        {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public final void run()
                {
                    if (StillQualityProperty.this.mIsDestroyed) {
                        return;
                    }
                    // The status is mapped through EnumErrorCode.valueOf, and the cached quality
                    // keeps its old value.
                    StillQualityProperty.this.mCallback.setValueFailed(StillQualityProperty.this.mCamera, EnumCameraProperty.StillQuality, EnumErrorCode.valueOf(code));
                    StillQualityProperty.this.mCallback = null;
                }
            });
        }

        @Override
        public final void returnCb()
        {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public final void run()
                {
                    if (StillQualityProperty.this.mIsDestroyed) {
                        return;
                    }
                    ClassNameUtil.trimTag("WEBAPI");
                    IPropertyValue mSetValue = StillQualityProperty.this.mSetValue;
                    // Only the current value changes; the available list is kept, so the cache is
                    // updated only once an earlier event has filled mStillQuality.
                    if (StillQualityProperty.this.mStillQuality != null) {
                        StillQualityProperty.this.mStillQuality = new StillQuality((EnumStillQuality)StillQualityProperty.this.mSetValue, StillQualityProperty.this.mStillQuality.mAvailableStillQuality);
                    }
                    StillQualityProperty.this.mCallback.setValueSucceeded(StillQualityProperty.this.mCamera, EnumCameraProperty.StillQuality, mSetValue);
                    StillQualityProperty.this.mCallback = null;
                }
            });
        }
    }

    /**
     * A single callback serves every set, since only one set is pending at a time.
     */
    public final ConcreteSetStillQualityCallback mSetStillQualityCallback = new ConcreteSetStillQualityCallback();
    public IPropertyValue mSetValue;
    /**
     * Last StillQuality event payload; it is null until the first event arrives, which keeps
     * canGetValue false.
     */
    public StillQuality mStillQuality;

    /**
     * Registers for StillQuality events only; there is no direct get call, so values arrive only
     * through notifyEvent.
     */
    public StillQualityProperty(Camera camera, WebApiEvent event, WebApiExecuter executer) {
        super(camera, EnumCameraProperty.StillQuality, event, executer, EnumSet.of(EnumWebApiEvent.StillQuality));
    }

    /**
     * Readable only once an event has filled the cache and the device lists
     * getAvailableStillQuality.
     */
    @Override
    public final boolean canGetValue()
    {
        return (this.mStillQuality != null) && (this.mEvent.isAvailable(EnumWebApi.getAvailableStillQuality));
    }

    @Override
    public final boolean canSetValue()
    {
        return this.mEvent.isAvailable(EnumWebApi.setStillQuality);
    }

    @Override
    public final void destroy()
    {
        super.destroy();
        this.mStillQuality = null;
        this.mSetValue = null;
    }

    /**
     * Current quality from the event cache, or null before any event.
     */
    @Override
    public final IPropertyValue getCurrentValue()
    {
        if (this.mStillQuality == null) {
            return null;
        }
        return this.mStillQuality.mCurrentStillQuality;
    }

    @Override
    public final void getValue(IPropertyKeyCallback getListener)
    {
        EnumCameraProperty enumCameraProperty = EnumCameraProperty.StillQuality;
        if ((this.mIsDestroyed) || (!Assertions2.isNotNullThrow(getListener))) {
            return;
        }
        if (!Assertions2.isTrue(canGetValue()))
        {
            getListener.getValueFailed(this.mCamera, enumCameraProperty, EnumErrorCode.IllegalRequest);
            return;
        }
        if (this.mStillQuality == null)
        {
            getListener.getValueFailed(this.mCamera, enumCameraProperty, EnumErrorCode.NotFound);
            return;
        }
        getListener.getValueSucceeded(this.mCamera, enumCameraProperty, this.mStillQuality.mCurrentStillQuality, this.mStillQuality.mAvailableStillQuality);
    }

    /**
     * Available qualities from the event cache, or null before any event.
     */
    @Override
    public final IPropertyValue[] getValueCandidate()
    {
        if (this.mStillQuality == null) {
            return null;
        }
        return this.mStillQuality.mAvailableStillQuality;
    }

    /**
     * A StillQuality payload replaces the cache and notifies state listeners; other events only
     * reach the base class.
     */
    @Override
    public final void notifyEvent(BaseCamera camera, EnumWebApiEvent enumWebApiEvent, Object obj)
    {
        super.notifyEvent(camera, enumWebApiEvent, obj);
        if (enumWebApiEvent != EnumWebApiEvent.StillQuality) {
            return;
        }
        this.mStillQuality = (StillQuality)obj;
        this.notifyStateChanged();
    }

    @Override
    public final void setValue(final IPropertyKeyCallback iPropertyKeyCallback, final IPropertyValue iPropertyValue)
    {
        EnumCameraProperty enumCameraProperty = EnumCameraProperty.StillQuality;
        if (!Assertions2.isNotNullThrow(iPropertyKeyCallback)) {
            return;
        }
        if (!Assertions2.isTrue(canSetValue()))
        {
            iPropertyKeyCallback.setValueFailed(this.mCamera, enumCameraProperty, EnumErrorCode.IllegalRequest);
            return;
        }
        // A set is pending. This caller fails with Timeout when that set began 30000 ms or more
        // ago, or else re-tries in 300 ms. For example, with a set pending since t=0, a call at
        // t=29900 re-tries at t=30200 and then fails.
        if (this.mCallback != null) {
            if (30000L <= System.currentTimeMillis() - this.mWaitForCallTime)
            {
                iPropertyKeyCallback.setValueFailed(this.mCamera, enumCameraProperty, EnumErrorCode.Timeout);
                return;
            }
            ThreadUtil.postDelayedOnUiThread(new Runnable() {
                @Override
                public final void run()
                {
                    if (StillQualityProperty.this.mIsDestroyed) {
                        return;
                    }
                    StillQualityProperty.this.setValue(iPropertyKeyCallback, iPropertyValue);
                }
            }, 300);
            return;
        }
        // The set is marked pending before the call, so the callback finds the listener and value,
        // and later callers queue behind it.
        this.mCallback = iPropertyKeyCallback;
        this.mSetValue = iPropertyValue;
        this.mWaitForCallTime = System.currentTimeMillis();
        // Executer, value string and callback are captured in finals so that the pool thread reads
        // them rather than this object's fields.
        final WebApiExecuter webApiExecuter = this.mExecuter;
        final String value = iPropertyValue.toString();
        final ConcreteSetStillQualityCallback setStillQualityCallback = this.mSetStillQualityCallback;
        if (!Assertions2.isNotNull(webApiExecuter.mWebApiClient, "WEBAPI")) {
            return;
        }
        // The service call runs off the UI thread, and its result comes back through
        // setStillQualityCallback, which returns to the UI thread.
        ThreadUtil.runOnThreadPool(new Runnable() {
            @Override
            public final void run()
            {
                try
                {
                    Objects.toString(webApiExecuter.mWebApiClient.get(EnumWebApiService.CAMERA).setStillQuality(value, setStillQualityCallback));
                    ClassNameUtil.trimTag("WEBAPI");
                    ClassNameUtil.trimTag("WEBAPI");
                    return;
                }
                catch (Exception exception)
                {
                    ClassNameUtil.trimTag("WEBAPI");
                    // Any exception from the client or the service becomes a handleStatus call, so
                    // the pending listener still gets setValueFailed and mCallback is cleared.
                    setStillQualityCallback.handleStatus(13, "FATAL EXCEPTION");
                    return;
                }
            }
        });
    }
}
