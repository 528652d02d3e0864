/*
 * Keeps the camera's interval-shots setting in step with camera events and changes it through the
 * web API. Each camera event replaces the cached IntervalShots snapshot, which getValue,
 * getCurrentValue and getValueCandidate read. setValue stores the caller's callback and the
 * requested value, then sends the request on the thread pool. Only one set request runs at a time:
 * a second call keeps re-posting itself on the UI thread until the first reply clears mCallback.
 * The nested callback takes the reply to the UI thread, reports success or failure there and frees
 * the slot.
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
import com.draratro.playmemories.mobile.webapi.camera.event.param.interval.EnumIntervalShots;
import com.draratro.playmemories.mobile.webapi.camera.event.param.interval.IntervalShots;
import com.draratro.playmemories.mobile.webapi.manager.EnumWebApiService;
import com.draratro.scalar.webapi.service.camera.v1_0.intervalshots.SetIntervalShotsCallback;

import java.util.EnumSet;
import java.util.Objects;

public final class IntervalShotsProperty extends AbstractWebApiCameraProperty {
    /**
     * Requested value, kept from setValue until the success reply reports it and may make it
     * current.
     */
    public IPropertyValue mSetValue;
    /**
     * Latest snapshot of the current and available values; null until the first event arrives, and
     * again after destroy.
     */
    public IntervalShots mIntervalShots;
    /**
     * One reply handler shared by every set request; it relies on mCallback and mSetValue
     * describing the single pending request.
     */
    public final ConcreteIntervalShotsCallback mIntervalShotsCallback = new ConcreteIntervalShotsCallback();

    public IntervalShotsProperty(final Camera camera, final WebApiEvent event, final WebApiExecuter executer) {
        // Names IntervalShots as the only event kind this property receives through notifyEvent.
        super(camera, EnumCameraProperty.IntervalShots, event, executer, EnumSet.of(EnumWebApiEvent.IntervalShots));
    }

    @Override
    public final boolean canGetValue() {
        // Reading needs both a snapshot and the camera's get API, so this stays false until the
        // first event has arrived.
        return this.mIntervalShots != null && this.mEvent.isAvailable(EnumWebApi.getIntervalShots);
    }

    @Override
    public final boolean canSetValue() {
        // Unlike reading, setting needs no snapshot, so a request can be sent before any event has
        // come in.
        return this.mEvent.isAvailable(EnumWebApi.setIntervalShots);
    }

    @Override
    public final void destroy() {
        // Drops the snapshot and any requested value; queued retries and UI-thread replies test
        // mIsDestroyed before they touch these fields.
        super.destroy();
        this.mIntervalShots = null;
        this.mSetValue = null;
    }

    @Override
    public final IPropertyValue getCurrentValue() {
        return (this.mIntervalShots != null) ? this.mIntervalShots.mCurrentIntervalShots : null;
    }

    @Override
    public final void getValue(final IPropertyKeyCallback callback) {
        final EnumCameraProperty property = EnumCameraProperty.IntervalShots;
        // Once the property is destroyed, the callback is never invoked; a failed null check on
        // the callback also ends the call.
        if (!this.mIsDestroyed && Assertions2.isNotNullThrow(callback)) {
            if (!Assertions2.isTrue(this.canGetValue())) {
                // Reported at once on the caller's thread, unlike set results, which arrive later
                // through the UI thread.
                callback.getValueFailed(this.mCamera, property, EnumErrorCode.IllegalRequest);
            }
            else if (this.mIntervalShots == null) {
                callback.getValueFailed(this.mCamera, property, EnumErrorCode.NotFound);
            }
            else {
                // Passes the current value and the candidate list straight from the snapshot.
                callback.getValueSucceeded(this.mCamera, property, this.mIntervalShots.mCurrentIntervalShots, this.mIntervalShots.mAvailableIntervalShots);
            }
        }
    }

    @Override
    public final IPropertyValue[] getValueCandidate() {
        return (this.mIntervalShots != null) ? this.mIntervalShots.mAvailableIntervalShots : null;
    }

    @Override
    public final void notifyEvent(final BaseCamera camera, final EnumWebApiEvent enumWebApiEvent, final Object o) {
        // The base class handles every event first; this switch only refreshes the cached
        // snapshot.
        super.notifyEvent(camera, enumWebApiEvent, o);
        switch (enumWebApiEvent) {
            case IntervalShots: {
                // For this event kind the payload must be an IntervalShots; listeners are then
                // told that the state changed.
                this.mIntervalShots = (IntervalShots)o;
                this.notifyStateChanged();
            }
            default: {}
        }
    }

    @Override
    public final void setValue(final IPropertyKeyCallback callback, final IPropertyValue setValue) {
        final EnumCameraProperty property = EnumCameraProperty.IntervalShots;
        // No mIsDestroyed test happens here; only the delayed retry below checks it.
        if (!Assertions2.isNotNullThrow(callback)) {
            return;
        }
        if (!Assertions2.isTrue(this.canSetValue())) {
            callback.setValueFailed(this.mCamera, property, EnumErrorCode.IllegalRequest);
            return;
        }
        if (this.mCallback != null) {
            // Another request is pending: retry shortly unless it has timed out.
            if (30000L > System.currentTimeMillis() - this.mWaitForCallTime) {
                ThreadUtil.postDelayedOnUiThread(new Runnable() {
                    @Override
                    public final void run() {
                        if (IntervalShotsProperty.this.mIsDestroyed) {
                            return;
                        }
                        IntervalShotsProperty.this.setValue(callback, setValue);
                    }
                }, 300);
                return;
            }
            // mCallback stays set here, so further calls also end with Timeout until the pending
            // reply clears it.
            callback.setValueFailed(this.mCamera, property, EnumErrorCode.Timeout);
            return;
        }
        else {
            // Claiming the slot before sending makes any later setValue take the waiting path
            // above.
            this.mCallback = callback;
            this.mSetValue = setValue;
            this.mWaitForCallTime = System.currentTimeMillis();
            final WebApiExecuter webApiExecuter = this.mExecuter;
            // The value's object form must be a String, which is passed to the camera unchanged.
            final String shots = (String)setValue.objectValue();
            final ConcreteIntervalShotsCallback shotsCallback = this.mIntervalShotsCallback;
            if (Assertions2.isNotNull(webApiExecuter.mWebApiClient, "WEBAPI")) {
                // The network call runs off the UI thread, and its outcome comes back through
                // shotsCallback.
                ThreadUtil.runOnThreadPool(new Runnable() {
                    @Override
                    public final void run() {
                        try {
                            Objects.toString(webApiExecuter.mWebApiClient.get(EnumWebApiService.CAMERA)
                                    .setIntervalShots(shots, shotsCallback));
                            ClassNameUtil.trimTag("WEBAPI");
                            ClassNameUtil.trimTag("WEBAPI");
                        } catch (Exception e) {
                            ClassNameUtil.trimTag("WEBAPI");
                            // An exception becomes a failure reply with status 13, so the caller
                            // still gets setValueFailed and the slot is released.
                            shotsCallback.handleStatus(13, "FATAL EXCEPTION");
                        }
                    }
                });
            }
        }
    }

    /**
     * Turns web API replies into IPropertyKeyCallback results and moves them to the UI thread, so
     * mCallback and the snapshot change on the same thread as the retries in setValue.
     */
    public class ConcreteIntervalShotsCallback implements SetIntervalShotsCallback {
        @Override
        public final void handleStatus(final int n, final String s) {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public final void run() {
                    if (IntervalShotsProperty.this.mIsDestroyed) {
                        return;
                    }
                    // The message s is not used; only the numeric status decides which error code
                    // is reported.
                    final EnumErrorCode value = EnumErrorCode.valueOf(n);
                    IntervalShotsProperty.this.mCallback.setValueFailed(IntervalShotsProperty.this.mCamera, EnumCameraProperty.IntervalShots, value);
                    // Clearing the slot lets a waiting setValue go ahead on its next 300 ms retry.
                    IntervalShotsProperty.this.mCallback = null;
                }
            });
        }

        @Override
        public final void returnCb() {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public final void run() {
                    if (IntervalShotsProperty.this.mIsDestroyed) {
                        return;
                    }
                    ClassNameUtil.trimTag("WEBAPI");
                    final IPropertyValue mSetValue = IntervalShotsProperty.this.mSetValue;
                    // When a snapshot exists, stores the requested value as current without waiting
                    // for a camera event, keeping the earlier candidate list.
                    if (IntervalShotsProperty.this.mIntervalShots != null) {
                        // The cast requires the requested value to be an EnumIntervalShots. With
                        // no snapshot, nothing is cached, and the value only becomes current
                        // through a later event.
                        IntervalShotsProperty.this.mIntervalShots = new IntervalShots((EnumIntervalShots)mSetValue, IntervalShotsProperty.this.mIntervalShots.mAvailableIntervalShots);
                    }
                    IntervalShotsProperty.this.mCallback.setValueSucceeded(IntervalShotsProperty.this.mCamera, EnumCameraProperty.IntervalShots, mSetValue);
                    IntervalShotsProperty.this.mCallback = null;
                }
            });
        }
    }
}
