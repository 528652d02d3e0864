/*
 * Keeps the camera's postview image size as last reported by camera events, and lets callers read
 * it or ask the camera to change it. notifyEvent replaces the cached payload and signals a state
 * change, and the getters read from that cache. setValue allows only one request in flight,
 * tracked through mCallback: it records the caller, the value and the start time, then sends the
 * request on a thread pool. The inner callback reports the outcome on the UI thread and clears
 * mCallback. A call made while another is pending is retried after a delay of 300 until 30 seconds
 * have passed since the pending request started.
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
import com.draratro.playmemories.mobile.webapi.camera.event.param.PostviewImageSize;
import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumPostviewImageSize;
import com.draratro.playmemories.mobile.webapi.manager.EnumWebApiService;
import com.draratro.scalar.webapi.service.camera.v1_0.postviewimage.SetPostviewImageSizeCallback;

import java.util.EnumSet;
import java.util.Objects;

public final class PostviewImageSizeProperty extends AbstractWebApiCameraProperty {
    /**
     * Last payload from a PostviewImageSize event, holding the current size and the candidate
     * list; it is null before the first event and after destroy, and each getter returns null or
     * fails in that case.
     */
    public PostviewImageSize mPostviewImageSize;
    /**
     * The value passed to the pending setValue call, kept so returnCb can report it to the caller
     * and rebuild the cache with it.
     */
    public IPropertyValue mSetValue;
    /**
     * A single callback instance serves every request and finds the waiting caller through
     * mCallback, which is why only one request may be outstanding at a time.
     */
    public final ConcreteSetPostviewImageSizeCallback mSetPostviewImageSizeCallback = new ConcreteSetPostviewImageSizeCallback();

    public PostviewImageSizeProperty(Camera camera, WebApiEvent webApiEvent, WebApiExecuter webApiExecuter) {
        // Subscribes to the PostviewImageSize event type alone; notifyEvent still checks the type
        // before casting the payload.
        super(camera, EnumCameraProperty.PostviewImageSize, webApiEvent, webApiExecuter, EnumSet.of(EnumWebApiEvent.PostviewImageSize));
    }

    @Override
    public final boolean canGetValue() {
        // Reading needs both a cached payload and the camera listing getAvailablePostviewImageSize
        // as available; for example, a cache that is present while that API is missing gives
        // false.
        return (mPostviewImageSize == null || !mEvent.isAvailable(EnumWebApi.getAvailablePostviewImageSize)) ? false : true;
    }

    @Override
    public final boolean canSetValue() {
        // Setting depends only on the API list and not on the cache, so a request can be sent
        // before any event has arrived.
        return mEvent.isAvailable(EnumWebApi.setPostviewImageSize);
    }

    @Override
    public final void destroy() {
        // The parent is torn down first and the cached data is dropped after it; runnables that
        // are already queued check mIsDestroyed and return without calling anyone back.
        super.destroy();
        mPostviewImageSize = null;
        mSetValue = null;
    }

    @Override
    public final IPropertyValue getCurrentValue() {
        if (mPostviewImageSize == null) {
            return null;
        }
        return mPostviewImageSize.mCurrentPostviewImageSize;
    }

    @Override
    public final void getValue(IPropertyKeyCallback iPropertyKeyCallback) {
        // A destroyed property sends no reply at all, not even a failure.
        if (mIsDestroyed) {
            return;
        }
        if (Assertions2.isNotNullThrow(iPropertyKeyCallback)) {
            EnumCameraProperty enumCameraProperty = EnumCameraProperty.PostviewImageSize;
            // A null cache already makes canGetValue false, so a missing payload normally reports
            // IllegalRequest here rather than NotFound.
            if (!Assertions2.isTrue(canGetValue())) {
                iPropertyKeyCallback.getValueFailed(mCamera, enumCameraProperty, EnumErrorCode.IllegalRequest);
            } else if (mPostviewImageSize == null) {
                iPropertyKeyCallback.getValueFailed(mCamera, enumCameraProperty, EnumErrorCode.NotFound);
            } else {
                // The current value and the candidates come from the same payload, so they always
                // describe one camera state.
                iPropertyKeyCallback.getValueSucceeded(mCamera, enumCameraProperty, mPostviewImageSize.mCurrentPostviewImageSize, mPostviewImageSize.mAvailablePostviewImageSize);
            }
        }
    }

    @Override
    public final IPropertyValue[] getValueCandidate() {
        if (mPostviewImageSize == null) {
            return null;
        }
        return mPostviewImageSize.mAvailablePostviewImageSize;
    }

    @Override
    public final void notifyEvent(BaseCamera baseCamera, EnumWebApiEvent enumWebApiEvent, Object obj) {
        super.notifyEvent(baseCamera, enumWebApiEvent, obj);
        if (enumWebApiEvent != EnumWebApiEvent.PostviewImageSize) {
            return;
        }
        // The whole cached object is replaced rather than merged, and the cast assumes this event
        // always carries a PostviewImageSize.
        mPostviewImageSize = (PostviewImageSize) obj;
        // Listeners are told only after the cache is replaced, so they read the new value.
        notifyStateChanged();
    }

    @Override
    public final void setValue(final IPropertyKeyCallback iPropertyKeyCallback, final IPropertyValue iPropertyValue) {
        if (mIsDestroyed) {
            return;
        }
        if (Assertions2.isNotNullThrow(iPropertyKeyCallback)) {
            EnumCameraProperty enumCameraProperty = EnumCameraProperty.PostviewImageSize;
            if (!Assertions2.isTrue(canSetValue())) {
                iPropertyKeyCallback.setValueFailed(mCamera, enumCameraProperty, EnumErrorCode.IllegalRequest);
            } else if (mCallback != null) {
                // A request is still pending: retry later, giving up after 30 seconds.
                if (System.currentTimeMillis() - mWaitForCallTime >= 30000) {
                    // Example: the pending request started at t=0 ms and this call arrives at
                    // t=30100 ms, so it fails with Timeout while the pending request keeps its
                    // callback slot.
                    iPropertyKeyCallback.setValueFailed(mCamera, enumCameraProperty, EnumErrorCode.Timeout);
                    return;
                }
                ThreadUtil.postDelayedOnUiThread(new Runnable() {
                    @Override
                    public final void run() {
                        if (PostviewImageSizeProperty.this.mIsDestroyed) {
                            return;
                        }
                        // Re-entering setValue runs every check again, so the retry goes through
                        // once mCallback has been cleared, or it fails once the time limit is
                        // reached.
                        PostviewImageSizeProperty.this.setValue(iPropertyKeyCallback, iPropertyValue);
                    }
                }, (long) 300);
            } else {
                // All three fields are set before any background work starts, so the reply
                // runnable always finds the caller and the requested value.
                mCallback = iPropertyKeyCallback;
                mSetValue = iPropertyValue;
                mWaitForCallTime = System.currentTimeMillis();
                final WebApiExecuter webApiExecuter = mExecuter;
                // The camera receives the value's toString form.
                final String postviewImageSize = iPropertyValue.toString();
                final ConcreteSetPostviewImageSizeCallback concreteSetPostviewImageSizeCallback = this.mSetPostviewImageSizeCallback;
                // Without a web API client nothing is sent, and mCallback stays set, so later
                // calls on this property wait until the 30 second limit.
                if (Assertions2.isNotNull(webApiExecuter.mWebApiClient, "WEBAPI")) {
                    ThreadUtil.runOnThreadPool(new Runnable() {
                        @Override
                        public final void run() {
                            try {
                                // The request runs on a pool thread so the UI thread is not
                                // blocked, and its reply is delivered through the shared callback.
                                Objects.toString(webApiExecuter.mWebApiClient.get(EnumWebApiService.CAMERA).setPostviewImageSize(postviewImageSize, concreteSetPostviewImageSizeCallback));
                                ClassNameUtil.trimTag("WEBAPI");
                                ClassNameUtil.trimTag("WEBAPI");
                            } catch (Exception unused) {
                                ClassNameUtil.trimTag("WEBAPI");
                                // An exception is routed through the normal failure path as status
                                // code 13, so the caller still receives setValueFailed.
                                concreteSetPostviewImageSizeCallback.handleStatus(13, "FATAL EXCEPTION");
                            }
                        }
                    });
                }
            }
        }
    }

    public class ConcreteSetPostviewImageSizeCallback implements SetPostviewImageSizeCallback {
        @Override
        public final void handleStatus(final int i, String str) {
            // Both outcomes are handled on the UI thread, the same thread the retry runnables use
            // to read mCallback.
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public final void run() {
                    if (PostviewImageSizeProperty.this.mIsDestroyed) {
                        return;
                    }
                    // The numeric status becomes an error code, and the caller is told before
                    // mCallback is cleared to free the slot for the next request.
                    EnumErrorCode enumErrorCode = EnumErrorCode.valueOf(i);
                    PostviewImageSizeProperty.this.mCallback.setValueFailed(PostviewImageSizeProperty.this.mCamera, EnumCameraProperty.PostviewImageSize, enumErrorCode);
                    PostviewImageSizeProperty.this.mCallback = null;
                }
            });
        }

        @Override
        public final void returnCb(int i) {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public final void run() {
                    if (PostviewImageSizeProperty.this.mIsDestroyed) {
                        return;
                    }
                    ClassNameUtil.trimTag("WEBAPI");
                    PostviewImageSizeProperty postviewImageSizeProperty = PostviewImageSizeProperty.this;
                    IPropertyValue value = postviewImageSizeProperty.mSetValue;
                    // On success the cache, if present, is rebuilt here from the requested value
                    // and the previous candidate list, without notifyStateChanged. A later event
                    // overwrites it. The cast requires the value given to setValue to be an
                    // EnumPostviewImageSize.
                    if (postviewImageSizeProperty.mPostviewImageSize != null) {
                        postviewImageSizeProperty.mPostviewImageSize = new PostviewImageSize((EnumPostviewImageSize) value, postviewImageSizeProperty.mPostviewImageSize.mAvailablePostviewImageSize);
                    }
                    // The caller gets back the value it asked for, not a value the camera has
                    // confirmed.
                    postviewImageSizeProperty.mCallback.setValueSucceeded(postviewImageSizeProperty.mCamera, EnumCameraProperty.PostviewImageSize, value);
                    // Clearing the slot lets a queued retry proceed on its next attempt.
                    PostviewImageSizeProperty.this.mCallback = null;
                }
            });
        }
    }
}
