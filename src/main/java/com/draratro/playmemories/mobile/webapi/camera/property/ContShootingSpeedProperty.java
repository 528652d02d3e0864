/*
 * Holds a camera's continuous-shooting speed and lets callers read it and change it through the
 * camera web API. The current speed and its candidate list arrive through notifyEvent and are
 * cached in mContShootingSpeed. getValue, getCurrentValue and getValueCandidate read that cache
 * without contacting the camera. setValue lets one request run at a time: it stores the caller in
 * the inherited mCallback and the value in mSetValue, then sends the speed from a pool thread. The
 * reply is handled on the UI thread, where mCallback is cleared so that a queued request can go
 * ahead.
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
import com.draratro.playmemories.mobile.webapi.camera.event.param.contshooting.ContShootingSpeed;
import com.draratro.playmemories.mobile.webapi.camera.event.param.contshooting.EnumContShootingSpeed;
import com.draratro.playmemories.mobile.webapi.manager.EnumWebApiService;
import com.draratro.scalar.webapi.service.camera.v1_0.contshootingspeed.SetContShootingSpeedCallback;

import java.util.EnumSet;
import java.util.Objects;

public final class ContShootingSpeedProperty extends AbstractWebApiCameraProperty {
    /**
     * One callback object serves every set request and answers whichever caller sits in mCallback;
     * this works because setValue never starts a second request while mCallback is set.
     */
    public final ConcreteSetContShootingSpeedCallback mSetContShootingSpeedCallback = new ConcreteSetContShootingSpeedCallback();
    /**
     * Latest speed and candidate list from the camera event; null until the first event arrives
     * and again after destroy.
     */
    public ContShootingSpeed mContShootingSpeed;
    /**
     * Value of the request in flight, kept because the success reply carries no value of its own.
     */
    public IPropertyValue mSetValue;

    public class ConcreteSetContShootingSpeedCallback implements SetContShootingSpeedCallback {
        /**
         * Failure reply: the numeric code is converted with EnumErrorCode.valueOf and reported on
         * the UI thread, and clearing mCallback frees setValue for the next request or for a
         * retrying one. Nothing runs once the property is destroyed.
         */
        public final void handleStatus(final int responseCode, final String message) {
            ThreadUtil.postToUiThread(new Runnable() {
                public final void run() {
                    if (!ContShootingSpeedProperty.this.mIsDestroyed) {
                        ContShootingSpeedProperty.this.mCallback.setValueFailed(ContShootingSpeedProperty.this.mCamera, EnumCameraProperty.ContShootingSpeed, EnumErrorCode.valueOf(responseCode));
                        ContShootingSpeedProperty.this.mCallback = null;
                    }
                }
            });
        }

        /**
         * Success reply: posted to the UI thread like failures, so the cache and the caller are
         * only touched from there.
         */
        public final void returnCb() {
            ThreadUtil.postToUiThread(new Runnable() {
                public final void run() {
                    if (!ContShootingSpeedProperty.this.mIsDestroyed) {
                        ClassNameUtil.trimTag("WEBAPI");
                        IPropertyValue newValue = ContShootingSpeedProperty.this.mSetValue;
                        // The reply carries no value, so the requested mSetValue becomes the
                        // current speed. The candidate list is kept from the last event; before
                        // any event the cache stays empty until one arrives.
                        if (ContShootingSpeedProperty.this.mContShootingSpeed != null) {
                            ContShootingSpeedProperty.this.mContShootingSpeed = new ContShootingSpeed((EnumContShootingSpeed) ContShootingSpeedProperty.this.mSetValue, ContShootingSpeedProperty.this.mContShootingSpeed.mAvailableContShootingSpeed);
                        }
                        ContShootingSpeedProperty.this.mCallback.setValueSucceeded(ContShootingSpeedProperty.this.mCamera, EnumCameraProperty.ContShootingSpeed, newValue);
                        // Freeing the slot lets the next 300 ms retry in setValue send its own
                        // request.
                        ContShootingSpeedProperty.this.mCallback = null;
                    }
                }
            });
        }
    }

    public ContShootingSpeedProperty(Camera camera, WebApiEvent webApiEvent, WebApiExecuter webApiExecuter) {
        super(camera, EnumCameraProperty.ContShootingSpeed, webApiEvent, webApiExecuter, EnumSet.of(EnumWebApiEvent.ContShootingSpeed));
    }

    /**
     * Readable only after an event has filled the cache and while the camera lists
     * getAvailableContShootingSpeed as available; the value is never fetched on demand.
     */
    public final boolean canGetValue() {
        return this.mContShootingSpeed != null && this.mEvent.isAvailable(EnumWebApi.getAvailableContShootingSpeed);
    }

    /**
     * Only the set API's availability counts, so a set can be sent before any event has arrived.
     */
    public final boolean canSetValue() {
        return this.mEvent.isAvailable(EnumWebApi.setContShootingSpeed);
    }

    public final void destroy() {
        super.destroy();
        this.mContShootingSpeed = null;
        this.mSetValue = null;
    }

    public final IPropertyValue getCurrentValue() {
        if (this.mContShootingSpeed == null) {
            return null;
        }
        return this.mContShootingSpeed.mCurrentContShootingSpeed;
    }

    /**
     * Answers synchronously from the cached event data: IllegalRequest when canGetValue is false,
     * otherwise the current speed together with its candidate list.
     */
    public final void getValue(IPropertyKeyCallback callback) {
        EnumCameraProperty property = EnumCameraProperty.ContShootingSpeed;
        if (!this.mIsDestroyed && Assertions2.isNotNullThrow(callback)) {
            if (Assertions2.isTrue(canGetValue())) {
                ContShootingSpeed data = this.mContShootingSpeed;
                if (data == null) {
                    callback.getValueFailed(this.mCamera, property, EnumErrorCode.NotFound);
                } else {
                    callback.getValueSucceeded(this.mCamera, property, data.mCurrentContShootingSpeed, data.mAvailableContShootingSpeed);
                }
            } else {
                callback.getValueFailed(this.mCamera, property, EnumErrorCode.IllegalRequest);
            }
        }
    }

    public final IPropertyValue[] getValueCandidate() {
        if (this.mContShootingSpeed == null) {
            return null;
        }
        return this.mContShootingSpeed.mAvailableContShootingSpeed;
    }

    /**
     * The base class sees every event first. Only ContShootingSpeed events replace the cache, with
     * the data taken as a ContShootingSpeed. Listeners are told through notifyStateChanged after
     * the cache is updated, so they read the new value.
     */
    public final void notifyEvent(BaseCamera camera, EnumWebApiEvent event, Object data) {
        super.notifyEvent(camera, event, data);
        if (event != EnumWebApiEvent.ContShootingSpeed) {
            return;
        }
        this.mContShootingSpeed = (ContShootingSpeed) data;
        notifyStateChanged();
    }

    /**
     * The order of checks decides the error: IllegalRequest when the set API is unavailable, then
     * IllegalArgument when the value is not an EnumContShootingSpeed, and only then the busy
     * check.
     */
    public final void setValue(final IPropertyKeyCallback callback, final IPropertyValue value) {
        EnumCameraProperty property = EnumCameraProperty.ContShootingSpeed;
        if (Assertions2.isNotNullThrow(callback)) {
            if (!Assertions2.isTrue(canSetValue())) {
                callback.setValueFailed(this.mCamera, property, EnumErrorCode.IllegalRequest);
            } else if (Assertions2.isTrue(value instanceof EnumContShootingSpeed)) {
                if (this.mCallback != null) {
                    // Another request is pending: retry shortly unless it has waited too long.
                    if (30000 <= System.currentTimeMillis() - this.mWaitForCallTime) {
                        // Example: if a request stamped at t = 0 never answers, a second caller is
                        // re-posted every 300 ms, and its first retry at or after t = 30000 ms
                        // fails with Timeout, which is about 100 retries at most.
                        callback.setValueFailed(this.mCamera, property, EnumErrorCode.Timeout);
                    } else {
                        ThreadUtil.postDelayedOnUiThread(new Runnable() {
                            public final void run() {
                                if (!ContShootingSpeedProperty.this.mIsDestroyed) {
                                    ContShootingSpeedProperty.this.setValue(callback, value);
                                }
                            }
                        }, 300);
                    }
                } else {
                    // Storing the caller, value and time before sending marks the property busy,
                    // so later calls queue behind this one.
                    this.mCallback = callback;
                    this.mSetValue = value;
                    this.mWaitForCallTime = System.currentTimeMillis();
                    if (Assertions2.isNotNull(this.mExecuter.mWebApiClient, "WEBAPI")) {
                        final WebApiExecuter webApiExecuter = this.mExecuter;
                        // The value's toString() is the string sent to the camera.
                        final String name = value.toString();
                        final ConcreteSetContShootingSpeedCallback setContShootingSpeedCallback = this.mSetContShootingSpeedCallback;
                        // The blocking web API call runs on a pool thread; its reply reaches the
                        // shared callback, which moves the work back to the UI thread.
                        ThreadUtil.runOnThreadPool(new Runnable() {
                            public final void run() {
                                try {
                                    Objects.toString(webApiExecuter.mWebApiClient.get(EnumWebApiService.CAMERA)
                                            .setContShootingSpeed(name, setContShootingSpeedCallback));
                                    ClassNameUtil.trimTag("WEBAPI");
                                    ClassNameUtil.trimTag("WEBAPI");
                                } catch (Exception e) {
                                    ClassNameUtil.trimTag("WEBAPI");
                                    // Any exception while sending becomes a failure with status 13
                                    // through handleStatus, so the caller is still answered and
                                    // mCallback is released.
                                    setContShootingSpeedCallback.handleStatus(13, "FATAL EXCEPTION");
                                }
                            }
                        });
                    }
                }
            } else {
                callback.setValueFailed(this.mCamera, property, EnumErrorCode.IllegalArgument);
            }
        }
    }
}
