/*
 * Mirrors the camera's interval-time setting from camera events and changes it through the web
 * API. An IntervalTime event replaces the cached snapshot that the read methods use. setValue
 * claims a single pending-request slot made of mCallback, mSetValue and mWaitForCallTime, then
 * sends the integer value on the thread pool. Calls that overlap a pending request wait by
 * re-posting themselves every 300 ms. The nested callback settles the request on the UI thread and
 * then empties the slot.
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
import com.draratro.playmemories.mobile.webapi.camera.event.param.interval.IntervalTime;
import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumIntervalTime;
import com.draratro.playmemories.mobile.webapi.manager.EnumWebApiService;
import com.draratro.scalar.webapi.service.camera.v1_0.intervaltime.SetIntervalTimeCallback;

import java.util.EnumSet;
import java.util.Objects;

public final class IntervalTimeProperty extends AbstractWebApiCameraProperty {
    /**
     * Value sent by the pending request, read by the success reply to report it and update the
     * snapshot.
     */
    public IPropertyValue mSetValue;
    /**
     * Last known current and available interval times; null before any event and after destroy.
     */
    public IntervalTime mIntervalTime;
    /**
     * Single handler reused for every set request; correct only because one request is pending at
     * a time.
     */
    public final ConcreteSetIntervalTimeCallback mSetIntervalTimeCallback = new ConcreteSetIntervalTimeCallback();

    public IntervalTimeProperty(final Camera camera, final WebApiEvent event, final WebApiExecuter executer) {
        // IntervalTime is the only event kind delivered to notifyEvent for this property.
        super(camera, EnumCameraProperty.IntervalTime, event, executer, EnumSet.of(EnumWebApiEvent.IntervalTime));
    }

    @Override
    public final boolean canGetValue() {
        // Availability is judged by getAvailableIntervalTime, and a snapshot must already exist.
        return this.mIntervalTime != null && this.mEvent.isAvailable(EnumWebApi.getAvailableIntervalTime);
    }

    @Override
    public final boolean canSetValue() {
        // Only API availability is checked, so setting may start before any snapshot exists.
        return this.mEvent.isAvailable(EnumWebApi.setIntervalTime);
    }

    @Override
    public final void destroy() {
        // Afterwards, pending UI-thread work sees mIsDestroyed and returns without calling back.
        super.destroy();
        this.mIntervalTime = null;
        this.mSetValue = null;
    }

    @Override
    public final IPropertyValue getCurrentValue() {
        return (this.mIntervalTime != null) ? this.mIntervalTime.mCurrentIntervalTime : null;
    }

    @Override
    public final void getValue(final IPropertyKeyCallback callback) {
        final EnumCameraProperty property = EnumCameraProperty.IntervalTime;
        // Destroyed properties ignore the request and invoke no callback.
        if (!this.mIsDestroyed && Assertions2.isNotNullThrow(callback)) {
            if (!Assertions2.isTrue(this.canGetValue())) {
                callback.getValueFailed(this.mCamera, property, EnumErrorCode.IllegalRequest);
            }
            else if (this.mIntervalTime == null) {
                callback.getValueFailed(this.mCamera, property, EnumErrorCode.NotFound);
            }
            else {
                // Success returns the current value together with the allowed choices from the
                // same snapshot.
                callback.getValueSucceeded(this.mCamera, property, this.mIntervalTime.mCurrentIntervalTime, this.mIntervalTime.mAvailableIntervalTime);
            }
        }
    }

    @Override
    public final IPropertyValue[] getValueCandidate() {
        return (this.mIntervalTime != null) ? this.mIntervalTime.mAvailableIntervalTime : null;
    }

    @Override
    public final void notifyEvent(final BaseCamera camera, final EnumWebApiEvent enumWebApiEvent, final Object o) {
        // Every event reaches the base class first; only IntervalTime changes this property's
        // cache.
        super.notifyEvent(camera, enumWebApiEvent, o);
        switch (enumWebApiEvent) {
            case IntervalTime: {
                // The payload is cast to IntervalTime and replaces the earlier snapshot as a
                // whole, and then listeners are notified.
                this.mIntervalTime = (IntervalTime)o;
                this.notifyStateChanged();
            }
            default: {}
        }
    }

    @Override
    public final void setValue(final IPropertyKeyCallback callback, final IPropertyValue setValue) {
        final EnumCameraProperty property = EnumCameraProperty.IntervalTime;
        if (!Assertions2.isNotNullThrow(callback)) {
            return;
        }
        if (!Assertions2.isTrue(this.canSetValue())) {
            callback.setValueFailed(this.mCamera, property, EnumErrorCode.IllegalRequest);
            return;
        }
        // A non-null mCallback marks an unfinished request; mWaitForCallTime records when it
        // began.
        if (this.mCallback != null) {
            // Another request is pending: retry shortly unless it has timed out.
            if (30000L > System.currentTimeMillis() - this.mWaitForCallTime) {
                ThreadUtil.postDelayedOnUiThread(new Runnable() {
                    @Override
                    public final void run() {
                        if (IntervalTimeProperty.this.mIsDestroyed) {
                            return;
                        }
                        IntervalTimeProperty.this.setValue(callback, setValue);
                    }
                }, 300);
                return;
            }
            // The pending slot is kept, so until its reply arrives each further call times out
            // here too.
            callback.setValueFailed(this.mCamera, property, EnumErrorCode.Timeout);
            return;
        }
        else {
            // These three fields are set together before sending; both reply paths read them
            // later.
            this.mCallback = callback;
            this.mSetValue = setValue;
            this.mWaitForCallTime = System.currentTimeMillis();
            final WebApiExecuter webApiExecuter = this.mExecuter;
            // The value must yield an integer, sent as decimal text (5 becomes "5"); the success
            // path later also needs it to be an EnumIntervalTime.
            final String num = Integer.toString(setValue.integerValue());
            final ConcreteSetIntervalTimeCallback timeCallback = this.mSetIntervalTimeCallback;
            if (Assertions2.isNotNull(webApiExecuter.mWebApiClient, "WEBAPI")) {
                // Sending happens on a pool thread, so the UI thread is not blocked by the camera
                // round trip.
                ThreadUtil.runOnThreadPool(new Runnable() {
                    @Override
                    public final void run() {
                        try {
                            Objects.toString(webApiExecuter.mWebApiClient.get(EnumWebApiService.CAMERA)
                                    .setIntervalTime(num, timeCallback));
                            ClassNameUtil.trimTag("WEBAPI");
                            ClassNameUtil.trimTag("WEBAPI");
                        } catch (Exception e) {
                            ClassNameUtil.trimTag("WEBAPI");
                            // Errors thrown while sending are routed into the normal failure path
                            // with status 13, which also frees the slot.
                            timeCallback.handleStatus(13, "FATAL EXCEPTION");
                        }
                    }
                });
            }
        }
    }

    /**
     * Receives the web API's outcome for setIntervalTime; both methods post to the UI thread and
     * always end by clearing mCallback, unless the property was destroyed first.
     */
    public class ConcreteSetIntervalTimeCallback implements SetIntervalTimeCallback {
        @Override
        public final void handleStatus(final int n, final String s) {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public final void run() {
                    if (IntervalTimeProperty.this.mIsDestroyed) {
                        return;
                    }
                    // The status n is mapped to an EnumErrorCode for the caller; the text s is
                    // dropped.
                    final EnumErrorCode value = EnumErrorCode.valueOf(n);
                    IntervalTimeProperty.this.mCallback.setValueFailed(IntervalTimeProperty.this.mCamera, EnumCameraProperty.IntervalTime, value);
                    // Emptying the slot ends the wait for any call that is looping in setValue.
                    IntervalTimeProperty.this.mCallback = null;
                }
            });
        }

        @Override
        public final void returnCb() {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public final void run() {
                    if (IntervalTimeProperty.this.mIsDestroyed) {
                        return;
                    }
                    ClassNameUtil.trimTag("WEBAPI");
                    final IPropertyValue mSetValue = IntervalTimeProperty.this.mSetValue;
                    // When a snapshot exists, the requested value becomes current right away; the
                    // previous candidates stay.
                    if (IntervalTimeProperty.this.mIntervalTime != null) {
                        // The cast requires mSetValue to be an EnumIntervalTime; the new snapshot
                        // reuses the old candidate array.
                        IntervalTimeProperty.this.mIntervalTime = new IntervalTime((EnumIntervalTime)mSetValue, IntervalTimeProperty.this.mIntervalTime.mAvailableIntervalTime);
                    }
                    // The caller gets back the value it asked for, not a value read from the
                    // camera.
                    IntervalTimeProperty.this.mCallback.setValueSucceeded(IntervalTimeProperty.this.mCamera, EnumCameraProperty.IntervalTime, mSetValue);
                    IntervalTimeProperty.this.mCallback = null;
                }
            });
        }
    }
}
