/*
 * Collects a device info transfer in chunks and parses it once the operation completes.
 * progressChanged allocates a little-endian buffer sized to the reported total on its first call
 * and appends each chunk; onOperationRequested then flips the buffer, reads the fields in order
 * and passes a DeviceInfoDataset to deviceInfoCallback. The buffer is never reset, so one instance
 * handles a single transfer, and DeviceInfoUpdater builds a new getter per event.
 */
package com.draratro.playmemories.mobile.ptpip.base.deviceinfo

import com.draratro.playmemories.mobile.ptpip.base.command.AbstractOperationRequester
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumOperationCode
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumResponseCode
import com.draratro.playmemories.mobile.ptpip.base.transaction.TransactionExecutor
import com.draratro.playmemories.mobile.utility.AbstractComponent
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder

class DeviceInfoGetter(
    /**
     * Transaction Executor
     */
    @JvmField val transactionExecutor: TransactionExecutor
) : AbstractComponent(), AbstractOperationRequester.IOperationRequesterCallback {
    /**
     * ByteBuffer of DeviceInfo
     */
    private var deviceInfoBuffer: ByteBuffer? = null
    /**
     * Callback
     */
    @JvmField var deviceInfoCallback: IDeviceInfoCallback? = null

    override fun progressChanged(
        operationCode: EnumOperationCode,
        current: Long,
        total: Long,
        data: ByteArray?
    ) {
        if (null == deviceInfoBuffer) {
            // A negative total or one above Int.MAX_VALUE leaves the buffer unallocated, so a
            // later chunk retries the allocation, and a completion with no buffer reports nothing.
            if (total < 0 || total > Int.MAX_VALUE) {
                return
            }
            deviceInfoBuffer = ByteBuffer.allocate(total.toInt()).order(ByteOrder.LITTLE_ENDIAN)
        }
        if (null != data) {
            // Data past the allocated size is cut off rather than overflowing the buffer.
            val length = Math.min(data.size, deviceInfoBuffer!!.remaining())
            deviceInfoBuffer!!.put(data, 0, length)
        }
    }

    override fun onOperationRequested(operationCode: EnumOperationCode) {
        // Flipping sets the limit to the bytes written and rewinds to 0, so reading starts at the
        // first received byte; the unassigned reads below only advance the position past values
        // that are not kept.
        if (null != deviceInfoBuffer) {
            (deviceInfoBuffer!! as Buffer).flip()

            // Skipped fields
            deviceInfoBuffer!!.short
            deviceInfoBuffer!!.int
            deviceInfoBuffer!!.short
            val standardVersion = DeviceInfoDataset.getString(deviceInfoBuffer!!)
            deviceInfoBuffer!!.short
            val deviceInfo = DeviceInfoDataset(
                standardVersion,
                DeviceInfoDataset.getArray(deviceInfoBuffer!!),
                DeviceInfoDataset.getArray(deviceInfoBuffer!!),
                DeviceInfoDataset.getArray(deviceInfoBuffer!!),
                DeviceInfoDataset.getArray(deviceInfoBuffer!!),
                DeviceInfoDataset.getArray(deviceInfoBuffer!!),
                DeviceInfoDataset.getString(deviceInfoBuffer!!),
                DeviceInfoDataset.getString(deviceInfoBuffer!!),
                DeviceInfoDataset.getString(deviceInfoBuffer!!),
                DeviceInfoDataset.getString(deviceInfoBuffer!!)
            )
            if (null != deviceInfoCallback) {
                deviceInfoCallback!!.onDeviceInfoAcquired(deviceInfo)
            }
        }
    }

    /**
     * Only the response code is reported; any partly filled buffer is ignored.
     */
    override fun onOperationRequestFailed(operationCode: EnumOperationCode, responseCode: EnumResponseCode) {
        if (null != deviceInfoCallback) {
            deviceInfoCallback!!.onDeviceInfoAcquisitionFailed(responseCode)
        }
    }


    interface IDeviceInfoCallback {
        fun onDeviceInfoAcquired(deviceInfoDataset: DeviceInfoDataset)
        fun onDeviceInfoAcquisitionFailed(responseCode: EnumResponseCode)
    }

}
