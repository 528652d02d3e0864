/*
 * Holds a text setting chosen from parallel lists of values and display titles, and keeps the
 * current value and its title in step through the setter.
 */
package com.draratro.playmemories.mobile.webapi.pmca.property.value;

import com.gallenor.android.gms.internal.vision.Assertions2;

public final class StringSettingValue implements ISettingValue {
    /**
     * Parallel to mAvailableSettingValue: entry i is the title shown for value i. It must be at
     * least as long as the value array, or a match past its end throws
     * ArrayIndexOutOfBoundsException.
     */
    public String[] mAvailableSettingTitle;
    public String[] mAvailableSettingValue;
    public String mCurrentSettingTitle;
    public String mCurrentSettingValue;
    public String mSettingTitle;

    public StringSettingValue() {
    }

    /**
     * The arrays are stored as given, not copied, so later changes the caller makes to them are
     * seen here.
     */
    public StringSettingValue(final String settingTitle, final String currentSettingTitle, final String currentSettingValue, final String[] availableSettingTitle, final String[] availableSettingValue) {
        this.mSettingTitle = settingTitle;
        this.mCurrentSettingTitle = currentSettingTitle;
        this.mCurrentSettingValue = currentSettingValue;
        this.mAvailableSettingTitle = availableSettingTitle;
        this.mAvailableSettingValue = availableSettingValue;
    }

    @Override
    public final String getCurrentSettingTitle() {
        return this.mCurrentSettingTitle;
    }

    @Override
    public final String getCurrentSettingValue() {
        return this.mCurrentSettingValue;
    }

    /**
     * The value is stored before the lookup. If nothing matches (including null input), the title
     * keeps its old text and Assertions2.shouldNeverReachHereThrow is reached. With duplicate values, the
     * first index wins.
     */
    @Override
    public final void setCurrentSettingValue(final String currentSettingValue) {
        this.mCurrentSettingValue = currentSettingValue;
        for (int i = 0; i < this.mAvailableSettingValue.length; i++) {
            // Example: values {"on", "off"} with titles {"On", "Off"} and input "off" match at
            // index 1, so the title becomes "Off". A null entry in the value array throws
            // NullPointerException here.
            if (this.mAvailableSettingValue[i].equals(this.mCurrentSettingValue)) {
                this.mCurrentSettingTitle = this.mAvailableSettingTitle[i];
                return;
            }
        }
        Assertions2.shouldNeverReachHereThrow();
    }
}
