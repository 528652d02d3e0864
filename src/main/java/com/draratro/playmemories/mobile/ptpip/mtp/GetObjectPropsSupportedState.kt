/*
 * Queues a GetObjectPropsSupported transaction on construction, with the object format code as its
 * only parameter. The supplied callback receives the replies, not the data buffering this class
 * inherits.
 */
package com.draratro.playmemories.mobile.ptpip.mtp

import com.draratro.playmemories.mobile.ptpip.base.command.AbstractOperationRequester
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumObjectFormatCode
import com.draratro.playmemories.mobile.ptpip.base.transaction.GetObjectPropsSupported
import com.draratro.playmemories.mobile.ptpip.base.transaction.TransactionExecutor

internal class GetObjectPropsSupportedState(
        objectFormatCode: EnumObjectFormatCode,
        transactionExecutor: TransactionExecutor,
        callback: AbstractOperationRequester.IOperationRequesterCallback) : AbstractDataInState(transactionExecutor) {

    init {
        val param = intArrayOf(objectFormatCode.code)
        transactionExecutor.add(GetObjectPropsSupported(param, callback))
    }
}
