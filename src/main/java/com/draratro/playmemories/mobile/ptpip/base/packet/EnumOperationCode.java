package com.draratro.playmemories.mobile.ptpip.base.packet;

/**
 * PTP operation codes. The standard PTP/MTP operations keep their standard codes; the SDIO_
 * operations are this SDK's vendor extension (0x92xx).
 * The order counts: a time-out of ordinals 2 (OpenSession), 3 (CloseSession) and 13 (SDIO_Connect)
 * does not terminate the connection (AbstractOperationRequester).
 */
public enum EnumOperationCode {
    Undefined(0x1000),
    GetDeviceInfo(0x1001),
    OpenSession(0x1002),
    CloseSession(0x1003),
    GetStorageIDs(0x1004),
    GetObjectHandles(0x1007),
    GetObjectInfo(0x1008),
    GetThumb(0x100A),
    GetPartialObject(0x101B),
    GetObjectPropsSupported(0x9801),
    GetObjectPropDesc(0x9802),
    GetObjectPropValue(0x9803),
    GetObjectPropList(0x9805),
    SDIO_Connect(0x9201),
    SDIO_GetExtDeviceInfo(0x9202),
    SDIO_OpenSession(0x9203),
    SDIO_GetAllExtDevicePropInfo(0x9204),
    SDIO_SetExtDevicePropValue(0x9205),
    SDIO_ControlDevice(0x9206),
    SDIO_SetContentsTransferMode(0x9207),
    SDIO_GetPartialLargeObject(0x9208),
    SDIO_GetPartialLargeObjectForShortVideos(0x9209),
    SDIO_FreeObjectHandle(0x920A),
    SDIO_GetFocalMarkerInfo(0x920B),
    SDIO_GetDisplayStringList(0x9215),
    GetObject(0x1009);

    public final int mCode;

    EnumOperationCode(final int code) {
        mCode = code;
    }
}
