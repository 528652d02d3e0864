/*
 * Process-wide registry mapping EnumAppProperty keys to their property objects, built eagerly when
 * the Holder class first loads, using a fresh BaseCamera. Entries exist for eight of the eleven
 * enum constants. LiveviewRotation, GroupEdit and GroupClear have none, so
 * EnumAppProperty.getProperty resolves them to a NullAppProperty.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.property;

import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.event.EventRooter;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.event.IEventRooterListener;
import com.draratro.playmemories.mobile.ptpipremotecontrol.property.emphasizedrecdisplay.EmphasizedRecDisplayProperty;
import com.draratro.playmemories.mobile.ptpipremotecontrol.property.gridline.GridLineProperty;
import com.draratro.playmemories.mobile.ptpipremotecontrol.property.location.LocationInfoSettingProperty;
import com.draratro.playmemories.mobile.ptpipremotecontrol.property.selfie.SelfieProperty;
import com.draratro.playmemories.mobile.webapi.camera.event.WebApiEvent;

import java.util.HashMap;

public final class AppProperty {
    public static class Holder {
        public static AppProperty sInstance = new AppProperty();
    }

    public AppProperty() {
        initialize(new BaseCamera());
    }

    /**
     * Each put replaces any existing entry for the same key. An old entry that registered with
     * EventRooter stays registered unless destroy runs first.
     */
    public final void initialize(BaseCamera bc) {
        mProperties.put(EnumAppProperty.PreviewMode, new PreviewModeProperty(bc));
        mProperties.put(EnumAppProperty.PostviewDisplayTime, new PostviewDisplayTimeProperty(bc));
        mProperties.put(EnumAppProperty.GridLine, new GridLineProperty(bc));
        mProperties.put(EnumAppProperty.Selfie, new SelfieProperty(bc));
        mProperties.put(EnumAppProperty.EmphasizedRecDisplay, new EmphasizedRecDisplayProperty(bc));
        mProperties.put(EnumAppProperty.LocationInfoSetting, new LocationInfoSettingProperty(bc));
        mProperties.put(EnumAppProperty.RemotePowerOnOff, new RemotePowerOnOffProperty(bc));
        mProperties.put(EnumAppProperty.SavingDestination, new SavingDestinationProperty(bc));
    }

    /** A web API camera's app properties are the same app settings. */
    public final void initialize(BaseCamera bc, WebApiEvent webApiEvent) {
        initialize(bc);
    }

    /** Drops the entries and their event registrations. */
    public final void destroy() {
        // Only entries that are EventRooter listeners are unregistered; clearing the map
        // afterwards makes later lookups fall back to null objects.
        for (AbstractAppProperty property : mProperties.values()) {
            if (property instanceof IEventRooterListener) {
                EventRooter.Holder.sInstance.removeListener((IEventRooterListener) property);
            }
        }
        mProperties.clear();
    }

    /**
     * Read directly by EnumAppProperty.getProperty; it is not synchronized, so initialize and
     * destroy racing with lookups are unguarded.
     */
    public final HashMap<EnumAppProperty, AbstractAppProperty> mProperties = new HashMap<>();
}
