/*
 * Keeps the list of web API names the connected camera reports, as EnumWebApi values, and hands it
 * to property callers. In app major version 1, getValue goes through update, which sends
 * getAvailableApiList on the thread pool; the nested callback then posts the reply back to the UI
 * thread. In version 2, getValue only serves the list that notifyEvent last stored. Only one
 * request is outstanding at a time: mCallback holds its caller, and later callers poll every 300
 * ms until it clears or 30 seconds pass. The list can be read but never set.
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
import com.draratro.playmemories.mobile.webapi.manager.EnumWebApiService;
import com.draratro.playmemories.mobile.webapi.version.WebApiVersion;
import com.draratro.scalar.webapi.service.camera.v1_0.misc.GetAvailableApiListCallback;

import java.util.EnumSet;
import java.util.Objects;

public final class AvailableApiList extends AbstractWebApiCameraProperty
{
    /**
     * Cached list; it is null until a reply or an AvailableApiList event fills it, and null again
     * after destroy or updateValue.
     */
    public EnumWebApi[] mApis;
    /**
     * One instance serves every request; which caller gets the answer is decided by mCallback at
     * reply time.
     */
    public final ConcreteGetAvailableApiListCallback mGetAvailableApiListCallback;
    /**
     * Its app major version picks the getValue path: 1 fetches on demand, 2 reads the cache, and
     * anything else fails.
     */
    public WebApiVersion mWebApiVersion;

    public class ConcreteGetAvailableApiListCallback
        implements GetAvailableApiListCallback
    {

        /**
         * Reached both for error replies from the camera and, with status 13, when sending the
         * request throws; the failure goes to the pending caller and mCallback is cleared so the
         * next update can send a new request.
         */
        public final void handleStatus(final int statusCode, String errorMessage)
        {
            ThreadUtil.postToUiThread(new Runnable() {

                public final void run()
                {
                    // Replies arriving after destroy are dropped without answering anyone.
                    if(!mIsDestroyed)
                    {
                        mCallback.getValueFailed(mCamera, EnumCameraProperty.AvailableApiList, EnumErrorCode.valueOf(statusCode));
                        mCallback = null;
                    }
                }
            });
        }

        public final void returnCb(final String api[])
        {
            ThreadUtil.postToUiThread(new Runnable() {

                public final void run()
                {
                    EnumCameraProperty property = EnumCameraProperty.AvailableApiList;
                    if(!mIsDestroyed)
                    {
                        ClassNameUtil.trimTag("WEBAPI");
                        if(Assertions2.isNotNullThrow(api))
                        {
                            for(int i = 0; i < api.length; i++)
                                ClassNameUtil.trimTag("WEBAPI");

                            // Keeps the reply's length and order: three names of which only the
                            // second is not an EnumWebApi constant become three values with
                            // Unknown in the middle.
                            mApis = new EnumWebApi[api.length];
                            for(int i = 0; i < api.length; i++)
                            {
                                EnumWebApi value;
                                try
                                {
                                    value = EnumWebApi.valueOf(api[i]);
                                }
                                catch(IllegalArgumentException e)
                                {
                                    // API names the app does not know become Unknown
                                    ClassNameUtil.trimTag(ClassNameUtil.getClassName());
                                    value = EnumWebApi.Unknown;
                                }
                                mApis[i] = value;
                            }

                            // The event object is handed the new list before the caller is
                            // answered.
                            mEvent.updateAvailableApiList(mApis);
                            mCallback.getValueSucceeded(mCamera, property, null, mApis);
                            mCallback = null;
                            if(1 == mWebApiVersion.mAppMajorVersion)
                                mEvent.updateAvailableApiList(mApis);
                        } else
                        {
                            // A null list in the reply is reported as NotFound.
                            mCallback.getValueFailed(mCamera, property, EnumErrorCode.NotFound);
                            mCallback = null;
                        }
                    }
                }
            });
        }

        public ConcreteGetAvailableApiListCallback()
        {
            super();
        }
    }


    public AvailableApiList(Camera camera, WebApiEvent event, WebApiExecuter executer, WebApiVersion webApiVersion)
    {
        super(camera, EnumCameraProperty.AvailableApiList, event, executer, EnumSet.of(EnumWebApiEvent.AvailableApiList));
        mGetAvailableApiListCallback = new ConcreteGetAvailableApiListCallback();
        mWebApiVersion = webApiVersion;
    }

    /**
     * Getting is allowed once the event object has started, whether or not a list is cached.
     */
    public final boolean canGetValue()
    {
        return mEvent.mStarted;
    }

    public final boolean canSetValue()
    {
        return false;
    }

    public final void destroy()
    {
        super.destroy();
        mApis = null;
    }

    public final void getValue(IPropertyKeyCallback callback)
    {
        EnumCameraProperty property = EnumCameraProperty.AvailableApiList;
        if(mIsDestroyed)
            return;
        if(!Assertions2.isNotNullThrow(callback))
            return;
        int majorVersion = mWebApiVersion.mAppMajorVersion;
        // Version 1 may start a network request; version 2 answers at once from the cache, with
        // NotFound while nothing is stored.
        if(majorVersion == 1)
            update(callback);
        else
        if(majorVersion == 2)
        {
            EnumWebApi apis[] = mApis;
            if(apis == null)
            {
                callback.getValueFailed(mCamera, property, EnumErrorCode.NotFound);
            } else
            {
                callback.getValueSucceeded(mCamera, property, null, apis);
            }
        } else
        {
            callback.getValueFailed(mCamera, property, EnumErrorCode.IllegalState);
        }
    }

    public final IPropertyValue[] getValueCandidate()
    {
        return mApis;
    }

    /**
     * Events replace the cache wholesale with the event's array, which is how version 2 gets its
     * data.
     */
    public final void notifyEvent(BaseCamera camera, EnumWebApiEvent event, Object obj)
    {
        super.notifyEvent(camera, event, obj);
        if(event != EnumWebApiEvent.AvailableApiList)
            return;
        mApis = (EnumWebApi[])obj;
        notifyStateChanged();
    }

    /**
     * Answers from the cache when it is filled; otherwise it starts a request if none is pending,
     * or polls until the pending one finishes.
     */
    public final void update(final IPropertyKeyCallback callback)
    {
        EnumCameraProperty property = EnumCameraProperty.AvailableApiList;
        if(!Assertions2.isNotNullThrow(callback))
            return;
        if(mApis != null)
        {
            callback.getValueSucceeded(mCamera, property, null, mApis);
            return;
        }
        if(mCallback == null)
        {
            mCallback = callback;
            // Start time of the pending request, used by the 30-second limit below.
            mWaitForCallTime = System.currentTimeMillis();
            final WebApiExecuter executer = mExecuter;
            final ConcreteGetAvailableApiListCallback apiListCallback = mGetAvailableApiListCallback;
            if(Assertions2.isNotNull(executer.mWebApiClient, "WEBAPI"))
                ThreadUtil.runOnThreadPool(new Runnable() {

                    public final void run()
                    {
                        try
                        {
                            Objects.toString(executer.mWebApiClient.get(EnumWebApiService.CAMERA).getAvailableApiList(apiListCallback));
                            ClassNameUtil.trimTag("WEBAPI");
                        }
                        catch(Exception e)
                        {
                            ClassNameUtil.trimTag("WEBAPI");
                            apiListCallback.handleStatus(13, "FATAL EXCEPTION");
                        }
                    }
                });
            return;
        }
        // Example: for a request sent at 0 ms, a new call at 10,000 ms waits and re-calls update
        // every 300 ms; a call at 30,000 ms or later fails with Timeout and leaves the pending
        // request in place.
        if(30000L <= System.currentTimeMillis() - mWaitForCallTime)
            callback.getValueFailed(mCamera, property, EnumErrorCode.Timeout);
        else
            ThreadUtil.postDelayedOnUiThread(new Runnable() {

                public final void run()
                {
                    if(!mIsDestroyed)
                        update(callback);
                }
            }, 300);
    }

    /**
     * Forces a fresh fetch by dropping the cache, but only when the event object lists
     * getAvailableApiList as available; otherwise the caller gets IllegalRequest.
     */
    public final void updateValue(IPropertyKeyCallback callback)
    {
        if(mIsDestroyed)
            return;
        if(!Assertions2.isNotNullThrow(callback))
            return;
        if(Assertions2.isNotNullThrow(mEvent) && mEvent.isAvailable(EnumWebApi.getAvailableApiList))
        {
            mApis = null;
            update(callback);
            return;
        } else
        {
            callback.getValueFailed(mCamera, EnumCameraProperty.AvailableApiList, EnumErrorCode.IllegalRequest);
            return;
        }
    }
}
