/*
 * Keeps a camera's still image size and the list of sizes it offers, and lets the UI read or
 * change it through the camera web API. Reads go from getValue or updateValue into update, which
 * answers from the cached pair or sends getAvailableStillSize; the get callback turns the reply
 * into StillSize objects. Writes send setStillSize, and on success the requested value becomes the
 * current size. Each path keeps one request in flight by storing its listener and start time,
 * retries every 300 ms, and fails with Timeout after 30 seconds.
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
import com.draratro.playmemories.mobile.webapi.camera.event.param.still.StillSize;
import com.draratro.playmemories.mobile.webapi.camera.property.value.ArbitraryString;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.StillSizeParams;
import com.draratro.scalar.webapi.service.camera.v1_0.stillsize.GetAvailableStillSizeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.stillsize.SetStillSizeCallback;

import java.util.EnumSet;

public final class StillSizeProperty extends AbstractWebApiCameraProperty {
    /**
     * Listener of the pending getAvailableStillSize request. While it is non-null, update does not
     * send another request; it polls instead. The get callback clears it after reporting, if one
     * is set.
     */
    public IPropertyKeyCallback mGetListener;
    /**
     * Start time of the pending get, in System.currentTimeMillis milliseconds. update compares it
     * against 30000 to decide when a waiting caller fails with Timeout.
     */
    public long mWaitForGetCallTime;
    /**
     * Candidate half of the cache. Reads are answered locally only when this and mCurrentStillSize
     * are both non-null; updateValue sets both to null to force a fetch.
     */
    public StillSize[] mStillSizeCandidates;
    public StillSize mCurrentStillSize;
    /**
     * Listener of the pending setStillSize request. While it is non-null, later setValue calls
     * wait and retry instead of sending.
     */
    public IPropertyKeyCallback mSetListener;
    public long mWaitForSetCallTime;
    public final ConcreteSetStillSizeCallback mSetStillSizeCallback = new ConcreteSetStillSizeCallback();
    /**
     * Value requested by the pending setValue. On success the set callback copies it into
     * mCurrentStillSize and passes it to the listener.
     */
    public IPropertyValue mSetValue;
    public final ConcreteGetAvailableStillSizeCallback mGetAvailableStillSizeCallback = new ConcreteGetAvailableStillSizeCallback();

    public class ConcreteSetStillSizeCallback implements SetStillSizeCallback {
        @Override
        public final void handleStatus(final int status, final String message) {
            // The reply is handled on the UI thread, like every other callback here, so listener
            // calls and field changes happen on that thread.
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public final void run() {
                    if (StillSizeProperty.this.mIsDestroyed) {
                        return;
                    }
                    final EnumErrorCode enumFromId = EnumErrorCode.valueOf(status);
                    // Uses mSetListener without a null check, so setValue must have stored it
                    // before the request. Clearing it afterwards lets the next setValue send right
                    // away.
                    StillSizeProperty.this.mSetListener.setValueFailed(StillSizeProperty.this.mCamera, EnumCameraProperty.StillSize, enumFromId);
                    StillSizeProperty.this.mSetListener = null;
                }
            });
        }

        @Override
        public final void returnCb(final int result) {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public final void run() {
                    if (StillSizeProperty.this.mIsDestroyed) {
                        return;
                    }
                    ClassNameUtil.trimTag("WEBAPI");
                    // The current size changes only after the camera accepts the set. It is
                    // rebuilt from the same string that was sent.
                    StillSizeProperty.this.mCurrentStillSize = new StillSize((ArbitraryString) StillSizeProperty.this.mSetValue);
                    StillSizeProperty.this.mSetListener.setValueSucceeded(StillSizeProperty.this.mCamera, EnumCameraProperty.StillSize, StillSizeProperty.this.mSetValue);
                    StillSizeProperty.this.mSetListener = null;
                }
            });
        }
    }

    public class ConcreteGetAvailableStillSizeCallback implements GetAvailableStillSizeCallback {
        @Override
        public final void handleStatus(final int status, final String message) {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public final void run() {
                    if (StillSizeProperty.this.mIsDestroyed) {
                        return;
                    }
                    final EnumErrorCode enumFromId = EnumErrorCode.valueOf(status);
                    // If no get is pending, the failure is dropped.
                    if (StillSizeProperty.this.mGetListener != null) {
                        StillSizeProperty.this.mGetListener.getValueFailed(StillSizeProperty.this.mCamera, EnumCameraProperty.StillSize, enumFromId);
                        StillSizeProperty.this.mGetListener = null;
                    }
                }
            });
        }

        @Override
        public final void returnCb(final StillSizeParams currentParams, final StillSizeParams[] availableParams) {
            final StillSizeParams stillSizeParams = currentParams;
            final StillSizeParams[] array = availableParams;
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public final void run() {
                    final EnumCameraProperty enumCameraProperty = EnumCameraProperty.StillSize;
                    if (StillSizeProperty.this.mIsDestroyed) {
                        return;
                    }
                    ClassNameUtil.trimTag("WEBAPI");
                    // A null candidate list is reported as NotFound and leaves the cache empty, so
                    // the next read asks the camera again.
                    if (!Assertions2.isNotNullThrow(array)) {
                        if (StillSizeProperty.this.mGetListener != null) {
                            StillSizeProperty.this.mGetListener.getValueFailed(StillSizeProperty.this.mCamera, enumCameraProperty, EnumErrorCode.NotFound);
                            StillSizeProperty.this.mGetListener = null;
                            return;
                        }
                        return;
                    }
                    // Each size is flattened to aspect, a space, then size. For example, aspect
                    // "4:3" and size "20M" give "4:3 20M". setValue splits this form back apart.
                    final String current = stillSizeParams.aspect + " " + stillSizeParams.size;
                    final ArbitraryString[] values = new ArbitraryString[array.length];
                    for (int i = 0; i < array.length; i++) {
                        final String candidate = array[i].aspect + " " + array[i].size;
                        current.equals(candidate);
                        ClassNameUtil.trimTag("WEBAPI");
                        values[i] = ArbitraryString.create(candidate);
                    }
                    // Both halves of the cache are filled together, so later getValue and update
                    // calls can answer without a request.
                    StillSizeProperty.this.mCurrentStillSize = new StillSize(stillSizeParams.aspect, stillSizeParams.size);
                    StillSizeProperty.this.mStillSizeCandidates = new StillSize[array.length];
                    for (int j = 0; j < array.length; j++) {
                        StillSizeProperty.this.mStillSizeCandidates[j] = new StillSize(array[j].aspect, array[j].size);
                    }
                    if (StillSizeProperty.this.mGetListener != null) {
                        StillSizeProperty.this.mGetListener.getValueSucceeded(StillSizeProperty.this.mCamera, enumCameraProperty, ArbitraryString.create(current), values);
                        StillSizeProperty.this.mGetListener = null;
                    }
                }
            });
        }
    }

    public StillSizeProperty(Camera camera, WebApiEvent event, WebApiExecuter executer) {
        // Gives the base class an event set that holds only StillSize.
        super(camera, EnumCameraProperty.StillSize, event, executer, EnumSet.of(EnumWebApiEvent.StillSize));

    }

    @Override
    public final void destroy() {
        // Clears both pending listeners, their start times and the cached sizes. Runnables already
        // queued check mIsDestroyed and return, so they report nothing.
        super.destroy();
        this.mGetListener = null;
        this.mSetListener = null;
        this.mWaitForGetCallTime = 0;
        this.mWaitForSetCallTime = 0;
        this.mCurrentStillSize = null;
        this.mStillSizeCandidates = null;
        this.mSetValue = null;
    }

    @Override
    public final void notifyEvent(BaseCamera camera, EnumWebApiEvent event, Object param) {
        super.notifyEvent(camera, event, param);
        if (event != EnumWebApiEvent.StillSize) {
            return;
        }
        // The event replaces only the current size. The candidate list stays as last fetched, so
        // reads can still answer from the cache.
        this.mCurrentStillSize = (StillSize) param;
        notifyStateChanged();
    }

    @Override
    public final boolean canGetValue() {
        // Depends only on the camera offering getAvailableStillSize, not on whether anything is
        // cached.
        return this.mEvent.isAvailable(EnumWebApi.getAvailableStillSize);
    }

    @Override
    public final IPropertyValue getCurrentValue() {
        // Returns null until a fetch or a StillSize event has supplied a current size.
        return this.mCurrentStillSize == null ? null : ArbitraryString.create(this.mCurrentStillSize.toString());
    }

    @Override
    public final void getValue(IPropertyKeyCallback callback) {
        EnumCameraProperty property = EnumCameraProperty.StillSize;
        if (this.mIsDestroyed || !Assertions2.isNotNullThrow(callback)) {
            return;
        }
        if (!Assertions2.isTrue(canGetValue())) {
            callback.getValueFailed(this.mCamera, property, EnumErrorCode.IllegalRequest);
            return;
        }

        // A full cache is answered synchronously. Otherwise update fetches the sizes or joins a
        // pending fetch.
        if (this.mCurrentStillSize != null && this.mStillSizeCandidates != null) {
            ArbitraryString[] values = new ArbitraryString[this.mStillSizeCandidates.length];
            for (int i = 0; i < this.mStillSizeCandidates.length; i++) {
                values[i] = ArbitraryString.create(this.mStillSizeCandidates[i].toString());
            }
            callback.getValueSucceeded(this.mCamera, property, ArbitraryString.create(this.mCurrentStillSize.toString()), values);
            return;
        }

        update(callback);
    }

    @Override
    public final IPropertyValue[] getValueCandidate() {
        // Null until a successful fetch, and again after updateValue or destroy.
        if (this.mStillSizeCandidates == null) {
            return null;
        }
        final ArbitraryString[] array = new ArbitraryString[this.mStillSizeCandidates.length];
        for (int i = 0; i < this.mStillSizeCandidates.length; i++) {
            array[i] = ArbitraryString.create(this.mStillSizeCandidates[i].toString());
        }
        return array;
    }

    @Override
    public final boolean canSetValue() {
        return this.mEvent.isAvailable(EnumWebApi.setStillSize);
    }

    @Override
    public final void setValue(final IPropertyKeyCallback callback, final IPropertyValue value) {
        EnumCameraProperty property = EnumCameraProperty.StillSize;
        if (this.mIsDestroyed || !Assertions2.isNotNullThrow(callback)) {
            return;
        }
        if (!Assertions2.isTrue(canSetValue())) {
            callback.setValueFailed(this.mCamera, property, EnumErrorCode.IllegalRequest);
            return;
        }
        if (this.mSetListener != null) {
            // While a set is pending, the new call is retried every 300 ms. Once 30000 ms have
            // passed since the pending request was sent, it fails with Timeout instead. For
            // example, a call made 31 s after that send fails at once.
            if (30000 <= System.currentTimeMillis() - this.mWaitForSetCallTime) {
                callback.setValueFailed(this.mCamera, property, EnumErrorCode.Timeout);
                return;
            }
            // Another set request is pending; retry shortly.
            ThreadUtil.postDelayedOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    // Calling setValue again repeats every check, including the destroyed, pending
                    // and timeout tests.
                    if (mIsDestroyed) {
                        return;
                    }
                    StillSizeProperty.this.setValue(callback, value);
                }
            }, 300);
            return;
        }

        // Listener, value and start time are stored before sending, so the reply finds them and
        // concurrent callers see the request as pending.
        this.mSetListener = callback;
        this.mSetValue = value;
        this.mWaitForSetCallTime = System.currentTimeMillis();
        // value must be an ArbitraryString in the "aspect size" form built by the get callback.
        // The first part becomes the aspect and the second the size, so "4:3 20M" sends "4:3" and
        // "20M".
        final String[] array = ((ArbitraryString) value).mString.split(" ");
        mExecuter.setStillSize(array[0], array[1], this.mSetStillSizeCallback);
    }

    @Override
    public final void updateValue(final IPropertyKeyCallback callback) {
        if (this.mIsDestroyed || !Assertions2.isNotNullThrow(callback)) {
            return;
        }
        // Unlike getValue, this clears the cache first, so update always asks the camera or joins
        // a pending request.
        if (!Assertions2.isNotNullThrow(this.mEvent) || !this.mEvent.isAvailable(EnumWebApi.getAvailableStillSize)) {
            callback.getValueFailed(this.mCamera, EnumCameraProperty.StillSize, EnumErrorCode.IllegalRequest);
            return;
        }
        this.mCurrentStillSize = null;
        this.mStillSizeCandidates = null;
        update(callback);
    }

    /**
     * Shared fetch path: answers from the cache, or sends a request if none is pending. Otherwise
     * it polls every 300 ms until the pending reply fills the cache or 30000 ms pass since that
     * request was sent.
     */
    public final void update(final IPropertyKeyCallback callback) {
        EnumCameraProperty property = EnumCameraProperty.StillSize;
        if (!Assertions2.isNotNullThrow(callback)) {
            return;
        }

        if (this.mCurrentStillSize != null && this.mStillSizeCandidates != null) {
            final ArbitraryString[] array = new ArbitraryString[this.mStillSizeCandidates.length];
            for (int i = 0; i < this.mStillSizeCandidates.length; i++) {
                array[i] = ArbitraryString.create(this.mStillSizeCandidates[i].toString());
            }
            callback.getValueSucceeded(this.mCamera, property, ArbitraryString.create(this.mCurrentStillSize.toString()), array);
            return;
        }

        // This caller becomes the owner of the request. Later callers arriving before the reply
        // fall through to the polling branch below.
        if (this.mGetListener == null) {
            this.mGetListener = callback;
            this.mWaitForGetCallTime = System.currentTimeMillis();
            mExecuter.getAvailableStillSize(this.mGetAvailableStillSizeCallback);
            return;
        }

        // A waiting caller keeps retrying. When the pending reply fills the cache, its next retry
        // is answered from the cache. If the reply failed, the cleared listener lets the retry
        // send a new request.
        if (30000 <= System.currentTimeMillis() - this.mWaitForGetCallTime) {
            callback.getValueFailed(this.mCamera, property, EnumErrorCode.Timeout);
            return;
        }
        ThreadUtil.postDelayedOnUiThread(new Runnable() {
            @Override
            public final void run() {
                // Queued retries stop once the property is destroyed.
                if (mIsDestroyed) {
                    return;
                }
                update(callback);
            }
        }, 300);
    }
}
