package com.draratro.playmemories.mobile.ptpipremotecontrol.property.gridline;

import com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyValue;

/**
 * The grid drawn over the live view; mValue is what the setting stores (Unknown matches nothing
 * stored).
 */
public enum EnumGridLine implements IPropertyValue {
    Unknown(-1),
    Off(0),
    RuleOf3rdsGrid(1),
    SquareGrid(2),
    DiagAndSquareGrid(3);

    public final int mValue;

    EnumGridLine(final int value) {
        mValue = value;
    }

    @Override
    public final int integerValue() {
        return mValue;
    }

    @Override
    public final Object objectValue() {
        return this;
    }
}
