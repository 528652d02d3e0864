package com.draratro.playmemories.mobile.cds.object;

/**
 * Why a copy from the content directory stopped or failed.
 */
public enum EnumCdsOperationErrorCode {
    Cancelled,
    Error,
    PartiallyFailed,
    CompletelyFailed,
    StorageFull,
    StorageShared,
    StorageNotMounted,
    StorageReadOnly,
    CannotWrite,
    InvaliedStorageAccessFramework
}
