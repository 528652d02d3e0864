/*
 * Exposes whether location information is sent to the camera as an app property that can always be
 * read and written. The setting lives in shared preferences as a boolean and is converted to and
 * from the nested Off/On enum. A write stores it, broadcasts LocationSettingChanged to every event
 * group, reports success and then notifies state listeners.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.property.location;

import com.draratro.playmemories.mobile.CameraApp;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyKeyCallback;
import com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyValue;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.event.EnumEventRooter;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.event.EventRooter;
import com.draratro.playmemories.mobile.ptpipremotecontrol.property.AbstractPtpipAppProperty;
import com.draratro.playmemories.mobile.ptpipremotecontrol.property.EnumAppProperty;
import com.draratro.playmemories.mobile.utility.setting.EnumSharedPreference;
import com.draratro.playmemories.mobile.utility.setting.SharedPreferenceReaderWriter;

/**
 * Whether location information goes to the camera, kept in shared preferences as a boolean; a
 * change is routed as LocationSettingChanged.
 */
public final class LocationInfoSettingProperty extends AbstractPtpipAppProperty {
    /**
     * Off and On map to 0 and 1 through their ordinals. setValue treats 1 as enabled, so the order
     * of the constants must not change.
     */
    public enum EnumLocationInfoSetting implements IPropertyValue {
        Off,
        On;

        @Override
        public final int integerValue() {
            return ordinal();
        }

        @Override
        public final Object objectValue() {
            return this;
        }
    }

    public LocationInfoSettingProperty(final BaseCamera camera) {
        super(EnumAppProperty.LocationInfoSetting, camera);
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
        // A missing preference reads as false, so a setting never saved is reported as Off.
        final boolean enabled = SharedPreferenceReaderWriter.getInstance(CameraApp.mInstance).getBoolean(EnumSharedPreference.LocationInfoTransferEnabled, false);
        // Both constants are offered as choices, and the current one is chosen from the stored
        // boolean.
        callback.getValueSucceeded(EnumAppProperty.LocationInfoSetting, enabled ? EnumLocationInfoSetting.On : EnumLocationInfoSetting.Off, EnumLocationInfoSetting.values());
    }

    @Override
    public final void setValue(final IPropertyKeyCallback callback, final IPropertyValue value) {
        // Only an integer value of 1 enables transfer. On gives 1 and is stored as true, while Off
        // (0) or any other number is stored as false.
        SharedPreferenceReaderWriter.getInstance(CameraApp.mInstance).putBoolean(EnumSharedPreference.LocationInfoTransferEnabled, value.integerValue() == 1);
        // The preference is written before the broadcast, so handlers of LocationSettingChanged
        // read the new setting.
        EventRooter.Holder.sInstance.notifyAllGroups(EnumEventRooter.LocationSettingChanged, null, true);
        callback.setValueSucceeded(EnumAppProperty.LocationInfoSetting, value);
        // State listeners are notified last, after the caller has been told of success.
        notifyStateChanged();
    }
}
