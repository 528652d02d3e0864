/*
 * Binds the SDIO_GetDisplayStringList operation code to AbstractTransaction and gives instances
 * value equality based on their parameter arrays.
 */
package com.draratro.playmemories.mobile.ptpip.base.transaction

import com.draratro.playmemories.mobile.ptpip.base.command.AbstractOperationRequester
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumOperationCode

class SDIO_GetDisplayStringList(parameters: IntArray?, callback: AbstractOperationRequester.IOperationRequesterCallback) : AbstractTransaction(EnumOperationCode.SDIO_GetDisplayStringList, parameters, callback) {
    /**
     * Two requests are equal when their parameter arrays hold the same values, whatever their
     * callbacks. hashCode returns one constant for all instances, which keeps it consistent with
     * this rule.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is SDIO_GetDisplayStringList) {
            return false
        }

        return mParameters.contentEquals(other.mParameters)
    }

    override fun hashCode(): Int {
        return EnumOperationCode.SDIO_GetDisplayStringList.hashCode()
    }
}
