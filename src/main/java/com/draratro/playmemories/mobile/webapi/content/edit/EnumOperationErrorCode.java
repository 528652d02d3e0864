/*
 * Lists the outcomes an operation can report: success, cancellation, partial or complete failure,
 * and storage or write conditions.
 */
package com.draratro.playmemories.mobile.webapi.content.edit;

public enum EnumOperationErrorCode
{
    Succeeded,
    Cancelled,
    PartiallyFailed,
    CompletelyFailed,
    StorageFull,
    StorageShared,
    StorageNotMounted,
    StorageReadOnly,
    CannotWrite,
    InvaliedStorageAccessFramework
}
