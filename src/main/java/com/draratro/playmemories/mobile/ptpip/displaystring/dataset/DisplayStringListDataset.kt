package com.draratro.playmemories.mobile.ptpip.displaystring.dataset

import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDisplayStringListType

/**
 * One list of SDIO_GetDisplayStringList: the camera's display strings of one list type, keyed by
 * the value they stand for (dataType is the index's data type code, see DisplayStringIndexDataType).
 */
class DisplayStringListDataset(
    @JvmField val listType: EnumDisplayStringListType,
    @JvmField val dataType: Int,
    @JvmField val displayStrings: HashMap<Long, String>
)
