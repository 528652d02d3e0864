package com.draratro.playmemories.mobile.mtp.mtpobject

/**
 * Outcome of an MTP copy or of one of its steps.
 */
enum class EnumMtpOperationErrorCode {
    SUCCEEDED,
    PARTIALLY_FAILED,
    COMPLETELY_FAILED,
    CANCELLED,
    ERROR,
    CANNOT_SAVE,
    CANNOT_WRITE,
    STORAGE_FULL,
    STORAGE_NOT_MOUNTED,
    STORAGE_READ_ONLY,
    STORAGE_SHARED,
    UNSUPPORTED_CONTENT,
    HEIF_IMAGE_EXIST,
    INVALID_STORAGE_ACCESS_FRAMEWORK,
    SQLITE_CONSTRAINT_EXCEPTION
}
