/*
 * Tracks the camera's beep mode, as the current mode plus the selectable modes, and lets callers
 * read or change it. The event object drives state: notifyEvent stores each BeepMode it delivers,
 * and canGetValue and canSetValue ask it which APIs are available. setValue sends one request at a
 * time through the executer. The nested callback posts the camera's reply to the UI thread, where
 * it answers the stored caller and clears mCallback. A second setValue while one is pending
 * retries every 300 ms until the first finishes or 30 seconds pass.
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
import com.draratro.playmemories.mobile.webapi.camera.event.param.beep.BeepMode;
import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumBeepMode;
import com.draratro.scalar.webapi.service.camera.v1_0.beepmode.SetBeepModeCallback;

import java.util.EnumSet;

public final class BeepModeProperty extends AbstractWebApiCameraProperty
{
    /**
     * Shared by every set request; the caller it answers is whichever one mCallback holds when the
     * reply arrives.
     */
    public final ConcreteSetBeepModeCallback mSetBeepModeCallback;
    /**
     * Last state from an event or from a successful set; null until the first event.
     */
    public BeepMode mBeepMode;
    /**
     * Value of the pending set, kept so the success path can report and store it.
     */
    public IPropertyValue mSetValue;

    public class ConcreteSetBeepModeCallback
        implements SetBeepModeCallback
    {

        /**
         * Maps the camera's status code through EnumErrorCode.valueOf, reports it as a set
         * failure, then frees mCallback for the next request.
         */
        public final void handleStatus(final int statusCode, String errorMessage)
        {
            ThreadUtil.postToUiThread(new Runnable() {

                public final void run()
                {
                    if(!mIsDestroyed)
                    {
                        mCallback.setValueFailed(mCamera, EnumCameraProperty.BeepMode, EnumErrorCode.valueOf(statusCode));
                        mCallback = null;
                    }
                }
            });
        }

        /**
         * The int the camera returns is not read; success reports the requested value, not one
         * echoed by the camera.
         */
        public final void returnCb(int i)
        {
            ThreadUtil.postToUiThread(new Runnable() {

                public final void run()
                {
                    if(!mIsDestroyed)
                    {
                        ClassNameUtil.trimTag("WEBAPI");
                        // Only the current mode is replaced, and the selectable modes from the
                        // last event are kept. Before any event mBeepMode stays unset until one
                        // arrives. This needs mSetValue to be an EnumBeepMode.
                        if(mBeepMode != null)
                            mBeepMode = new BeepMode((EnumBeepMode)mSetValue, mBeepMode.mAvailableBeepMode);
                        mCallback.setValueSucceeded(mCamera, EnumCameraProperty.BeepMode, mSetValue);
                        mCallback = null;
                    }
                }
            });
        }

        public ConcreteSetBeepModeCallback()
        {
            super();
        }
    }


    public BeepModeProperty(Camera camera, WebApiEvent event, WebApiExecuter executer)
    {
        super(camera, EnumCameraProperty.BeepMode, event, executer, EnumSet.of(EnumWebApiEvent.BeepMode));
        mSetBeepModeCallback = new ConcreteSetBeepModeCallback();
    }

    /**
     * Needs both an event-supplied state and getAvailableBeepMode to be available, so getValue
     * fails with IllegalRequest before the first event.
     */
    public final boolean canGetValue()
    {
        return mBeepMode != null && mEvent.isAvailable(EnumWebApi.getAvailableBeepMode);
    }

    public final boolean canSetValue()
    {
        return mEvent.isAvailable(EnumWebApi.setBeepMode);
    }

    public final void destroy()
    {
        super.destroy();
        mBeepMode = null;
        mSetValue = null;
    }

    public final IPropertyValue getCurrentValue()
    {
        if(mBeepMode == null)
            return null;
        else
            return mBeepMode.mCurrentBeepMode;
    }

    public final void getValue(IPropertyKeyCallback callback)
    {
        EnumCameraProperty property = EnumCameraProperty.BeepMode;
        if(mIsDestroyed)
            return;
        if(!Assertions2.isNotNullThrow(callback))
            return;
        // A failed check is reported as IllegalRequest; the answer comes from the cached state,
        // with no request to the camera.
        if(!Assertions2.isTrue(canGetValue()))
        {
            callback.getValueFailed(mCamera, property, EnumErrorCode.IllegalRequest);
            return;
        }
        if(mBeepMode == null)
        {
            callback.getValueFailed(mCamera, property, EnumErrorCode.NotFound);
            return;
        } else
        {
            callback.getValueSucceeded(mCamera, property, mBeepMode.mCurrentBeepMode, mBeepMode.mAvailableBeepMode);
            return;
        }
    }

    public final IPropertyValue[] getValueCandidate()
    {
        if(mBeepMode == null)
            return null;
        else
            return mBeepMode.mAvailableBeepMode;
    }

    /**
     * Each event replaces both the current mode and the selectable list.
     */
    public final void notifyEvent(BaseCamera camera, EnumWebApiEvent event, Object obj)
    {
        super.notifyEvent(camera, event, obj);
        if(event != EnumWebApiEvent.BeepMode)
            return;
        mBeepMode = (BeepMode)obj;
        notifyStateChanged();
    }

    public final void setValue(final IPropertyKeyCallback callback, final IPropertyValue value)
    {
        EnumCameraProperty property = EnumCameraProperty.BeepMode;
        if(mIsDestroyed)
            return;
        if(!Assertions2.isNotNullThrow(callback))
            return;
        if(!Assertions2.isTrue(canSetValue()))
        {
            callback.setValueFailed(mCamera, property, EnumErrorCode.IllegalRequest);
            return;
        }
        if(mCallback != null)
        {
            // Example: with a request pending since 0 ms, a call at 5,000 ms re-runs setValue
            // after 300 ms, and one at 30,000 ms or later fails with Timeout while the first
            // request stays pending.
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
            // Caller and value are stored before sending, since returnCb and handleStatus read
            // them when the reply comes.
            mCallback = callback;
            mSetValue = value;
            mWaitForCallTime = System.currentTimeMillis();
            // The value goes to the camera in its string form.
            mExecuter.setBeepMode(value.toString(), mSetBeepModeCallback);
        }
    }
}
