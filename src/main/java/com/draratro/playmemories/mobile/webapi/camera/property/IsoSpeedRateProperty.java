/*
 * Tracks the camera's ISO speed rate from camera events and sets it through WebApiExecuter.
 * IsoSpeedRate events replace the cached snapshot that the read methods return. setValue allows
 * one pending request at a time; extra calls re-post themselves every 300 ms for up to 30000 ms
 * and then fail with Timeout. The nested callback completes the pending request on the UI thread
 * and keeps the requested value as current.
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
import com.draratro.playmemories.mobile.webapi.camera.event.param.IsoSpeedRate;
import com.draratro.playmemories.mobile.webapi.camera.property.value.ArbitraryString;
import com.draratro.scalar.webapi.service.camera.v1_0.isospeedrate.SetIsoSpeedRateCallback;

import java.util.EnumSet;

public final class IsoSpeedRateProperty extends AbstractWebApiCameraProperty {
    /**
     * Held between setValue and the success reply, which reports it back and may cache it.
     */
    public IPropertyValue mSetValue;
    /**
     * Current ISO rate and available choices from the last event or successful set; null before
     * the first event.
     */
    public IsoSpeedRate mIsoSpeedRate;
    /**
     * Shared reply handler; every send passes this same instance to the executer.
     */
    public final ConcreteSetIsoSpeedRateCallback mSetIsoNumberCallback = new ConcreteSetIsoSpeedRateCallback();

    public IsoSpeedRateProperty(final Camera camera, final WebApiEvent event, final WebApiExecuter executer) {
        super(camera, EnumCameraProperty.IsoSpeedRate, event, executer, EnumSet.of(EnumWebApiEvent.IsoSpeedRate));
    }

    @Override
    public final boolean canGetValue() {
        // Reading depends on getAvailableIsoSpeedRate being available and on a snapshot already
        // having arrived.
        return this.mIsoSpeedRate != null && this.mEvent.isAvailable(EnumWebApi.getAvailableIsoSpeedRate);
    }

    @Override
    public final boolean canSetValue() {
        // Setting only needs the setIsoSpeedRate API, whether or not a snapshot exists.
        return this.mEvent.isAvailable(EnumWebApi.setIsoSpeedRate);
    }

    @Override
    public final void destroy() {
        // Replies or retries still queued see mIsDestroyed and skip their work.
        super.destroy();
        this.mIsoSpeedRate = null;
        this.mSetValue = null;
    }

    @Override
    public final IPropertyValue getCurrentValue() {
        return (this.mIsoSpeedRate != null) ? this.mIsoSpeedRate.mCurrentIsoSpeedRate : null;
    }

    @Override
    public final void getValue(final IPropertyKeyCallback callback) {
        final EnumCameraProperty property = EnumCameraProperty.IsoSpeedRate;
        // Nothing is reported once destroyed; a null callback fails the assertion instead.
        if (!this.mIsDestroyed && Assertions2.isNotNullThrow(callback)) {
            if (!Assertions2.isTrue(this.canGetValue())) {
                callback.getValueFailed(this.mCamera, property, EnumErrorCode.IllegalRequest);
            }
            else if (this.mIsoSpeedRate == null) {
                callback.getValueFailed(this.mCamera, property, EnumErrorCode.NotFound);
            }
            else {
                // Current value and candidates both come from the one cached snapshot.
                callback.getValueSucceeded(this.mCamera, property, this.mIsoSpeedRate.mCurrentIsoSpeedRate, this.mIsoSpeedRate.mAvailableIsoSpeedRate);
            }
        }
    }

    @Override
    public final IPropertyValue[] getValueCandidate() {
        return (this.mIsoSpeedRate != null) ? this.mIsoSpeedRate.mAvailableIsoSpeedRate : null;
    }

    @Override
    public final void notifyEvent(final BaseCamera camera, final EnumWebApiEvent enumWebApiEvent, final Object o) {
        super.notifyEvent(camera, enumWebApiEvent, o);
        // Event kinds other than IsoSpeedRate leave the cache untouched.
        switch (enumWebApiEvent) {
            case IsoSpeedRate: {
                // The event payload must be an IsoSpeedRate; it replaces the snapshot and triggers
                // a state-change notice.
                this.mIsoSpeedRate = (IsoSpeedRate)o;
                this.notifyStateChanged();
            }
            default: {}
        }
    }

    @Override
    public final void setValue(final IPropertyKeyCallback callback, final IPropertyValue setValue) {
        final EnumCameraProperty property = EnumCameraProperty.IsoSpeedRate;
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
                        if (IsoSpeedRateProperty.this.mIsDestroyed) {
                            return;
                        }
                        IsoSpeedRateProperty.this.setValue(callback, setValue);
                    }
                }, 300);
                return;
            }
            // The pending slot is not released here, so later calls keep timing out until its
            // reply arrives.
            callback.setValueFailed(this.mCamera, property, EnumErrorCode.Timeout);
            return;
        }
        else {
            // The slot is filled before sending, so overlapping calls wait rather than send a
            // second request.
            this.mCallback = callback;
            this.mSetValue = setValue;
            this.mWaitForCallTime = System.currentTimeMillis();
            // The value's string form is what the camera receives, and its reply comes back
            // through mSetIsoNumberCallback.
            this.mExecuter.setIsoSpeedRate(setValue.toString(), this.mSetIsoNumberCallback);
        }
    }

    /**
     * Converts executer replies into results for the waiting IPropertyKeyCallback, switching to
     * the UI thread first.
     */
    public class ConcreteSetIsoSpeedRateCallback implements SetIsoSpeedRateCallback {
        @Override
        public final void handleStatus(final int n, final String s) {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public final void run() {
                    if (IsoSpeedRateProperty.this.mIsDestroyed) {
                        return;
                    }
                    // Only the numeric status n picks the error code; s is ignored.
                    final EnumErrorCode value = EnumErrorCode.valueOf(n);
                    IsoSpeedRateProperty.this.mCallback.setValueFailed(IsoSpeedRateProperty.this.mCamera, EnumCameraProperty.IsoSpeedRate, value);
                    // Freeing the slot lets a retrying setValue send on its next turn.
                    IsoSpeedRateProperty.this.mCallback = null;
                }
            });
        }

        @Override
        public final void returnCb(final int isoSpeedRate) {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public final void run() {
                    if (IsoSpeedRateProperty.this.mIsDestroyed) {
                        return;
                    }
                    ClassNameUtil.trimTag("WEBAPI");
                    final IPropertyValue mSetValue = IsoSpeedRateProperty.this.mSetValue;
                    if (IsoSpeedRateProperty.this.mIsoSpeedRate != null) {
                        // The requested value must be an ArbitraryString; the old candidate list
                        // is carried into the new snapshot.
                        IsoSpeedRateProperty.this.mIsoSpeedRate = new IsoSpeedRate((ArbitraryString)mSetValue, IsoSpeedRateProperty.this.mIsoSpeedRate.mAvailableIsoSpeedRate);
                    }
                    IsoSpeedRateProperty.this.mCallback.setValueSucceeded(IsoSpeedRateProperty.this.mCamera, EnumCameraProperty.IsoSpeedRate, mSetValue);
                    IsoSpeedRateProperty.this.mCallback = null;
                }
            });
        }
    }
}
