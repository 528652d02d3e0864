/*
 * Exposes the selfie setting as an app property that can always be read and written. It is kept
 * only in SelfieSettingUtil's static field, not in preferences. A read offers Off and On. A write
 * replaces the field, broadcasts SelfieSettingChanged to every event group, reports success and
 * notifies state listeners.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.property.selfie;

import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyKeyCallback;
import com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyValue;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.event.EnumEventRooter;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.event.EventRooter;
import com.draratro.playmemories.mobile.ptpipremotecontrol.property.AbstractPtpipAppProperty;
import com.draratro.playmemories.mobile.ptpipremotecontrol.property.EnumAppProperty;

/**
 * The selfie (mirrored live view) setting; a change is routed as SelfieSettingChanged.
 */
public final class SelfieProperty extends AbstractPtpipAppProperty {
    public SelfieProperty(final BaseCamera camera) {
        super(EnumAppProperty.Selfie, camera);
    }

    @Override
    public final boolean canGetValue() {
        return true;
    }

    @Override
    public final boolean canSetValue() {
        return true;
    }

    @Override
    public final void getValue(final IPropertyKeyCallback callback) {
        callback.getValueSucceeded(EnumAppProperty.Selfie, SelfieSettingUtil.getSelfieSetting(), EnumSelfie.values());
    }

    @Override
    public final void setValue(final IPropertyKeyCallback callback, final IPropertyValue value) {
        // The value is cast to EnumSelfie, so only EnumSelfie values may be passed. Any other
        // IPropertyValue throws ClassCastException before the event, callback or notification
        // happens.
        SelfieSettingUtil.sSelfie = (EnumSelfie) value;
        // The field is set before the broadcast, so handlers see the new setting.
        EventRooter.Holder.sInstance.notifyAllGroups(EnumEventRooter.SelfieSettingChanged, null, true);
        callback.setValueSucceeded(EnumAppProperty.Selfie, value);
        notifyStateChanged();
    }
}
