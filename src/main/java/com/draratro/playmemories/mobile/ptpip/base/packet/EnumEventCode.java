package com.draratro.playmemories.mobile.ptpip.base.packet;

/**
 * PTP event codes: the standard ones keep their codes, the SDIE_ events are this SDK's vendor
 * extension (0xC2xx).
 */
public enum EnumEventCode {
    Undefined(0x4000),
    StoreAdded(0x4004),
    StoreRemoved(0x4005),
    DeviceInfoChanged(0x4008),
    SDIE_ObjectPropChanged(0xC201),
    SDIE_ContentsTransferEvent(0xC202),
    SDIE_DisplayListChangedEvent(0xC203),
    SDIE_Caution(0xC204),
    SDIE_FocalMarkerInfoChanged(0xC205);

    public final int mCode;

    EnumEventCode(final int code) {
        mCode = code;
    }
}
