package com.draratro.playmemories.mobile.ptpip.base.transaction

/**
 * Storage ids: the camera's two card slots (PTP storage id = physical << 16 | logical).
 */
enum class EnumStorageID(val value: Int) {
    UNDEFINED(0),
    SLOT1(0x00010001),
    SLOT2(0x00020001)
}
