/*
 * Queues a GetObjectPropDesc transaction as soon as the state is constructed, with the property
 * code first and the format code second as its parameters. The passed callback receives the
 * replies, so the buffering this class inherits from AbstractDataInState is not used for this
 * transaction.
 */
package com.draratro.playmemories.mobile.ptpip.mtp

import com.draratro.playmemories.mobile.ptpip.base.command.AbstractOperationRequester
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumObjectFormatCode
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumObjectPropCode
import com.draratro.playmemories.mobile.ptpip.base.transaction.GetObjectPropDesc
import com.draratro.playmemories.mobile.ptpip.base.transaction.TransactionExecutor

class GetObjectPropDescState(
        objectPropCode: EnumObjectPropCode,
        objectFormatCode: EnumObjectFormatCode,
        transactionExecutor: TransactionExecutor,
        callback: AbstractOperationRequester.IOperationRequesterCallback) : AbstractDataInState(transactionExecutor) {

    init {
        val param = intArrayOf(objectPropCode.code, objectFormatCode.code)
        transactionExecutor.add(GetObjectPropDesc(param, callback))
    }
}
