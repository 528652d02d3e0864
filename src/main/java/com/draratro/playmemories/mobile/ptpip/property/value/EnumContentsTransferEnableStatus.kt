package com.draratro.playmemories.mobile.ptpip.property.value

/**
 * Value of the ContentsTransferEnableStatus property: whether the camera now allows contents
 * transfer.
 */
enum class EnumContentsTransferEnableStatus(val value: Int) {
    UNDEFINED(0),
    DISABLE(1),
    ENABLE(2)
}
