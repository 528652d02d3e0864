/*
 * Requests display string lists from the device and decodes the little-endian response into one
 * dataset per list type. execute stores the callback and queues a single request. progressChanged
 * collects the data chunks into a buffer sized by the first reported total. onOperationRequested
 * then parses that buffer and passes the datasets to the callback, while onOperationRequestFailed
 * forwards the response code instead. Because the buffer and callback are shared fields, the calls
 * must arrive in that order for one request.
 */
package com.draratro.playmemories.mobile.ptpip.displaystring

import com.adobe.mobile.`Config$ApplicationType$EnumUnboxingSharedUtility` as EnumUnboxingSharedUtility
import com.draratro.playmemories.mobile.ptpip.base.command.AbstractOperationRequester
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumOperationCode
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumResponseCode
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDisplayStringListType
import com.draratro.playmemories.mobile.ptpip.base.transaction.SDIO_GetDisplayStringList
import com.draratro.playmemories.mobile.ptpip.base.transaction.TransactionExecutor
import com.draratro.playmemories.mobile.ptpip.displaystring.dataset.DisplayStringListDataset
import com.draratro.playmemories.mobile.utility.AbstractComponent
import com.dalbelia.basemodule.utils.LogUtils
import java.nio.ByteBuffer
import java.nio.ByteOrder
import jp.co.draratro.playmemoriesmobile.library.common.models.DisplayStringIndexDataType

class DisplayStringListGetter(@JvmField val transactionExecutor: TransactionExecutor) : AbstractComponent(),
    AbstractOperationRequester.IOperationRequesterCallback {
    /**
     * Exactly one of these methods is called for each request: success with the decoded map, or
     * failure with the device response code.
     */
    interface IDisplayStringListGetterCallback {
        fun onDisplayStringListAcquisitionFailed(responseCode: EnumResponseCode)
        fun onDisplayStringListAcquired(datasets: LinkedHashMap<EnumDisplayStringListType, DisplayStringListDataset>)
    }

    /**
     * Created on the first progressChanged call and never cleared afterwards. The updater builds a
     * new getter for each event, so each buffer holds exactly one response.
     */
    @JvmField
    var displayStringListBuffer: ByteBuffer? = null
    @JvmField
    var displayStringListCallback: IDisplayStringListGetterCallback? = null

    /**
     * Sends the list type's value as the only operation parameter and registers this getter to
     * receive the transaction's progress and outcome.
     */
    fun execute(type: EnumDisplayStringListType, callback: IDisplayStringListGetterCallback) {
        displayStringListCallback = callback
        transactionExecutor.addUniqueOperation(
            SDIO_GetDisplayStringList(intArrayOf(type.value), this)
        )
    }

    /**
     * A failure with a null response code, or one that arrives before execute, is dropped and
     * nobody is notified.
     */
    override fun onOperationRequestFailed(
        eventCode: EnumOperationCode?,
        responseCode: EnumResponseCode?
    ) {
        if (responseCode != null && displayStringListCallback != null) {
            displayStringListCallback!!.onDisplayStringListAcquisitionFailed(responseCode)
        }
    }

    override fun onOperationRequested(code: EnumOperationCode?) {
        LogUtils.showLog(javaClass.name + ".onOperationRequested 可能存在代码逻辑问题，需要修复")
        displayStringListBuffer?.position() == displayStringListBuffer?.capacity()
        displayStringListBuffer?.position()
        displayStringListBuffer?.capacity()

        // Buffer flip
        val datasets = LinkedHashMap<EnumDisplayStringListType, DisplayStringListDataset>()
        // If no data chunk ever arrived, the buffer is null and this block is skipped, so the
        // callback still receives an empty map.
        displayStringListBuffer?.apply {
            // Switches the buffer from writing to reading: the limit becomes the number of bytes
            // received and the position returns to 0.
            flip()

            // Reads and discards the first 4 bytes. The next UINT32 is then treated as an absolute
            // offset and becomes the new read position.
            int

            // UINT32 Offset
            position(getInt().toUInt().toInt())

            // UINT16 ListCount
            val listCount: Int = getShort().toInt()

            // Discards the 2 bytes that follow the list count before the first entry.
            short

            // UINT16 Entry loop
            for (listNo in 1..listCount) {
                // An unknown 32-bit type becomes Invalid. Several unknown lists therefore share
                // one map key, and the last one read replaces the earlier ones.
                val listType = getInt()
                var displayStringListType = EnumDisplayStringListType.Invalid
                for (data in EnumDisplayStringListType.values()) {
                    if (data.value == listType) {
                        displayStringListType = data
                        break
                    }
                }
                if (displayStringListType === EnumDisplayStringListType.Invalid) {
                    java.lang.String.format("0x%08X", listType)
                }
                // Masked to 0..65535, so a raw short of -1 becomes 65535 before it is compared
                // with the known data type codes.
                val dataTypeCode = short.toInt() and 0xFFFF
                // unknown codes fall back to the first data type
                var dataType = 1
                for (value in DisplayStringIndexDataType._values()) {
                    if (DisplayStringIndexDataType.getCode(value) == dataTypeCode) {
                        dataType = value
                        break
                    }
                }
                // An element count of 0 leaves the inner loop empty, and the dataset is stored
                // with an empty map.
                val elementCount = short.toInt() and 0xFFFF
                val displayStringMap = HashMap<Long, String>()
                for (i in 1..elementCount) {
                    // idx はデータ型によって容量が変化する
                    // signed and unsigned pairs of 8, 16, 32, 64 and 128 bit indexes
                    val idx: Long = when (EnumUnboxingSharedUtility.ordinal(dataType)) {
                        1 -> get().toLong()
                        2 -> get().toLong() and 0xFFL
                        3 -> getShort().toLong()
                        4 -> getShort().toLong() and 0xFFFFL
                        5 -> getInt().toLong()
                        // Zero-extends 32 bits, so an int of -1 becomes 4294967295.
                        6 -> getInt().toUInt().toLong()
                        7 -> getLong()
                        8 -> getLong()
                        // Consumes 16 bytes; only the second 8-byte read becomes the index.
                        9 -> {
                            getLong()
                            getLong()
                        }
                        10 -> {
                            getLong()
                            getLong()
                        }
                        else -> {
                            continue
                        }
                    }
                    // The UINT16 length counts bytes, not characters, and each byte is copied one
                    // at a time into the array.
                    val length = short.toInt() and 0xFFFF
                    val bytes = ByteArray(length)
                    for (charCount in 0 until length) {
                        bytes[charCount] = this.get()
                    }
                    // The Kotlin String(ByteArray) constructor decodes the bytes as UTF-8.
                    val string = String(bytes)
                    // A repeated index replaces the string stored earlier under it.
                    displayStringMap[idx] = string
                }
                val displayStringListDataset =
                    DisplayStringListDataset(displayStringListType, dataType, displayStringMap)
                // The map keeps the order in which lists appear in the response. A repeated list
                // type keeps its first position but takes the latest dataset.
                datasets[displayStringListDataset.listType] = displayStringListDataset
            }
        }

        if (displayStringListCallback != null) {
            displayStringListCallback!!.onDisplayStringListAcquired(datasets)
        }
    }

    /**
     * The total from the first call fixes the buffer capacity, and later chunks are appended in
     * arrival order. Data beyond that capacity makes put throw BufferOverflowException.
     */
    override fun progressChanged(
        code: EnumOperationCode?,
        progress: Long,
        total: Long,
        data: ByteArray?
    ) {
        if (displayStringListBuffer == null) {
            displayStringListBuffer = ByteBuffer.allocate(total.toInt()).order(
                ByteOrder.LITTLE_ENDIAN
            )
        }
        if (data != null) {
            displayStringListBuffer?.put(data)
        }
    }
}
