/*
 * Keeps the camera's scene selection as last reported by camera events, and lets callers read it
 * or ask the camera to change it. notifyEvent replaces the cached SceneSelection and signals
 * listeners, and the getters read from it. setValue sends one request at a time: mCallback marks a
 * request as pending, and calls made meanwhile are retried after a delay of 300 until 30 seconds
 * have passed since that request began. The inner callback reports the result on the UI thread and
 * then clears mCallback.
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
import com.draratro.playmemories.mobile.webapi.camera.event.param.scene.SceneSelection;
import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumSceneSelection;
import com.draratro.playmemories.mobile.webapi.manager.EnumWebApiService;
import com.draratro.scalar.webapi.service.camera.v1_0.sceneselection.SetSceneSelectionCallback;

import java.util.EnumSet;
import java.util.Objects;

public final class SceneSelectionProperty extends AbstractWebApiCameraProperty {
    /**
     * Latest SceneSelection event payload with the current scene and its candidates; it is null
     * before any event and after destroy.
     */
    public SceneSelection mSceneSelection;
    /**
     * The value from the pending setValue call, used by returnCb both for the success reply and
     * for refreshing the cache.
     */
    public IPropertyValue mSetValue;
    /**
     * One callback object is reused for every request and reaches the caller through mCallback,
     * which limits the property to a single outstanding request.
     */
    public final ConcreteSetSceneSelectionCallback mSetSceneSelectionCallback = new ConcreteSetSceneSelectionCallback();

    public SceneSelectionProperty(Camera camera, WebApiEvent webApiEvent, WebApiExecuter webApiExecuter) {
        // Subscribes to the SceneSelection event type alone; notifyEvent checks the type before it
        // casts.
        super(camera, EnumCameraProperty.SceneSelection, webApiEvent, webApiExecuter, EnumSet.of(EnumWebApiEvent.SceneSelection));
    }

    @Override
    public final boolean canGetValue() {
        // True only when a payload is cached and getAvailableSceneSelection is listed as
        // available; either condition missing gives false.
        return (mSceneSelection == null || !mEvent.isAvailable(EnumWebApi.getAvailableSceneSelection)) ? false : true;
    }

    @Override
    public final boolean canSetValue() {
        // Setting checks only the API list, so a request is allowed even while nothing is cached.
        return mEvent.isAvailable(EnumWebApi.setSceneSelection);
    }

    @Override
    public final void destroy() {
        // The parent is torn down before the cache is dropped; queued runnables test mIsDestroyed
        // and return silently.
        super.destroy();
        mSceneSelection = null;
        mSetValue = null;
    }

    @Override
    public final IPropertyValue getCurrentValue() {
        if (mSceneSelection == null) {
            return null;
        }
        return mSceneSelection.mCurrentSceneSelection;
    }

    @Override
    public final void getValue(IPropertyKeyCallback iPropertyKeyCallback) {
        // After destroy no reply is sent, not even a failure.
        if (mIsDestroyed) {
            return;
        }
        if (Assertions2.isNotNullThrow(iPropertyKeyCallback)) {
            EnumCameraProperty enumCameraProperty = EnumCameraProperty.SceneSelection;
            // Since a null cache already fails canGetValue, a missing payload normally yields
            // IllegalRequest rather than NotFound.
            if (!Assertions2.isTrue(canGetValue())) {
                iPropertyKeyCallback.getValueFailed(mCamera, enumCameraProperty, EnumErrorCode.IllegalRequest);
            } else if (mSceneSelection == null) {
                iPropertyKeyCallback.getValueFailed(mCamera, enumCameraProperty, EnumErrorCode.NotFound);
            } else {
                // The current value and the candidates come from one payload, so they stay
                // consistent with each other.
                iPropertyKeyCallback.getValueSucceeded(mCamera, enumCameraProperty, mSceneSelection.mCurrentSceneSelection, mSceneSelection.mAvailableSceneSelection);
            }
        }
    }

    @Override
    public final IPropertyValue[] getValueCandidate() {
        if (mSceneSelection == null) {
            return null;
        }
        return mSceneSelection.mAvailableSceneSelection;
    }

    @Override
    public final void notifyEvent(BaseCamera baseCamera, EnumWebApiEvent enumWebApiEvent, Object obj) {
        super.notifyEvent(baseCamera, enumWebApiEvent, obj);
        if (enumWebApiEvent != EnumWebApiEvent.SceneSelection) {
            return;
        }
        // The cached object is replaced whole, and the cast assumes this event always carries a
        // SceneSelection.
        mSceneSelection = (SceneSelection) obj;
        // Listeners are notified after the cache changes, so they see the new scene.
        notifyStateChanged();
    }

    @Override
    public final void setValue(final IPropertyKeyCallback iPropertyKeyCallback, final IPropertyValue iPropertyValue) {
        if (Assertions2.isNotNullThrow(iPropertyKeyCallback)) {
            EnumCameraProperty enumCameraProperty = EnumCameraProperty.SceneSelection;
            if (!Assertions2.isTrue(canSetValue())) {
                iPropertyKeyCallback.setValueFailed(mCamera, enumCameraProperty, EnumErrorCode.IllegalRequest);
            } else if (mCallback != null) {
                // A request is still pending: retry later, giving up after 30 seconds.
                if (System.currentTimeMillis() - mWaitForCallTime >= 30000) {
                    // Example: the pending request began at t=0 ms and this call arrives at
                    // t=31000 ms, so it gets Timeout while the pending request keeps its callback
                    // slot.
                    iPropertyKeyCallback.setValueFailed(mCamera, enumCameraProperty, EnumErrorCode.Timeout);
                    return;
                }
                ThreadUtil.postDelayedOnUiThread(new Runnable() {
                    @Override
                    public final void run() {
                        if (SceneSelectionProperty.this.mIsDestroyed) {
                            return;
                        }
                        // Calling setValue again repeats every check, so the retry sends once the
                        // slot is free, or fails once the limit is reached.
                        SceneSelectionProperty.this.setValue(iPropertyKeyCallback, iPropertyValue);
                    }
                }, (long) 300);
            } else {
                // The caller, the value and the start time are stored before any background work,
                // so the reply runnable can always use them.
                mCallback = iPropertyKeyCallback;
                mSetValue = iPropertyValue;
                mWaitForCallTime = System.currentTimeMillis();
                final WebApiExecuter webApiExecuter = mExecuter;
                // The scene is sent to the camera as the value's toString text.
                final String sceneSelection = iPropertyValue.toString();
                final ConcreteSetSceneSelectionCallback concreteSetSceneSelectionCallback = this.mSetSceneSelectionCallback;
                // With no web API client nothing is sent, and mCallback stays set, so later calls
                // wait until the 30 second limit.
                if (Assertions2.isNotNull(webApiExecuter.mWebApiClient, "WEBAPI")) {
                    ThreadUtil.runOnThreadPool(new Runnable() {
                        @Override
                        public final void run() {
                            try {
                                // The request runs on a pool thread, and its reply is delivered
                                // through the shared callback.
                                Objects.toString(webApiExecuter.mWebApiClient.get(EnumWebApiService.CAMERA).setSceneSelection(sceneSelection, concreteSetSceneSelectionCallback));
                                ClassNameUtil.trimTag("WEBAPI");
                                ClassNameUtil.trimTag("WEBAPI");
                            } catch (Exception unused) {
                                ClassNameUtil.trimTag("WEBAPI");
                                // An exception is turned into status code 13 on the normal failure
                                // path, so the caller still hears back.
                                concreteSetSceneSelectionCallback.handleStatus(13, "FATAL EXCEPTION");
                            }
                        }
                    });
                }
            }
        }
    }

    public class ConcreteSetSceneSelectionCallback implements SetSceneSelectionCallback {
        @Override
        public final void handleStatus(final int i, String str) {
            // Results are handled on the UI thread, where the retry runnables also read mCallback.
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public final void run() {
                    if (SceneSelectionProperty.this.mIsDestroyed) {
                        return;
                    }
                    // The numeric status is mapped to an error code, the caller is told, and then
                    // mCallback is cleared for the next request.
                    EnumErrorCode enumErrorCode = EnumErrorCode.valueOf(i);
                    SceneSelectionProperty.this.mCallback.setValueFailed(SceneSelectionProperty.this.mCamera, EnumCameraProperty.SceneSelection, enumErrorCode);
                    SceneSelectionProperty.this.mCallback = null;
                }
            });
        }

        @Override
        public final void returnCb() {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public final void run() {
                    if (SceneSelectionProperty.this.mIsDestroyed) {
                        return;
                    }
                    ClassNameUtil.trimTag("WEBAPI");
                    SceneSelectionProperty sceneSelectionProperty = SceneSelectionProperty.this;
                    IPropertyValue value = sceneSelectionProperty.mSetValue;
                    // If a cached value exists, it is updated here with the requested value and
                    // the old candidates, without notifyStateChanged. A later event replaces it.
                    // The cast requires an EnumSceneSelection to have been passed to setValue.
                    if (sceneSelectionProperty.mSceneSelection != null) {
                        sceneSelectionProperty.mSceneSelection = new SceneSelection((EnumSceneSelection) value, sceneSelectionProperty.mSceneSelection.mAvailableSceneSelection);
                    }
                    // The caller receives the requested value, not one the camera has confirmed.
                    sceneSelectionProperty.mCallback.setValueSucceeded(sceneSelectionProperty.mCamera, EnumCameraProperty.SceneSelection, value);
                    // Clearing the slot lets a waiting retry send its own request.
                    SceneSelectionProperty.this.mCallback = null;
                }
            });
        }
    }
}
