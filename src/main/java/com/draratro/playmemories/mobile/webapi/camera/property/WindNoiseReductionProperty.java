/*
 * Keeps the camera's wind noise reduction setting in step between camera events and app requests.
 * Events of type WindowNoiseReduction arrive through notifyEvent and replace the cached
 * WindNoiseReduction, which getCurrentValue, getValueCandidate and getValue all read. setValue
 * lets one request be pending at a time: it stores the caller in mCallback and runs the Web API
 * call on a thread pool. The inner callback then posts the outcome to the UI thread, where the
 * caller is told and mCallback is cleared. Calls made while a request is pending are re-posted
 * every 300 ms until the slot frees or 30 s pass since the pending request began.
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
import com.draratro.playmemories.mobile.webapi.camera.event.param.WindNoiseReduction;
import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumWindNoiseReduction;
import com.draratro.playmemories.mobile.webapi.manager.EnumWebApiService;
import com.draratro.scalar.webapi.service.camera.v1_0.windnoisereduction.SetWindNoiseReductionCallback;

import java.util.EnumSet;
import java.util.Objects;

public final class WindNoiseReductionProperty extends AbstractWebApiCameraProperty {
    /**
     * Value handed to the pending request; returnCb reads it back to report success and to update
     * the cache.
     */
    public IPropertyValue mSetValue;
    /**
     * One callback instance serves every request, which works because setValue lets at most one
     * request be pending.
     */
    public final ConcreteSetWindNoiseReductionCallback mSetWindNoiseReductionCallback = new ConcreteSetWindNoiseReductionCallback();
    /**
     * Last state received from the camera, holding the current value and the candidates; null
     * until the first matching event and after destroy.
     */
    public WindNoiseReduction mWindNoiseReduction;

    public WindNoiseReductionProperty(final Camera camera, final WebApiEvent webApiEvent, final WebApiExecuter webApiExecuter) {
        // Passes the single event type this property listens for to the base class.
        super(camera, EnumCameraProperty.WindNoiseReduction, webApiEvent, webApiExecuter, EnumSet.of(EnumWebApiEvent.WindowNoiseReduction));
    }

    @Override
    public final boolean canGetValue() {
        // Reading needs both a cached event and the get API listed as available, so before the
        // first event this is false even when the API is available.
        return null != this.mWindNoiseReduction && this.mEvent.isAvailable(EnumWebApi.getAvailableWindNoiseReduction);
    }

    @Override
    public final boolean canSetValue() {
        // Setting depends only on API availability, not on the cache, so a value can be sent
        // before any event has arrived.
        return this.mEvent.isAvailable(EnumWebApi.setWindNoiseReduction);
    }

    @Override
    public final void destroy() {
        // Base cleanup runs first, then the cache and the pending value are dropped, so the
        // getters return null afterwards.
        super.destroy();
        this.mWindNoiseReduction = null;
        this.mSetValue = null;
    }

    @Override
    public final IPropertyValue getCurrentValue() {
        // The field is read once into a local so the null check and the member access see the same
        // object.
        final WindNoiseReduction mWindNoiseReduction = this.mWindNoiseReduction;
        if (null == mWindNoiseReduction) {
            return null;
        }
        final IPropertyValue mCurrentWindNoiseReduction = mWindNoiseReduction.mCurrentWindNoiseReduction;
        return mCurrentWindNoiseReduction;
    }

    @Override
    public final void getValue(final IPropertyKeyCallback propertyKeyCallback) {
        final EnumCameraProperty property = EnumCameraProperty.WindNoiseReduction;
        // Nothing happens after destroy; a failed check gives IllegalRequest, a missing cache
        // gives NotFound, otherwise the caller gets the current value and the candidates in one
        // call.
        if (!this.mIsDestroyed && Assertions2.isNotNullThrow(propertyKeyCallback)) {
            if (!Assertions2.isTrue(this.canGetValue())) {
                propertyKeyCallback.getValueFailed(this.mCamera, property, EnumErrorCode.IllegalRequest);
                return;
            }
            final WindNoiseReduction mWindNoiseReduction = this.mWindNoiseReduction;
            if (null == mWindNoiseReduction) {
                propertyKeyCallback.getValueFailed(this.mCamera, property, EnumErrorCode.NotFound);
                return;
            }
            propertyKeyCallback.getValueSucceeded(this.mCamera, property, mWindNoiseReduction.mCurrentWindNoiseReduction, mWindNoiseReduction.mAvailableWindNoiseReduction);
        }
    }

    @Override
    public final IPropertyValue[] getValueCandidate() {
        final WindNoiseReduction mWindNoiseReduction = this.mWindNoiseReduction;
        if (null == mWindNoiseReduction) {
            return null;
        }
        final IPropertyValue[] mAvailableWindNoiseReduction = mWindNoiseReduction.mAvailableWindNoiseReduction;
        return mAvailableWindNoiseReduction;
    }

    @Override
    public final void notifyEvent(final BaseCamera baseCamera, final EnumWebApiEvent enumWebApiEvent, final Object o) {
        // The base class sees every event first; only the matching type replaces the cache, and
        // the payload is cast, so it must be a WindNoiseReduction.
        super.notifyEvent(baseCamera, enumWebApiEvent, o);
        if (enumWebApiEvent != EnumWebApiEvent.WindowNoiseReduction) {
            return;
        }
        this.mWindNoiseReduction = (WindNoiseReduction)o;
        // Listeners are told only after the cache has changed, so they read the new value.
        this.notifyStateChanged();
    }

    @Override
    public final void setValue(final IPropertyKeyCallback callback, final IPropertyValue setValue) {
        final EnumCameraProperty enumCameraProperty = EnumCameraProperty.WindNoiseReduction;
        if (!Assertions2.isNotNullThrow(callback)) {
            return;
        }
        if (!Assertions2.isTrue(this.canSetValue())) {
            callback.setValueFailed(this.mCamera, enumCameraProperty, EnumErrorCode.IllegalRequest);
            return;
        }
        // mCallback being set marks a pending request. Example: a request starts at t=0 s, and a
        // second call at t=10 s is re-posted every 300 ms; if it is still blocked at t=30 s, it
        // fails with Timeout. The 30 s count from the pending request's start, not from this
        // caller's first try.
        if (null != this.mCallback) {
            // Another request is still pending: give up after 30 s, otherwise retry shortly.
            if (30000L <= System.currentTimeMillis() - this.mWaitForCallTime) {
                callback.setValueFailed(this.mCamera, enumCameraProperty, EnumErrorCode.Timeout);
                return;
            }
            ThreadUtil.postDelayedOnUiThread((Runnable)new Runnable() {
                @Override
                public final void run() {
                    // A retry that fires after destroy is dropped, and the caller is not called
                    // back.
                    if (WindNoiseReductionProperty.this.mIsDestroyed) {
                        return;
                    }
                    WindNoiseReductionProperty.this.setValue(callback, setValue);
                }
            }, 300);
            return;
        }
        // Claims the single slot; the time stamp starts the 30 s window that later callers measure
        // against.
        this.mCallback = callback;
        this.mSetValue = setValue;
        this.mWaitForCallTime = System.currentTimeMillis();
        final WebApiExecuter mExecuter = this.mExecuter;
        // The value is sent as its string form, built here on the calling thread before the pool
        // task starts.
        final String string = setValue.toString();
        final ConcreteSetWindNoiseReductionCallback mSetWindNoiseReductionCallback = this.mSetWindNoiseReductionCallback;
        if (!Assertions2.isNotNull(mExecuter.mWebApiClient, "WEBAPI")) {
            return;
        }
        // The blocking call runs off the UI thread; its outcome comes back through the inner
        // callback, which posts to the UI thread.
        ThreadUtil.runOnThreadPool((Runnable)new Runnable() {
            @Override
            public final void run() {
                try {
                    Objects.toString(mExecuter.mWebApiClient.get(EnumWebApiService.CAMERA).setWindNoiseReduction(string, mSetWindNoiseReductionCallback));
                    ClassNameUtil.trimTag("WEBAPI");
                    ClassNameUtil.trimTag("WEBAPI");
                }
                catch (Exception ex) {
                    ClassNameUtil.trimTag("WEBAPI");
                    // An exception is turned into status 13, so the caller is still told of
                    // failure and the slot is freed, just as for a failure reported by the camera.
                    mSetWindNoiseReductionCallback.handleStatus(13, "FATAL EXCEPTION");
                }
            }
        });
    }

    /**
     * Receives the outcome of a set request, possibly on another thread, and moves its handling to
     * the UI thread, where mCallback is read and cleared.
     */
    public class ConcreteSetWindNoiseReductionCallback implements SetWindNoiseReductionCallback
    {
        @Override
        public final void handleStatus(final int n, final String s) {
            ThreadUtil.postToUiThread((Runnable)new Runnable() {
                @Override
                public final void run() {
                    // After destroy the caller is not told and mCallback is left as it is.
                    if (WindNoiseReductionProperty.this.mIsDestroyed) {
                        return;
                    }
                    // The numeric status is mapped to an error code; mCallback is cleared after
                    // the caller is notified, so the next request can claim the slot.
                    final EnumErrorCode code = EnumErrorCode.valueOf(n);
                    WindNoiseReductionProperty.this.mCallback.setValueFailed(WindNoiseReductionProperty.this.mCamera, EnumCameraProperty.WindNoiseReduction, code);
                    WindNoiseReductionProperty.this.mCallback = null;
                }
            });
        }

        @Override
        public final void returnCb() {
            ThreadUtil.postToUiThread((Runnable)new Runnable() {
                @Override
                public final void run() {
                    if (WindNoiseReductionProperty.this.mIsDestroyed) {
                        return;
                    }
                    ClassNameUtil.trimTag("WEBAPI");
                    final IPropertyValue mSetValue = WindNoiseReductionProperty.this.mSetValue;
                    // The sent value becomes current without waiting for an event, and the
                    // candidate list from the last event is kept. The cast requires the sent value
                    // to be an EnumWindNoiseReduction. A later event overwrites this. With no
                    // cached event yet, the cache is left empty until one arrives.
                    if (null != WindNoiseReductionProperty.this.mWindNoiseReduction) {
                        WindNoiseReductionProperty.this.mWindNoiseReduction = new WindNoiseReduction((EnumWindNoiseReduction)mSetValue, WindNoiseReductionProperty.this.mWindNoiseReduction.mAvailableWindNoiseReduction);
                    }
                    // The caller gets the value that was sent, not a value read back from the
                    // camera.
                    WindNoiseReductionProperty.this.mCallback.setValueSucceeded(WindNoiseReductionProperty.this.mCamera, EnumCameraProperty.WindNoiseReduction, mSetValue);
                    WindNoiseReductionProperty.this.mCallback = null;
                }
            });
        }
    }
}
