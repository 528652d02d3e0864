package com.draratro.playmemories.mobile.ptpip.property.value;

/**
 * A value of a camera setting (an Enum* of this package): each has its code, mValue, and its label,
 * mString.
 */
public interface AbstractEnumMode {
}
