/*
 * Reads the camera's flash settings from GetEventParseUtils' shared cache, which maps each
 * EnumWebApiEvent to the parameter object of its last report. Each getter looks up one entry,
 * casts it to the type expected for that event, and returns either the current value or the array
 * of offered values. Every getter returns null while the entry is absent, so callers must handle
 * null.
 */
package com.bralevio.sonyinput.remote_http;

import com.draratro.playmemories.mobile.webapi.camera.event.EnumWebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.event.param.FlashMode;
import com.draratro.playmemories.mobile.webapi.camera.event.param.wirelessflash.EnumWirelessFlashSetting;
import com.draratro.playmemories.mobile.webapi.camera.event.param.wirelessflash.WirelessFlashSetting;
import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumFlashMode;

/**
 * The camera's current and offered flash settings, as the last getEvent polls left them in
 * GetEventParseUtils' cache; null before the camera has reported them.
 */
public class SonyHttpControlCacheDataUtils {

    /**
     * The singleton's map is read on every call, so each result reflects the latest poll and
     * nothing is held here.
     */
    private static Object cached(EnumWebApiEvent event) {
        return GetEventParseUtils.getInstance().getCachedLinkedHashMap().get(event);
    }

    public static EnumFlashMode getCurrentFlashMode() {
        // The cast assumes the FlashMode entry holds a FlashMode object; any other type would
        // throw ClassCastException.
        FlashMode flashMode = (FlashMode) cached(EnumWebApiEvent.FlashMode);
        return flashMode == null ? null : flashMode.mCurrentFlashMode;
    }

    public static EnumFlashMode[] getCurrentFlashModeList() {
        FlashMode flashMode = (FlashMode) cached(EnumWebApiEvent.FlashMode);
        return flashMode == null ? null : flashMode.mAvailableFlashMode;
    }

    public static EnumWirelessFlashSetting getCurrentWirelessFlashMode() {
        // Same lookup for the wireless flash entry, which must hold a WirelessFlashSetting object.
        WirelessFlashSetting setting = (WirelessFlashSetting) cached(EnumWebApiEvent.WirelessFlashSetting);
        return setting == null ? null : setting.mCurrentWirelessFlashSetting;
    }

    public static EnumWirelessFlashSetting[] getCurrentWirelessFlashModeList() {
        WirelessFlashSetting setting = (WirelessFlashSetting) cached(EnumWebApiEvent.WirelessFlashSetting);
        return setting == null ? null : setting.mAvailableWirelessFlashSetting;
    }
}
