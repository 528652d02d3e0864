package com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.property;

import com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyValue;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumPositionKeySetting;

/**
 * Properties of the remote-control menu that the app decides. ModeDialOperation: the app, not the
 * camera's dial, sets the exposure program, so the position key is moved to the app's setting.
 */
public enum EnumCameraProperty {
    ModeDialOperation(EnumPositionKeySetting.MoveToPosition);

    private final EnumPositionKeySetting mValue;

    EnumCameraProperty(final EnumPositionKeySetting value) {
        mValue = value;
    }

    public final IPropertyValue getCurrentValue() {
        return new IPropertyValue() {
            @Override
            public int integerValue() {
                return (int) mValue.mValue;
            }

            @Override
            public Object objectValue() {
                return mValue;
            }
        };
    }
}
