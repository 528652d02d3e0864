/*
 * Gathers an operation's incoming data phase into one little-endian buffer, sized from the total
 * reported with the first chunk. When the operation completes, the buffer is flipped so it can be
 * read from its start. Failures are ignored, and a chunk that would overflow the remaining space
 * is dropped.
 */
package com.draratro.playmemories.mobile.ptpip.mtp

import com.draratro.playmemories.mobile.ptpip.base.command.AbstractOperationRequester
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumOperationCode
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumResponseCode
import com.draratro.playmemories.mobile.ptpip.base.transaction.TransactionExecutor
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder

abstract class AbstractDataInState(private val transactionExecutor: TransactionExecutor) : AbstractOperationRequester.IOperationRequesterCallback {
    var dataBuffer: ByteBuffer? = null

    override fun onOperationRequested(code: EnumOperationCode?) {
        (dataBuffer as Buffer?)?.flip()
    }

    override fun onOperationRequestFailed(code: EnumOperationCode?, responseCode: EnumResponseCode?) {}

    override fun progressChanged(code: EnumOperationCode?, sent: Long, total: Long, data: ByteArray?) {
        if (data == null) {
            return
        }
        if (dataBuffer == null) {
            // A total outside 0..Int.MAX_VALUE cannot size a ByteBuffer, so the chunk is skipped
            // and the buffer stays null until a later chunk reports a usable total.
            if (total < 0 || total > Int.MAX_VALUE) {
                return
            }
            dataBuffer = ByteBuffer.allocate(total.toInt()).apply {
                order(ByteOrder.LITTLE_ENDIAN)
            }
        }
        val buffer = dataBuffer ?: return
        if (data.size > buffer.remaining()) {
            return
        }
        buffer.put(data)
    }
}
