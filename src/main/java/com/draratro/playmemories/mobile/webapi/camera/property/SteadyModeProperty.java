/*
 * Keeps the camera's steady mode in step with the device through its web API. Get requests are
 * answered from a cached SteadyMode, and new modes are sent with setSteadyMode. The cache is
 * filled by SteadyMode events passed to notifyEvent, or, when the device offers no getEvent, by a
 * getAvailableSteadyMode call started from update. Only one get and one set are in flight at a
 * time, held in mGetListener and mSetListener; later callers re-try every 300 ms and fail with
 * Timeout once the pending call is 30000 ms old. Device replies are posted to the UI thread and
 * are dropped once destroy has run.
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
import com.draratro.playmemories.mobile.webapi.camera.event.param.steady.SteadyMode;
import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumSteadyMode;
import com.draratro.playmemories.mobile.webapi.version.WebApiVersion;
import com.draratro.scalar.webapi.service.camera.v1_0.steadymode.GetAvailableSteadyModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.steadymode.SetSteadyModeCallback;

import java.util.EnumSet;

public final class SteadyModeProperty extends AbstractWebApiCameraProperty
{
    /**
     * Receives the reply to getAvailableSteadyMode. Each outcome is reported to the listener that
     * update stored, then mGetListener is cleared so the next get can start a new call.
     */
    public class ConcreteGetAvailableSteadyModeCallback implements GetAvailableSteadyModeCallback
    {
        @Override
        public final void handleStatus(final int code, final String message)
        {
            // The reply is handled on the UI thread, where the retries of update and setValue are
            // also posted, and it does nothing after destroy.
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public final void run()
                {
                    if (SteadyModeProperty.this.mIsDestroyed) {
                        return;
                    }
                    SteadyModeProperty.this.mGetListener.getValueFailed(SteadyModeProperty.this.mCamera, EnumCameraProperty.SteadyMode, EnumErrorCode.valueOf(code));
                    SteadyModeProperty.this.mGetListener = null;
                    // A failed call is followed by updateAvailableApiList only when there is no
                    // getEvent, that is, only when this property relies on direct calls rather
                    // than on events.
                    if (!SteadyModeProperty.this.mEvent.isAvailable(EnumWebApi.getEvent)) {
                        AbstractWebApiCameraProperty.updateAvailableApiList();
                    }
                }
            });
        }

        @Override
        public final void returnCb(final String currentMode, final String[] availableModes)
        {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public final void run()
                {
                    if (SteadyModeProperty.this.mIsDestroyed) {
                        return;
                    }
                    ClassNameUtil.trimTag("WEBAPI");
                    // A reply without a mode list ends the request with NotFound and leaves the
                    // cache empty.
                    if (!Assertions2.isNotNullThrow(availableModes)) {
                        SteadyModeProperty.this.mGetListener.getValueFailed(SteadyModeProperty.this.mCamera, EnumCameraProperty.SteadyMode, EnumErrorCode.NotFound);
                        SteadyModeProperty.this.mGetListener = null;
                        return;
                    }
                    for (int i = 0; i < availableModes.length; i++)
                    {
                        availableModes[i].equals(currentMode);
                        String s = availableModes[i];
                        ClassNameUtil.trimTag("WEBAPI");
                    }
                    // The cache keeps the raw strings, while the listener gets them parsed. A list
                    // of two strings becomes a two-element EnumSteadyMode array in the same order,
                    // next to the parsed current mode.
                    SteadyModeProperty.this.mSteadyMode = new SteadyMode(currentMode, availableModes);
                    EnumSteadyMode[] modes = new EnumSteadyMode[availableModes.length];
                    for (int i = 0; i < availableModes.length; i++)
                    {
                        modes[i] = EnumSteadyMode.parse(availableModes[i]);
                    }
                    SteadyModeProperty.this.mGetListener.getValueSucceeded(SteadyModeProperty.this.mCamera, EnumCameraProperty.SteadyMode, EnumSteadyMode.parse(currentMode), modes);
                    SteadyModeProperty.this.mGetListener = null;
                }
            });
        }
    }

    /**
     * Receives the reply to setSteadyMode for the request that setValue stored in mSetListener and
     * mSetValue.
     */
    public class ConcreteSetSteadyModeCallback implements SetSteadyModeCallback
    {
        @Override
        public final void handleStatus(final int code, final String message)
        {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public final void run()
                {
                    if (SteadyModeProperty.this.mIsDestroyed) {
                        return;
                    }
                    // The device status is mapped through EnumErrorCode.valueOf, and the cached
                    // modes keep their old value.
                    SteadyModeProperty.this.mSetListener.setValueFailed(SteadyModeProperty.this.mCamera, EnumCameraProperty.SteadyMode, EnumErrorCode.valueOf(code));
                    SteadyModeProperty.this.mSetListener = null;
                }
            });
        }

        @Override
        public final void returnCb(final int code)
        {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public final void run()
                {
                    if (SteadyModeProperty.this.mIsDestroyed) {
                        return;
                    }
                    ClassNameUtil.trimTag("WEBAPI");
                    IPropertyValue mSetValue = SteadyModeProperty.this.mSetValue;
                    // Only the current mode changes; the available list is carried over, so the
                    // cache is updated only when an earlier get or event has filled it.
                    if (SteadyModeProperty.this.mSteadyMode != null) {
                        SteadyModeProperty.this.mSteadyMode = new SteadyMode((EnumSteadyMode)SteadyModeProperty.this.mSetValue, SteadyModeProperty.this.mSteadyMode.mAvailableSteadyMode);
                    }
                    SteadyModeProperty.this.mSetListener.setValueSucceeded(SteadyModeProperty.this.mCamera, EnumCameraProperty.SteadyMode, mSetValue);
                    SteadyModeProperty.this.mSetListener = null;
                    // Only for app major version 1, and only when a value is cached, is the new
                    // value also sent out as a SteadyMode web API event.
                    if ((1 == SteadyModeProperty.this.mWebApiVersion.mAppMajorVersion) && (SteadyModeProperty.this.mSteadyMode != null)) {
                        SteadyModeProperty.this.mEvent.notifyWebApiEvent(EnumWebApiEvent.SteadyMode, SteadyModeProperty.this.mSteadyMode);
                    }
                }
            });
        }
    }

    public final ConcreteGetAvailableSteadyModeCallback mGetAvailableSteadyModeCalback = new ConcreteGetAvailableSteadyModeCallback();
    /**
     * Listener of the getAvailableSteadyMode call now in flight; while it is non-null, update
     * queues later callers instead of calling again.
     */
    public IPropertyKeyCallback mGetListener;
    public final ConcreteSetSteadyModeCallback mSetSteadyModeCallback = new ConcreteSetSteadyModeCallback();
    /**
     * Listener of the pending setSteadyMode call; while it is non-null, setValue queues later
     * callers.
     */
    public IPropertyKeyCallback mSetListener;
    /**
     * Value sent by the pending set, which becomes the new current mode when the set succeeds.
     */
    public IPropertyValue mSetValue;
    /**
     * Cached current and available modes; null means unknown and makes canGetValue false when
     * getEvent is available.
     */
    public SteadyMode mSteadyMode;
    /**
     * Start time in ms of the pending get, measured against the 30000 ms queue timeout in update.
     */
    public long mWaitForGetCallTime;
    /**
     * Start time in ms of the pending set, measured against the 30000 ms queue timeout in
     * setValue.
     */
    public long mWaitForSetCallTime;
    public final WebApiVersion mWebApiVersion;

    /**
     * Registers for SteadyMode events only; webApiVersion decides whether a successful set is
     * echoed as an event.
     */
    public SteadyModeProperty(Camera camera, WebApiEvent event, WebApiExecuter executer, WebApiVersion webApiVersion) {
        super(camera, EnumCameraProperty.SteadyMode, event, executer, EnumSet.of(EnumWebApiEvent.SteadyMode));
        this.mWebApiVersion = webApiVersion;
    }

    /**
     * With getEvent, the value can only come from the event cache, so both a cached value and
     * getAvailableSteadyMode support are needed. Without it, getAvailableSteadyMode support alone
     * is enough, since update fetches directly.
     */
    @Override
    public final boolean canGetValue()
    {
        if (this.mEvent.isAvailable(EnumWebApi.getEvent))
        {
            if ((this.mSteadyMode == null) || (!this.mEvent.isAvailable(EnumWebApi.getAvailableSteadyMode))) {
                return false;
            }
        }
        else {
            return this.mEvent.isAvailable(EnumWebApi.getAvailableSteadyMode);
        }
        return true;
    }

    @Override
    public final boolean canSetValue()
    {
        return this.mEvent.isAvailable(EnumWebApi.setSteadyMode);
    }

    /**
     * Drops pending listeners, cached modes and start times. Replies and retries already posted
     * see mIsDestroyed and do nothing.
     */
    @Override
    public final void destroy()
    {
        super.destroy();
        this.mGetListener = null;
        this.mSetListener = null;
        this.mWaitForGetCallTime = 0L;
        this.mWaitForSetCallTime = 0L;
        this.mSteadyMode = null;
        this.mSetValue = null;
    }

    @Override
    public final void getValue(IPropertyKeyCallback getListener)
    {
        EnumCameraProperty enumCameraProperty = EnumCameraProperty.SteadyMode;
        if ((!this.mIsDestroyed) && (Assertions2.isNotNullThrow(getListener)))
        {
            if ((!Assertions2.isNotNullThrow(this.mEvent)) || (!Assertions2.isTrue(canGetValue())))
            {
                getListener.getValueFailed(this.mCamera, enumCameraProperty, EnumErrorCode.IllegalRequest);
                return;
            }
            // With getEvent, the answer is served from the event cache without a device call.
            if (this.mEvent.isAvailable(EnumWebApi.getEvent))
            {
                if (this.mSteadyMode == null)
                {
                    getListener.getValueFailed(this.mCamera, enumCameraProperty, EnumErrorCode.NotFound);
                    return;
                }
                getListener.getValueSucceeded(this.mCamera, enumCameraProperty, this.mSteadyMode.mCurrentSteadyMode, this.mSteadyMode.mAvailableSteadyMode);
                return;
            }
            // Without getEvent, the cache is cleared first so that update fetches fresh modes
            // instead of returning an older reply.
            this.mSteadyMode = null;
            this.update(getListener);
        }
    }

    /**
     * A SteadyMode event payload replaces the cache and notifies state listeners; other events
     * only reach the base class.
     */
    @Override
    public final void notifyEvent(BaseCamera camera, EnumWebApiEvent enumWebApiEvent, Object obj)
    {
        super.notifyEvent(camera, enumWebApiEvent, obj);
        if (enumWebApiEvent != EnumWebApiEvent.SteadyMode) {
            return;
        }
        this.mSteadyMode = (SteadyMode)obj;
        this.notifyStateChanged();
    }

    @Override
    public final void setValue(final IPropertyKeyCallback setListener, final IPropertyValue setValue)
    {
        EnumCameraProperty enumCameraProperty = EnumCameraProperty.SteadyMode;
        if ((this.mIsDestroyed) || (!Assertions2.isNotNullThrow(setListener))) {
            return;
        }
        if (!Assertions2.isTrue(canSetValue()))
        {
            setListener.setValueFailed(this.mCamera, enumCameraProperty, EnumErrorCode.IllegalRequest);
            return;
        }
        // A set is already in flight. This caller fails with Timeout if that set started 30000 ms
        // or more ago, or else re-tries in 300 ms. For example, with a set pending since t=0, a
        // call at t=10000 re-tries at t=10300, while a call at t=30000 fails.
        if (this.mSetListener != null) {
            if (30000L <= System.currentTimeMillis() - this.mWaitForSetCallTime)
            {
                setListener.setValueFailed(this.mCamera, enumCameraProperty, EnumErrorCode.Timeout);
                return;
            }
            ThreadUtil.postDelayedOnUiThread(new Runnable() {
                @Override
                public final void run()
                {
                    if (SteadyModeProperty.this.mIsDestroyed) {
                        return;
                    }
                    SteadyModeProperty.this.setValue(setListener, setValue);
                }
            }, 300);
            return;
        }
        // Listener, value and start time are stored before the call, which marks the set as
        // pending; the callback then finds them and other callers queue behind it.
        this.mSetListener = setListener;
        this.mSetValue = setValue;
        this.mWaitForSetCallTime = System.currentTimeMillis();
        this.mExecuter.setSteadyMode(setValue.toString(), this.mSetSteadyModeCallback);
    }

    /**
     * Shared get path for getValue and updateValue, which update also re-enters through its own
     * retries. A waiting caller whose retry finds the cache filled by the first reply gets that
     * value without a second device call. For example, caller A starts the fetch at t=0, caller B
     * arrives at t=100 and re-tries at t=400, and by then A's reply may have set mSteadyMode.
     */
    public final void update(final IPropertyKeyCallback getListener)
    {
        EnumCameraProperty enumCameraProperty = EnumCameraProperty.SteadyMode;
        if (!Assertions2.isNotNullThrow(getListener)) {
            return;
        }
        if (this.mSteadyMode != null)
        {
            getListener.getValueSucceeded(this.mCamera, enumCameraProperty, this.mSteadyMode.mCurrentSteadyMode, this.mSteadyMode.mAvailableSteadyMode);
            return;
        }
        if (this.mGetListener == null)
        {
            this.mGetListener = getListener;
            this.mWaitForGetCallTime = System.currentTimeMillis();
            this.mExecuter.getAvailableSteadyMode(this.mGetAvailableSteadyModeCalback);
            return;
        }
        // Another fetch is pending, so this caller fails with Timeout once that fetch is 30000 ms
        // old, and otherwise re-tries in 300 ms.
        if (30000L <= System.currentTimeMillis() - this.mWaitForGetCallTime)
        {
            getListener.getValueFailed(this.mCamera, enumCameraProperty, EnumErrorCode.Timeout);
            return;
        }
        ThreadUtil.postDelayedOnUiThread(new Runnable() {
            @Override
            public final void run()
            {
                if (SteadyModeProperty.this.mIsDestroyed) {
                    return;
                }
                SteadyModeProperty.this.update(getListener);
            }
        }, 300);
    }

    /**
     * Forces a fresh fetch by clearing the cache before update, whether or not getEvent is
     * available.
     */
    @Override
    public final void updateValue(IPropertyKeyCallback getListener)
    {
        if ((!this.mIsDestroyed) && (Assertions2.isNotNullThrow(getListener)))
        {
            this.mSteadyMode = null;
            this.update(getListener);
        }
    }
}
