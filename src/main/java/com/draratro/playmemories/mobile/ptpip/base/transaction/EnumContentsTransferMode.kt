/*
 * Pairs each transfer mode with the integer sent in the parameter.
 */
package com.draratro.playmemories.mobile.ptpip.base.transaction

/**
 * Second parameter of SDIO_SetContentsTransferMode.
 */
enum class EnumContentsTransferMode(val value: Int) {
    UNDEFINED(-1),
    OFF(0),
    ON(1)
}
