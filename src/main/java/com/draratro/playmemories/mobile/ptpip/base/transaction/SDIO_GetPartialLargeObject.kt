/*
 * Binds the SDIO_GetPartialLargeObject operation code to AbstractTransaction, which receives the
 * caller's optional parameters and requester callback unchanged.
 */
package com.draratro.playmemories.mobile.ptpip.base.transaction

import com.draratro.playmemories.mobile.ptpip.base.command.AbstractOperationRequester
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumOperationCode

class SDIO_GetPartialLargeObject(parameters: IntArray?, callback: AbstractOperationRequester.IOperationRequesterCallback) : AbstractTransaction(EnumOperationCode.SDIO_GetPartialLargeObject, parameters, callback)
