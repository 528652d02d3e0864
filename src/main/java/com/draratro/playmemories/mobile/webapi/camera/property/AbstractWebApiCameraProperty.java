/*
 * Adds Web API event wiring to camera properties. Each instance registers with a WebApiEvent
 * source for the API-list event plus any events a subclass asks for. It remembers whether get and
 * set were possible at the last check, and fires notifyStateChanged when that changes, so
 * listeners learn that a property became usable or unusable. Subclasses supply canGetValue and
 * canSetValue and call super.notifyEvent before handling their own events. destroy unregisters
 * from the event source and resets the pending-request time.
 */
package com.draratro.playmemories.mobile.webapi.camera.property;

import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.Camera;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.WebApiExecuter;
import com.draratro.playmemories.mobile.webapi.camera.event.EnumWebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.event.IWebApiEventListener;
import com.draratro.playmemories.mobile.webapi.camera.event.WebApiEvent;

import java.util.EnumSet;

public class AbstractWebApiCameraProperty extends AbstractCameraProperty implements IWebApiEventListener {
    public final WebApiEvent mEvent;
    /**
     * Last seen results of canGetValue and canSetValue, compared in notifyEvent to detect a
     * change.
     */
    public boolean mCanGetValue;
    public boolean mCanSetValue;
    public final WebApiExecuter mExecuter;
    /**
     * Start time of the pending set request. Subclasses fail new requests with Timeout once the
     * pending one is 30000 ms old (FlipSettingProperty fails the pending one instead). It is reset
     * to 0 by destroy.
     */
    public long mWaitForCallTime;

    public AbstractWebApiCameraProperty(final Camera camera, final EnumCameraProperty enumCameraProperty, final WebApiEvent webApiEvent, final WebApiExecuter mExecuter) {
        super((BaseCamera)camera, enumCameraProperty);
        this.mEvent = webApiEvent;
        this.mExecuter = mExecuter;
        webApiEvent.addListener(this, EnumSet.of(EnumWebApiEvent.AvailableApiList));
    }

    public AbstractWebApiCameraProperty(final BaseCamera camera, final EnumCameraProperty enumCameraProperty, final WebApiEvent mEvent, final WebApiExecuter mExecuter, final EnumSet<EnumWebApiEvent> set) {
        super(camera, enumCameraProperty);
        this.mEvent = mEvent;
        this.mExecuter = mExecuter;
        // Mutates the caller's set, so the API-list event is always among those subscribed.
        set.add(EnumWebApiEvent.AvailableApiList);
        mEvent.addListener(this, set);
    }

    /**
     * Asks the AvailableApiList property to refresh and discards every outcome, since all four
     * callback methods are empty.
     */
    public static void updateAvailableApiList() {
        EnumCameraProperty.AvailableApiList.updateValue(new IPropertyKeyCallback() {
            @Override
            public final void getValueFailed(final BaseCamera baseCamera, final IPropertyKey propertyKey, final EnumErrorCode enumErrorCode) {
            }

            @Override
            public final void getValueSucceeded(final BaseCamera baseCamera, final IPropertyKey propertyKey, final IPropertyValue propertyValue, final IPropertyValue[] array) {
            }

            @Override
            public final void setValueFailed(final BaseCamera baseCamera, final IPropertyKey propertyKey, final EnumErrorCode enumErrorCode) {
            }

            @Override
            public final void setValueSucceeded(final BaseCamera baseCamera, final IPropertyKey propertyKey, final IPropertyValue propertyValue) {
            }
        });
    }

    @Override
    public void destroy() {
        super.destroy();
        // Unregisters so that no further events reach a destroyed property.
        this.mEvent.removeListener(this);
        this.mWaitForCallTime = 0L;
    }

    @Override
    public final void errorOccurred(final BaseCamera baseCamera, final EnumErrorCode enumErrorCode) {
    }

    @Override
    public void notifyEvent(final BaseCamera baseCamera, final EnumWebApiEvent enumWebApiEvent, final Object o) {
        // Only the event with ordinal 0 is handled here, and nothing happens after destroy.
        if (!this.mIsDestroyed && enumWebApiEvent.ordinal() == 0) {
            final boolean canGetValue = this.canGetValue();
            final boolean canSetValue = this.canSetValue();
            // Fires only on a change. For example, canGetValue going from false to true with
            // canSetValue unchanged notifies once, while a repeat with the same results notifies
            // nothing.
            if (this.mCanGetValue != canGetValue || this.mCanSetValue != canSetValue) {
                this.notifyStateChanged();
            }
            // Stored after the comparison, so the next event compares against these results.
            this.mCanGetValue = canGetValue;
            this.mCanSetValue = canSetValue;
        }
    }

    @Override
    public final void setupFailed(final BaseCamera baseCamera, final EnumErrorCode enumErrorCode) {
    }

    @Override
    public final void setupSucceeded(final BaseCamera baseCamera) {
        // Takes a fresh baseline and notifies unconditionally, unlike notifyEvent.
        this.mCanGetValue = this.canGetValue();
        this.mCanSetValue = this.canSetValue();
        this.notifyStateChanged();
    }
}
