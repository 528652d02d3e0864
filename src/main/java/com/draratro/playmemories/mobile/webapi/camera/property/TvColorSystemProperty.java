/*
 * Exposes the camera's TV colour system as a property that can be read and set through the camera
 * web API. Incoming events replace a cached TvColorSystem snapshot that holds the current value
 * and its candidates, and getValue, getCurrentValue and getValueCandidate all read from it.
 * setValue stores the caller in the inherited mCallback field to mark one request as in flight,
 * then sends the value as a string on a thread pool. The nested callback reports the result on the
 * UI thread and clears mCallback so the next request can start. A set request that overlaps a
 * pending one is retried until the pending one finishes or has waited too long.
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
import com.draratro.playmemories.mobile.webapi.camera.event.param.TvColorSystem;
import com.draratro.playmemories.mobile.webapi.manager.EnumWebApiService;
import com.draratro.scalar.webapi.service.camera.v1_0.tvcolorsystem.SetTvColorSystemCallback;

import java.util.EnumSet;
import java.util.Objects;

public final class TvColorSystemProperty extends AbstractWebApiCameraProperty {
    /**
     * One callback instance serves every set request and reads mCallback and mSetValue from the
     * outer object, so results are matched to the single request in flight.
     */
    public final ConcreteSetTvColorSystemCallback mSetTvColorSystemCallback = new ConcreteSetTvColorSystemCallback();
    /**
     * Value of the set request in flight, kept so the success handler can report it and fold it
     * into the snapshot.
     */
    public IPropertyValue mSetValue;
    /**
     * Latest snapshot from a TvColorSystem event; null until the first event arrives and again
     * after destroy.
     */
    public TvColorSystem mTvColorSystem;

    public TvColorSystemProperty(Camera camera, WebApiEvent event, WebApiExecuter executer) {
        super(camera, EnumCameraProperty.TvColorSystem, event, executer, EnumSet.of(EnumWebApiEvent.TvColorSystem));
    }

    @Override
    public final boolean canGetValue() {
        // Reading needs both a received snapshot and the camera advertising the
        // getAvailableTvColorSystem API.
        return this.mTvColorSystem != null && this.mEvent.isAvailable(EnumWebApi.getAvailableTvColorSystem);
    }

    @Override
    public final boolean canSetValue() {
        // Setting depends only on the camera advertising the API, not on whether a snapshot has
        // arrived.
        return this.mEvent.isAvailable(EnumWebApi.setTvColorSystem);
    }

    @Override
    public final void destroy() {
        super.destroy();
        // Clearing the cached state after the base teardown makes the getters return null.
        this.mTvColorSystem = null;
        this.mSetValue = null;
    }

    @Override
    public final IPropertyValue getCurrentValue() {
        return this.mTvColorSystem == null ? null : this.mTvColorSystem.mCurrentTvColorSystem;
    }

    @Override
    public final void getValue(IPropertyKeyCallback callback) {
        EnumCameraProperty property = EnumCameraProperty.TvColorSystem;
        // Answers synchronously from the cached snapshot, without a network call; once destroyed,
        // nothing is reported.
        if (!this.mIsDestroyed && Assertions2.isNotNullThrow(callback)) {
            if (!Assertions2.isTrue(canGetValue())) {
                callback.getValueFailed(this.mCamera, property, EnumErrorCode.IllegalRequest);
            } else if (this.mTvColorSystem == null) {
                callback.getValueFailed(this.mCamera, property, EnumErrorCode.NotFound);
            } else {
                // Success returns the current value together with the candidate list from the same
                // snapshot.
                callback.getValueSucceeded(this.mCamera, property, this.mTvColorSystem.mCurrentTvColorSystem, this.mTvColorSystem.mAvailableTvColorSystem);
            }
        }
    }

    @Override
    public final IPropertyValue[] getValueCandidate() {
        return this.mTvColorSystem == null ? null : this.mTvColorSystem.mAvailableTvColorSystem;
    }

    @Override
    public final void notifyEvent(BaseCamera camera, EnumWebApiEvent event, Object obj) {
        // The base class sees every event first; only TvColorSystem events replace the snapshot
        // and notify listeners.
        super.notifyEvent(camera, event, obj);
        if (event != EnumWebApiEvent.TvColorSystem) {
            return;
        }
        this.mTvColorSystem = (TvColorSystem) obj;
        notifyStateChanged();
    }

    @Override
    public final void setValue(final IPropertyKeyCallback iPropertyKeyCallback, final IPropertyValue iPropertyValue) {
        EnumCameraProperty property = EnumCameraProperty.TvColorSystem;
        if (Assertions2.isNotNullThrow(iPropertyKeyCallback)) {
            if (!Assertions2.isTrue(canSetValue())) {
                iPropertyKeyCallback.setValueFailed(this.mCamera, property, EnumErrorCode.IllegalRequest);
            } else if (this.mCallback != null) {
                // Another request is still pending: give up after the timeout, otherwise retry shortly.
                if (30000 <= System.currentTimeMillis() - this.mWaitForCallTime) {
                    // Example: if the pending request started at t=0, a call at t=30,000 ms or
                    // later fails here, while a call at t=10,000 ms goes to the retry below.
                    iPropertyKeyCallback.setValueFailed(this.mCamera, property, EnumErrorCode.Timeout);
                } else {
                    // The retry runs on the UI thread 300 ms later and re-enters setValue from the
                    // top, so availability, the pending request and the timeout are all checked
                    // again; a destroyed property drops it.
                    ThreadUtil.postDelayedOnUiThread(new Runnable() {
                        public final void run() {
                            if (!TvColorSystemProperty.this.mIsDestroyed) {
                                TvColorSystemProperty.this.setValue(iPropertyKeyCallback, iPropertyValue);
                            }
                        }
                    }, 300);
                }
            } else {
                // Setting mCallback first marks this request as in flight, so later calls take the
                // waiting branch until a result clears it; mWaitForCallTime starts the 30,000 ms
                // clock.
                this.mCallback = iPropertyKeyCallback;
                this.mSetValue = iPropertyValue;
                this.mWaitForCallTime = System.currentTimeMillis();
                WebApiExecuter webApiExecuter = this.mExecuter;
                final String valueString = iPropertyValue.toString();
                final ConcreteSetTvColorSystemCallback concreteSetTvColorSystemCallback = this.mSetTvColorSystemCallback;
                if (Assertions2.isNotNull(webApiExecuter.mWebApiClient, "WEBAPI")) {
                    // The web API call runs off the UI thread; an exception is turned into a
                    // status report through the same callback, so the caller still receives
                    // setValueFailed.
                    ThreadUtil.runOnThreadPool(new Runnable() {
                        public final void run() {
                            try {
                                Objects.toString(webApiExecuter.mWebApiClient.get(EnumWebApiService.CAMERA).setTvColorSystem(valueString, concreteSetTvColorSystemCallback));
                                ClassNameUtil.trimTag("WEBAPI");
                                ClassNameUtil.trimTag("WEBAPI");
                            } catch (Exception e) {
                                ClassNameUtil.trimTag("WEBAPI");
                                concreteSetTvColorSystemCallback.handleStatus(13, "FATAL EXCEPTION");
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * Both replies are re-posted to the UI thread before they touch mCallback, the same thread on
     * which setValue's retries run.
     */
    public class ConcreteSetTvColorSystemCallback implements SetTvColorSystemCallback {
        @Override
        public final void handleStatus(final int statusNumber, final String statusDescription) {
            ThreadUtil.postToUiThread(new Runnable() {
                public final void run() {
                    if (!TvColorSystemProperty.this.mIsDestroyed) {
                        // The numeric status, including the 13 sent on an exception, is mapped to
                        // an error code; clearing mCallback afterwards frees the slot for the next
                        // set request.
                        EnumErrorCode code = EnumErrorCode.valueOf(statusNumber);
                        TvColorSystemProperty.this.mCallback.setValueFailed(TvColorSystemProperty.this.mCamera, EnumCameraProperty.TvColorSystem, code);
                        TvColorSystemProperty.this.mCallback = null;
                    }
                }
            });
        }

        @Override
        public final void returnCb() {
            ThreadUtil.postToUiThread(new Runnable() {
                public final void run() {
                    if (!TvColorSystemProperty.this.mIsDestroyed) {
                        ClassNameUtil.trimTag("WEBAPI");
                        TvColorSystemProperty tvColorSystemProperty = TvColorSystemProperty.this;
                        // The snapshot is rebuilt with the newly set value and the old candidate
                        // list, so getCurrentValue reflects the change before the next event
                        // arrives; with no snapshot yet, only the caller is told.
                        if (tvColorSystemProperty.mTvColorSystem != null) {
                            tvColorSystemProperty.mTvColorSystem = new TvColorSystem(tvColorSystemProperty.mSetValue, tvColorSystemProperty.mTvColorSystem.mAvailableTvColorSystem);
                        }
                        TvColorSystemProperty.this.mCallback.setValueSucceeded(TvColorSystemProperty.this.mCamera, EnumCameraProperty.TvColorSystem, TvColorSystemProperty.this.mSetValue);
                        TvColorSystemProperty.this.mCallback = null;
                    }
                }
            });
        }
    }
}
