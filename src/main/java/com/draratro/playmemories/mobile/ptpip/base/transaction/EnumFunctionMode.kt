package com.draratro.playmemories.mobile.ptpip.base.transaction

/**
 * Function mode sent as the second parameter of SDIO_OpenSession.
 */
enum class EnumFunctionMode(val value: Int) {
    UNDEFINED(-1),
    REMOTE_CONTROL_MODE(0),
    CONTENTS_TRANSFER_MODE(1)
}
