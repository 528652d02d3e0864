/*
 * Keeps the FNumber value and its candidate list, which the camera pushes as FNumber events, and
 * sets a new value through the executer's setFNumber. Reads come only from the cached object. A
 * set request is tracked by mCallback, mSetValue and mWaitForCallTime until the nested callback,
 * running on the UI thread, reports the result and clears mCallback. Further setValue calls wait
 * meanwhile in 300 ms steps, for at most 30 s. Everything posted checks mIsDestroyed first, so
 * nothing is reported after destroy.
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
import com.draratro.playmemories.mobile.webapi.camera.event.param.FNumber;
import com.draratro.playmemories.mobile.webapi.camera.property.value.ArbitraryString;
import com.draratro.scalar.webapi.service.camera.v1_0.fnumber.SetFNumberCallback;

import java.util.EnumSet;

public final class FNumberProperty extends AbstractWebApiCameraProperty {
    public FNumber mFNumber;
    /**
     * A single reusable reply handler; it reads the pending caller and value from the outer
     * fields.
     */
    public final ConcreteSetFNumberCallback mSetFNumberCallback = new ConcreteSetFNumberCallback();
    /**
     * Value of the current set request. It is reported on success and written into the cache.
     */
    public IPropertyValue mSetValue;

    public class ConcreteSetFNumberCallback implements SetFNumberCallback {
        /**
         * Failure path: on the UI thread, the numeric status becomes an EnumErrorCode for the
         * waiting caller.
         */
        @Override
        public final void handleStatus(final int i, String str) {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public final void run() {
                    if (!FNumberProperty.this.mIsDestroyed) {
                        EnumErrorCode valueOf = EnumErrorCode.valueOf(i);
                        FNumberProperty.this.mCallback.setValueFailed(FNumberProperty.this.mCamera, EnumCameraProperty.FNumber, valueOf);
                        // Clearing the slot unblocks the next setValue.
                        FNumberProperty.this.mCallback = null;
                    }
                }
            });
        }

        /**
         * Success is reported with the stored mSetValue rather than with anything in the reply.
         */
        @Override
        public final void returnCb(int i) {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public final void run() {
                    if (!FNumberProperty.this.mIsDestroyed) {
                        ClassNameUtil.trimTag("WEBAPI");
                        IPropertyValue iPropertyValue = FNumberProperty.this.mSetValue;
                        FNumberProperty fNumberProperty = FNumberProperty.this;
                        // Skipped until an FNumber event has filled mFNumber, because the available
                        // list is taken from it. The set value must be an ArbitraryString.
                        if (fNumberProperty.mFNumber != null) {
                            fNumberProperty.mFNumber = new FNumber((ArbitraryString) iPropertyValue, fNumberProperty.mFNumber.mAvailableFNumber);
                        }
                        FNumberProperty.this.mCallback.setValueSucceeded(FNumberProperty.this.mCamera, EnumCameraProperty.FNumber, iPropertyValue);
                        FNumberProperty.this.mCallback = null;
                    }
                }
            });
        }
    }

    @Override
    public final boolean canGetValue() {
        // Needs a cached FNumber as well as the getAvailableFNumber API, so getValue answers
        // IllegalRequest until the first FNumber event arrives.
        return this.mFNumber != null && this.mEvent.isAvailable(EnumWebApi.getAvailableFNumber);
    }

    @Override
    public final boolean canSetValue() {
        // Only the setFNumber API is checked; sending a new value does not need a cached one.
        return this.mEvent.isAvailable(EnumWebApi.setFNumber);
    }

    @Override
    public final void destroy() {
        super.destroy();
        // After this, getCurrentValue and getValueCandidate return null and canGetValue is false.
        this.mFNumber = null;
        this.mSetValue = null;
    }

    @Override
    public final IPropertyValue getCurrentValue() {
        FNumber fNumber = this.mFNumber;
        if (fNumber == null) {
            return null;
        }
        return fNumber.mCurrentFNumber;
    }

    @Override
    public final void getValue(IPropertyKeyCallback iPropertyKeyCallback) {
        EnumCameraProperty enumCameraProperty = EnumCameraProperty.FNumber;
        if (!this.mIsDestroyed && Assertions2.isNotNullThrow(iPropertyKeyCallback)) {
            if (!Assertions2.isTrue(canGetValue())) {
                iPropertyKeyCallback.getValueFailed(this.mCamera, enumCameraProperty, EnumErrorCode.IllegalRequest);
                return;
            }
            FNumber fNumber = this.mFNumber;
            if (fNumber == null) {
                iPropertyKeyCallback.getValueFailed(this.mCamera, enumCameraProperty, EnumErrorCode.NotFound);
            } else {
                // Reports the cached current value together with its candidates.
                iPropertyKeyCallback.getValueSucceeded(this.mCamera, enumCameraProperty, fNumber.mCurrentFNumber, fNumber.mAvailableFNumber);
            }
        }
    }

    @Override
    public final IPropertyValue[] getValueCandidate() {
        FNumber fNumber = this.mFNumber;
        if (fNumber == null) {
            return null;
        }
        return fNumber.mAvailableFNumber;
    }

    @Override
    public final void notifyEvent(BaseCamera baseCamera, EnumWebApiEvent enumWebApiEvent, Object obj) {
        super.notifyEvent(baseCamera, enumWebApiEvent, obj);
        if (enumWebApiEvent == EnumWebApiEvent.FNumber) {
            // The event object replaces the whole cache, and then listeners are told the state
            // changed.
            this.mFNumber = (FNumber) obj;
            notifyStateChanged();
        }
    }

    public FNumberProperty(Camera camera, WebApiEvent webApiEvent, WebApiExecuter webApiExecuter) {
        // The set of event kinds given to the base class holds only FNumber.
        super(camera, EnumCameraProperty.FNumber, webApiEvent, webApiExecuter, EnumSet.of(EnumWebApiEvent.FNumber));
    }

    @Override
    public final void setValue(final IPropertyKeyCallback iPropertyKeyCallback, final IPropertyValue iPropertyValue) {
        EnumCameraProperty enumCameraProperty = EnumCameraProperty.FNumber;
        if (!this.mIsDestroyed && Assertions2.isNotNullThrow(iPropertyKeyCallback)) {
            if (!Assertions2.isTrue(canSetValue())) {
                iPropertyKeyCallback.setValueFailed(this.mCamera, enumCameraProperty, EnumErrorCode.IllegalRequest);
            } else if (this.mCallback != null) {
                // A request is still pending: retry shortly unless it has timed out.
                if (30000 <= System.currentTimeMillis() - this.mWaitForCallTime) {
                    // Example: with a request pending since t=5000 ms, a call at t=5100 is
                    // re-posted every 300 ms, and its first attempt at t=35000 or later fails with
                    // Timeout. Time is measured from the pending request, not from this call.
                    iPropertyKeyCallback.setValueFailed(this.mCamera, enumCameraProperty, EnumErrorCode.Timeout);
                } else {
                    ThreadUtil.postDelayedOnUiThread(new Runnable() {
                        @Override
                        public final void run() {
                            if (!FNumberProperty.this.mIsDestroyed) {
                                // Re-enters with the same caller and value; a destroyed property
                                // drops the retry.
                                FNumberProperty.this.setValue(iPropertyKeyCallback, iPropertyValue);
                            }
                        }
                    }, 300);
                }
            } else {
                // All the pending-state fields are set before the request is sent, so the reply
                // handler can read them.
                this.mCallback = iPropertyKeyCallback;
                this.mSetValue = iPropertyValue;
                this.mWaitForCallTime = System.currentTimeMillis();
                // The value is sent in its string form.
                this.mExecuter.setFNumber(iPropertyValue.toString(), this.mSetFNumberCallback);
            }
        }
    }
}
