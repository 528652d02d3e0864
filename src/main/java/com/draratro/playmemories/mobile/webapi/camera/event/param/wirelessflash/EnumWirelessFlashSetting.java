package com.draratro.playmemories.mobile.webapi.camera.event.param.wirelessflash;

public enum EnumWirelessFlashSetting {
    Unknown;
}
