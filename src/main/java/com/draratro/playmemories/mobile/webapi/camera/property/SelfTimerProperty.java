/*
 * Exposes the camera's self-timer setting as a property that is read and written through the
 * camera web API. Reads come from a cached SelfTimer. The cache is filled by SelfTimer events
 * through notifyEvent, or, when the camera lacks getEvent, by a getAvailableSelfTimer request sent
 * from update. Writes go through setValue and allow one outstanding request at a time: later
 * callers retry every 300 ms and get Timeout once the pending request is 30 seconds old. Requests
 * run on a thread pool, and both nested callback classes move back to the UI thread, answer the
 * stored listener once and clear it.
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
import com.draratro.playmemories.mobile.webapi.camera.event.param.SelfTimer;
import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumSelfTimer;
import com.draratro.playmemories.mobile.webapi.manager.EnumWebApiService;
import com.draratro.playmemories.mobile.webapi.version.WebApiVersion;
import com.draratro.scalar.webapi.service.camera.v1_0.selftimer.GetAvailableSelfTimerCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.selftimer.SetSelfTimerCallback;

import java.util.EnumSet;
import java.util.Objects;

public final class SelfTimerProperty extends AbstractWebApiCameraProperty {
    /**
     * One callback instance is reused for every request. Its reply goes to whichever listener
     * mGetListener or mSetListener holds when the reply arrives.
     */
    public final ConcreteGetAvailableSelfTimerCallback mGetAvailableSelfTimerCallback = new ConcreteGetAvailableSelfTimerCallback();
    /**
     * Listener of the get request in flight. While it is non-null, update makes new callers wait
     * instead of sending another request.
     */
    public IPropertyKeyCallback mGetListener;
    public final ConcreteSetSelfTimerCallback mSetSelfTimerCallback = new ConcreteSetSelfTimerCallback();
    public IPropertyKeyCallback mSetListener;
    /**
     * Value given to the setValue call that was last sent. It is reported back to the listener on
     * success and written into the cache.
     */
    public IPropertyValue mSetValue;
    /**
     * Cached current value and available list. Null means unknown, which makes update query the
     * camera and makes canGetValue false when getEvent is offered.
     */
    public SelfTimer mSelfTimer;
    /**
     * Its app major version decides whether a successful set must raise the SelfTimer event by
     * hand.
     */
    public final WebApiVersion mWebApiVersion;

    /**
     * Start times in epoch milliseconds of the pending get and set requests, used for the 30
     * second timeout. Both are reset to 0 by destroy.
     */
    public long mWaitForGetCallTime;
    public long mWaitForSetCallTime;

    public class ConcreteGetAvailableSelfTimerCallback implements GetAvailableSelfTimerCallback {
        @Override
        public final void returnCb(final int currentSelfTimer, final int[] availableSelfTimerList) {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public void run() {
                    // Replies can arrive after destroy, when the listeners have already been
                    // cleared, so the run stops here.
                    if (SelfTimerProperty.this.mIsDestroyed) {
                        return;
                    }

                    ClassNameUtil.trimTag("WEBAPI");

                    // A null list fails the get with NotFound and leaves the cache as it was.
                    if (!Assertions2.isNotNullThrow(availableSelfTimerList)) {
                        SelfTimerProperty.this.mGetListener.getValueFailed(SelfTimerProperty.this.mCamera, EnumCameraProperty.SelfTimer, EnumErrorCode.NotFound);
                        SelfTimerProperty.this.mGetListener = null;
                        return;
                    }

                    // one log entry per available self-timer value
                    for (final int selfTimer : availableSelfTimerList) {
                        ClassNameUtil.trimTag("WEBAPI");
                    }

                    // Caching the reply lets later reads, and canGetValue when events are offered,
                    // work without another request.
                    SelfTimerProperty.this.mSelfTimer = new SelfTimer(currentSelfTimer, availableSelfTimerList);

                    // Each raw int is mapped through EnumSelfTimer.parse one for one, so the
                    // candidates keep the camera's order and length. For example, a reply with
                    // three values gives three candidates.
                    final EnumSelfTimer[] availableSelfTimerCandidateList = new EnumSelfTimer[availableSelfTimerList.length];
                    for (int index = 0; index < availableSelfTimerList.length; index++) {
                        availableSelfTimerCandidateList[index] = EnumSelfTimer.parse(availableSelfTimerList[index]);
                    }

                    SelfTimerProperty.this.mGetListener.getValueSucceeded(SelfTimerProperty.this.mCamera, EnumCameraProperty.SelfTimer, EnumSelfTimer.parse(currentSelfTimer), availableSelfTimerCandidateList);
                    // Clearing the listener frees the slot, so the next update sends a fresh
                    // request instead of waiting.
                    SelfTimerProperty.this.mGetListener = null;
                }
            });
        }

        @Override public final void handleStatus(final int status, String message) {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public void run() {
                    if (SelfTimerProperty.this.mIsDestroyed) {
                        return;
                    }

                    final EnumErrorCode errorCode = EnumErrorCode.valueOf(status);
                    SelfTimerProperty.this.mGetListener.getValueFailed(SelfTimerProperty.this.mCamera, EnumCameraProperty.SelfTimer, errorCode);
                    SelfTimerProperty.this.mGetListener = null;
                    // Without getEvent support, a failed get also asks the base class to refresh
                    // its list of available APIs.
                    if (!SelfTimerProperty.this.mEvent.isAvailable(EnumWebApi.getEvent)) {
                        AbstractWebApiCameraProperty.updateAvailableApiList();
                    }
                }
            });
        }
    }

    public class ConcreteSetSelfTimerCallback implements SetSelfTimerCallback {
        @Override
        public final void returnCb(final int result) {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public void run() {
                    if (SelfTimerProperty.this.mIsDestroyed) {
                        return;
                    }

                    ClassNameUtil.trimTag("WEBAPI");

                    final IPropertyValue value = SelfTimerProperty.this.mSetValue;
                    // The cache takes the value that was sent and keeps the previous available
                    // list. It stays empty if no get or event has filled it yet, and mSetValue
                    // must be an EnumSelfTimer for this cast.
                    if (SelfTimerProperty.this.mSelfTimer != null) {
                        SelfTimerProperty.this.mSelfTimer = new SelfTimer((EnumSelfTimer) value, SelfTimerProperty.this.mSelfTimer.mAvailableSelfTimer);
                    }

                    SelfTimerProperty.this.mSetListener.setValueSucceeded(SelfTimerProperty.this.mCamera, EnumCameraProperty.SelfTimer, value);
                    SelfTimerProperty.this.mSetListener = null;
                    // major version 1 does not report the change through events, so notify it here
                    if (1 == SelfTimerProperty.this.mWebApiVersion.mAppMajorVersion && SelfTimerProperty.this.mSelfTimer != null) {
                        SelfTimerProperty.this.mEvent.notifyWebApiEvent(EnumWebApiEvent.SelfTimer, SelfTimerProperty.this.mSelfTimer);
                    }
                }
            });
        }

        @Override public final void handleStatus(final int status, String message) {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public void run() {
                    if (SelfTimerProperty.this.mIsDestroyed) {
                        return;
                    }

                    final EnumErrorCode result = EnumErrorCode.valueOf(status);
                    // A failed set only reports the error; the cache keeps its previous value.
                    SelfTimerProperty.this.mSetListener.setValueFailed(SelfTimerProperty.this.mCamera, EnumCameraProperty.SelfTimer, result);
                    SelfTimerProperty.this.mSetListener = null;
                }
            });
        }
    }

    public SelfTimerProperty(final Camera camera, final WebApiEvent event, final WebApiExecuter executer, final WebApiVersion webApiVersion) {
        // Subscribes only to SelfTimer events, which arrive through notifyEvent.
        super(camera, EnumCameraProperty.SelfTimer, event, executer, EnumSet.<EnumWebApiEvent> of(EnumWebApiEvent.SelfTimer));
        this.mWebApiVersion = webApiVersion;
    }

    @Override
    public boolean canGetValue() {
        // When the camera pushes events, a read is possible only after an event or an earlier
        // reply has filled the cache. Otherwise a direct getAvailableSelfTimer call must be
        // offered.
        if (super.mEvent.isAvailable(EnumWebApi.getEvent)) {
            return (this.mSelfTimer != null) && super.mEvent.isAvailable(EnumWebApi.getAvailableSelfTimer);
        } else {
            return super.mEvent.isAvailable(EnumWebApi.getAvailableSelfTimer);
        }
    }

    @Override
    public boolean canSetValue() {
        return super.mEvent.isAvailable(EnumWebApi.setSelfTimer);
    }

    @Override
    public void destroy() {
        // Pending listeners are dropped so that late replies have no one to answer, and the cache
        // and start times are reset.
        super.destroy();

        this.mGetListener = null;
        this.mSetListener = null;

        this.mWaitForGetCallTime = 0L;
        this.mWaitForSetCallTime = 0L;

        this.mSelfTimer = null;
        this.mSetValue = null;
    }

    @Override
    public void getValue(final IPropertyKeyCallback callback) {
        final EnumCameraProperty cameraProperty = EnumCameraProperty.SelfTimer;
        if (this.mIsDestroyed) {
            return;
        }
        if (!Assertions2.isNotNullThrow(callback)) {
            return;
        }
        // Precondition failures are reported to the callback as IllegalRequest rather than thrown.
        if ((!Assertions2.isNotNullThrow(super.mEvent)) || (!Assertions2.isTrue(canGetValue()))) {
            callback.getValueFailed(this.mCamera, cameraProperty, EnumErrorCode.IllegalRequest);
            return;
        }
        // With events, the answer comes straight from the cache without a network call. Without
        // them the cache is dropped, so update always asks the camera.
        if (super.mEvent.isAvailable(EnumWebApi.getEvent)) {
            final SelfTimer selfTimer = this.mSelfTimer;
            if (selfTimer == null) {
                callback.getValueFailed(this.mCamera, cameraProperty, EnumErrorCode.NotFound);
                return;
            }
            callback.getValueSucceeded(this.mCamera, cameraProperty, selfTimer.mCurrentSelfTimer, selfTimer.mAvailableSelfTimer);
        } else {
            this.mSelfTimer = null;
            update(callback);
        }
    }

    @Override
    public void notifyEvent(final BaseCamera camera, final EnumWebApiEvent event, final Object data) {
        super.notifyEvent(camera, event, data);

        if (event != EnumWebApiEvent.SelfTimer) {
            return;
        }
        // The event payload is cast to SelfTimer and replaces the cache before the state change is
        // signalled.
        this.mSelfTimer = (SelfTimer) data;
        notifyStateChanged();
    }

    @Override
    public void setValue(final IPropertyKeyCallback callback, final IPropertyValue value) {
        final EnumCameraProperty cameraProperty = EnumCameraProperty.SelfTimer;
        if (this.mIsDestroyed) {
            return;
        }
        if (!Assertions2.isNotNullThrow(callback)) {
            return;
        }
        if (!Assertions2.isTrue(canSetValue())) {
            callback.setValueFailed(this.mCamera, cameraProperty, EnumErrorCode.IllegalRequest);
            return;
        }
        // Only one set request is in flight at once. Example: after a send at time 0, a second
        // caller retries every 300 ms, and the first retry made 30000 ms or more after the send
        // fails with Timeout, which is about 100 retries.
        if (this.mSetListener != null) {
            final long time = System.currentTimeMillis() - this.mWaitForSetCallTime;
            if (30000L <= time) {
                callback.setValueFailed(this.mCamera, cameraProperty, EnumErrorCode.Timeout);
                return;
            }
            // another request is pending; retry shortly
            ThreadUtil.postDelayedOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (SelfTimerProperty.this.mIsDestroyed) {
                        return;
                    }
                    setValue(callback, value);
                }
            }, 300);
        }
        else {
            // Listener, value and start time are stored before the request is queued, so the reply
            // and any concurrent caller both see a pending request.
            this.mSetListener = callback;
            this.mSetValue = value;
            this.mWaitForSetCallTime = System.currentTimeMillis();
            final WebApiExecuter webApiExecuter = this.mExecuter;
            // The camera API takes the self-timer as an int.
            final int integerValue = value.integerValue();
            final ConcreteSetSelfTimerCallback mSetSelfTimerCallback = this.mSetSelfTimerCallback;
            if (Assertions2.isNotNull(webApiExecuter.mWebApiClient, "WEBAPI")) {
                ThreadUtil.runOnThreadPool(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // An exception from the client becomes handleStatus with status 13, so
                            // the listener is failed on the UI thread like any camera error.
                            Objects.toString(webApiExecuter.mWebApiClient.get(EnumWebApiService.CAMERA).setSelfTimer(integerValue, mSetSelfTimerCallback));
                            ClassNameUtil.trimTag("WEBAPI");
                            ClassNameUtil.trimTag("WEBAPI");
                        } catch (Exception e) {
                            ClassNameUtil.trimTag("WEBAPI");
                            mSetSelfTimerCallback.handleStatus(13, "FATAL EXCEPTION");
                        }
                    }
                });
            }
        }
    }

    @Override
    public void updateValue(final IPropertyKeyCallback callback) {
        if (this.mIsDestroyed) {
            return;
        }
        if (!Assertions2.isNotNullThrow(callback)) {
            return;
        }
        // Dropping the cache forces update to fetch fresh data even when a value is already known.
        this.mSelfTimer = null;
        update(callback);
    }

    /**
     * Answers from the cache when it is filled. Otherwise it sends getAvailableSelfTimer if no get
     * is pending, or waits for the pending one with the same 300 ms retry and 30 second timeout
     * that setValue uses.
     */
    public final void update(final IPropertyKeyCallback callback) {
        final EnumCameraProperty cameraProperty = EnumCameraProperty.SelfTimer;
        if (!Assertions2.isNotNullThrow(callback)) {
            return;
        }
        final SelfTimer selfTimer = this.mSelfTimer;
        if (selfTimer != null) {
            callback.getValueSucceeded(this.mCamera, cameraProperty, selfTimer.mCurrentSelfTimer, selfTimer.mAvailableSelfTimer);
        } else if (this.mGetListener == null) {
            this.mGetListener = callback;
            this.mWaitForGetCallTime = System.currentTimeMillis();
            final WebApiExecuter webApiExecuter = this.mExecuter;
            final ConcreteGetAvailableSelfTimerCallback mGetAvailableSelfTimerCallback = this.mGetAvailableSelfTimerCallback;
            if (Assertions2.isNotNull(webApiExecuter.mWebApiClient, "WEBAPI")) {
                ThreadUtil.runOnThreadPool(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Failures here reach the get listener through handleStatus with
                            // status 13, on the UI thread.
                            Objects.toString(webApiExecuter.mWebApiClient.get(EnumWebApiService.CAMERA).getAvailableSelfTimer(mGetAvailableSelfTimerCallback));
                            ClassNameUtil.trimTag("WEBAPI");
                        } catch (Exception e) {
                            ClassNameUtil.trimTag("WEBAPI");
                            mGetAvailableSelfTimerCallback.handleStatus(13, "FATAL EXCEPTION");
                        }
                    }
                });
            }
        } else {
            final long time = System.currentTimeMillis() - this.mWaitForGetCallTime;
            if (30000L <= time) {
                callback.getValueFailed(this.mCamera, cameraProperty, EnumErrorCode.Timeout);
                return;
            }
            // another request is pending; retry shortly
            ThreadUtil.postDelayedOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (SelfTimerProperty.this.mIsDestroyed) {
                        return;
                    }
                    update(callback);
                }
            }, 300);
        }
    }
}
