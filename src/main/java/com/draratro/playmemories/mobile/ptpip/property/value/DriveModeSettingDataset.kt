package com.draratro.playmemories.mobile.ptpip.property.value

import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDevicePropCode
import com.draratro.playmemories.mobile.ptpip.property.dataset.DevicePropInfoDataset

/**
 * The drive mode (StillCaptureMode property) as the drive-mode picker shows it: the settable modes
 * grouped by category, bracket modes further by exposure step, and the mode being chosen.
 */
class DriveModeSettingDataset private constructor(dataset: DevicePropInfoDataset?) {
    /** The camera's current mode; null when the camera has not reported the property. */
    @JvmField
    val currentMode: EnumStillCaptureMode? = dataset?.let { EnumStillCaptureMode.valueOf(it.mCurrentValue.toInt()) }

    @JvmField
    val currentValue: Long = dataset?.mCurrentValue ?: 0L

    /** The settable mode codes of each category, in the camera's order. */
    @JvmField
    val valueList: LinkedHashMap<EnumStillCaptureModeCategory, List<Long>> = LinkedHashMap()

    @JvmField
    val singleBracketEvFilters: MutableList<EnumStillCaptureModeEv> = ArrayList()

    @JvmField
    val continuousBracketEvFilters: MutableList<EnumStillCaptureModeEv> = ArrayList()

    @JvmField
    var selectedValue: Long = currentValue

    @JvmField
    var selectedCategory: EnumStillCaptureModeCategory? = currentMode?.mCategory

    @JvmField
    var selectedSingleBracketEv: EnumStillCaptureModeEv? = null

    @JvmField
    var selectedContinuousBracketEv: EnumStillCaptureModeEv? = null

    init {
        val grouped = LinkedHashMap<EnumStillCaptureModeCategory, ArrayList<Long>>()
        for (value in dataset?.mGetSetValues ?: emptyList<Long>()) {
            val mode = EnumStillCaptureMode.valueOf(value.toInt())
            if (mode == EnumStillCaptureMode.Undefined || !dataset!!.mSetValues.contains(value)) {
                continue
            }
            grouped.getOrPut(mode.mCategory) { ArrayList() }.add(value)
            val filters = when (mode.mCategory) {
                EnumStillCaptureModeCategory.SingleBracket -> singleBracketEvFilters
                EnumStillCaptureModeCategory.ContinuousBracket -> continuousBracketEvFilters
                else -> null
            }
            if (filters != null && !filters.contains(mode.mEv)) {
                filters.add(mode.mEv)
            }
        }
        valueList.putAll(grouped)
        selectedSingleBracketEv = if (currentMode?.mCategory == EnumStillCaptureModeCategory.SingleBracket) currentMode.mEv else singleBracketEvFilters.firstOrNull()
        selectedContinuousBracketEv = if (currentMode?.mCategory == EnumStillCaptureModeCategory.ContinuousBracket) currentMode.mEv else continuousBracketEvFilters.firstOrNull()
    }

    /** The codes of the selected category, narrowed to the selected step for a bracket. */
    fun getDisplayValueList(): ArrayList<Long> {
        val values = valueList[selectedCategory] ?: return ArrayList()
        val ev = when (selectedCategory) {
            EnumStillCaptureModeCategory.SingleBracket -> selectedSingleBracketEv
            EnumStillCaptureModeCategory.ContinuousBracket -> selectedContinuousBracketEv
            else -> return ArrayList(values)
        }
        return values.filterTo(ArrayList()) { EnumStillCaptureMode.valueOf(it.toInt()).mEv == ev }
    }

    fun selectValue(value: Long) {
        selectedValue = value
    }

    companion object {
        fun createDataset(datasets: LinkedHashMap<EnumDevicePropCode, DevicePropInfoDataset>?): DriveModeSettingDataset {
            return DriveModeSettingDataset(datasets?.get(EnumDevicePropCode.StillCaptureMode))
        }
    }
}
