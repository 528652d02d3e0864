package com.draratro.playmemories.mobile.ptpip.property.dataset;

/**
 * Kind of a control entry in the property dataset: a button (up/down) or a notch (step value).
 */
public enum EnumControlType {
    Undefined(0),
    Button(1),
    Notch(2);

    public final int mType;

    EnumControlType(final int type) {
        mType = type;
    }
}
