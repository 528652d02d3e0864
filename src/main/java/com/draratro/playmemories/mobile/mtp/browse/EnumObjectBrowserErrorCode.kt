package com.draratro.playmemories.mobile.mtp.browse

/**
 * Why browsing the camera's contents became unavailable.
 */
enum class EnumObjectBrowserErrorCode {
    MODE_OFF,
    DEVICE_BUSY,
    STATUS_ERROR,
    STORE_REMOVED,
    COMMUNICATION_FAILURE
}
