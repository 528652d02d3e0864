/*
 * Keeps the camera's continuous-shooting mode with its available choices and lets callers read or
 * change it through asynchronous callbacks. A ContShootingMode event replaces mContShootingMode
 * and notifies listeners; getValue, getCurrentValue and getValueCandidate all read from that one
 * object. A set request stores the caller and value, then calls the camera service's
 * setContShootingMode on a pool thread. The shared callback object finishes on the UI thread,
 * updates the cached mode on success and clears mCallback. Only one request is in flight at a
 * time; a second one retries every 300 ms until 30 seconds have passed since the first began.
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
import com.draratro.playmemories.mobile.webapi.camera.event.param.contshooting.ContShootingMode;
import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumContShootingMode;
import com.draratro.playmemories.mobile.webapi.manager.EnumWebApiService;
import com.draratro.scalar.webapi.service.camera.v1_0.contshootingmode.SetContShootingModeCallback;

import java.util.EnumSet;
import java.util.Objects;

public final class ContShootingModeProperty extends AbstractWebApiCameraProperty {
    /**
     * Reply handler for setContShootingMode; both paths run on the UI thread, return early once
     * destroyed, report to the stored mCallback and then clear it to free the slot for the next
     * setValue.
     */
    public class ConcreteSetContShootingModeCallback implements SetContShootingModeCallback {
        @Override
        public final void handleStatus(int statusCode, String statusString) {
            ThreadUtil.postToUiThread(() -> {
                if (ContShootingModeProperty.this.mIsDestroyed) {
                    return;
                }
                // The raw status, including the one set when the call throws, is mapped to an
                // error code for the caller.
                EnumErrorCode errorCode = EnumErrorCode.valueOf(statusCode);
                ContShootingModeProperty.this.mCallback.setValueFailed(ContShootingModeProperty.this.mCamera, EnumCameraProperty.ContShootingMode, errorCode);
                ContShootingModeProperty.this.mCallback = null;
            });
        }

        @Override
        public final void returnCb() {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public final void run() {
                    if (ContShootingModeProperty.this.mIsDestroyed) {
                        return;
                    }
                    ClassNameUtil.trimTag("WEBAPI");
                    ContShootingModeProperty contShootingModeProperty = ContShootingModeProperty.this;
                    IPropertyValue setValue = contShootingModeProperty.mSetValue;
                    // The value given to setValue must be an EnumContShootingMode, since it is
                    // cast here. The available modes are kept from the previous state, and the
                    // state stays empty if no ContShootingMode has arrived yet.
                    if (contShootingModeProperty.mContShootingMode != null) {
                        contShootingModeProperty.mContShootingMode = new ContShootingMode((EnumContShootingMode) setValue, contShootingModeProperty.mContShootingMode.mAvailableContShootingMode);
                    }
                    // mSetValue is reported as set even when no state existed to update.
                    ContShootingModeProperty.this.mCallback.setValueSucceeded(ContShootingModeProperty.this.mCamera, EnumCameraProperty.ContShootingMode, setValue);
                    ContShootingModeProperty.this.mCallback = null;
                }
            });
        }
    }

    /**
     * Latest event state holding the current and available modes; null before the first
     * ContShootingMode event and after destroy.
     */
    public ContShootingMode mContShootingMode;

    public IPropertyValue mSetValue;

    /**
     * One callback instance serves every request; mCallback decides which caller it reports to.
     */
    public final ConcreteSetContShootingModeCallback mSetContShootingModeCallback = new ConcreteSetContShootingModeCallback();

    public ContShootingModeProperty(Camera camera, WebApiEvent webApiEvent, WebApiExecuter webApiExecuter) {
        super(camera, EnumCameraProperty.ContShootingMode, webApiEvent, webApiExecuter, EnumSet.of(EnumWebApiEvent.ContShootingMode));
    }

    /**
     * Readable only with a cached state and getAvailableContShootingMode available.
     */
    @Override
    public final boolean canGetValue() {
        if ((this.mContShootingMode == null) || (!this.mEvent.isAvailable(EnumWebApi.getAvailableContShootingMode))) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Unlike canGetValue, setting needs no cached state, so a set can succeed before any event
     * arrives; returnCb then leaves mContShootingMode null.
     */
    @Override
    public final boolean canSetValue() {
        if (!this.mEvent.isAvailable(EnumWebApi.setContShootingMode)) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public final void destroy() {
        super.destroy();
        this.mContShootingMode = null;
        this.mSetValue = null;
    }

    /**
     * Returns only the current mode; the available modes come from getValueCandidate.
     */
    @Override
    public final IPropertyValue getCurrentValue() {
        ContShootingMode contShootingMode;

        contShootingMode = this.mContShootingMode;
        if (contShootingMode == null) {
            return null;
        }

        return contShootingMode.mCurrentContShootingMode;
    }

    @Override
    public final void getValue(IPropertyKeyCallback iPropertyKeyCallback)
    {
        EnumCameraProperty enumCameraProperty = EnumCameraProperty.ContShootingMode;
        if (!this.mIsDestroyed && Assertions2.isNotNullThrow(iPropertyKeyCallback)) {
            if (!Assertions2.isTrue(this.canGetValue()))
            {
                iPropertyKeyCallback.getValueFailed(this.mCamera, enumCameraProperty, EnumErrorCode.IllegalRequest);
            } else if (this.mContShootingMode == null) {
                iPropertyKeyCallback.getValueFailed(this.mCamera, enumCameraProperty, EnumErrorCode.NotFound);
            } else {
                // Success passes the available modes as the candidate list along with the current
                // mode.
                iPropertyKeyCallback.getValueSucceeded(this.mCamera, enumCameraProperty, this.mContShootingMode.mCurrentContShootingMode, this.mContShootingMode.mAvailableContShootingMode);
            }
        }
    }

    @Override
    public final IPropertyValue[] getValueCandidate() {
        if (this.mContShootingMode == null) {
            return null;
        }

        // The state's own array is returned, so it changes only when a new event replaces the
        // state.
        IPropertyValue availableContShootingMode[] = this.mContShootingMode.mAvailableContShootingMode;
        return availableContShootingMode;
    }

    @Override
    public final void notifyEvent(BaseCamera baseCamera, EnumWebApiEvent enumWebApiEvent, Object o) {
        super.notifyEvent(baseCamera, enumWebApiEvent, o);
        // Only the ContShootingMode event affects this property; its payload is cast, so it must
        // be a ContShootingMode, and listeners are told after the state is replaced. Other events
        // go only to the base class.
        switch (enumWebApiEvent) {
            case ContShootingMode:
                this.mContShootingMode = (ContShootingMode) o;
                notifyStateChanged();
                break;
            default:
                break;
        }
    }

    @Override
    public final void setValue(final IPropertyKeyCallback iPropertyKeyCallback, final IPropertyValue iPropertyValue) {
        EnumCameraProperty enumCameraProperty = EnumCameraProperty.ContShootingMode;
        if (!Assertions2.isNotNullThrow(iPropertyKeyCallback)) {
            return;
        } else if (!Assertions2.isTrue(this.canSetValue())) {
            iPropertyKeyCallback.setValueFailed(this.mCamera, enumCameraProperty, EnumErrorCode.IllegalRequest);
            return;
        }
        else if (this.mCallback != null) {
            // Another request is pending: give up after 30 seconds, else retry shortly.
            if (30000L <= System.currentTimeMillis() - this.mWaitForCallTime) {
                iPropertyKeyCallback.setValueFailed(this.mCamera, enumCameraProperty, EnumErrorCode.Timeout);
            } else {
                ThreadUtil.postDelayedOnUiThread(new Runnable() {
                    @Override
                    public final void run() {
                        if (ContShootingModeProperty.this.mIsDestroyed) {
                            return;
                        }
                        ContShootingModeProperty.this.setValue(iPropertyKeyCallback, iPropertyValue);
                    }
                }, 300);
            }
        } else {
            // The slot is claimed before sending so that overlapping calls wait, and
            // mWaitForCallTime starts the 30-second clock for them.
            this.mCallback = iPropertyKeyCallback;
            this.mSetValue = iPropertyValue;
            this.mWaitForCallTime = System.currentTimeMillis();
            final WebApiExecuter webApiExecuter = this.mExecuter;
            // The mode is sent as the value's toString text.
            final String modeString = iPropertyValue.toString();
            final ConcreteSetContShootingModeCallback setContShootingModeCallback = mSetContShootingModeCallback;
            // When mWebApiClient is null no call is made and mCallback stays set, so later
            // requests keep retrying until the 30-second timeout fails them.
            if (Assertions2.isNotNull(webApiExecuter.mWebApiClient, "WEBAPI")) {
                // The service call runs off the UI thread; the callback posts its result back to
                // the UI thread.
                ThreadUtil.runOnThreadPool(new Runnable() {
                    @Override
                    public final void run() {
                        try {
                            Objects.toString(webApiExecuter.mWebApiClient.get(EnumWebApiService.CAMERA)
                                    .setContShootingMode(modeString, setContShootingModeCallback));
                            ClassNameUtil.trimTag("WEBAPI");
                            ClassNameUtil.trimTag("WEBAPI");
                        } catch (Exception e) {
                            ClassNameUtil.trimTag("WEBAPI");
                            // An exception from the call goes through handleStatus with status 13,
                            // so the caller still gets setValueFailed and mCallback is cleared on
                            // the UI thread.
                            setContShootingModeCallback.handleStatus(13, "FATAL EXCEPTION");
                        }
                    }
                });
            }
        }
    }
}
