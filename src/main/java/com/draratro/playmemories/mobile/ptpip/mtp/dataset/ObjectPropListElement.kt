/*
 * Holds one entry of an object property list: an object handle, a property code, its data type and
 * a decoded value that may be null, printed with the handle as eight hex digits.
 */
package com.draratro.playmemories.mobile.ptpip.mtp.dataset

import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumObjectPropCode
import com.draratro.playmemories.mobile.ptpip.property.dataset.EnumDataType

class ObjectPropListElement(@JvmField val objectHandle: Int, @JvmField val objectPropCode: EnumObjectPropCode, @JvmField val dataType: EnumDataType, @JvmField val value: ObjectPropValue?) {

    init {
        toString()
    }

    override fun toString(): String {
        return String.format("0x%08X", objectHandle) + ", " + objectPropCode + ", " + dataType + ", " + value
    }
}
