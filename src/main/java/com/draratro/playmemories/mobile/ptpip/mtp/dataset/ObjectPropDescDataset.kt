/*
 * Describes one object property as immutable fields: its code, data type, get/set setting, default
 * value, group code and form flag, plus the form-specific limits that only some descriptions
 * carry. The full constructor takes every field, while the shorter one sets only the two length
 * fields and leaves the range, supported values and regEx null. toString always prints the common
 * fields first and then appends the extras chosen by the form flag's ordinal. So which optional
 * fields appear depends on that flag, not on which fields are set.
 */
package com.draratro.playmemories.mobile.ptpip.mtp.dataset

import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumObjectPropCode
import com.draratro.playmemories.mobile.ptpip.property.dataset.EnumDataType
import com.draratro.playmemories.mobile.ptpip.property.dataset.EnumFormFlag
import com.draratro.playmemories.mobile.ptpip.property.dataset.EnumGetSet

class ObjectPropDescDataset {

    // COMMON. ---------------

    val objectPropCode: EnumObjectPropCode
    val dataType: EnumDataType
    val getSet: EnumGetSet
    val defaultValue: ObjectPropValue?
    val groupCode: Int
    val formFlag: EnumFormFlag

    /**
     * Printed only when non-null; an empty array still prints, as "[  ]", because the opening "[ "
     * and closing " ]" are always added.
     */
    val supportedValues: Array<ObjectPropValue>?

    val minValue: ObjectPropValue?
    val maxValue: ObjectPropValue?
    val stepSize: ObjectPropValue?

    val maxLength: Int?

    val lengthOfFixedLengthArray: Int?

    val regEx: String?

    // COMMON CONSTRUCTOR. ---------------
    constructor(objectPropCode: EnumObjectPropCode, dataType: EnumDataType, getSet: EnumGetSet, defaultValue: ObjectPropValue?,
            groupCode: Int, formFlag: EnumFormFlag,
            minValue: ObjectPropValue?, maxValue: ObjectPropValue?, stepSize: ObjectPropValue?,
            supportedValues: Array<ObjectPropValue>?,
            maxLength: Int?,
            lengthOfFixedLengthArray: Int?,
            regEx: String?
    ) {
        this.objectPropCode = objectPropCode
        this.dataType = dataType
        this.getSet = getSet
        this.defaultValue = defaultValue
        this.groupCode = groupCode
        this.formFlag = formFlag

        this.minValue = minValue
        this.maxValue = maxValue
        this.stepSize = stepSize
        this.supportedValues = supportedValues
        this.maxLength = maxLength
        this.lengthOfFixedLengthArray = lengthOfFixedLengthArray

        this.regEx = regEx
    }

    /**
     * Use this when the description carries only length limits: min, max, step, supported values
     * and regEx all become null, while both lengths are required non-null here.
     */
    constructor(objectPropCode: EnumObjectPropCode, dataType: EnumDataType, getSet: EnumGetSet, defaultValue: ObjectPropValue?,
            groupCode: Int, formFlag: EnumFormFlag, maxLength: Int, lengthOfFixedLengthArray: Int
    ) : this(objectPropCode, dataType, getSet, defaultValue,
            groupCode, formFlag,
            null, null, null,
            null,
            maxLength,
            lengthOfFixedLengthArray,
            null
    )

    // COMMON FUNCTION. ---------------
    override fun toString(): String {
        var s = "" + objectPropCode + ", " + dataType + ", " + getSet + ", " + defaultValue + ", " + String.format("0x%08X", groupCode) + ", " + formFlag
        // Appends the fields that belong to the form flag, selected by its ordinal.
        when (formFlag.ordinal) {
            // Ordinal 2 is the only branch that does not return inside the when: it appends the
            // list to s and falls through to the final return, or stops after the common fields
            // when the list is null.
            2                                 -> {
                if (supportedValues == null) {
                    return s
                }
                run {
                    val sb = StringBuilder("[ ")
                    for (i in supportedValues!!.indices) {
                        sb.append(supportedValues!![i])
                        // The separator goes only between elements, so values a, b, c print as "[
                        // a, b, c ]".
                        if (i != supportedValues!!.size - 1) {
                            sb.append(", ")
                        }
                    }
                    s = s + ", " + sb.append(" ]")
                }
            }
            1                                 -> return s + ", " + minValue + ", " + maxValue + ", " + stepSize + "}"
            // Ordinals 6 and 8 both print maxLength, which shows as "null" when the full
            // constructor was given null.
            6, 8                              -> return s + ", " + maxLength
            4                                 -> return s + ", " + lengthOfFixedLengthArray
            5                                 -> return s + ", " + regEx
            else                              -> return s
        }
        return s
    }
}
