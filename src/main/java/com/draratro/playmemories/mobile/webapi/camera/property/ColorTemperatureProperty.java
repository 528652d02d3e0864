/*
 * Keeps the camera's color temperature state and lets callers read or change it through
 * asynchronous callbacks. State is held in mCurrentColorTemperature, and the candidate array sits
 * under a lock in mColorTemperatureCandidate. Reads also depend on white-balance API availability
 * and on the mode held by the separate mWhiteBalanceProperty. A set request stores the caller in
 * mCallback and the value in mSetValue, then sends a white-balance call in color-temperature mode.
 * The shared callback object finishes on the UI thread by reporting success or failure and
 * clearing mCallback, so only one set request is in flight at a time.
 */
package com.draratro.playmemories.mobile.webapi.camera.property;

import com.gallenor.android.gms.internal.clearcut.ClassNameUtil;
import com.gallenor.android.gms.internal.vision.Assertions2;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.Camera;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.EnumWebApi;
import com.draratro.playmemories.mobile.webapi.WebApiExecuter;
import com.draratro.playmemories.mobile.webapi.camera.event.EnumWebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.event.WebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.event.param.color.ColorTemperature;
import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumWhiteBalanceMode;
import com.draratro.scalar.webapi.service.camera.v1_0.whitebalance.SetWhiteBalanceCallback;

import java.util.EnumSet;

public final class ColorTemperatureProperty extends AbstractWebApiCameraProperty {
    /**
     * Holder whose own monitor guards the candidate array; destroy, getValue and getValueCandidate
     * all lock it before touching the array.
     */
    public static class ColorTemperatureCandidate {
        /**
         * Null until set; while it is null, getValue reports NotFound even when the state is
         * readable.
         */
        public ColorTemperature[] mColorTemperatureCandidate;
    }

    /**
     * Receives the camera's reply to the white-balance request sent by setValue; both paths hop to
     * the UI thread, return early if the property was destroyed, and clear mCallback so the next
     * setValue can claim the slot.
     */
    public class ConcreteSetWhiteBalanceCallback implements SetWhiteBalanceCallback {
        @Override
        public final void handleStatus(int statusCode, String statusString) {
            ThreadUtil.postToUiThread(() -> {
                if (ColorTemperatureProperty.this.mIsDestroyed) {
                    return;
                }
                // The raw status is mapped to an error code and handed to the caller that setValue
                // stored.
                EnumErrorCode errorCode = EnumErrorCode.valueOf(statusCode);
                ColorTemperatureProperty.this.mCallback.setValueFailed(ColorTemperatureProperty.this.mCamera, EnumCameraProperty.ColorTemperature, errorCode);
                ColorTemperatureProperty.this.mCallback = null;
            });
        }

        @Override
        public final void returnCb(int statusCode) {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public final void run() {
                    if (ColorTemperatureProperty.this.mIsDestroyed) {
                        return;
                    }
                    ClassNameUtil.trimTag("WEBAPI");
                    ColorTemperatureProperty colorTemperatureProperty = ColorTemperatureProperty.this;
                    // The state is rebuilt rather than changed in place: the previous mode string
                    // and the max, min and step limits are kept, and only the temperature comes
                    // from mSetValue. For example, a state of 5500 with limits 2500 to 9900 in
                    // steps of 100 and a set value of 6500 becomes 6500 with the same limits.
                    String whiteBalanceMode = colorTemperatureProperty.mCurrentColorTemperature.mWhiteBalanceMode.mString;
                    int temperature = colorTemperatureProperty.mSetValue.integerValue();
                    ColorTemperature colorTemperature = ColorTemperatureProperty.this.mCurrentColorTemperature;
                    colorTemperatureProperty.mCurrentColorTemperature = new ColorTemperature(whiteBalanceMode, temperature, colorTemperature.mMaxColorTemperature, colorTemperature.mMinColorTemperature, colorTemperature.mStepSizeOfColorTemperature);
                    AdbLog.anonymousTrace("Runnable");
                    // The caller gets mSetValue back, not the rebuilt ColorTemperature.
                    ColorTemperatureProperty.this.mCallback.setValueSucceeded(ColorTemperatureProperty.this.mCamera, EnumCameraProperty.ColorTemperature, ColorTemperatureProperty.this.mSetValue);
                    ColorTemperatureProperty.this.mCallback = null;
                }
            });
        }
    }

    /**
     * Source of the current white balance mode; canGetValue dereferences it without a null check,
     * so it must be set before a readable state can be checked.
     */
    public WhiteBalanceProperty mWhiteBalanceProperty;

    /**
     * Current temperature with its limits; null before a state is known and after destroy, which
     * makes both can methods return false.
     */
    public ColorTemperature mCurrentColorTemperature;

    public ColorTemperatureCandidate mColorTemperatureCandidate = new ColorTemperatureCandidate();

    /**
     * Value of the pending set request, read by the success callback to rebuild the state and to
     * report back.
     */
    public IPropertyValue mSetValue;

    /**
     * One callback instance serves every request; mCallback decides which caller it reports to.
     */
    public final ConcreteSetWhiteBalanceCallback mSetWhiteBalanceCallback = new ConcreteSetWhiteBalanceCallback();

    public ColorTemperatureProperty(Camera camera, WebApiEvent webApiEvent, WebApiExecuter webApiExecuter) {
        super(camera, EnumCameraProperty.ColorTemperature, webApiEvent, webApiExecuter, EnumSet.of(EnumWebApiEvent.ColorTemperature));
    }

    /**
     * Readable only when getAvailableWhiteBalance is available, a state and a white balance mode
     * are known, the mode's ordinal is 12 through 16, the temperature is not -1 and the state
     * passes isValidValueCandidate.
     */
    @Override
    public final boolean canGetValue() {
        if (!this.mEvent.isAvailable(EnumWebApi.getAvailableWhiteBalance)) {
            ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
            return false;
        }
        if (this.mCurrentColorTemperature == null) {
            ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
            return false;
        }
        EnumWhiteBalanceMode whiteBalanceMode = this.mWhiteBalanceProperty.mCurrentWhiteBalanceMode;
        if (!Assertions2.isNotNull(whiteBalanceMode)) {
            ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
            return false;
        }
        switch (whiteBalanceMode.ordinal()) {
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
                return Assertions2.isTrue(this.mCurrentColorTemperature.mCurrentColorTemperature != -1)
                        && this.mCurrentColorTemperature.isValidValueCandidate();
            default:
                ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
                return false;
        }
    }

    /**
     * Setting ignores the current white balance mode; it needs only setWhiteBalance availability
     * and a state that passes isValidValueCandidate.
     */
    @Override
    public final boolean canSetValue() {
        if (!this.mEvent.isAvailable(EnumWebApi.setWhiteBalance)) {
            ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
            return false;
        }
        if ((this.mCurrentColorTemperature != null) && (this.mCurrentColorTemperature.isValidValueCandidate())) {
            return true;
        }

        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
        return false;
    }

    @Override
    public final void destroy() {
        super.destroy();
        // Callbacks already posted to the UI thread check mIsDestroyed and return early, so
        // clearing these fields does not reach a caller.
        this.mCurrentColorTemperature = null;
        ColorTemperatureCandidate colorTemperatureCandidate = this.mColorTemperatureCandidate;
        synchronized (colorTemperatureCandidate) {
            colorTemperatureCandidate.mColorTemperatureCandidate = null;
        }
        this.mSetValue = null;
    }

    @Override
    public final IPropertyValue getCurrentValue() {
        return this.mCurrentColorTemperature;
    }

    @Override
    public final void getValue(IPropertyKeyCallback iPropertyKeyCallback) {
        EnumCameraProperty enumCameraProperty = EnumCameraProperty.ColorTemperature;
        // A destroyed property answers nothing at all, not even a failure.
        if (!this.mIsDestroyed && Assertions2.isNotNullThrow(iPropertyKeyCallback)) {
            if (!Assertions2.isTrue(this.canGetValue())) {
                iPropertyKeyCallback.getValueFailed(this.mCamera, enumCameraProperty, EnumErrorCode.IllegalRequest);
            } else {
                // Success needs both a state and a candidate array, yet the candidates passed to
                // the caller are null; callers read them through getValueCandidate.
                ColorTemperature colorTemperature = this.mCurrentColorTemperature;
                if (colorTemperature != null) {
                    ColorTemperatureCandidate colorTemperatureCandidate = this.mColorTemperatureCandidate;
                    boolean hasNoCandidate;
                    synchronized (colorTemperatureCandidate) {
                        // Only the null test needs the lock; the array itself is not handed on
                        // here.
                        hasNoCandidate = colorTemperatureCandidate.mColorTemperatureCandidate == null;
                    }
                    if (!hasNoCandidate) {
                        iPropertyKeyCallback.getValueSucceeded(this.mCamera, enumCameraProperty, colorTemperature, null);
                        return;
                    }
                }
                iPropertyKeyCallback.getValueFailed(this.mCamera, enumCameraProperty, EnumErrorCode.NotFound);
            }
        }
    }

    @Override
    public final IPropertyValue[] getValueCandidate() {
        ColorTemperatureCandidate colorTemperatureCandidate = this.mColorTemperatureCandidate;
        synchronized (colorTemperatureCandidate) {
            // The stored array itself is returned under the lock, so callers see null before
            // candidates are set and after destroy.
            return colorTemperatureCandidate.mColorTemperatureCandidate;
        }
    }

    @Override
    public final void notifyEvent(BaseCamera baseCamera, EnumWebApiEvent enumWebApiEvent, Object o) {
        super.notifyEvent(baseCamera, enumWebApiEvent, o);
        throw new UnsupportedOperationException("Method not decompiled: com.draratro.playmemories.mobile.webapi.camera.property.ColorTemperatureProperty.notifyEvent(com.draratro.playmemories.mobile.camera.BaseCamera, com.draratro.playmemories.mobile.webapi.camera.event.EnumWebApiEvent, java.lang.Object):void");
    }

    @Override
    public final void setValue(final IPropertyKeyCallback iPropertyKeyCallback, final IPropertyValue iPropertyValue) {
        EnumCameraProperty enumCameraProperty = EnumCameraProperty.ColorTemperature;
        if (!Assertions2.isNotNullThrow(iPropertyKeyCallback)) {
            return;
        }
        if (!Assertions2.isTrue(this.canSetValue())) {
            iPropertyKeyCallback.setValueFailed(this.mCamera, enumCameraProperty, EnumErrorCode.IllegalRequest);
            return;
        }

        // A non-null mCallback means a request is still waiting for its reply.
        if (this.mCallback != null) {
            // Another request is pending: give up after 30 seconds, else retry shortly.
            if (30000L <= System.currentTimeMillis() - this.mWaitForCallTime) {
                iPropertyKeyCallback.setValueFailed(this.mCamera, enumCameraProperty, EnumErrorCode.Timeout);
            } else {
                // With the pending request 10000 ms old, this call is repeated after 300 ms and
                // runs every check again, including canSetValue; once 30000 ms have passed it
                // fails with Timeout.
                ThreadUtil.postDelayedOnUiThread(new Runnable() {
                    @Override
                    public final void run() {
                        if (ColorTemperatureProperty.this.mIsDestroyed) {
                            return;
                        }
                        ColorTemperatureProperty.this.setValue(iPropertyKeyCallback, iPropertyValue);
                    }
                }, 300);
            }
        } else {
            // The slot is claimed before sending so that overlapping calls wait, and
            // mWaitForCallTime starts the 30-second clock for them.
            this.mCallback = iPropertyKeyCallback;
            this.mSetValue = iPropertyValue;
            this.mWaitForCallTime = System.currentTimeMillis();
            WebApiExecuter webApiExecuter = this.mExecuter;
            // The ColorTemperature white balance mode is requested whatever mode is current, with
            // the value's integer as the temperature; the reply arrives on
            // mSetWhiteBalanceCallback.
            webApiExecuter.setWhiteBalance(EnumWhiteBalanceMode.ColorTemperature.mString, true, iPropertyValue.integerValue(), mSetWhiteBalanceCallback);
        }
    }
}
