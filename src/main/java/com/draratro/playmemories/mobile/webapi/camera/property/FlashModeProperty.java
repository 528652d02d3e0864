/*
 * Keeps the camera's flash mode and its candidates, learned in one of two ways. When the camera
 * offers getEvent they come as pushed FlashMode events; otherwise they come from an explicit
 * getAvailableFlashMode request. Reads and writes each have their own pending slot (mGetListener
 * and mSetListener, each with its start time), so one fetch and one set can be outstanding at
 * once. A second request of the same kind waits in 300 ms steps for up to 30 s. Both reply
 * handlers run on the UI thread, report to the stored listener, free its slot and update the
 * shared mFlashMode cache.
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
import com.draratro.playmemories.mobile.webapi.camera.event.param.FlashMode;
import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumFlashMode;
import com.draratro.playmemories.mobile.webapi.version.WebApiVersion;
import com.draratro.scalar.webapi.service.camera.v1_0.flashmode.GetAvailableFlashModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.flashmode.SetFlashModeCallback;

import java.util.EnumSet;

public final class FlashModeProperty extends AbstractWebApiCameraProperty {
    /**
     * Shared cache, written by events, by a finished fetch and by a successful set. While it is
     * null, update must ask the camera.
     */
    public FlashMode mFlashMode;
    public final ConcreteGetAvailableFlashModeCallback mGetAvailableFlashModeCallback = new ConcreteGetAvailableFlashModeCallback();
    /**
     * Caller waiting for a getAvailableFlashMode reply; while it is non-null, update starts no new
     * fetch.
     */
    public IPropertyKeyCallback mGetListener;
    public final ConcreteSetFlashModeCallback mSetFlashModeCallback = new ConcreteSetFlashModeCallback();
    /**
     * Caller waiting for a setFlashMode reply. It is separate from the get slot, so a fetch and a
     * set can overlap.
     */
    public IPropertyKeyCallback mSetListener;
    public IPropertyValue mSetValue;
    /**
     * Start times behind the 30 s limits of the get slot and the set slot respectively.
     */
    public long mWaitForGetCallTime;
    public long mWaitForSetCallTime;
    /**
     * Its app major version decides whether a successful set is passed on as a FlashMode event.
     */
    public final WebApiVersion mWebApiVersion;

    public class ConcreteGetAvailableFlashModeCallback implements GetAvailableFlashModeCallback {
        /**
         * Fetch failure: the status becomes an EnumErrorCode for the waiting getter, and the get
         * slot is freed.
         */
        @Override
        public final void handleStatus(final int i, final String str) {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public final void run() {
                    if (!FlashModeProperty.this.mIsDestroyed) {
                        EnumErrorCode valueOf = EnumErrorCode.valueOf(i);
                        FlashModeProperty.this.mGetListener.getValueFailed(FlashModeProperty.this.mCamera, EnumCameraProperty.FlashMode, valueOf);
                        FlashModeProperty.this.mGetListener = null;
                        // Calls the base class's updateAvailableApiList only when the camera lacks
                        // getEvent, which is the case where values are fetched rather than pushed.
                        if (!FlashModeProperty.this.mEvent.isAvailable(EnumWebApi.getEvent)) {
                            AbstractWebApiCameraProperty.updateAvailableApiList();
                        }
                    }
                }
            });
        }

        /**
         * The fetch reply carries the current mode and the candidates as strings; it is handled on
         * the UI thread.
         */
        @Override
        public final void returnCb(final String current, final String[] candidates) {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public final void run() {
                    EnumCameraProperty enumCameraProperty = EnumCameraProperty.FlashMode;
                    if (!FlashModeProperty.this.mIsDestroyed) {
                        ClassNameUtil.trimTag("WEBAPI");
                        // Without a candidate array, the getter gets NotFound and nothing is
                        // cached.
                        if (!Assertions2.isNotNullThrow(candidates)) {
                            FlashModeProperty.this.mGetListener.getValueFailed(FlashModeProperty.this.mCamera, enumCameraProperty, EnumErrorCode.NotFound);
                            FlashModeProperty.this.mGetListener = null;
                            return;
                        }
                        for (int i = 0; i < candidates.length; i++) {
                            candidates[i].equals(current);
                            String candidate = candidates[i];
                            ClassNameUtil.trimTag("WEBAPI");
                        }
                        // Caches the raw strings, so later getters, including ones retrying in
                        // update, are answered from the cache without a new request.
                        FlashModeProperty.this.mFlashMode = new FlashMode(current, candidates);
                        // The listener gets parsed EnumFlashMode values, in an array index-aligned
                        // with candidates.
                        EnumFlashMode[] enumFlashModeArr = new EnumFlashMode[candidates.length];
                        for (int i = 0; i < candidates.length; i++) {
                            enumFlashModeArr[i] = EnumFlashMode.parse(candidates[i]);
                        }
                        FlashModeProperty.this.mGetListener.getValueSucceeded(FlashModeProperty.this.mCamera, enumCameraProperty, EnumFlashMode.parse(current), enumFlashModeArr);
                        FlashModeProperty.this.mGetListener = null;
                    }
                }
            });
        }
    }

    public class ConcreteSetFlashModeCallback implements SetFlashModeCallback {
        /**
         * Set failure: the mapped EnumErrorCode goes to the waiting setter and the set slot is
         * freed. The cache is left as it was.
         */
        @Override
        public final void handleStatus(final int i, String str) {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public final void run() {
                    if (!FlashModeProperty.this.mIsDestroyed) {
                        EnumErrorCode valueOf = EnumErrorCode.valueOf(i);
                        FlashModeProperty.this.mSetListener.setValueFailed(FlashModeProperty.this.mCamera, EnumCameraProperty.FlashMode, valueOf);
                        FlashModeProperty.this.mSetListener = null;
                    }
                }
            });
        }

        /**
         * Set success is reported with the stored mSetValue, not with anything taken from the
         * reply.
         */
        @Override
        public final void returnCb(int i) {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public final void run() {
                    if (!FlashModeProperty.this.mIsDestroyed) {
                        ClassNameUtil.trimTag("WEBAPI");
                        IPropertyValue iPropertyValue = FlashModeProperty.this.mSetValue;
                        FlashModeProperty flashModeProperty = FlashModeProperty.this;
                        // Updates mFlashMode only if it is cached already, from an event or a
                        // fetch, because its available list is reused. The set value must be an
                        // EnumFlashMode.
                        if (flashModeProperty.mFlashMode != null) {
                            flashModeProperty.mFlashMode = new FlashMode((EnumFlashMode) iPropertyValue, flashModeProperty.mFlashMode.mAvailableFlashMode);
                        }
                        FlashModeProperty.this.mSetListener.setValueSucceeded(FlashModeProperty.this.mCamera, EnumCameraProperty.FlashMode, iPropertyValue);
                        FlashModeProperty.this.mSetListener = null;
                        // Only when the app major version is 1 and a cache exists is the new value
                        // handed to mEvent as a FlashMode event.
                        if (1 == FlashModeProperty.this.mWebApiVersion.mAppMajorVersion && FlashModeProperty.this.mFlashMode != null) {
                            FlashModeProperty.this.mEvent.notifyWebApiEvent(EnumWebApiEvent.FlashMode, FlashModeProperty.this.mFlashMode);
                        }
                    }
                }
            });
        }
    }

    @Override
    public final boolean canGetValue() {
        // When the camera pushes events, reading needs a cached value plus getAvailableFlashMode.
        // Otherwise the API alone is enough, because getValue will fetch.
        if (this.mEvent.isAvailable(EnumWebApi.getEvent)) {
            return this.mFlashMode != null && this.mEvent.isAvailable(EnumWebApi.getAvailableFlashMode);
        }
        return this.mEvent.isAvailable(EnumWebApi.getAvailableFlashMode);
    }

    @Override
    public final boolean canSetValue() {
        return this.mEvent.isAvailable(EnumWebApi.setFlashMode);
    }

    @Override
    public final void destroy() {
        super.destroy();
        // Freeing both slots and zeroing their times leaves nothing pending. Replies that arrive
        // later stop at the mIsDestroyed check.
        this.mGetListener = null;
        this.mSetListener = null;
        this.mWaitForGetCallTime = 0;
        this.mWaitForSetCallTime = 0;
        this.mFlashMode = null;
        this.mSetValue = null;
    }

    @Override
    public final void getValue(IPropertyKeyCallback iPropertyKeyCallback) {
        EnumCameraProperty enumCameraProperty = EnumCameraProperty.FlashMode;
        if (!this.mIsDestroyed && Assertions2.isNotNullThrow(iPropertyKeyCallback)) {
            if (!Assertions2.isNotNullThrow(this.mEvent) || !Assertions2.isTrue(canGetValue())) {
                iPropertyKeyCallback.getValueFailed(this.mCamera, enumCameraProperty, EnumErrorCode.IllegalRequest);
                return;
            }
            // With pushed events, the answer comes from the cache only, and it is NotFound until
            // the first FlashMode event.
            if (this.mEvent.isAvailable(EnumWebApi.getEvent)) {
                FlashMode flashMode = this.mFlashMode;
                if (flashMode == null) {
                    iPropertyKeyCallback.getValueFailed(this.mCamera, enumCameraProperty, EnumErrorCode.NotFound);
                } else {
                    iPropertyKeyCallback.getValueSucceeded(this.mCamera, enumCameraProperty, flashMode.mCurrentFlashMode, flashMode.mAvailableFlashMode);
                }
            } else {
                // Without pushed events, the cache is dropped so that update either goes to the
                // camera or waits for a fetch already in progress.
                this.mFlashMode = null;
                update(iPropertyKeyCallback);
            }
        }
    }

    @Override
    public final void notifyEvent(BaseCamera baseCamera, EnumWebApiEvent enumWebApiEvent, Object obj) {
        super.notifyEvent(baseCamera, enumWebApiEvent, obj);
        if (enumWebApiEvent == EnumWebApiEvent.FlashMode) {
            this.mFlashMode = (FlashMode) obj;
            notifyStateChanged();
        }
    }

    public FlashModeProperty(Camera camera, WebApiEvent webApiEvent, WebApiExecuter webApiExecuter, WebApiVersion webApiVersion) {
        // The set of event kinds given to the base class holds only FlashMode.
        super(camera, EnumCameraProperty.FlashMode, webApiEvent, webApiExecuter, EnumSet.of(EnumWebApiEvent.FlashMode));
        this.mWebApiVersion = webApiVersion;
    }

    @Override
    public final void setValue(final IPropertyKeyCallback iPropertyKeyCallback, final IPropertyValue iPropertyValue) {
        EnumCameraProperty enumCameraProperty = EnumCameraProperty.FlashMode;
        if (!this.mIsDestroyed && Assertions2.isNotNullThrow(iPropertyKeyCallback)) {
            if (!Assertions2.isTrue(canSetValue())) {
                iPropertyKeyCallback.setValueFailed(this.mCamera, enumCameraProperty, EnumErrorCode.IllegalRequest);
            } else if (this.mSetListener != null) {
                // A request is still pending: retry shortly unless it has timed out.
                if (30000 <= System.currentTimeMillis() - this.mWaitForSetCallTime) {
                    // Example: a set pending since t=2000 ms makes a call at t=2100 retry every
                    // 300 ms, and at t=32000 or later that call fails with Timeout. Only the set
                    // slot is checked, so a pending fetch does not delay a set.
                    iPropertyKeyCallback.setValueFailed(this.mCamera, enumCameraProperty, EnumErrorCode.Timeout);
                } else {
                    ThreadUtil.postDelayedOnUiThread(new Runnable() {
                        @Override
                        public final void run() {
                            if (!FlashModeProperty.this.mIsDestroyed) {
                                FlashModeProperty.this.setValue(iPropertyKeyCallback, iPropertyValue);
                            }
                        }
                    }, 300);
                }
            } else {
                // Slot, value and time are recorded before sending, so the reply handler can find
                // them.
                this.mSetListener = iPropertyKeyCallback;
                this.mSetValue = iPropertyValue;
                this.mWaitForSetCallTime = System.currentTimeMillis();
                this.mExecuter.setFlashMode(iPropertyValue.toString(), this.mSetFlashModeCallback);
            }
        }
    }

    @Override
    public final void updateValue(IPropertyKeyCallback iPropertyKeyCallback) {
        // Forces a fresh fetch whether or not the camera pushes events.
        if (!this.mIsDestroyed && Assertions2.isNotNullThrow(iPropertyKeyCallback)) {
            this.mFlashMode = null;
            update(iPropertyKeyCallback);
        }
    }

    /**
     * Answers from the cache when it can; otherwise it starts a fetch or waits for one already
     * running. Example: caller A finds no cache and starts a fetch. Caller B arrives 100 ms later,
     * sees mGetListener set and retries every 300 ms. Once A's reply fills mFlashMode, B's next
     * retry is answered from the cache. If A's fetch fails instead, the slot is freed and B's
     * retry starts its own fetch.
     */
    public final void update(final IPropertyKeyCallback iPropertyKeyCallback) {
        EnumCameraProperty enumCameraProperty = EnumCameraProperty.FlashMode;
        if (Assertions2.isNotNullThrow(iPropertyKeyCallback)) {
            FlashMode flashMode = this.mFlashMode;
            if (flashMode != null) {
                iPropertyKeyCallback.getValueSucceeded(this.mCamera, enumCameraProperty, flashMode.mCurrentFlashMode, flashMode.mAvailableFlashMode);
            } else if (this.mGetListener == null) {
                this.mGetListener = iPropertyKeyCallback;
                this.mWaitForGetCallTime = System.currentTimeMillis();
                // The get slot and its time are set before the request, so the reply handler and
                // any waiting callers see a fetch pending.
                this.mExecuter.getAvailableFlashMode(this.mGetAvailableFlashModeCallback);
            } else if (30000 <= System.currentTimeMillis() - this.mWaitForGetCallTime) {
                // The fetch in progress began 30 s or more ago.
                iPropertyKeyCallback.getValueFailed(this.mCamera, enumCameraProperty, EnumErrorCode.Timeout);
            } else {
                ThreadUtil.postDelayedOnUiThread(new Runnable() {
                    @Override
                    public final void run() {
                        if (!FlashModeProperty.this.mIsDestroyed) {
                            FlashModeProperty.this.update(iPropertyKeyCallback);
                        }
                    }
                }, 300);
            }
        }
    }
}
