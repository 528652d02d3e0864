/*
 * Exposes the live view grid as an app property that can always be read and written. A read offers
 * four choices. A write stores the value in shared preferences, broadcasts GridLineSettingChanged
 * to every event group, reports success to the caller and then notifies state listeners.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.property.gridline;

import com.gallenor.android.gms.measurement.internal.GridLineSettingUtil;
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
 * The live view grid, an app setting kept in shared preferences; a change is routed as
 * GridLineSettingChanged.
 */
public final class GridLineProperty extends AbstractPtpipAppProperty {
    public GridLineProperty(final BaseCamera camera) {
        super(EnumAppProperty.GridLine, camera);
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
        // Unknown is left out of the offered choices, so only Off and the three real grids can be
        // picked. The current value comes from GridLineSettingUtil.
        callback.getValueSucceeded(EnumAppProperty.GridLine, GridLineSettingUtil.getGridLineSetting(), new IPropertyValue[]{
                EnumGridLine.Off, EnumGridLine.RuleOf3rdsGrid, EnumGridLine.SquareGrid, EnumGridLine.DiagAndSquareGrid});
    }

    @Override
    public final void setValue(final IPropertyKeyCallback callback, final IPropertyValue value) {
        // The integer value is what gets stored, so choosing SquareGrid saves 2 and
        // DiagAndSquareGrid saves 3.
        SharedPreferenceReaderWriter.getInstance(CameraApp.mInstance).putInt(value.integerValue(), EnumSharedPreference.GridLine);
        // The preference is written before the event goes out, so handlers that read it on
        // GridLineSettingChanged see the new grid.
        EventRooter.Holder.sInstance.notifyAllGroups(EnumEventRooter.GridLineSettingChanged, null, true);
        // The caller hears of success before state listeners are notified.
        callback.setValueSucceeded(EnumAppProperty.GridLine, value);
        notifyStateChanged();
    }
}
