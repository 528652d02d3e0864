package com.draratro.playmemories.mobile.ptpip.base.transaction

/**
 * First parameter of the SDIE_ContentsTransferEvent event, sent when the camera refuses the
 * transfer mode. The order counts: MtpObjectBrowser maps ordinal 1 to "device busy", 2 to
 * "status error", the rest (INVALID = no answer in time) to a communication failure.
 */
enum class EnumContentsTransferEventId(val value: Int) {
    UNDEFINED(0),
    DEVICE_BUSY(1),
    STATUS_ERROR(2),
    INVALID(-1)
}
