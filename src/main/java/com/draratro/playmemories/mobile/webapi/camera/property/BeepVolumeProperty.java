/*
 * Tracks the camera's beep volume, as the current volume plus the selectable volumes, and lets
 * callers read or change it. notifyEvent stores each BeepVolume the event object delivers, and the
 * event object also decides through isAvailable whether getting or setting is allowed. setValue
 * sends setBeepVolume on the thread pool through the executer's web API client. The nested
 * callback posts the reply back to the UI thread to answer the stored caller and free mCallback.
 * Only one set runs at a time; later ones wait in 300 ms steps for at most 30 seconds.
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
import com.draratro.playmemories.mobile.webapi.camera.event.param.beep.BeepVolume;
import com.draratro.playmemories.mobile.webapi.camera.event.param.beep.EnumBeepVolume;
import com.draratro.playmemories.mobile.webapi.manager.EnumWebApiService;
import com.draratro.scalar.webapi.service.camera.v1_0.beepvolume.SetBeepVolumeCallback;

import java.util.EnumSet;
import java.util.Objects;

public final class BeepVolumeProperty extends AbstractWebApiCameraProperty
{
    /**
     * One callback object reused by every set; the caller answered is the one held in mCallback.
     */
    public final ConcreteBeepVolumeCallback mBeepVolumeCallback;
    /**
     * Last state delivered by an event, updated after a successful set; null before the first
     * event and after destroy.
     */
    public BeepVolume mBeepVolume;
    /**
     * Requested value of the pending set, read back in returnCb.
     */
    public IPropertyValue mSetValue;

    public class ConcreteBeepVolumeCallback
        implements SetBeepVolumeCallback
    {

        /**
         * Error replies and, with status 13, exceptions thrown while sending both end here; the
         * code is mapped via EnumErrorCode.valueOf and mCallback is cleared.
         */
        public final void handleStatus(final int statusCode, String errorMessage)
        {
            ThreadUtil.postToUiThread(new Runnable() {

                public final void run()
                {
                    if(!mIsDestroyed)
                    {
                        mCallback.setValueFailed(mCamera, EnumCameraProperty.BeepVolume, EnumErrorCode.valueOf(statusCode));
                        mCallback = null;
                    }
                }
            });
        }

        /**
         * The camera sends no value back, so success reports mSetValue as the new volume.
         */
        public final void returnCb()
        {
            ThreadUtil.postToUiThread(new Runnable() {

                public final void run()
                {
                    if(!mIsDestroyed)
                    {
                        ClassNameUtil.trimTag("WEBAPI");
                        // Only the current volume is replaced, and the selectable volumes from the
                        // last event are kept. Before any event mBeepVolume stays unset until one
                        // arrives. This needs mSetValue to be an EnumBeepVolume.
                        if(mBeepVolume != null)
                            mBeepVolume = new BeepVolume((EnumBeepVolume)mSetValue, mBeepVolume.mAvailableBeepVolume);
                        mCallback.setValueSucceeded(mCamera, EnumCameraProperty.BeepVolume, mSetValue);
                        mCallback = null;
                    }
                }
            });
        }

        public ConcreteBeepVolumeCallback()
        {
            super();
        }
    }


    public BeepVolumeProperty(Camera camera, WebApiEvent event, WebApiExecuter executer)
    {
        super(camera, EnumCameraProperty.BeepVolume, event, executer, EnumSet.of(EnumWebApiEvent.BeepVolume));
        mBeepVolumeCallback = new ConcreteBeepVolumeCallback();
    }

    /**
     * Needs an event-supplied state and getBeepVolume to be available; before the first event,
     * reads fail with IllegalRequest.
     */
    public final boolean canGetValue()
    {
        return mBeepVolume != null && mEvent.isAvailable(EnumWebApi.getBeepVolume);
    }

    public final boolean canSetValue()
    {
        return mEvent.isAvailable(EnumWebApi.setBeepVolume);
    }

    public final void destroy()
    {
        super.destroy();
        mBeepVolume = null;
        mSetValue = null;
    }

    public final IPropertyValue getCurrentValue()
    {
        if(mBeepVolume == null)
            return null;
        else
            return mBeepVolume.mCurrentBeepVolume;
    }

    /**
     * Answers from the cached state only; no request is sent to the camera.
     */
    public final void getValue(IPropertyKeyCallback callback)
    {
        EnumCameraProperty property = EnumCameraProperty.BeepVolume;
        if(mIsDestroyed)
            return;
        if(!Assertions2.isNotNullThrow(callback))
            return;
        if(!Assertions2.isTrue(canGetValue()))
        {
            callback.getValueFailed(mCamera, property, EnumErrorCode.IllegalRequest);
            return;
        }
        if(mBeepVolume == null)
        {
            callback.getValueFailed(mCamera, property, EnumErrorCode.NotFound);
            return;
        } else
        {
            callback.getValueSucceeded(mCamera, property, mBeepVolume.mCurrentBeepVolume, mBeepVolume.mAvailableBeepVolume);
            return;
        }
    }

    public final IPropertyValue[] getValueCandidate()
    {
        if(mBeepVolume == null)
            return null;
        else
            return mBeepVolume.mAvailableBeepVolume;
    }

    /**
     * Each event replaces the whole state, current volume and selectable list together.
     */
    public final void notifyEvent(BaseCamera camera, EnumWebApiEvent event, Object obj)
    {
        super.notifyEvent(camera, event, obj);
        if(event != EnumWebApiEvent.BeepVolume)
            return;
        mBeepVolume = (BeepVolume)obj;
        notifyStateChanged();
    }

    public final void setValue(final IPropertyKeyCallback callback, final IPropertyValue value)
    {
        EnumCameraProperty property = EnumCameraProperty.BeepVolume;
        if(!Assertions2.isNotNullThrow(callback))
            return;
        if(!Assertions2.isTrue(canSetValue()))
        {
            callback.setValueFailed(mCamera, property, EnumErrorCode.IllegalRequest);
            return;
        }
        // Example: with a set pending since 0 ms, a call at 12,000 ms retries setValue after 300
        // ms, and a call at 30,000 ms or later fails with Timeout while the pending set keeps
        // running.
        if(mCallback != null)
        {
            if(30000L <= System.currentTimeMillis() - mWaitForCallTime)
                callback.setValueFailed(mCamera, property, EnumErrorCode.Timeout);
            else
                ThreadUtil.postDelayedOnUiThread(new Runnable() {

                    public final void run()
                    {
                        if(!mIsDestroyed)
                            setValue(callback, value);
                    }
                }, 300);
        } else
        {
            // Caller and value are stored before the request starts, so that the reply handlers,
            // which run later on the UI thread, can find them.
            mCallback = callback;
            mSetValue = value;
            mWaitForCallTime = System.currentTimeMillis();
            // Executer, string value and callback are copied into finals so the pool thread does
            // not read this object's fields.
            final WebApiExecuter executer = mExecuter;
            final String volume = value.toString();
            final ConcreteBeepVolumeCallback volumeCallback = mBeepVolumeCallback;
            if(Assertions2.isNotNull(executer.mWebApiClient, "WEBAPI"))
                ThreadUtil.runOnThreadPool(new Runnable() {

                    public final void run()
                    {
                        try
                        {
                            // Runs off the UI thread; the outcome returns only through
                            // volumeCallback.
                            Objects.toString(executer.mWebApiClient.get(EnumWebApiService.CAMERA).setBeepVolume(volume, volumeCallback));
                            ClassNameUtil.trimTag("WEBAPI");
                            ClassNameUtil.trimTag("WEBAPI");
                        }
                        catch(Exception e)
                        {
                            ClassNameUtil.trimTag("WEBAPI");
                            // Any exception while sending becomes a status-13 failure, the same
                            // path as an error reply from the camera.
                            volumeCallback.handleStatus(13, "FATAL EXCEPTION");
                        }
                    }
                });
        }
    }
}
