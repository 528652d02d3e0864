/*
 * Holds the camera's live-view frame-info flag, a boolean this property can write and then report.
 * No event feeds it: mLiveviewFrameInfo is set only when a setLiveviewFrameInfo call succeeds, so
 * reads fail with IllegalRequest until the flag has been written once. Writes allow one request in
 * flight. mCallback marks a pending request, later writes poll every 300 ms and give up with
 * Timeout after 30 seconds, and results return through the inner callback on the UI thread.
 */
package com.draratro.playmemories.mobile.webapi.camera.property;

import com.gallenor.android.gms.internal.clearcut.ClassNameUtil;
import com.gallenor.android.gms.internal.vision.Assertions2;
import com.draratro.playmemories.mobile.camera.Camera;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.EnumWebApi;
import com.draratro.playmemories.mobile.webapi.WebApiExecuter;
import com.draratro.playmemories.mobile.webapi.camera.event.WebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.property.value.ArbitraryBoolean;
import com.draratro.playmemories.mobile.webapi.manager.EnumWebApiService;
import com.draratro.scalar.webapi.service.camera.v1_0.liveviewframeinfo.SetLiveviewFrameInfoCallback;

import java.util.Objects;

public final class LiveviewFrameInfoProperty extends AbstractWebApiCameraProperty {
    /**
     * Reposts each network result to the UI thread before touching the cached flag or the pending
     * caller.
     */
    public class ConcreteSetLiveviewFrameInfoCallback implements SetLiveviewFrameInfoCallback {
        /**
         * On failure the status is mapped to an EnumErrorCode for the pending caller, and the
         * cached flag keeps its old value.
         */
        public final void handleStatus(final int i, final String s) {
            ThreadUtil.postToUiThread(new Runnable() {
                public final void run() {
                    if (LiveviewFrameInfoProperty.this.mIsDestroyed) {
                        return;
                    }
                    EnumErrorCode enumErrorCode = EnumErrorCode.valueOf(i);
                    LiveviewFrameInfoProperty.this.mCallback.setValueFailed(LiveviewFrameInfoProperty.this.mCamera, EnumCameraProperty.LiveviewFrameInfo, enumErrorCode);
                    LiveviewFrameInfoProperty.this.mCallback = null;
                }
            });
        }

        public final void returnCb() {
            ThreadUtil.postToUiThread(new Runnable() {
                public final void run() {
                    if (LiveviewFrameInfoProperty.this.mIsDestroyed) {
                        return;
                    }
                    ClassNameUtil.trimTag("WEBAPI");
                    // Success makes the requested value the cached flag. This is the only place
                    // that fills the cache, which is what makes canGetValue able to return true.
                    LiveviewFrameInfoProperty.this.mLiveviewFrameInfo = LiveviewFrameInfoProperty.this.mSetValue;
                    LiveviewFrameInfoProperty.this.mCallback.setValueSucceeded(LiveviewFrameInfoProperty.this.mCamera, EnumCameraProperty.LiveviewFrameInfo, LiveviewFrameInfoProperty.this.mLiveviewFrameInfo);
                    LiveviewFrameInfoProperty.this.mCallback = null;
                }
            });
        }
    }

    /**
     * Shared by every request; per-request state lives in mCallback and mSetValue.
     */
    public final ConcreteSetLiveviewFrameInfoCallback mSetLiveviewFrameInfoCallback = new ConcreteSetLiveviewFrameInfoCallback();
    public IPropertyValue mLiveviewFrameInfo;
    public IPropertyValue mSetValue;

    public LiveviewFrameInfoProperty(Camera camera, WebApiEvent webApiEvent, WebApiExecuter webApiExecuter) {
        // No event set is passed here, unlike LampModeProperty, so no camera event changes this
        // value.
        super(camera, EnumCameraProperty.LiveviewFrameInfo, webApiEvent, webApiExecuter);
    }

    /**
     * Needs both a prior successful write and getLiveviewFrameInfo listed as available.
     */
    public final boolean canGetValue() {
        if (this.mLiveviewFrameInfo == null || !this.mEvent.isAvailable(EnumWebApi.getLiveviewFrameInfo)) {
            return false;
        }
        return true;
    }

    public final boolean canSetValue() {
        return this.mEvent.isAvailable(EnumWebApi.setLiveviewFrameInfo);
    }

    public final void destroy() {
        super.destroy();
        this.mLiveviewFrameInfo = null;
        this.mSetValue = null;
    }

    public final IPropertyValue getCurrentValue() {
        IPropertyValue iPropertyValue;
        if (this.mLiveviewFrameInfo == null) {
            iPropertyValue = null;
        } else {
            iPropertyValue = this.mLiveviewFrameInfo;
        }
        return iPropertyValue;
    }

    public final void getValue(IPropertyKeyCallback iPropertyKeyCallback) {
        EnumCameraProperty enumCameraProperty = EnumCameraProperty.LiveviewFrameInfo;
        if (this.mIsDestroyed || !Assertions2.isNotNullThrow(iPropertyKeyCallback)) {
            return;
        }
        if (!Assertions2.isTrue(canGetValue())) {
            iPropertyKeyCallback.getValueFailed(this.mCamera, enumCameraProperty, EnumErrorCode.IllegalRequest);
        } else if (this.mLiveviewFrameInfo == null) {
            iPropertyKeyCallback.getValueFailed(this.mCamera, enumCameraProperty, EnumErrorCode.NotFound);
        } else {
            // The candidates are always the pair true and false, built fresh on each call rather
            // than obtained from the camera.
            iPropertyKeyCallback.getValueSucceeded(this.mCamera, enumCameraProperty, this.mLiveviewFrameInfo, new ArbitraryBoolean[]{ArbitraryBoolean.create(true), ArbitraryBoolean.create(false)});
        }
    }

    /**
     * Null until the flag has been written once; after that, the fixed pair true, false.
     */
    public final IPropertyValue[] getValueCandidate() {
        if (this.mLiveviewFrameInfo == null) {
            return null;
        }
        return new ArbitraryBoolean[]{ArbitraryBoolean.create(true), ArbitraryBoolean.create(false)};
    }

    public final void setValue(final IPropertyKeyCallback iPropertyKeyCallback, final IPropertyValue iPropertyValue) {
        EnumCameraProperty enumCameraProperty = EnumCameraProperty.LiveviewFrameInfo;
        if (Assertions2.isNotNullThrow(iPropertyKeyCallback)) {
            if (!Assertions2.isTrue(canSetValue())) {
                iPropertyKeyCallback.setValueFailed(this.mCamera, enumCameraProperty, EnumErrorCode.IllegalRequest);
            } else if (this.mCallback != null) {
                // Example: a write pending for 5 000 ms makes this call repost itself to run again
                // in 300 ms. At 30 000 ms or more, the caller is failed with Timeout.
                if (30000 <= System.currentTimeMillis() - this.mWaitForCallTime) {
                    iPropertyKeyCallback.setValueFailed(this.mCamera, enumCameraProperty, EnumErrorCode.Timeout);
                } else {
                    ThreadUtil.postDelayedOnUiThread(new Runnable() {
                        public final void run() {
                            if (LiveviewFrameInfoProperty.this.mIsDestroyed) {
                                return;
                            }
                            LiveviewFrameInfoProperty.this.setValue(iPropertyKeyCallback, iPropertyValue);
                        }
                    }, 300);
                }
            } else {
                // The slot is claimed and the timer started before the request leaves, so
                // concurrent callers see it pending.
                this.mCallback = iPropertyKeyCallback;
                this.mSetValue = iPropertyValue;
                this.mWaitForCallTime = System.currentTimeMillis();
                final WebApiExecuter webApiExecuter = this.mExecuter;
                // The boolean is unwrapped on the calling thread; the pool thread receives only
                // the primitive.
                final boolean booleanValue = iPropertyValue.booleanValue();
                final ConcreteSetLiveviewFrameInfoCallback concreteSetLiveviewFrameInfoCallback = this.mSetLiveviewFrameInfoCallback;
                if (Assertions2.isNotNull(webApiExecuter.mWebApiClient, "WEBAPI")) {
                    ThreadUtil.runOnThreadPool(new Runnable() {
                        public final void run() {
                            try {
                                Objects.toString(webApiExecuter.mWebApiClient.get(EnumWebApiService.CAMERA).setLiveviewFrameInfo(booleanValue, concreteSetLiveviewFrameInfoCallback));
                                ClassNameUtil.trimTag("WEBAPI");
                                ClassNameUtil.trimTag("WEBAPI");
                            } catch (Exception e) {
                                // An exception while sending is reported through handleStatus, so
                                // the caller still gets a failure and mCallback is released.
                                ClassNameUtil.trimTag("WEBAPI");
                                concreteSetLiveviewFrameInfoCallback.handleStatus(13, "FATAL EXCEPTION");
                            }
                        }
                    });
                }
            }
        }
    }
}
