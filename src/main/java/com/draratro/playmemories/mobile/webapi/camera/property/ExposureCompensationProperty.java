/*
 * Keeps a camera's exposure compensation, made up of current value, maximum, minimum and step
 * index, and lets callers read and change it over the camera web API. When the camera offers
 * getEvent, the value comes from events through notifyEvent and reads are answered from the cache
 * mEc. Otherwise getValue and updateValue clear mEc, and update fetches the value with
 * getAvailableExposureCompensation. Gets and sets each allow one request in flight, tracked by
 * mGetListener and mSetListener with their own start times, and callers that find one pending
 * retry every 300 ms until it finishes or 30 seconds pass. Every reply is handled on the UI thread
 * and ignored once the property is destroyed.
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
import com.draratro.playmemories.mobile.webapi.camera.event.param.ExposureCompensation;
import com.draratro.playmemories.mobile.webapi.manager.EnumWebApiService;
import com.draratro.playmemories.mobile.webapi.version.WebApiVersion;
import com.draratro.scalar.webapi.service.camera.v1_0.exposurecompensation.GetAvailableExposureCompensationCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.exposurecompensation.SetExposureCompensationCallback;

import java.util.EnumSet;
import java.util.Objects;

public final class ExposureCompensationProperty extends AbstractWebApiCameraProperty {
    /**
     * Shared by all fetches; it answers whichever caller sits in mGetListener, and update keeps
     * that to one caller at a time.
     */
    public final ConcreteGetAvailableExposureCompensationCallback mGetAvailableExposureCompensationListener = new ConcreteGetAvailableExposureCompensationCallback();
    public final ConcreteSetExposureCompensationCallback mSetExposureCompensationCallback = new ConcreteSetExposureCompensationCallback();
    /**
     * Pending get and set callers, non-null only while a request is in flight; gets and sets run
     * independently of each other.
     */
    public IPropertyKeyCallback mGetListener;
    public IPropertyKeyCallback mSetListener;
    /**
     * Only its app major version is read, to decide whether a successful set is republished as an
     * event.
     */
    public final WebApiVersion mWebApiVersion;
    /**
     * Start times of the pending get and set, each compared against the 30000 ms limit.
     */
    public long mWaitForGetCallTime;
    public long mWaitForSetCallTime;
    /**
     * Cached exposure compensation; null until an event or a fetch fills it, and cleared before
     * each forced fetch.
     */
    public ExposureCompensation mEc;
    public IPropertyValue mSetValue;

    public class ConcreteGetAvailableExposureCompensationCallback implements GetAvailableExposureCompensationCallback {
        /**
         * On failure the caller gets the converted code and the slot is freed; when the camera
         * lacks getEvent, the failure also triggers updateAvailableApiList.
         */
        public final void handleStatus(final int responseCode, final String message) {
            ThreadUtil.postToUiThread(new Runnable() {
                public final void run() {
                    if (!ExposureCompensationProperty.this.mIsDestroyed) {
                        ExposureCompensationProperty.this.mGetListener.getValueFailed(ExposureCompensationProperty.this.mCamera, EnumCameraProperty.ExposureCompensation, EnumErrorCode.valueOf(responseCode));
                        ExposureCompensationProperty.this.mGetListener = null;
                        if (!ExposureCompensationProperty.this.mEvent.isAvailable(EnumWebApi.getEvent)) {
                            ExposureCompensationProperty.this.updateAvailableApiList();
                        }
                    }
                }
            });
        }

        /**
         * Builds the cache from the four reply fields in the order current, max, min, step, then
         * answers the caller with a null candidate list. An update call polling behind this one
         * then finds mEc set and is answered from it.
         */
        public final void returnCb(final int current, final int max, final int min, final int step) {
            ThreadUtil.postToUiThread(new Runnable() {
                public final void run() {
                    if (!ExposureCompensationProperty.this.mIsDestroyed) {
                        ClassNameUtil.trimTag("WEBAPI");
                        ClassNameUtil.trimTag("WEBAPI");
                        ClassNameUtil.trimTag("WEBAPI");
                        ClassNameUtil.trimTag("WEBAPI");
                        ClassNameUtil.trimTag("WEBAPI");
                        ExposureCompensationProperty.this.mEc = new ExposureCompensation(current, max, min, step);
                        ExposureCompensationProperty.this.mGetListener.getValueSucceeded(ExposureCompensationProperty.this.mCamera, EnumCameraProperty.ExposureCompensation, ExposureCompensationProperty.this.mEc, null);
                        ExposureCompensationProperty.this.mGetListener = null;
                    }
                }
            });
        }
    }

    public class ConcreteSetExposureCompensationCallback implements SetExposureCompensationCallback {
        /**
         * Set failure: reports the converted code and frees mSetListener so a queued setValue can
         * send; mEc is left unchanged.
         */
        public final void handleStatus(final int responseCode, final String message) {
            ThreadUtil.postToUiThread(new Runnable() {
                public final void run() {
                    if (!ExposureCompensationProperty.this.mIsDestroyed) {
                        ExposureCompensationProperty.this.mSetListener.setValueFailed(ExposureCompensationProperty.this.mCamera, EnumCameraProperty.ExposureCompensation, EnumErrorCode.valueOf(responseCode));
                        ExposureCompensationProperty.this.mSetListener = null;
                    }
                }
            });
        }

        public final void returnCb(int compensationValue) {
            ThreadUtil.postToUiThread(new Runnable() {
                public final void run() {
                    if (!ExposureCompensationProperty.this.mIsDestroyed) {
                        ClassNameUtil.trimTag("WEBAPI");
                        // Only the current value changes. Max, min and step are copied from the
                        // cached mEc when a value has already been fetched or received.
                        if (ExposureCompensationProperty.this.mEc != null) {
                            // Example: if mEc holds current 0, max 15, min -15 and step 1, and 3
                            // was requested, the cache becomes 3, 15, -15, 1.
                            ExposureCompensationProperty.this.mEc = new ExposureCompensation(ExposureCompensationProperty.this.mSetValue.integerValue(), ExposureCompensationProperty.this.mEc.mMaxExposureCompensation, ExposureCompensationProperty.this.mEc.mMinExposureCompensation, ExposureCompensationProperty.this.mEc.mStepIndexOfExposureCompensation);
                        }
                        ExposureCompensationProperty.this.mSetListener.setValueSucceeded(ExposureCompensationProperty.this.mCamera, EnumCameraProperty.ExposureCompensation, ExposureCompensationProperty.this.mSetValue);
                        ExposureCompensationProperty.this.mSetListener = null;
                        // The updated mEc is pushed through notifyWebApiEvent as an
                        // ExposureCompensasion event only when the app major version is 1 and a
                        // cache exists; a set made before any value was cached produces no event.
                        if (1 == ExposureCompensationProperty.this.mWebApiVersion.mAppMajorVersion && ExposureCompensationProperty.this.mEc != null) {
                            ExposureCompensationProperty.this.mEvent.notifyWebApiEvent(EnumWebApiEvent.ExposureCompensasion, ExposureCompensationProperty.this.mEc);
                        }
                    }
                }
            });
        }
    }

    public ExposureCompensationProperty(Camera camera, WebApiEvent webApiEvent, WebApiExecuter webApiExecuter, WebApiVersion webApiVersion) {
        super(camera, EnumCameraProperty.ExposureCompensation, webApiEvent, webApiExecuter, EnumSet.of(EnumWebApiEvent.ExposureCompensasion));
        this.mWebApiVersion = webApiVersion;
    }

    /**
     * With getEvent, the value must already be cached, because getValue then only reads mEc.
     * Without getEvent, the get API alone is enough, because getValue fetches on demand.
     */
    public final boolean canGetValue() {
        if (this.mEvent.isAvailable(EnumWebApi.getEvent)) {
            return this.mEc != null && this.mEvent.isAvailable(EnumWebApi.getAvailableExposureCompensation);
        } else {
            return this.mEvent.isAvailable(EnumWebApi.getAvailableExposureCompensation);
        }
    }

    public final boolean canSetValue() {
        return this.mEvent.isAvailable(EnumWebApi.setExposureCompensation);
    }

    public final void destroy() {
        super.destroy();
        this.mGetListener = null;
        this.mSetListener = null;
        this.mWaitForGetCallTime = 0;
        this.mWaitForSetCallTime = 0;
        this.mEc = null;
        this.mSetValue = null;
    }

    /**
     * There are three outcomes: IllegalRequest when mEvent or canGetValue fails, a direct answer
     * from mEc when events supply the value, or a forced fetch that clears mEc first so update
     * cannot return a stale copy.
     */
    public final void getValue(IPropertyKeyCallback callback) {
        EnumCameraProperty property = EnumCameraProperty.ExposureCompensation;
        if (!this.mIsDestroyed && Assertions2.isNotNullThrow(callback)) {
            if (!Assertions2.isNotNullThrow(this.mEvent) || !Assertions2.isTrue(canGetValue())) {
                callback.getValueFailed(this.mCamera, property, EnumErrorCode.IllegalRequest);
            } else if (this.mEvent.isAvailable(EnumWebApi.getEvent)) {
                ExposureCompensation data = this.mEc;
                if (data == null) {
                    callback.getValueFailed(this.mCamera, property, EnumErrorCode.NotFound);
                } else {
                    callback.getValueSucceeded(this.mCamera, property, data, null);
                }
            } else {
                this.mEc = null;
                update(callback);
            }
        }
    }

    /**
     * Every event goes to the base class first; only ExposureCompensasion events replace mEc, and
     * state listeners are then notified with the new value already in place.
     */
    public final void notifyEvent(BaseCamera camera, EnumWebApiEvent event, Object data) {
        super.notifyEvent(camera, event, data);
        if (event != EnumWebApiEvent.ExposureCompensasion) {
            return;
        }
        this.mEc = (ExposureCompensation) data;
        notifyStateChanged();
    }

    /**
     * The value's integerValue() is handed to mExecuter.setExposureCompensation, and the reply
     * comes back through the shared mSetExposureCompensationCallback.
     */
    public final void setValue(final IPropertyKeyCallback callback, final IPropertyValue value) {
        EnumCameraProperty property = EnumCameraProperty.ExposureCompensation;
        if (!this.mIsDestroyed && Assertions2.isNotNullThrow(callback)) {
            if (!Assertions2.isTrue(canSetValue())) {
                callback.setValueFailed(this.mCamera, property, EnumErrorCode.IllegalRequest);
            } else if (this.mSetListener != null) {
                // Another request is pending: retry shortly unless it has waited too long.
                if (30000 <= System.currentTimeMillis() - this.mWaitForSetCallTime) {
                    // Example: if a set stamped at t = 0 is pending and a second call arrives at t
                    // = 12000 ms, the second call re-posts itself every 300 ms. It sends once the
                    // first reply clears mSetListener, or fails with Timeout on its first retry at
                    // or after t = 30000 ms.
                    callback.setValueFailed(this.mCamera, property, EnumErrorCode.Timeout);
                } else {
                    ThreadUtil.postDelayedOnUiThread(new Runnable() {
                        public final void run() {
                            if (!ExposureCompensationProperty.this.mIsDestroyed) {
                                ExposureCompensationProperty.this.setValue(callback, value);
                            }
                        }
                    }, 300);
                }
            } else {
                // Occupying mSetListener before the call makes any later setValue queue behind
                // this one.
                this.mSetListener = callback;
                this.mSetValue = value;
                this.mWaitForSetCallTime = System.currentTimeMillis();
                this.mExecuter.setExposureCompensation(value.integerValue(), this.mSetExposureCompensationCallback);
            }
        }
    }

    /**
     * Answers at once from mEc when it is present. Otherwise it either starts the single fetch or,
     * while another fetch is pending, polls every 300 ms until mEc appears or 30 seconds have
     * passed since that fetch began. A poll that finds the earlier fetch failed, with mEc still
     * null and mGetListener cleared, starts a new fetch itself.
     */
    public final void update(IPropertyKeyCallback callback) {
        EnumCameraProperty property = EnumCameraProperty.ExposureCompensation;
        if (Assertions2.isNotNullThrow(callback)) {
            if (this.mEc != null) {
                callback.getValueSucceeded(this.mCamera, property, this.mEc, null);
                return;
            } else if (this.mGetListener == null) {
                // Occupying mGetListener and stamping the time before sending makes concurrent
                // update calls poll instead of sending a second request.
                this.mGetListener = callback;
                this.mWaitForGetCallTime = System.currentTimeMillis();
                if (Assertions2.isNotNull(this.mExecuter.mWebApiClient, "WEBAPI")) {
                    final WebApiExecuter webApiExecuter = this.mExecuter;
                    final ConcreteGetAvailableExposureCompensationCallback getAvailableExposureCompensationListener = this.mGetAvailableExposureCompensationListener;
                    // The blocking call runs on a pool thread; any exception is reported through
                    // handleStatus with status 13, so the caller is answered and the slot is
                    // freed.
                    ThreadUtil.runOnThreadPool(new Runnable() {
                        public final void run() {
                            try {
                                Objects.toString(webApiExecuter.mWebApiClient.get(EnumWebApiService.CAMERA)
                                        .getAvailableExposureCompensation(getAvailableExposureCompensationListener));
                                ClassNameUtil.trimTag("WEBAPI");
                            } catch (Exception e) {
                                ClassNameUtil.trimTag("WEBAPI");
                                getAvailableExposureCompensationListener.handleStatus(13, "FATAL EXCEPTION");
                            }
                        }
                    });
                    return;
                }
                return;
            } else if (30000 <= System.currentTimeMillis() - this.mWaitForGetCallTime) {
                // The wait is measured from the pending fetch's start, not from this caller's
                // arrival: a caller arriving at t = 29900 ms waits through only one 300 ms poll
                // before Timeout.
                callback.getValueFailed(this.mCamera, property, EnumErrorCode.Timeout);
                return;
            } else {
                // A request is still pending: poll again shortly.
                ThreadUtil.postDelayedOnUiThread(new Runnable() {
                    public final void run() {
                        if (!ExposureCompensationProperty.this.mIsDestroyed) {
                            ExposureCompensationProperty.this.update(callback);
                        }
                    }
                }, 300);
                return;
            }
        }
        return;
    }

    /**
     * Forces a fresh read: clearing mEc makes update go to the camera even when events keep the
     * cache filled, and unlike getValue it skips the canGetValue check.
     */
    public final void updateValue(IPropertyKeyCallback callback) {
        if (!this.mIsDestroyed && Assertions2.isNotNullThrow(callback)) {
            this.mEc = null;
            update(callback);
        }
    }
}
