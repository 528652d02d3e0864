/*
 * Keeps the camera's latest highlight-scene-face setting and lets callers read or change it
 * through the web API. notifyEvent stores each matching event in mHighlightSceneFaceSetting, and
 * the get methods answer from that cache only. setValue records the caller in the inherited
 * mCallback and the value in mSetValue, then issues the web API call on a thread pool. The shared
 * callback object posts the result to the UI thread, reports it to that caller and clears
 * mCallback. Because the pending caller and value live in these shared fields, one set request
 * runs at a time and later ones wait and retry.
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
import com.draratro.playmemories.mobile.webapi.camera.event.param.highlight.EnumHighlightSceneFaceSetting;
import com.draratro.playmemories.mobile.webapi.camera.event.param.highlight.HighlightSceneFaceSetting;
import com.draratro.playmemories.mobile.webapi.manager.EnumWebApiService;
import com.draratro.scalar.webapi.service.camera.v1_0.highlightsceneface.SetHighlightSceneFaceSettingCallback;

import java.util.EnumSet;
import java.util.Objects;

public final class HighlightSceneFaceSettingProperty extends AbstractWebApiCameraProperty {
    /**
     * Last event from the camera, holding the current value and its candidates; null until the
     * first event arrives and again after destroy.
     */
    public HighlightSceneFaceSetting mHighlightSceneFaceSetting;
    /**
     * Value of the set request in flight, read back in returnCb to report it and to rebuild the
     * cache.
     */
    public IPropertyValue mSetValue;

    /**
     * One instance serves every request, so it reads the caller and the value from the outer
     * fields when the result arrives instead of carrying its own.
     */
    public final ConcreteHighlightSceneFaceSettingCallback mConcreteHighlightSceneFaceSettingCallback = new ConcreteHighlightSceneFaceSettingCallback();

    public HighlightSceneFaceSettingProperty(Camera paramCamera, WebApiEvent paramWebApiEvent, WebApiExecuter paramWebApiExecuter) {
        // Subscribes only to the HighlightSceneFaceSetting event, which notifyEvent below turns
        // into the cache.
        super(paramCamera, EnumCameraProperty.HighlightSceneFaceSetting, paramWebApiEvent, paramWebApiExecuter, EnumSet.of(EnumWebApiEvent.HighlightSceneFaceSetting));
    }

    /**
     * Receives the outcome of setHighlightSceneFaceSetting and moves it to the UI thread, where
     * the pending caller is told and released.
     */
    public class ConcreteHighlightSceneFaceSettingCallback
            implements SetHighlightSceneFaceSettingCallback {

        @Override
        public final void handleStatus(final int statusCode, String statusDescription) {
            // The status code is mapped through EnumErrorCode.valueOf; setValue's catch block also
            // lands here, with status 13, when the call throws.
            ThreadUtil.postToUiThread( () -> {
                // Once the property is destroyed the result is dropped and mCallback is left as it
                // was.
                if (HighlightSceneFaceSettingProperty.this.mIsDestroyed) {
                    return;
                }

                HighlightSceneFaceSettingProperty.this.mCallback.setValueFailed(
                        HighlightSceneFaceSettingProperty.this.mCamera,
                        EnumCameraProperty.HighlightSceneFaceSetting,
                        EnumErrorCode.valueOf(statusCode));
                // Clearing the pending caller lets the next setValue, or one waiting in its 300 ms
                // retry loop, start a new request.
                HighlightSceneFaceSettingProperty.this.mCallback = null;
            });
        }

        @Override
        public final void returnCb() {
            ThreadUtil.postToUiThread(new Runnable() {
                public final void run() {
                    if (HighlightSceneFaceSettingProperty.this.mIsDestroyed)
                        return;
                    ClassNameUtil.trimTag("WEBAPI");
                    IPropertyValue value = HighlightSceneFaceSettingProperty.this.mSetValue;
                    // Takes the requested value as current without waiting for an event, and keeps
                    // the earlier candidate list. The cast expects an
                    // EnumHighlightSceneFaceSetting. The cache is updated only if it already holds
                    // an event, because its candidates are read here.
                    if (HighlightSceneFaceSettingProperty.this.mHighlightSceneFaceSetting != null) {
                        HighlightSceneFaceSettingProperty.this.mHighlightSceneFaceSetting = new HighlightSceneFaceSetting( (EnumHighlightSceneFaceSetting)mSetValue,
                                        HighlightSceneFaceSettingProperty.this.mHighlightSceneFaceSetting.mAvailableHighlightSceneFaceSetting);
                    }
                    HighlightSceneFaceSettingProperty.this.mCallback.setValueSucceeded(HighlightSceneFaceSettingProperty.this.mCamera,
                                                                                       EnumCameraProperty.HighlightSceneFaceSetting,
                                                                                       value);
                    // Success frees the slot just as failure does.
                    HighlightSceneFaceSettingProperty.this.mCallback = null;
                }
            });
        }
    }

    @Override
    public final boolean canGetValue() {

        // Both conditions are needed: the get API must be available and an event must be cached,
        // since the value comes from the cache rather than from the camera.
        return ! (mHighlightSceneFaceSetting == null) && mEvent.isAvailable(EnumWebApi.getHighlightSceneFaceSetting);
    }

    @Override
    public final boolean canSetValue() {
        // Unlike reading, setting does not need a cached event; only the set API has to be
        // available.
        return mEvent.isAvailable(EnumWebApi.setHighlightSceneFaceSetting);
    }

    @Override
    public final void destroy() {
        // Queued callbacks and retries check mIsDestroyed and return early; clearing the cache
        // makes getCurrentValue and getValueCandidate return null.
        super.destroy();
        mHighlightSceneFaceSetting = null;
        mSetValue = null;
    }

    @Override
    public final IPropertyValue getCurrentValue() {
        // Null until an event has arrived, and again after destroy.
        if (mHighlightSceneFaceSetting == null) {
            return null;
        } else {
            return mHighlightSceneFaceSetting.mCurrentHighlightSceneFaceSetting;
        }
    }

    @Override
    public final void getValue(IPropertyKeyCallback paramIPropertyKeyCallback) {
        EnumCameraProperty cameraProperty = EnumCameraProperty.HighlightSceneFaceSetting;
        // A destroyed property ignores the request and never calls the callback; the same holds
        // when the callback check below fails.
        if (!mIsDestroyed) {
            if (Assertions2.isNotNullThrow(paramIPropertyKeyCallback)) {
                // With no cached event canGetValue is false, so the caller gets IllegalRequest
                // here rather than the NotFound below.
                if (Assertions2.isTrue(canGetValue())) {
                    HighlightSceneFaceSetting highlightSceneFaceSetting = mHighlightSceneFaceSetting;
                    if (highlightSceneFaceSetting == null) {
                        paramIPropertyKeyCallback.getValueFailed(mCamera, cameraProperty, EnumErrorCode.NotFound);
                    } else {
                        // Answers synchronously from the cache, passing both the current value and
                        // the candidates the last event listed.
                        paramIPropertyKeyCallback.getValueSucceeded(mCamera, cameraProperty, highlightSceneFaceSetting.mCurrentHighlightSceneFaceSetting, highlightSceneFaceSetting.mAvailableHighlightSceneFaceSetting);
                    }
                } else {
                    paramIPropertyKeyCallback.getValueFailed(mCamera, cameraProperty, EnumErrorCode.IllegalRequest);
                }
            }
        }
    }


    @Override
    public final IPropertyValue[] getValueCandidate() {
        if (mHighlightSceneFaceSetting == null) {
            return null;
        } else {
            return mHighlightSceneFaceSetting.mAvailableHighlightSceneFaceSetting;
        }
    }

    @Override
    public final void notifyEvent(BaseCamera paramCamera, EnumWebApiEvent paramEnumWebApiEvent, Object paramObject) {
        // The base class sees every event first; only this event replaces the cache, and listeners
        // are told after the new value is stored so they read it.
        super.notifyEvent(paramCamera, paramEnumWebApiEvent, paramObject);
        if (paramEnumWebApiEvent == EnumWebApiEvent.HighlightSceneFaceSetting) {
            // The payload is cast without a check, so this event must carry a
            // HighlightSceneFaceSetting.
            mHighlightSceneFaceSetting = (HighlightSceneFaceSetting)paramObject;
            notifyStateChanged();
        }
    }

    @Override
    public final void setValue(final IPropertyKeyCallback callback, final IPropertyValue paramIPropertyValue) {
        EnumCameraProperty cameraProperty = EnumCameraProperty.HighlightSceneFaceSetting;
        // A failed check on the callback ends the call without any report.
        if (!Assertions2.isNotNullThrow(callback))
            return;

        // When the set API is unavailable the caller is told IllegalRequest at once, before any
        // waiting.
        if (!Assertions2.isTrue(canSetValue())) {
            callback.setValueFailed(mCamera, cameraProperty, EnumErrorCode.IllegalRequest);
            return;
        }

        // A request is still pending: retry shortly, or give up once it has waited too long.
        if (mCallback != null) {
            // Time is measured from when the pending request started, not from this caller's first
            // try. Example: a request sent at t=0 is still pending; a second caller arriving at
            // t=10000 ms retries every 300 ms and gets Timeout on the first retry at or after
            // t=30000 ms.
            if (30000L <= System.currentTimeMillis() - mWaitForCallTime) {
                callback.setValueFailed(mCamera, cameraProperty, EnumErrorCode.Timeout);
                return;
            } else {
                // The retry runs the whole method again, so availability is rechecked and the
                // caller may then take the free slot.
                ThreadUtil.postDelayedOnUiThread(new Runnable() {
                    public final void run() {
                        if (HighlightSceneFaceSettingProperty.this.mIsDestroyed) {
                            return;
                        }
                        HighlightSceneFaceSettingProperty.this.setValue(callback, paramIPropertyValue);
                    }
                }, 300);
                return;
            }
        } else {
            // These three fields are set before the call is issued, because returnCb and
            // handleStatus read mCallback and mSetValue when the result comes back, and the
            // timeout check reads the start time.
            mCallback = callback;
            mSetValue = paramIPropertyValue;
            mWaitForCallTime = System.currentTimeMillis();
            WebApiExecuter webApiExecuter = mExecuter;
            // The camera receives the value's string form.
            String str = paramIPropertyValue.toString();
            ConcreteHighlightSceneFaceSettingCallback concreteHighlightSceneFaceSettingCallback = this.mConcreteHighlightSceneFaceSettingCallback;
            // The call is issued only when the executer holds a web API client.
            if (Assertions2.isNotNull(webApiExecuter.mWebApiClient, "WEBAPI")) {
                // The web API call runs off the UI thread; its result comes back through the
                // shared callback.
                ThreadUtil.runOnThreadPool(new Runnable() {
                    public final void run() {
                        try {
                            Objects.toString(webApiExecuter.mWebApiClient.get(EnumWebApiService.CAMERA)
                                    .setHighlightSceneFaceSetting(str, concreteHighlightSceneFaceSettingCallback));
                            ClassNameUtil.trimTag("WEBAPI");
                            ClassNameUtil.trimTag("WEBAPI");
                        } catch (Exception exception) {
                            ClassNameUtil.trimTag("WEBAPI");
                            // An exception from the call goes down the same failure path as a
                            // status from the camera, as code 13, so the pending caller is still
                            // answered and released.
                            concreteHighlightSceneFaceSettingCallback.handleStatus(13, "FATAL EXCEPTION");
                            return;
                        }
                    }
                });
            }
            return;
        }
    }


}
