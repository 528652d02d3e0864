package com.draratro.playmemories.mobile.ptpip.base.transaction

/**
 * Parameter of SDIO_GetDisplayStringList, and the type key of each list in its answer.
 */
enum class EnumDisplayStringListType(val value: Int) {
    Invalid(0),
    AllDisplayStringList(1)
}
