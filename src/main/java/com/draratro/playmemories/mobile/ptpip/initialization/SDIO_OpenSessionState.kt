/*
 * Queues an SDIO_OpenSession transaction on the inherited executor as soon as the state is
 * constructed. Its parameters are the constant 1 followed by the function mode's value, and the
 * passed callback receives the result.
 */
package com.draratro.playmemories.mobile.ptpip.initialization

import com.draratro.playmemories.mobile.ptpip.base.command.AbstractOperationRequester
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumFunctionMode
import com.draratro.playmemories.mobile.ptpip.base.transaction.SDIO_OpenSession
import com.draratro.playmemories.mobile.ptpip.base.transaction.TransactionExecutor

class SDIO_OpenSessionState(functionMode: EnumFunctionMode, transactionExecutor: TransactionExecutor, callback: AbstractOperationRequester.IOperationRequesterCallback) :
    AbstractInitializerState(transactionExecutor) {
    init {
        mTransactionExecutor.add(SDIO_OpenSession(intArrayOf(1, functionMode.value), callback))
    }
}
