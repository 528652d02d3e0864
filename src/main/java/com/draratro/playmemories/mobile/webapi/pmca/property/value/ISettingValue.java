package com.draratro.playmemories.mobile.webapi.pmca.property.value;

/**
 * The value of one camera-app setting: the current value and the title shown for it.
 */
public interface ISettingValue {
    String getCurrentSettingTitle();

    String getCurrentSettingValue();

    void setCurrentSettingValue(String value);
}
