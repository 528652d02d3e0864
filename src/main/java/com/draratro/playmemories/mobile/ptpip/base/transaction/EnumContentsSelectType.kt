package com.draratro.playmemories.mobile.ptpip.base.transaction

/**
 * First parameter of SDIO_SetContentsTransferMode: how the contents to transfer were chosen.
 */
enum class EnumContentsSelectType(val value: Int) {
    INVALID(0),
    REMOTE_DEVICE(1),
    TRANSFER_MODE(2),
    PLAYBACK_MODE(3)
}
