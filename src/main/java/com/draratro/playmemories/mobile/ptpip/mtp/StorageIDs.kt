/*
 * Wraps an EnumSet of storage IDs so callers can test membership with the in operator and print
 * the set.
 */
package com.draratro.playmemories.mobile.ptpip.mtp

import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumStorageID
import java.util.EnumSet

class StorageIDs(val storageIds: EnumSet<EnumStorageID>) {
	operator fun contains(storageId: EnumStorageID): Boolean {
		return storageIds.contains(storageId)
	}

	override fun toString(): String {
		return storageIds.toString()
	}
}
