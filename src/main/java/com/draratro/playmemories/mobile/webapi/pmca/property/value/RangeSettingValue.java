/*
 * Holds an integer setting with its minimum, maximum and step, and presents it through
 * ISettingValue as text: title and value are both the decimal form of mCurrentValue.
 */
package com.draratro.playmemories.mobile.webapi.pmca.property.value;

public final class RangeSettingValue implements ISettingValue {
    public int mCurrentValue;
    public int mMax;
    public int mMin;
    public String mSettingTitle;
    public int mStep;

    public RangeSettingValue() {
    }

    public RangeSettingValue(final String settingTitle, final int currentValue, final int min, final int max, final int step) {
        this.mSettingTitle = settingTitle;
        this.mCurrentValue = currentValue;
        this.mMin = min;
        this.mMax = max;
        this.mStep = step;
    }

    @Override
    public final String getCurrentSettingTitle() {
        return Integer.toString(this.mCurrentValue);
    }

    @Override
    public final String getCurrentSettingValue() {
        return Integer.toString(this.mCurrentValue);
    }

    @Override
    public final void setCurrentSettingValue(final String currentValue) {
        // Integer.parseInt throws NumberFormatException on null or non-numeric text such as "4.5",
        // and mCurrentValue then keeps its old number. "42" becomes 42, with no clamping to
        // mMin..mMax and no rounding to mStep.
        this.mCurrentValue = Integer.parseInt(currentValue);
    }
}
