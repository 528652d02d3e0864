/*
 * Tracks the camera's storage IDs. execute queues a GetStorageIDs transaction, whose result is
 * stored in storageIds, and subscribes to StoreAdded and StoreRemoved events. Each event maps its
 * first parameter to an EnumStorageID, falling back to UNDEFINED for values no entry matches. It
 * then updates storageIds and notifies every registered listener in insertion order. storageIds is
 * shared state written both by the request result and by the two event handlers.
 */
package com.draratro.playmemories.mobile.ptpip.mtp

import com.draratro.playmemories.mobile.ptpip.base.event.EventReceiver
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumEventCode
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumResponseCode
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumStorageID
import com.draratro.playmemories.mobile.ptpip.base.transaction.GetStorageIDs
import com.draratro.playmemories.mobile.ptpip.base.transaction.TransactionExecutor
import com.draratro.playmemories.mobile.utility.AbstractComponent
import java.util.EnumSet
import java.util.LinkedHashSet

class StorageIdUpdater(
		val transactionExecutor: TransactionExecutor,
		val eventReceiver: EventReceiver
) : AbstractComponent(), StorageIdsGetter.IStorageIdsGetterCallback {
	interface IStorageIdUpdaterCallback {
		fun onStoreAdded(storageId: EnumStorageID?)
		fun onStoreRemoved(storageId: EnumStorageID?)
	}

	var storageIds: StorageIDs? = null
	/**
	 * LinkedHashSet keeps listeners in registration order and ignores a listener registered twice.
	 */
	val listeners = LinkedHashSet<IStorageIdUpdaterCallback>()
	fun execute() {
		val op = StorageIdsGetter(transactionExecutor)
		op.callback = this
		// The getter reports back to onStorageIdsAcquired on this object, which overwrites the
		// cached set.
		op.transactionExecutor.addUniqueOperation(GetStorageIDs(op))
		eventReceiver.addListener(EnumSet.of(EnumEventCode.StoreAdded), storeAddedCallback)
		eventReceiver.addListener(EnumSet.of(EnumEventCode.StoreRemoved), storeRemovedCallback)
	}

	override fun onStorageIdsAcquired(storageIds: StorageIDs?) {
		this.storageIds = storageIds
	}

	override fun onStorageIdsAcquisitionFailed(responseCode: EnumResponseCode?) {}
	val storeAddedCallback: EventReceiver.IEventReceiverCallback = object : EventReceiver.IEventReceiverCallback {
		override fun onEventReceived(requiredItems: List<Int>?) {
			if (requiredItems == null || requiredItems.isEmpty()) {
				return
			}
			// Only the first event parameter is read as the storage ID; any further parameters are
			// ignored.
			val storageId = (requiredItems[0] as Number).toInt()
			var enumStorageId: EnumStorageID? = null
			for (e in EnumStorageID.values()) {
				if (e!!.value == storageId) {
					enumStorageId = e
					break
				}
			}
			if (enumStorageId == null) {
				enumStorageId = EnumStorageID.UNDEFINED
			}
			// The cache is replaced by a set holding just the added ID.
			storageIds = StorageIDs(EnumSet.of(enumStorageId))
			for (listener in listeners) {
				listener!!.onStoreAdded(enumStorageId)
			}
		}
	}
	val storeRemovedCallback: EventReceiver.IEventReceiverCallback = object : EventReceiver.IEventReceiverCallback {
		override fun onEventReceived(requiredItems: List<Int>?) {
			if (requiredItems == null || requiredItems.isEmpty()) {
				return
			}
			val storageId = (requiredItems[0] as Number).toInt()
			var enumStorageId: EnumStorageID? = null
			for (e in EnumStorageID.values()) {
				if (e!!.value == storageId) {
					enumStorageId = e
					break
				}
			}
			if (enumStorageId == null) {
				enumStorageId = EnumStorageID.UNDEFINED
			}
			// Any removal sets storageIds to null, whichever ID was removed.
			storageIds = null
			for (listener in listeners) {
				listener.onStoreRemoved(enumStorageId)
			}
		}
	}
}
