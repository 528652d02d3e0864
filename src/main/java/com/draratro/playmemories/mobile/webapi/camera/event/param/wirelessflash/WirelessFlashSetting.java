package com.draratro.playmemories.mobile.webapi.camera.event.param.wirelessflash;

/**
 * WirelessFlashSetting as a getEvent response reports it: the current value and the values the camera offers now.
 */
public final class WirelessFlashSetting {
    public final EnumWirelessFlashSetting mCurrentWirelessFlashSetting;
    public final EnumWirelessFlashSetting[] mAvailableWirelessFlashSetting;

    public WirelessFlashSetting(EnumWirelessFlashSetting current, EnumWirelessFlashSetting[] available) {
        this.mCurrentWirelessFlashSetting = current;
        this.mAvailableWirelessFlashSetting = available;
    }

    /**
     * From the camera's values; missing candidates give an empty list.
     */
    public WirelessFlashSetting(String current, String[] candidates) {
        this.mCurrentWirelessFlashSetting = EnumWirelessFlashSetting.parse(current);
        int n = candidates == null ? 0 : candidates.length;
        this.mAvailableWirelessFlashSetting = new EnumWirelessFlashSetting[n];
        for (int i = 0; i < n; i++) {
            this.mAvailableWirelessFlashSetting[i] = EnumWirelessFlashSetting.parse(candidates[i]);
        }
    }
}
